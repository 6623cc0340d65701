/*
 * Builds and caches the application's object graph for Hilt and hands out the nested components
 * that activities, fragments, views, services and ViewModels draw from. The Builder supplies the
 * ApplicationContextModule, the only state the outer component holds besides its seventeen cached
 * bindings. Each binding is created on its first request behind a per-binding double-checked lock
 * and then reused. Requests flow down a chain: a repository accessor calls the API and database
 * accessors, the API accessors call okHttpClient(), and that calls the two interceptor accessors.
 * The retained component creates activity components, which create fragment and view components
 * and the per-SavedStateHandle ViewModel component whose SwitchingProvider builds each ViewModel
 * from those shared repositories.
 */
package com.syribex.wcflyakeed.Classes;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.chuckerteam.chucker.api.ChuckerInterceptor;
import com.syribex.wcflyakeed.Activities.BankTransferDetailsActivity;
import com.syribex.wcflyakeed.data.db.AppDatabase;
import com.syribex.wcflyakeed.data.preference.PreferenceProvider;
import com.syribex.wcflyakeed.data.repositories.BookingDetailsRepository;
import com.syribex.wcflyakeed.data.repositories.CreditCardsRepository;
import com.syribex.wcflyakeed.data.repositories.DashboardRepository;
import com.syribex.wcflyakeed.data.repositories.HistoryBookingsRepository;
import com.syribex.wcflyakeed.data.repositories.HotelBookingSummaryRepository;
import com.syribex.wcflyakeed.data.repositories.MatchBookingRepository;
import com.syribex.wcflyakeed.data.repositories.PassengersRepository;
import com.syribex.wcflyakeed.data.repositories.TransactionDetailsRepository;
import com.syribex.wcflyakeed.data.repositories.UpcomingBookingsRepository;
import com.syribex.wcflyakeed.data.repositories.UserProfileRepository;
import com.syribex.wcflyakeed.di.AppModule;
import com.syribex.wcflyakeed.di.AppModule_ProvideBookingDetailsRepositoryFactory;
import com.syribex.wcflyakeed.di.AppModule_ProvideCreditCardsRepositoryFactory;
import com.syribex.wcflyakeed.di.AppModule_ProvideDashboardRepositoryFactory;
import com.syribex.wcflyakeed.di.AppModule_ProvideHistoryBookingsRepositoryFactory;
import com.syribex.wcflyakeed.di.AppModule_ProvideHotelBookingSummaryRepositoryFactory;
import com.syribex.wcflyakeed.di.AppModule_ProvideMatchBookingRepositoryFactory;
import com.syribex.wcflyakeed.di.AppModule_ProvidePassengersRepositoryFactory;
import com.syribex.wcflyakeed.di.AppModule_ProvidePreferenceProviderFactory;
import com.syribex.wcflyakeed.di.AppModule_ProvideTransactionDetailsRepositoryFactory;
import com.syribex.wcflyakeed.di.AppModule_ProvideUpcomingBookingsRepositoryFactory;
import com.syribex.wcflyakeed.di.DatabaseModule;
import com.syribex.wcflyakeed.di.DatabaseModule_ProvideAppDatabaseFactory;
import com.syribex.wcflyakeed.di.NetworkModule;
import com.syribex.wcflyakeed.di.NetworkModule_ProvideChuckerInterceptorFactory;
import com.syribex.wcflyakeed.di.NetworkModule_ProvideFlyAkeedApiFactory;
import com.syribex.wcflyakeed.di.NetworkModule_ProvideHotelsApiFactory;
import com.syribex.wcflyakeed.di.NetworkModule_ProvideMultiPricerApiFactory;
import com.syribex.wcflyakeed.di.NetworkModule_ProvideNetworkConnectionInterceptorFactory;
import com.syribex.wcflyakeed.di.NetworkModule_ProvideOkHttpClientFactory;
import com.syribex.wcflyakeed.network.FlyAkeedApi;
import com.syribex.wcflyakeed.network.HotelsApi;
import com.syribex.wcflyakeed.network.MultiPricerApi;
import com.syribex.wcflyakeed.network.NetworkConnectionInterceptor;
import com.syribex.wcflyakeed.ui.book.BookActivity;
import com.syribex.wcflyakeed.ui.book.BookViewModel;
import com.syribex.wcflyakeed.ui.book.BookViewModel_HiltModules_KeyModule_ProvideFactory;
import com.syribex.wcflyakeed.ui.booked_match_detail.BookedMatchDetailsActivity;
import com.syribex.wcflyakeed.ui.booked_match_detail.BookedMatchViewModel;
import com.syribex.wcflyakeed.ui.booked_match_detail.BookedMatchViewModel_HiltModules_KeyModule_ProvideFactory;
import com.syribex.wcflyakeed.ui.booking_details.BookingDetailsActivity;
import com.syribex.wcflyakeed.ui.booking_details.BookingDetailsViewModel;
import com.syribex.wcflyakeed.ui.booking_details.BookingDetailsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.syribex.wcflyakeed.ui.credit_card.CreditCardActivity;
import com.syribex.wcflyakeed.ui.credit_card.CreditCardsViewModel;
import com.syribex.wcflyakeed.ui.credit_card.CreditCardsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.syribex.wcflyakeed.ui.dashboard.DashboardActivity;
import com.syribex.wcflyakeed.ui.dashboard_booking.DashboardViewModel;
import com.syribex.wcflyakeed.ui.dashboard_booking.DashboardViewModel_HiltModules_KeyModule_ProvideFactory;
import com.syribex.wcflyakeed.ui.dashboard_booking.general_fan.GeneralFanFragment;
import com.syribex.wcflyakeed.ui.dashboard_booking.vip.VIPFragment;
import com.syribex.wcflyakeed.ui.history.HistoryBookingsActivity;
import com.syribex.wcflyakeed.ui.history_booking.HistoryBookingsActivityRevamped;
import com.syribex.wcflyakeed.ui.history_booking.HistoryBookingsViewModel;
import com.syribex.wcflyakeed.ui.history_booking.HistoryBookingsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.syribex.wcflyakeed.ui.history_booking.fragment.HistoryFlightsFragment;
import com.syribex.wcflyakeed.ui.history_booking.fragment.HistoryHotelsFragment;
import com.syribex.wcflyakeed.ui.hotel_booking_summary.HotelBookingSummaryActivity;
import com.syribex.wcflyakeed.ui.hotel_booking_summary.HotelBookingSummaryViewModel;
import com.syribex.wcflyakeed.ui.hotel_booking_summary.HotelBookingSummaryViewModel_HiltModules_KeyModule_ProvideFactory;
import com.syribex.wcflyakeed.ui.match_booking_summary.MatchBookingSummaryActivity;
import com.syribex.wcflyakeed.ui.match_booking_summary.MatchBookingSummaryViewModel;
import com.syribex.wcflyakeed.ui.match_booking_summary.MatchBookingSummaryViewModel_HiltModules_KeyModule_ProvideFactory;
import com.syribex.wcflyakeed.ui.match_details.MatchDetailsActivity;
import com.syribex.wcflyakeed.ui.match_details.MatchDetailsViewModel;
import com.syribex.wcflyakeed.ui.match_details.MatchDetailsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.syribex.wcflyakeed.ui.matches.MatchesActivity;
import com.syribex.wcflyakeed.ui.matches.MatchesViewModel;
import com.syribex.wcflyakeed.ui.matches.MatchesViewModel_HiltModules_KeyModule_ProvideFactory;
import com.syribex.wcflyakeed.ui.mice_history_bookings.MiceHistoryBookingsActivity;
import com.syribex.wcflyakeed.ui.mice_history_bookings.MiceHistoryBookingsViewModel;
import com.syribex.wcflyakeed.ui.mice_history_bookings.MiceHistoryBookingsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.syribex.wcflyakeed.ui.more.MoreFragment;
import com.syribex.wcflyakeed.ui.more.MoreViewModel;
import com.syribex.wcflyakeed.ui.more.MoreViewModel_HiltModules_KeyModule_ProvideFactory;
import com.syribex.wcflyakeed.ui.my_car_driver.CarDriverViewModel;
import com.syribex.wcflyakeed.ui.my_car_driver.CarDriverViewModel_HiltModules_KeyModule_ProvideFactory;
import com.syribex.wcflyakeed.ui.my_car_driver.MyCarDriverActivity;
import com.syribex.wcflyakeed.ui.participant_selection.ParticipantSelectionActivity;
import com.syribex.wcflyakeed.ui.passenger.NewPassengerActivity;
import com.syribex.wcflyakeed.ui.passenger.PassengerSelectionActivity;
import com.syribex.wcflyakeed.ui.passenger.PassengersActivity;
import com.syribex.wcflyakeed.ui.passenger.PassengersViewModel;
import com.syribex.wcflyakeed.ui.passenger.PassengersViewModel_HiltModules_KeyModule_ProvideFactory;
import com.syribex.wcflyakeed.ui.passenger.fragment.PassengersFragment;
import com.syribex.wcflyakeed.ui.profile.ProfileFragment;
import com.syribex.wcflyakeed.ui.profile.ProfileViewModel;
import com.syribex.wcflyakeed.ui.profile.ProfileViewModel_HiltModules_KeyModule_ProvideFactory;
import com.syribex.wcflyakeed.ui.relationship_manager.RelationshipManagerActivity;
import com.syribex.wcflyakeed.ui.relationship_manager.RelationshipManagerViewModel;
import com.syribex.wcflyakeed.ui.relationship_manager.RelationshipManagerViewModel_HiltModules_KeyModule_ProvideFactory;
import com.syribex.wcflyakeed.ui.transaction_details.TransactionDetailsRevampedActivity;
import com.syribex.wcflyakeed.ui.transaction_details.TransactionDetailsViewModel;
import com.syribex.wcflyakeed.ui.transaction_details.TransactionDetailsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.syribex.wcflyakeed.ui.transportation_instruction.TransportationInstructionActivity;
import com.syribex.wcflyakeed.ui.transportation_instruction.TransportationInstructionViewModel;
import com.syribex.wcflyakeed.ui.transportation_instruction.TransportationInstructionViewModel_HiltModules_KeyModule_ProvideFactory;
import com.syribex.wcflyakeed.ui.upcomings.UpcomingBookingsFragment;
import com.syribex.wcflyakeed.ui.upcomings.UpcomingBookingsViewModel;
import com.syribex.wcflyakeed.ui.upcomings.UpcomingBookingsViewModel_HiltModules_KeyModule_ProvideFactory;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.MemoizedSentinel;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * One instance of this class lives for the whole application, so every object cached in its fields
 * is shared by all screens. The nested component classes are inner classes and reach these
 * accessors through the enclosing instance.
 */
public final class DaggerFlyAkeedApp_HiltComponents_SingletonC extends FlyAkeedApp_HiltComponents.SingletonC {
  /**
   * The only constructor input, and the source of the Application object passed to the
   * interceptors, the database and the preference provider. The Builder guarantees it is non-null
   * before construction.
   */
  private final ApplicationContextModule applicationContextModule;

  /**
   * Each volatile Object field starts as its own MemoizedSentinel and is later overwritten with
   * the real instance. A field that still holds the sentinel means its binding has not been
   * created yet. The field is Object-typed so that it can hold either the sentinel or the value.
   */
  private volatile Object networkConnectionInterceptor = new MemoizedSentinel();

  private volatile Object chuckerInterceptor = new MemoizedSentinel();

  /**
   * Holds the single OkHttpClient that both multiPricerApi() and flyAkeedApi() are built from, so
   * those two services share one client and its two interceptors.
   */
  private volatile Object okHttpClient = new MemoizedSentinel();

  private volatile Object multiPricerApi = new MemoizedSentinel();

  private volatile Object flyAkeedApi = new MemoizedSentinel();

  private volatile Object appDatabase = new MemoizedSentinel();

  private volatile Object dashboardRepository = new MemoizedSentinel();

  private volatile Object bookingDetailsRepository = new MemoizedSentinel();

  private volatile Object creditCardsRepository = new MemoizedSentinel();

  private volatile Object historyBookingsRepository = new MemoizedSentinel();

  /**
   * Caches the hotels service, which is built from the Chucker interceptor alone rather than from
   * the shared OkHttpClient.
   */
  private volatile Object hotelsApi = new MemoizedSentinel();

  private volatile Object hotelBookingSummaryRepository = new MemoizedSentinel();

  private volatile Object matchBookingRepository = new MemoizedSentinel();

  private volatile Object passengersRepository = new MemoizedSentinel();

  private volatile Object transactionDetailsRepository = new MemoizedSentinel();

  /**
   * Caches the preference provider, which only upcomingBookingsRepository() in this component
   * consumes.
   */
  private volatile Object preferenceProvider = new MemoizedSentinel();

  private volatile Object upcomingBookingsRepository = new MemoizedSentinel();

  /**
   * Private, so instances come only from Builder.build(), which has already rejected a missing
   * module.
   */
  private DaggerFlyAkeedApp_HiltComponents_SingletonC(
      ApplicationContextModule applicationContextModuleParam) {
    this.applicationContextModule = applicationContextModuleParam;
  }

  /**
   * Each call returns a fresh, empty Builder. applicationContextModule() must be set on it before
   * build(), or build() throws.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Returns the one shared interceptor, creating it on the first call. Every cached accessor below
   * repeats this same pattern and differs only in the factory call and its arguments.
   */
  private NetworkConnectionInterceptor networkConnectionInterceptor() {
    Object local = networkConnectionInterceptor;
    // Fast path. Once the field holds a real instance, no lock is taken and the cast below returns
    // it directly.
    if (local instanceof MemoizedSentinel) {
      // Locks on the sentinel object that is still stored in this field. Each field has its own
      // sentinel, so creating one binding never blocks creation of a different one.
      synchronized (local) {
        // Re-reads inside the lock. If another thread finished creation while this one waited,
        // local now holds that thread's instance and the factory is not called a second time.
        local = networkConnectionInterceptor;
        if (local instanceof MemoizedSentinel) {
          local = NetworkModule_ProvideNetworkConnectionInterceptorFactory.provideNetworkConnectionInterceptor(ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule));
          // DoubleCheck.reentrantCheck stores the new value, but throws IllegalStateException if
          // the provide call above re-entered this accessor and had already stored a different
          // instance.
          networkConnectionInterceptor = DoubleCheck.reentrantCheck(networkConnectionInterceptor, local);
        }
      }
    }
    return (NetworkConnectionInterceptor) local;
  }

  private ChuckerInterceptor chuckerInterceptor() {
    Object local = chuckerInterceptor;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = chuckerInterceptor;
        if (local instanceof MemoizedSentinel) {
          local = NetworkModule_ProvideChuckerInterceptorFactory.provideChuckerInterceptor(ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule));
          chuckerInterceptor = DoubleCheck.reentrantCheck(chuckerInterceptor, local);
        }
      }
    }
    return (ChuckerInterceptor) local;
  }

  /**
   * Builds the client from both interceptors. The two nested calls run inside this binding's lock
   * and may create each interceptor first, so the first client request can create up to three
   * objects.
   */
  private OkHttpClient okHttpClient() {
    Object local = okHttpClient;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = okHttpClient;
        if (local instanceof MemoizedSentinel) {
          // Argument order matters to the factory's signature: the connection interceptor is
          // passed first and Chucker second.
          local = NetworkModule_ProvideOkHttpClientFactory.provideOkHttpClient(networkConnectionInterceptor(), chuckerInterceptor());
          okHttpClient = DoubleCheck.reentrantCheck(okHttpClient, local);
        }
      }
    }
    return (OkHttpClient) local;
  }

  /**
   * First call triggers the chain multiPricerApi -> okHttpClient -> networkConnectionInterceptor
   * and chuckerInterceptor. Later calls return the cached service without touching the chain.
   */
  private MultiPricerApi multiPricerApi() {
    Object local = multiPricerApi;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = multiPricerApi;
        if (local instanceof MemoizedSentinel) {
          local = NetworkModule_ProvideMultiPricerApiFactory.provideMultiPricerApi(okHttpClient());
          multiPricerApi = DoubleCheck.reentrantCheck(multiPricerApi, local);
        }
      }
    }
    return (MultiPricerApi) local;
  }

  /**
   * Built from the same cached OkHttpClient as multiPricerApi(). Whichever of the two runs first
   * creates the client, and the other reuses it.
   */
  private FlyAkeedApi flyAkeedApi() {
    Object local = flyAkeedApi;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = flyAkeedApi;
        if (local instanceof MemoizedSentinel) {
          local = NetworkModule_ProvideFlyAkeedApiFactory.provideFlyAkeedApi(okHttpClient());
          flyAkeedApi = DoubleCheck.reentrantCheck(flyAkeedApi, local);
        }
      }
    }
    return (FlyAkeedApi) local;
  }

  /**
   * The database needs only the Application. It is cached here, so every repository and ViewModel
   * that receives appDatabase() gets this same instance.
   */
  private AppDatabase appDatabase() {
    Object local = appDatabase;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = appDatabase;
        if (local instanceof MemoizedSentinel) {
          local = DatabaseModule_ProvideAppDatabaseFactory.provideAppDatabase(ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule));
          appDatabase = DoubleCheck.reentrantCheck(appDatabase, local);
        }
      }
    }
    return (AppDatabase) local;
  }

  /**
   * Pulls in both API services and the database. A first call may therefore create the client,
   * both interceptors, both services and the database, in that order, before the repository
   * itself.
   */
  private DashboardRepository dashboardRepository() {
    Object local = dashboardRepository;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = dashboardRepository;
        if (local instanceof MemoizedSentinel) {
          // The argument order here is multiPricerApi, flyAkeedApi, appDatabase, whereas
          // bookingDetailsRepository() passes flyAkeedApi first. Each call follows its own
          // factory's parameter list.
          local = AppModule_ProvideDashboardRepositoryFactory.provideDashboardRepository(multiPricerApi(), flyAkeedApi(), appDatabase());
          dashboardRepository = DoubleCheck.reentrantCheck(dashboardRepository, local);
        }
      }
    }
    return (DashboardRepository) local;
  }

  private BookingDetailsRepository bookingDetailsRepository() {
    Object local = bookingDetailsRepository;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = bookingDetailsRepository;
        if (local instanceof MemoizedSentinel) {
          local = AppModule_ProvideBookingDetailsRepositoryFactory.provideBookingDetailsRepository(flyAkeedApi(), multiPricerApi(), appDatabase());
          bookingDetailsRepository = DoubleCheck.reentrantCheck(bookingDetailsRepository, local);
        }
      }
    }
    return (BookingDetailsRepository) local;
  }

  /**
   * Depends on flyAkeedApi and the database only, so creating it never builds the multi-pricer
   * service.
   */
  private CreditCardsRepository creditCardsRepository() {
    Object local = creditCardsRepository;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = creditCardsRepository;
        if (local instanceof MemoizedSentinel) {
          local = AppModule_ProvideCreditCardsRepositoryFactory.provideCreditCardsRepository(flyAkeedApi(), appDatabase());
          creditCardsRepository = DoubleCheck.reentrantCheck(creditCardsRepository, local);
        }
      }
    }
    return (CreditCardsRepository) local;
  }

  /**
   * Depends on multiPricerApi and the database. Both HistoryBookingsViewModel and
   * MiceHistoryBookingsViewModel receive this one cached instance.
   */
  private HistoryBookingsRepository historyBookingsRepository() {
    Object local = historyBookingsRepository;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = historyBookingsRepository;
        if (local instanceof MemoizedSentinel) {
          local = AppModule_ProvideHistoryBookingsRepositoryFactory.provideHistoryBookingsRepository(multiPricerApi(), appDatabase());
          historyBookingsRepository = DoubleCheck.reentrantCheck(historyBookingsRepository, local);
        }
      }
    }
    return (HistoryBookingsRepository) local;
  }

  /**
   * Only the Chucker interceptor is passed, so this service does not share the OkHttpClient and
   * never triggers creation of the connection interceptor.
   */
  private HotelsApi hotelsApi() {
    Object local = hotelsApi;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = hotelsApi;
        if (local instanceof MemoizedSentinel) {
          local = NetworkModule_ProvideHotelsApiFactory.provideHotelsApi(chuckerInterceptor());
          hotelsApi = DoubleCheck.reentrantCheck(hotelsApi, local);
        }
      }
    }
    return (HotelsApi) local;
  }

  /**
   * The only repository here that depends on nothing but hotelsApi(). Creating it builds the
   * Chucker interceptor and the hotels service and leaves the main client untouched.
   */
  private HotelBookingSummaryRepository hotelBookingSummaryRepository() {
    Object local = hotelBookingSummaryRepository;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = hotelBookingSummaryRepository;
        if (local instanceof MemoizedSentinel) {
          local = AppModule_ProvideHotelBookingSummaryRepositoryFactory.provideHotelBookingSummaryRepository(hotelsApi());
          hotelBookingSummaryRepository = DoubleCheck.reentrantCheck(hotelBookingSummaryRepository, local);
        }
      }
    }
    return (HotelBookingSummaryRepository) local;
  }

  /**
   * Shared by MatchBookingSummaryViewModel, MatchDetailsViewModel and MatchesViewModel. All three
   * get the same cached repository, while each gets its own ViewModel object.
   */
  private MatchBookingRepository matchBookingRepository() {
    Object local = matchBookingRepository;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = matchBookingRepository;
        if (local instanceof MemoizedSentinel) {
          local = AppModule_ProvideMatchBookingRepositoryFactory.provideMatchBookingRepository(flyAkeedApi());
          matchBookingRepository = DoubleCheck.reentrantCheck(matchBookingRepository, local);
        }
      }
    }
    return (MatchBookingRepository) local;
  }

  /**
   * The widest dependency set in the component. It takes all three API services plus the database,
   * so its first call can create every network object and the database.
   */
  private PassengersRepository passengersRepository() {
    Object local = passengersRepository;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = passengersRepository;
        if (local instanceof MemoizedSentinel) {
          local = AppModule_ProvidePassengersRepositoryFactory.providePassengersRepository(flyAkeedApi(), multiPricerApi(), hotelsApi(), appDatabase());
          passengersRepository = DoubleCheck.reentrantCheck(passengersRepository, local);
        }
      }
    }
    return (PassengersRepository) local;
  }

  /**
   * Needs only the multi-pricer service. It is still cached for the application's lifetime, like
   * every other repository in this class.
   */
  private TransactionDetailsRepository transactionDetailsRepository() {
    Object local = transactionDetailsRepository;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = transactionDetailsRepository;
        if (local instanceof MemoizedSentinel) {
          local = AppModule_ProvideTransactionDetailsRepositoryFactory.provideTransactionDetailsRepository(multiPricerApi());
          transactionDetailsRepository = DoubleCheck.reentrantCheck(transactionDetailsRepository, local);
        }
      }
    }
    return (TransactionDetailsRepository) local;
  }

  /**
   * Built from the Application alone. Its cache field is separate from the repositories, so other
   * code reaching it later through upcomingBookingsRepository() gets no second copy.
   */
  private PreferenceProvider preferenceProvider() {
    Object local = preferenceProvider;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = preferenceProvider;
        if (local instanceof MemoizedSentinel) {
          local = AppModule_ProvidePreferenceProviderFactory.providePreferenceProvider(ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule));
          preferenceProvider = DoubleCheck.reentrantCheck(preferenceProvider, local);
        }
      }
    }
    return (PreferenceProvider) local;
  }

  /**
   * Four dependencies, created in argument order if missing: flyAkeedApi, multiPricerApi,
   * appDatabase, then preferenceProvider. The creations nest inside this binding's lock.
   */
  private UpcomingBookingsRepository upcomingBookingsRepository() {
    Object local = upcomingBookingsRepository;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = upcomingBookingsRepository;
        if (local instanceof MemoizedSentinel) {
          local = AppModule_ProvideUpcomingBookingsRepositoryFactory.provideUpcomingBookingsRepository(flyAkeedApi(), multiPricerApi(), appDatabase(), preferenceProvider());
          upcomingBookingsRepository = DoubleCheck.reentrantCheck(upcomingBookingsRepository, local);
        }
      }
    }
    return (UpcomingBookingsRepository) local;
  }

  /**
   * Returns a new builder on every call. Each build() on it yields an independent retained
   * component with its own lifecycle object.
   */
  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ActivityRetainedCBuilder();
  }

  /**
   * A new ServiceCBuilder per call. The caller must pass a non-null Service before build(), or
   * build() throws.
   */
  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    return new ServiceCBuilder();
  }

  /**
   * The body is empty, so calling it sets nothing on the application object. It exists to satisfy
   * the SingletonC contract.
   */
  @Override
  public void injectFlyAkeedApp(FlyAkeedApp flyAkeedApp) {
  }

  /**
   * Collects the single required module. The three module setters below accept non-null arguments
   * only and do not store them, because their bindings are reached through static factory methods.
   */
  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      // Preconditions.checkNotNull throws NullPointerException on null, so a null module fails
      // here rather than later at build().
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder appModule(AppModule appModule) {
      // Although the argument is discarded, the null check still runs, so passing null throws
      // NullPointerException. The same holds for networkModule() and databaseModule().
      Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder networkModule(NetworkModule networkModule) {
      Preconditions.checkNotNull(networkModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder databaseModule(DatabaseModule databaseModule) {
      Preconditions.checkNotNull(databaseModule);
      return this;
    }

    public FlyAkeedApp_HiltComponents.SingletonC build() {
      // Throws IllegalStateException if applicationContextModule() was never called. This is the
      // only builder requirement for the singleton.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      // Each build() creates a new component with fresh sentinels, so two builds would not share
      // any cached objects.
      return new DaggerFlyAkeedApp_HiltComponents_SingletonC(applicationContextModule);
    }
  }

  /**
   * Needs no inputs. build() just creates an ActivityRetainedCImpl tied to this singleton's cached
   * bindings.
   */
  private final class ActivityRetainedCBuilder implements FlyAkeedApp_HiltComponents.ActivityRetainedC.Builder {
    @Override
    public FlyAkeedApp_HiltComponents.ActivityRetainedC build() {
      return new ActivityRetainedCImpl();
    }
  }

  /**
   * Holds the Service until build(). Each builder produces one ServiceCImpl per build() call.
   */
  private final class ServiceCBuilder implements FlyAkeedApp_HiltComponents.ServiceC.Builder {
    private Service service;

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public FlyAkeedApp_HiltComponents.ServiceC build() {
      // Throws IllegalStateException when service() was not called first, so the order
      // service(...) then build() is required.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(service);
    }
  }

  /**
   * Outlives individual activity instances and owns the only memoized object below the singleton
   * level, its lifecycle. Activity components are created from it on request.
   */
  private final class ActivityRetainedCImpl extends FlyAkeedApp_HiltComponents.ActivityRetainedC {
    /**
     * Uses the same sentinel pattern as the singleton's fields, but per retained component, so
     * each retained component gets its own lifecycle instance.
     */
    private volatile Object lifecycle = new MemoizedSentinel();

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder();
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // Delegates to the cached accessor, so repeated calls on one retained component return the
      // same lifecycle object.
      return lifecycle();
    }

    private ActivityRetainedLifecycle lifecycle() {
      Object local = lifecycle;
      if (local instanceof MemoizedSentinel) {
        synchronized (local) {
          local = lifecycle;
          if (local instanceof MemoizedSentinel) {
            // Created with no arguments. The double-checked lock ensures only one instance is
            // stored even if two threads ask at once.
            local = ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
            lifecycle = DoubleCheck.reentrantCheck(lifecycle, local);
          }
        }
      }
      return (ActivityRetainedLifecycle) local;
    }

    /**
     * One instance exists per SavedStateHandle. It builds ViewModels by fresh construction,
     * pulling repositories from the enclosing singleton so they are shared across ViewModels while
     * each ViewModel object is new.
     */
    private final class ViewModelCImpl extends FlyAkeedApp_HiltComponents.ViewModelC {
      /**
       * Passed only to the ViewModels that take it: BookedMatchViewModel,
       * MatchBookingSummaryViewModel and MatchDetailsViewModel.
       */
      private final SavedStateHandle savedStateHandle;

      /**
       * Starts null and is set the first time its accessor runs. The provider fields use null
       * rather than a sentinel, and they are filled without locking.
       */
      private volatile Provider<BookViewModel> bookViewModelProvider;

      private volatile Provider<BookedMatchViewModel> bookedMatchViewModelProvider;

      private volatile Provider<BookingDetailsViewModel> bookingDetailsViewModelProvider;

      private volatile Provider<CarDriverViewModel> carDriverViewModelProvider;

      private volatile Provider<CreditCardsViewModel> creditCardsViewModelProvider;

      private volatile Provider<DashboardViewModel> dashboardViewModelProvider;

      private volatile Provider<HistoryBookingsViewModel> historyBookingsViewModelProvider;

      private volatile Provider<HotelBookingSummaryViewModel> hotelBookingSummaryViewModelProvider;

      private volatile Provider<MatchBookingSummaryViewModel> matchBookingSummaryViewModelProvider;

      private volatile Provider<MatchDetailsViewModel> matchDetailsViewModelProvider;

      private volatile Provider<MatchesViewModel> matchesViewModelProvider;

      private volatile Provider<MiceHistoryBookingsViewModel> miceHistoryBookingsViewModelProvider;

      private volatile Provider<MoreViewModel> moreViewModelProvider;

      private volatile Provider<PassengersViewModel> passengersViewModelProvider;

      private volatile Provider<ProfileViewModel> profileViewModelProvider;

      private volatile Provider<RelationshipManagerViewModel> relationshipManagerViewModelProvider;

      private volatile Provider<TransactionDetailsViewModel> transactionDetailsViewModelProvider;

      private volatile Provider<TransportationInstructionViewModel> transportationInstructionViewModelProvider;

      private volatile Provider<UpcomingBookingsViewModel> upcomingBookingsViewModelProvider;

      /**
       * Takes the handle that ViewModelCBuilder has already null-checked.
       */
      private ViewModelCImpl(SavedStateHandle savedStateHandleParam) {
        this.savedStateHandle = savedStateHandleParam;
      }

      /**
       * No caching at this level: each call constructs a new BookViewModel, though the
       * dashboardRepository() it receives is the singleton's cached instance.
       */
      private BookViewModel bookViewModel() {
        return new BookViewModel(dashboardRepository());
      }

      private BookedMatchViewModel bookedMatchViewModel() {
        // Takes the multi-pricer service directly rather than a repository, together with this
        // component's SavedStateHandle.
        return new BookedMatchViewModel(multiPricerApi(), savedStateHandle);
      }

      private BookingDetailsViewModel bookingDetailsViewModel() {
        return new BookingDetailsViewModel(bookingDetailsRepository());
      }

      private CarDriverViewModel carDriverViewModel() {
        // Gets a newly built UserProfileRepository from the accessor below, not a cached one.
        return new CarDriverViewModel(userProfileRepository());
      }

      private CreditCardsViewModel creditCardsViewModel() {
        return new CreditCardsViewModel(creditCardsRepository());
      }

      private DashboardViewModel dashboardViewModel() {
        // Shares the same cached dashboardRepository() with BookViewModel and ProfileViewModel.
        return new DashboardViewModel(dashboardRepository());
      }

      private HistoryBookingsViewModel historyBookingsViewModel() {
        return new HistoryBookingsViewModel(historyBookingsRepository());
      }

      private HotelBookingSummaryViewModel hotelBookingSummaryViewModel() {
        return new HotelBookingSummaryViewModel(hotelBookingSummaryRepository());
      }

      private MatchBookingSummaryViewModel matchBookingSummaryViewModel() {
        // Receives both the shared match repository and this component's handle. A different
        // ViewModel component would pass its own handle.
        return new MatchBookingSummaryViewModel(matchBookingRepository(), savedStateHandle);
      }

      private MatchDetailsViewModel matchDetailsViewModel() {
        return new MatchDetailsViewModel(matchBookingRepository(), savedStateHandle);
      }

      private MatchesViewModel matchesViewModel() {
        return new MatchesViewModel(matchBookingRepository());
      }

      private MiceHistoryBookingsViewModel miceHistoryBookingsViewModel() {
        return new MiceHistoryBookingsViewModel(historyBookingsRepository());
      }

      private MoreViewModel moreViewModel() {
        // Depends directly on the database, with no repository in between.
        return new MoreViewModel(appDatabase());
      }

      private PassengersViewModel passengersViewModel() {
        return new PassengersViewModel(passengersRepository());
      }

      private ProfileViewModel profileViewModel() {
        // Receives two shared singletons, the dashboard repository and the database, in that
        // order.
        return new ProfileViewModel(dashboardRepository(), appDatabase());
      }

      private RelationshipManagerViewModel relationshipManagerViewModel() {
        return new RelationshipManagerViewModel(userProfileRepository());
      }

      private TransactionDetailsViewModel transactionDetailsViewModel() {
        return new TransactionDetailsViewModel(transactionDetailsRepository());
      }

      private TransportationInstructionViewModel transportationInstructionViewModel() {
        return new TransportationInstructionViewModel(userProfileRepository());
      }

      private UpcomingBookingsViewModel upcomingBookingsViewModel() {
        return new UpcomingBookingsViewModel(upcomingBookingsRepository());
      }

      /**
       * Unlike the singleton's repositories, this is not memoized. Each of CarDriverViewModel,
       * RelationshipManagerViewModel and TransportationInstructionViewModel gets its own new
       * instance, built over the shared flyAkeedApi() and appDatabase().
       */
      private UserProfileRepository userProfileRepository() {
        return new UserProfileRepository(flyAkeedApi(), appDatabase());
      }

      // Providers are created lazily on first access.
      private Provider<BookViewModel> bookViewModelProvider() {
        // Check-then-set without a lock. Two threads racing may each create a provider, and either
        // result works the same because a SwitchingProvider carries only its id.
        Provider<BookViewModel> local = bookViewModelProvider;
        if (local == null) {
          // The id must match the case label in SwitchingProvider.get(). Here 0 routes to
          // bookViewModel(), so changing one side without the other would build the wrong
          // ViewModel or hit the default branch.
          local = new SwitchingProvider<>(0);
          bookViewModelProvider = local;
        }
        return local;
      }

      private Provider<BookedMatchViewModel> bookedMatchViewModelProvider() {
        Provider<BookedMatchViewModel> local = bookedMatchViewModelProvider;
        if (local == null) {
          local = new SwitchingProvider<>(1);
          bookedMatchViewModelProvider = local;
        }
        return local;
      }

      private Provider<BookingDetailsViewModel> bookingDetailsViewModelProvider() {
        Provider<BookingDetailsViewModel> local = bookingDetailsViewModelProvider;
        if (local == null) {
          local = new SwitchingProvider<>(2);
          bookingDetailsViewModelProvider = local;
        }
        return local;
      }

      private Provider<CarDriverViewModel> carDriverViewModelProvider() {
        Provider<CarDriverViewModel> local = carDriverViewModelProvider;
        if (local == null) {
          local = new SwitchingProvider<>(3);
          carDriverViewModelProvider = local;
        }
        return local;
      }

      private Provider<CreditCardsViewModel> creditCardsViewModelProvider() {
        Provider<CreditCardsViewModel> local = creditCardsViewModelProvider;
        if (local == null) {
          local = new SwitchingProvider<>(4);
          creditCardsViewModelProvider = local;
        }
        return local;
      }

      private Provider<DashboardViewModel> dashboardViewModelProvider() {
        Provider<DashboardViewModel> local = dashboardViewModelProvider;
        if (local == null) {
          local = new SwitchingProvider<>(5);
          dashboardViewModelProvider = local;
        }
        return local;
      }

      private Provider<HistoryBookingsViewModel> historyBookingsViewModelProvider() {
        Provider<HistoryBookingsViewModel> local = historyBookingsViewModelProvider;
        if (local == null) {
          local = new SwitchingProvider<>(6);
          historyBookingsViewModelProvider = local;
        }
        return local;
      }

      private Provider<HotelBookingSummaryViewModel> hotelBookingSummaryViewModelProvider() {
        Provider<HotelBookingSummaryViewModel> local = hotelBookingSummaryViewModelProvider;
        if (local == null) {
          local = new SwitchingProvider<>(7);
          hotelBookingSummaryViewModelProvider = local;
        }
        return local;
      }

      private Provider<MatchBookingSummaryViewModel> matchBookingSummaryViewModelProvider() {
        Provider<MatchBookingSummaryViewModel> local = matchBookingSummaryViewModelProvider;
        if (local == null) {
          local = new SwitchingProvider<>(8);
          matchBookingSummaryViewModelProvider = local;
        }
        return local;
      }

      private Provider<MatchDetailsViewModel> matchDetailsViewModelProvider() {
        Provider<MatchDetailsViewModel> local = matchDetailsViewModelProvider;
        if (local == null) {
          local = new SwitchingProvider<>(9);
          matchDetailsViewModelProvider = local;
        }
        return local;
      }

      private Provider<MatchesViewModel> matchesViewModelProvider() {
        Provider<MatchesViewModel> local = matchesViewModelProvider;
        if (local == null) {
          local = new SwitchingProvider<>(10);
          matchesViewModelProvider = local;
        }
        return local;
      }

      private Provider<MiceHistoryBookingsViewModel> miceHistoryBookingsViewModelProvider() {
        Provider<MiceHistoryBookingsViewModel> local = miceHistoryBookingsViewModelProvider;
        if (local == null) {
          local = new SwitchingProvider<>(11);
          miceHistoryBookingsViewModelProvider = local;
        }
        return local;
      }

      private Provider<MoreViewModel> moreViewModelProvider() {
        Provider<MoreViewModel> local = moreViewModelProvider;
        if (local == null) {
          local = new SwitchingProvider<>(12);
          moreViewModelProvider = local;
        }
        return local;
      }

      private Provider<PassengersViewModel> passengersViewModelProvider() {
        Provider<PassengersViewModel> local = passengersViewModelProvider;
        if (local == null) {
          local = new SwitchingProvider<>(13);
          passengersViewModelProvider = local;
        }
        return local;
      }

      private Provider<ProfileViewModel> profileViewModelProvider() {
        Provider<ProfileViewModel> local = profileViewModelProvider;
        if (local == null) {
          local = new SwitchingProvider<>(14);
          profileViewModelProvider = local;
        }
        return local;
      }

      private Provider<RelationshipManagerViewModel> relationshipManagerViewModelProvider() {
        Provider<RelationshipManagerViewModel> local = relationshipManagerViewModelProvider;
        if (local == null) {
          local = new SwitchingProvider<>(15);
          relationshipManagerViewModelProvider = local;
        }
        return local;
      }

      private Provider<TransactionDetailsViewModel> transactionDetailsViewModelProvider() {
        Provider<TransactionDetailsViewModel> local = transactionDetailsViewModelProvider;
        if (local == null) {
          local = new SwitchingProvider<>(16);
          transactionDetailsViewModelProvider = local;
        }
        return local;
      }

      private Provider<TransportationInstructionViewModel> transportationInstructionViewModelProvider() {
        Provider<TransportationInstructionViewModel> local = transportationInstructionViewModelProvider;
        if (local == null) {
          local = new SwitchingProvider<>(17);
          transportationInstructionViewModelProvider = local;
        }
        return local;
      }

      private Provider<UpcomingBookingsViewModel> upcomingBookingsViewModelProvider() {
        Provider<UpcomingBookingsViewModel> local = upcomingBookingsViewModelProvider;
        if (local == null) {
          local = new SwitchingProvider<>(18);
          upcomingBookingsViewModelProvider = local;
        }
        return local;
      }

      @Override
      public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
        // Maps each ViewModel's fully qualified class name to its provider. Capacity 19 matches
        // the 19 put calls, one per id from 0 to 18. Building the map calls every provider
        // accessor, so it fills all nineteen provider fields but constructs no ViewModel.
        return MapBuilder.<String, Provider<ViewModel>>newMapBuilder(19).put("com.syribex.wcflyakeed.ui.book.BookViewModel", ((Provider) bookViewModelProvider())).put("com.syribex.wcflyakeed.ui.booked_match_detail.BookedMatchViewModel", ((Provider) bookedMatchViewModelProvider())).put("com.syribex.wcflyakeed.ui.booking_details.BookingDetailsViewModel", ((Provider) bookingDetailsViewModelProvider())).put("com.syribex.wcflyakeed.ui.my_car_driver.CarDriverViewModel", ((Provider) carDriverViewModelProvider())).put("com.syribex.wcflyakeed.ui.credit_card.CreditCardsViewModel", ((Provider) creditCardsViewModelProvider())).put("com.syribex.wcflyakeed.ui.dashboard_booking.DashboardViewModel", ((Provider) dashboardViewModelProvider())).put("com.syribex.wcflyakeed.ui.history_booking.HistoryBookingsViewModel", ((Provider) historyBookingsViewModelProvider())).put("com.syribex.wcflyakeed.ui.hotel_booking_summary.HotelBookingSummaryViewModel", ((Provider) hotelBookingSummaryViewModelProvider())).put("com.syribex.wcflyakeed.ui.match_booking_summary.MatchBookingSummaryViewModel", ((Provider) matchBookingSummaryViewModelProvider())).put("com.syribex.wcflyakeed.ui.match_details.MatchDetailsViewModel", ((Provider) matchDetailsViewModelProvider())).put("com.syribex.wcflyakeed.ui.matches.MatchesViewModel", ((Provider) matchesViewModelProvider())).put("com.syribex.wcflyakeed.ui.mice_history_bookings.MiceHistoryBookingsViewModel", ((Provider) miceHistoryBookingsViewModelProvider())).put("com.syribex.wcflyakeed.ui.more.MoreViewModel", ((Provider) moreViewModelProvider())).put("com.syribex.wcflyakeed.ui.passenger.PassengersViewModel", ((Provider) passengersViewModelProvider())).put("com.syribex.wcflyakeed.ui.profile.ProfileViewModel", ((Provider) profileViewModelProvider())).put("com.syribex.wcflyakeed.ui.relationship_manager.RelationshipManagerViewModel", ((Provider) relationshipManagerViewModelProvider())).put("com.syribex.wcflyakeed.ui.transaction_details.TransactionDetailsViewModel", ((Provider) transactionDetailsViewModelProvider())).put("com.syribex.wcflyakeed.ui.transportation_instruction.TransportationInstructionViewModel", ((Provider) transportationInstructionViewModelProvider())).put("com.syribex.wcflyakeed.ui.upcomings.UpcomingBookingsViewModel", ((Provider) upcomingBookingsViewModelProvider())).build();
      }

      /**
       * One class serves all nineteen ViewModel types. The int id picks which construction method
       * runs, so each ViewModel type does not need its own Provider class.
       */
      private final class SwitchingProvider<T> implements Provider<T> {
        private final int id;

        SwitchingProvider(int id) {
          this.id = id;
        }

        @SuppressWarnings("unchecked")
        @Override
        public T get() {
          // The unchecked cast to T relies on each accessor above creating the provider with the
          // id that matches its declared Provider type.
          switch (id) {
            case 0: // com.syribex.wcflyakeed.ui.book.BookViewModel
            return (T) ViewModelCImpl.this.bookViewModel();

            case 1: // com.syribex.wcflyakeed.ui.booked_match_detail.BookedMatchViewModel
            return (T) ViewModelCImpl.this.bookedMatchViewModel();

            case 2: // com.syribex.wcflyakeed.ui.booking_details.BookingDetailsViewModel
            return (T) ViewModelCImpl.this.bookingDetailsViewModel();

            case 3: // com.syribex.wcflyakeed.ui.my_car_driver.CarDriverViewModel
            return (T) ViewModelCImpl.this.carDriverViewModel();

            case 4: // com.syribex.wcflyakeed.ui.credit_card.CreditCardsViewModel
            return (T) ViewModelCImpl.this.creditCardsViewModel();

            case 5: // com.syribex.wcflyakeed.ui.dashboard_booking.DashboardViewModel
            return (T) ViewModelCImpl.this.dashboardViewModel();

            case 6: // com.syribex.wcflyakeed.ui.history_booking.HistoryBookingsViewModel
            return (T) ViewModelCImpl.this.historyBookingsViewModel();

            case 7: // com.syribex.wcflyakeed.ui.hotel_booking_summary.HotelBookingSummaryViewModel
            return (T) ViewModelCImpl.this.hotelBookingSummaryViewModel();

            case 8: // com.syribex.wcflyakeed.ui.match_booking_summary.MatchBookingSummaryViewModel
            return (T) ViewModelCImpl.this.matchBookingSummaryViewModel();

            case 9: // com.syribex.wcflyakeed.ui.match_details.MatchDetailsViewModel
            return (T) ViewModelCImpl.this.matchDetailsViewModel();

            case 10: // com.syribex.wcflyakeed.ui.matches.MatchesViewModel
            return (T) ViewModelCImpl.this.matchesViewModel();

            case 11: // com.syribex.wcflyakeed.ui.mice_history_bookings.MiceHistoryBookingsViewModel
            return (T) ViewModelCImpl.this.miceHistoryBookingsViewModel();

            case 12: // com.syribex.wcflyakeed.ui.more.MoreViewModel
            return (T) ViewModelCImpl.this.moreViewModel();

            case 13: // com.syribex.wcflyakeed.ui.passenger.PassengersViewModel
            return (T) ViewModelCImpl.this.passengersViewModel();

            case 14: // com.syribex.wcflyakeed.ui.profile.ProfileViewModel
            return (T) ViewModelCImpl.this.profileViewModel();

            case 15: // com.syribex.wcflyakeed.ui.relationship_manager.RelationshipManagerViewModel
            return (T) ViewModelCImpl.this.relationshipManagerViewModel();

            case 16: // com.syribex.wcflyakeed.ui.transaction_details.TransactionDetailsViewModel
            return (T) ViewModelCImpl.this.transactionDetailsViewModel();

            case 17: // com.syribex.wcflyakeed.ui.transportation_instruction.TransportationInstructionViewModel
            return (T) ViewModelCImpl.this.transportationInstructionViewModel();

            case 18: // com.syribex.wcflyakeed.ui.upcomings.UpcomingBookingsViewModel
            return (T) ViewModelCImpl.this.upcomingBookingsViewModel();

            // Reached only for an id outside 0 to 18. The accessors above never pass such an id,
            // and the AssertionError carries the bad id.
            default: throw new AssertionError(id);
          }
        }
      }
    }

    /**
     * Built by activity components and handed to Hilt's factory, which supplies the
     * SavedStateHandle before calling build().
     */
    private final class ViewModelCBuilder implements FlyAkeedApp_HiltComponents.ViewModelC.Builder {
      private SavedStateHandle savedStateHandle;

      @Override
      public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
        // Rejects null with NullPointerException, so a ViewModel component always has a real
        // handle.
        this.savedStateHandle = Preconditions.checkNotNull(handle);
        return this;
      }

      @Override
      public FlyAkeedApp_HiltComponents.ViewModelC build() {
        // Throws IllegalStateException when savedStateHandle() was skipped, so each ViewModel
        // component needs a handle set before build().
        Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
        return new ViewModelCImpl(savedStateHandle);
      }
    }

    /**
     * Activity-scoped component that keeps no reference to its activity and caches nothing. It
     * serves ViewModel factory inputs and creates fragment and view components.
     */
    private final class ActivityCImpl extends FlyAkeedApp_HiltComponents.ActivityC {
      /**
       * Self-reference that the inner FragmentCImpl uses to reach this activity component's
       * methods, so fragments share the activity's ViewModel factory setup.
       */
      private final ActivityCImpl activityCImpl = this;

      /**
       * The activity argument is accepted but not stored.
       */
      private ActivityCImpl(Activity activityParam) {
      }

      /**
       * Empty body. Calling it sets no fields on the activity, and the same holds for every
       * activity inject method that follows.
       */
      @Override
      public void injectBankTransferDetailsActivity(BankTransferDetailsActivity activity) {
      }

      @Override
      public void injectBookActivity(BookActivity activity) {
      }

      @Override
      public void injectBookedMatchDetailsActivity(BookedMatchDetailsActivity activity) {
      }

      @Override
      public void injectBookingDetailsActivity(BookingDetailsActivity activity) {
      }

      @Override
      public void injectCreditCardActivity(CreditCardActivity activity) {
      }

      @Override
      public void injectDashboardActivity(DashboardActivity activity) {
      }

      @Override
      public void injectHistoryBookingsActivity(HistoryBookingsActivity activity) {
      }

      @Override
      public void injectHistoryBookingsActivityRevamped(HistoryBookingsActivityRevamped activity) {
      }

      @Override
      public void injectHotelBookingSummaryActivity(HotelBookingSummaryActivity activity) {
      }

      @Override
      public void injectMatchBookingSummaryActivity(MatchBookingSummaryActivity activity) {
      }

      @Override
      public void injectMatchDetailsActivity(MatchDetailsActivity activity) {
      }

      @Override
      public void injectMatchesActivity(MatchesActivity activity) {
      }

      @Override
      public void injectMiceHistoryBookingsActivity(MiceHistoryBookingsActivity activity) {
      }

      @Override
      public void injectMyCarDriverActivity(MyCarDriverActivity activity) {
      }

      @Override
      public void injectNewPassengerActivity(NewPassengerActivity activity) {
      }

      @Override
      public void injectParticipantSelectionActivity(ParticipantSelectionActivity activity) {
      }

      @Override
      public void injectPassengerSelectionActivity(PassengerSelectionActivity activity) {
      }

      @Override
      public void injectPassengersActivity(PassengersActivity activity) {
      }

      @Override
      public void injectRelationshipManagerActivity(RelationshipManagerActivity activity) {
      }

      @Override
      public void injectTransactionDetailsRevampedActivity(TransactionDetailsRevampedActivity activity) {
      }

      @Override
      public void injectTransportationInstructionActivity(TransportationInstructionActivity activity) {
      }

      @Override
      public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Creates a new factory-factory on each call from the Application, the ViewModel key set
        // and a new ViewModelCBuilder. Nothing is cached here, so fragments that delegate to this
        // method also get a fresh one.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule), getViewModelKeys(), new ViewModelCBuilder());
      }

      @Override
      public Set<String> getViewModelKeys() {
        // Capacity 19 matches the 19 add calls, one key per ViewModel in getHiltViewModelMap(). A
        // ViewModel added to one of these methods also needs an entry in the other.
        return SetBuilder.<String>newSetBuilder(19).add(BookViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(BookedMatchViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(BookingDetailsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(CarDriverViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(CreditCardsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(DashboardViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(HistoryBookingsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(HotelBookingSummaryViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(MatchBookingSummaryViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(MatchDetailsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(MatchesViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(MiceHistoryBookingsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(MoreViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(PassengersViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ProfileViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(RelationshipManagerViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(TransactionDetailsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(TransportationInstructionViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(UpcomingBookingsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).build();
      }

      @Override
      public ViewModelComponentBuilder getViewModelComponentBuilder() {
        // A fresh builder per call. Each build() on it yields a separate ViewModel component with
        // its own provider fields.
        return new ViewModelCBuilder();
      }

      @Override
      public FragmentComponentBuilder fragmentComponentBuilder() {
        return new FragmentCBuilder();
      }

      @Override
      public ViewComponentBuilder viewComponentBuilder() {
        return new ViewCBuilder();
      }

      /**
       * Holds no state. The View passed to the constructor is discarded after the builder's
       * checks.
       */
      private final class ViewCImpl extends FlyAkeedApp_HiltComponents.ViewC {
        private ViewCImpl(View viewParam) {
        }
      }

      private final class ViewCBuilder implements FlyAkeedApp_HiltComponents.ViewC.Builder {
        private View view;

        @Override
        public ViewCBuilder view(View view) {
          // Fails fast with NullPointerException on a null View, before build() is ever called.
          this.view = Preconditions.checkNotNull(view);
          return this;
        }

        @Override
        public FlyAkeedApp_HiltComponents.ViewC build() {
          // Throws IllegalStateException if view() was not called first.
          Preconditions.checkBuilderRequirement(view, View.class);
          return new ViewCImpl(view);
        }
      }

      /**
       * Fragment-level component with no state of its own. It relies on the enclosing activity
       * component for ViewModel factory inputs.
       */
      private final class FragmentCImpl extends FlyAkeedApp_HiltComponents.FragmentC {
        private FragmentCImpl(Fragment fragmentParam) {
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
          // Delegates to the owning activity component, so a fragment's ViewModel factory is built
          // from the same key set and Application as its activity's.
          return activityCImpl.getHiltInternalFactoryFactory();
        }

        @Override
        public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
          // Returns a new builder per call. Views created through it are tied to this fragment
          // component.
          return new ViewWithFragmentCBuilder();
        }

        /**
         * Empty body. Calling it sets nothing on the fragment, and the fragment inject methods
         * below behave the same way.
         */
        @Override
        public void injectMoreFragment(MoreFragment moreFragment) {
        }

        @Override
        public void injectUpcomingBookingsFragment(UpcomingBookingsFragment upcomingBookingsFragment) {
        }

        @Override
        public void injectVIPFragment(VIPFragment vipFragment) {
        }

        @Override
        public void injectGeneralFanFragment(GeneralFanFragment generalFanFragment) {
        }

        @Override
        public void injectHistoryFlightsFragment(HistoryFlightsFragment historyFlightsFragment) {
        }

        @Override
        public void injectHistoryHotelsFragment(HistoryHotelsFragment historyHotelsFragment) {
        }

        @Override
        public void injectPassengersFragment(PassengersFragment passengersFragment) {
        }

        @Override
        public void injectProfileFragment(ProfileFragment profileFragment) {
        }

        /**
         * Like ViewCImpl, it holds nothing and ignores its View argument.
         */
        private final class ViewWithFragmentCImpl extends FlyAkeedApp_HiltComponents.ViewWithFragmentC {
          private ViewWithFragmentCImpl(View viewParam) {
          }
        }

        private final class ViewWithFragmentCBuilder implements FlyAkeedApp_HiltComponents.ViewWithFragmentC.Builder {
          private View view;

          @Override
          public ViewWithFragmentCBuilder view(View view) {
            // Null check at set time gives NullPointerException immediately rather than a later
            // builder error.
            this.view = Preconditions.checkNotNull(view);
            return this;
          }

          @Override
          public FlyAkeedApp_HiltComponents.ViewWithFragmentC build() {
            // Throws IllegalStateException when view() was skipped before build().
            Preconditions.checkBuilderRequirement(view, View.class);
            return new ViewWithFragmentCImpl(view);
          }
        }
      }

      /**
       * Each build() wraps the fragment set most recently through fragment(), and the fragment is
       * required.
       */
      private final class FragmentCBuilder implements FlyAkeedApp_HiltComponents.FragmentC.Builder {
        private Fragment fragment;

        @Override
        public FragmentCBuilder fragment(Fragment fragment) {
          this.fragment = Preconditions.checkNotNull(fragment);
          return this;
        }

        @Override
        public FlyAkeedApp_HiltComponents.FragmentC build() {
          // Throws IllegalStateException when fragment() was never called.
          Preconditions.checkBuilderRequirement(fragment, Fragment.class);
          return new FragmentCImpl(fragment);
        }
      }
    }

    /**
     * Created by ActivityRetainedCImpl.activityComponentBuilder(). The order is activity(...) then
     * build(), which fails if no activity was supplied.
     */
    private final class ActivityCBuilder implements FlyAkeedApp_HiltComponents.ActivityC.Builder {
      private Activity activity;

      @Override
      public ActivityCBuilder activity(Activity activity) {
        this.activity = Preconditions.checkNotNull(activity);
        return this;
      }

      @Override
      public FlyAkeedApp_HiltComponents.ActivityC build() {
        // Throws IllegalStateException when activity() was not called before build().
        Preconditions.checkBuilderRequirement(activity, Activity.class);
        return new ActivityCImpl(activity);
      }
    }
  }

  /**
   * Service-level component with no members. It ignores its Service argument and adds nothing
   * beyond the singleton's bindings.
   */
  private final class ServiceCImpl extends FlyAkeedApp_HiltComponents.ServiceC {
    private ServiceCImpl(Service serviceParam) {
    }
  }
}

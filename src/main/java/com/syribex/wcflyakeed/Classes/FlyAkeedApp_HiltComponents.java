/*
 * Defines the Dagger Hilt component tree that supplies the app's dependencies, from an app-wide
 * root down to per-activity, per-fragment, per-view, per-ViewModel and per-service scopes.
 * SingletonC is the root and takes the app, database and network modules; ActivityRetainedC and
 * ServiceC hang under it; ActivityC and ViewModelC hang under ActivityRetainedC; FragmentC and
 * ViewC hang under ActivityC; ViewWithFragmentC hangs under FragmentC. Each child is attached
 * through a small module that declares it as a subcomponent and binds Hilt's library builder
 * interface to the child's own Builder. This lets Hilt's component managers create children
 * through library types alone. The injector interfaces in the implements clauses give each
 * component the inject methods for the listed application, activity and fragment classes.
 */
package com.syribex.wcflyakeed.Classes;

import com.syribex.wcflyakeed.Activities.BankTransferDetailsActivity_GeneratedInjector;
import com.syribex.wcflyakeed.di.AppModule;
import com.syribex.wcflyakeed.di.DatabaseModule;
import com.syribex.wcflyakeed.di.NetworkModule;
import com.syribex.wcflyakeed.ui.book.BookActivity_GeneratedInjector;
import com.syribex.wcflyakeed.ui.book.BookViewModel_HiltModules;
import com.syribex.wcflyakeed.ui.booked_match_detail.BookedMatchDetailsActivity_GeneratedInjector;
import com.syribex.wcflyakeed.ui.booked_match_detail.BookedMatchViewModel_HiltModules;
import com.syribex.wcflyakeed.ui.booking_details.BookingDetailsActivity_GeneratedInjector;
import com.syribex.wcflyakeed.ui.booking_details.BookingDetailsViewModel_HiltModules;
import com.syribex.wcflyakeed.ui.credit_card.CreditCardActivity_GeneratedInjector;
import com.syribex.wcflyakeed.ui.credit_card.CreditCardsViewModel_HiltModules;
import com.syribex.wcflyakeed.ui.dashboard.DashboardActivity_GeneratedInjector;
import com.syribex.wcflyakeed.ui.dashboard_booking.DashboardViewModel_HiltModules;
import com.syribex.wcflyakeed.ui.dashboard_booking.general_fan.GeneralFanFragment_GeneratedInjector;
import com.syribex.wcflyakeed.ui.dashboard_booking.vip.VIPFragment_GeneratedInjector;
import com.syribex.wcflyakeed.ui.history.HistoryBookingsActivity_GeneratedInjector;
import com.syribex.wcflyakeed.ui.history_booking.HistoryBookingsActivityRevamped_GeneratedInjector;
import com.syribex.wcflyakeed.ui.history_booking.HistoryBookingsViewModel_HiltModules;
import com.syribex.wcflyakeed.ui.history_booking.fragment.HistoryFlightsFragment_GeneratedInjector;
import com.syribex.wcflyakeed.ui.history_booking.fragment.HistoryHotelsFragment_GeneratedInjector;
import com.syribex.wcflyakeed.ui.hotel_booking_summary.HotelBookingSummaryActivity_GeneratedInjector;
import com.syribex.wcflyakeed.ui.hotel_booking_summary.HotelBookingSummaryViewModel_HiltModules;
import com.syribex.wcflyakeed.ui.match_booking_summary.MatchBookingSummaryActivity_GeneratedInjector;
import com.syribex.wcflyakeed.ui.match_booking_summary.MatchBookingSummaryViewModel_HiltModules;
import com.syribex.wcflyakeed.ui.match_details.MatchDetailsActivity_GeneratedInjector;
import com.syribex.wcflyakeed.ui.match_details.MatchDetailsViewModel_HiltModules;
import com.syribex.wcflyakeed.ui.matches.MatchesActivity_GeneratedInjector;
import com.syribex.wcflyakeed.ui.matches.MatchesViewModel_HiltModules;
import com.syribex.wcflyakeed.ui.mice_history_bookings.MiceHistoryBookingsActivity_GeneratedInjector;
import com.syribex.wcflyakeed.ui.mice_history_bookings.MiceHistoryBookingsViewModel_HiltModules;
import com.syribex.wcflyakeed.ui.more.MoreFragment_GeneratedInjector;
import com.syribex.wcflyakeed.ui.more.MoreViewModel_HiltModules;
import com.syribex.wcflyakeed.ui.my_car_driver.CarDriverViewModel_HiltModules;
import com.syribex.wcflyakeed.ui.my_car_driver.MyCarDriverActivity_GeneratedInjector;
import com.syribex.wcflyakeed.ui.participant_selection.ParticipantSelectionActivity_GeneratedInjector;
import com.syribex.wcflyakeed.ui.passenger.NewPassengerActivity_GeneratedInjector;
import com.syribex.wcflyakeed.ui.passenger.PassengerSelectionActivity_GeneratedInjector;
import com.syribex.wcflyakeed.ui.passenger.PassengersActivity_GeneratedInjector;
import com.syribex.wcflyakeed.ui.passenger.PassengersViewModel_HiltModules;
import com.syribex.wcflyakeed.ui.passenger.fragment.PassengersFragment_GeneratedInjector;
import com.syribex.wcflyakeed.ui.profile.ProfileFragment_GeneratedInjector;
import com.syribex.wcflyakeed.ui.profile.ProfileViewModel_HiltModules;
import com.syribex.wcflyakeed.ui.relationship_manager.RelationshipManagerActivity_GeneratedInjector;
import com.syribex.wcflyakeed.ui.relationship_manager.RelationshipManagerViewModel_HiltModules;
import com.syribex.wcflyakeed.ui.transaction_details.TransactionDetailsRevampedActivity_GeneratedInjector;
import com.syribex.wcflyakeed.ui.transaction_details.TransactionDetailsViewModel_HiltModules;
import com.syribex.wcflyakeed.ui.transportation_instruction.TransportationInstructionActivity_GeneratedInjector;
import com.syribex.wcflyakeed.ui.transportation_instruction.TransportationInstructionViewModel_HiltModules;
import com.syribex.wcflyakeed.ui.upcomings.UpcomingBookingsFragment_GeneratedInjector;
import com.syribex.wcflyakeed.ui.upcomings.UpcomingBookingsViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * The class only namespaces the nested components and modules, and the private constructor keeps
 * it from being instantiated.
 */
public final class FlyAkeedApp_HiltComponents {
  private FlyAkeedApp_HiltComponents() {
  }

  @Component(
      modules = {
          AppModule.class,
          ApplicationContextModule.class,
          DatabaseModule.class,
          FlyAkeedApp_HiltComponents.ActivityRetainedCBuilderModule.class,
          FlyAkeedApp_HiltComponents.ServiceCBuilderModule.class,
          NetworkModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements FlyAkeedApp_GeneratedInjector,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * A component is built for each ViewModel created through HiltViewModelFactory. Each BindsModule
   * contributes its ViewModel to the map that the factory reads through
   * ViewModelFactoriesEntryPoint. The matching KeyModules sit in ActivityRetainedC, so a ViewModel
   * covered by only one of the two lists cannot be served by the factory.
   */
  @Subcomponent(
      modules = {
          BookViewModel_HiltModules.BindsModule.class,
          BookedMatchViewModel_HiltModules.BindsModule.class,
          BookingDetailsViewModel_HiltModules.BindsModule.class,
          CarDriverViewModel_HiltModules.BindsModule.class,
          CreditCardsViewModel_HiltModules.BindsModule.class,
          DashboardViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          HistoryBookingsViewModel_HiltModules.BindsModule.class,
          HotelBookingSummaryViewModel_HiltModules.BindsModule.class,
          MatchBookingSummaryViewModel_HiltModules.BindsModule.class,
          MatchDetailsViewModel_HiltModules.BindsModule.class,
          MatchesViewModel_HiltModules.BindsModule.class,
          MiceHistoryBookingsViewModel_HiltModules.BindsModule.class,
          MoreViewModel_HiltModules.BindsModule.class,
          PassengersViewModel_HiltModules.BindsModule.class,
          ProfileViewModel_HiltModules.BindsModule.class,
          RelationshipManagerViewModel_HiltModules.BindsModule.class,
          TransactionDetailsViewModel_HiltModules.BindsModule.class,
          TransportationInstructionViewModel_HiltModules.BindsModule.class,
          UpcomingBookingsViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // Extending ViewModelComponentBuilder lets the factory build this component through the
    // library type; ViewModelCBuilderModule makes that binding.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Scope that outlives individual activity instances across configuration changes. It is the
   * parent of ActivityC and ViewModelC through the two builder modules listed first, so activities
   * and ViewModels are siblings and share its bindings. The lifecycle module supplies the retained
   * lifecycle used by ViewModel components. The KeyModules provide the set of ViewModel keys that
   * HiltViewModelFactory checks before building a ViewModel from ViewModelC.
   */
  @Subcomponent(
      modules = {
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          BookViewModel_HiltModules.KeyModule.class,
          BookedMatchViewModel_HiltModules.KeyModule.class,
          BookingDetailsViewModel_HiltModules.KeyModule.class,
          CarDriverViewModel_HiltModules.KeyModule.class,
          CreditCardsViewModel_HiltModules.KeyModule.class,
          DashboardViewModel_HiltModules.KeyModule.class,
          HistoryBookingsViewModel_HiltModules.KeyModule.class,
          HotelBookingSummaryViewModel_HiltModules.KeyModule.class,
          MatchBookingSummaryViewModel_HiltModules.KeyModule.class,
          MatchDetailsViewModel_HiltModules.KeyModule.class,
          MatchesViewModel_HiltModules.KeyModule.class,
          MiceHistoryBookingsViewModel_HiltModules.KeyModule.class,
          MoreViewModel_HiltModules.KeyModule.class,
          PassengersViewModel_HiltModules.KeyModule.class,
          ProfileViewModel_HiltModules.KeyModule.class,
          RelationshipManagerViewModel_HiltModules.KeyModule.class,
          TransactionDetailsViewModel_HiltModules.KeyModule.class,
          TransportationInstructionViewModel_HiltModules.KeyModule.class,
          UpcomingBookingsViewModel_HiltModules.KeyModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // ActivityRetainedCBuilderModule binds this Builder to ActivityRetainedComponentBuilder, which
    // ActivityRetainedComponentManager requests.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * A component is built for each activity. Each injector interface adds the inject method for
   * that activity class. HiltWrapper_ActivityModule exposes the Activity instance as a binding,
   * and the DefaultViewModelFactories entry point supplies the activity's default ViewModel
   * factory. FragmentCBuilderModule and ViewCBuilderModule attach the fragment and view components
   * beneath it, so those inherit activity-scope bindings.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  public abstract static class ActivityC implements BankTransferDetailsActivity_GeneratedInjector,
      BookActivity_GeneratedInjector,
      BookedMatchDetailsActivity_GeneratedInjector,
      BookingDetailsActivity_GeneratedInjector,
      CreditCardActivity_GeneratedInjector,
      DashboardActivity_GeneratedInjector,
      HistoryBookingsActivity_GeneratedInjector,
      HistoryBookingsActivityRevamped_GeneratedInjector,
      HotelBookingSummaryActivity_GeneratedInjector,
      MatchBookingSummaryActivity_GeneratedInjector,
      MatchDetailsActivity_GeneratedInjector,
      MatchesActivity_GeneratedInjector,
      MiceHistoryBookingsActivity_GeneratedInjector,
      MyCarDriverActivity_GeneratedInjector,
      ParticipantSelectionActivity_GeneratedInjector,
      NewPassengerActivity_GeneratedInjector,
      PassengerSelectionActivity_GeneratedInjector,
      PassengersActivity_GeneratedInjector,
      RelationshipManagerActivity_GeneratedInjector,
      TransactionDetailsRevampedActivity_GeneratedInjector,
      TransportationInstructionActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Bound to ActivityComponentBuilder by ActivityCBuilderModule, which ActivityRetainedC
    // includes.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * A component is built for each fragment, with inject methods for the eight listed fragment
   * classes. It inherits everything from its parent ActivityC and adds only the builder for views
   * attached to a fragment.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements GeneralFanFragment_GeneratedInjector,
      VIPFragment_GeneratedInjector,
      HistoryFlightsFragment_GeneratedInjector,
      HistoryHotelsFragment_GeneratedInjector,
      MoreFragment_GeneratedInjector,
      PassengersFragment_GeneratedInjector,
      ProfileFragment_GeneratedInjector,
      UpcomingBookingsFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    /**
     * Bound to FragmentComponentBuilder by FragmentCBuilderModule, which ActivityC includes.
     */
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Scope for views tied to a fragment. It has no modules and no injector interfaces, so it only
   * passes on bindings from FragmentC and its ancestors.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Bound to ViewWithFragmentComponentBuilder by ViewWithFragmentCBuilderModule, which FragmentC
     * includes.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Scope for views tied to an activity. Like ViewWithFragmentC, it adds nothing beyond what
   * ActivityC provides.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Bound to ViewComponentBuilder by ViewCBuilderModule, which ActivityC includes.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Service scope, a direct child of SingletonC, so it sees only app-wide bindings. It lists no
   * service injector interfaces.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    /**
     * Bound to ServiceComponentBuilder by ServiceCBuilderModule, which SingletonC includes.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Declaring ActivityRetainedC in subcomponents makes it a child of any component that includes
   * this module; here that is SingletonC.
   */
  @Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Included by ActivityRetainedC, which makes ActivityC its child.
   */
  @Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * Aliases ActivityComponentBuilder to ActivityC.Builder for ActivityComponentManager.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Also included by ActivityRetainedC, so ViewModel components do not see activity-scope
   * bindings.
   */
  @Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * Aliases ViewModelComponentBuilder to ViewModelC.Builder for HiltViewModelFactory.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Included by SingletonC, so services do not depend on any activity scope.
   */
  @Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * Aliases ServiceComponentBuilder to ServiceC.Builder for ServiceComponentManager.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Included by ActivityC, so activity views see activity-scope bindings.
   */
  @Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * Aliases ViewComponentBuilder to ViewC.Builder for ViewComponentManager.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Included by FragmentC, so fragment views also see fragment-scope bindings.
   */
  @Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    /**
     * Aliases ViewWithFragmentComponentBuilder to ViewWithFragmentC.Builder.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Included by ActivityC, which makes FragmentC its child.
   */
  @Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * Aliases FragmentComponentBuilder to FragmentC.Builder for FragmentComponentManager.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }
}

/*
 * Tells Dagger how to build the app's data repositories, each wired to some mix of the
 * FlyAkeedApi, MultiPricerApi and HotelsApi clients, the Room database and the preference store.
 * Dagger fills every provider's parameters from other bindings in the same component, so
 * AppDatabase comes from DatabaseModule and PreferenceProvider comes from the first provider here.
 * Every provider is @Singleton, so each repository is built once per component and then shared by
 * all the places that inject it.
 */
package com.syribex.wcflyakeed.di

import android.app.Application

import com.google.gson.Gson
import com.syribex.wcflyakeed.data.db.AppDatabase
import com.syribex.wcflyakeed.data.preference.PreferenceProvider
import com.syribex.wcflyakeed.data.repositories.BookingDetailsRepository
import com.syribex.wcflyakeed.data.repositories.CreditCardsRepository
import com.syribex.wcflyakeed.data.repositories.DashboardRepository
import com.syribex.wcflyakeed.data.repositories.HistoryBookingsRepository
import com.syribex.wcflyakeed.data.repositories.HotelBookingSummaryRepository
import com.syribex.wcflyakeed.data.repositories.MatchBookingRepository
import com.syribex.wcflyakeed.data.repositories.PassengersRepository
import com.syribex.wcflyakeed.data.repositories.TransactionDetailsRepository
import com.syribex.wcflyakeed.data.repositories.UpcomingBookingsRepository
import com.syribex.wcflyakeed.network.FlyAkeedApi
import com.syribex.wcflyakeed.network.HotelsApi
import com.syribex.wcflyakeed.network.MultiPricerApi

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
object AppModule {

    /**
     * Gson is created inline rather than injected, so this instance is separate from the ones
     * built for UpcomingBookingsRepository and for the database converters.
     */
    @Singleton
    @Provides
    fun providePreferenceProvider(app: Application) =
        PreferenceProvider(app, Gson())

    @Singleton
    @Provides
    fun provideUpcomingBookingsRepository(
        api: FlyAkeedApi,
        newApi: MultiPricerApi,
        db: AppDatabase,
        prefs: PreferenceProvider
    ) =
        UpcomingBookingsRepository(Gson(), api, newApi, db, prefs)

    /**
     * Here api is MultiPricerApi, while in the credit card and match providers api is FlyAkeedApi.
     */
    @Singleton
    @Provides
    fun provideHistoryBookingsRepository(
        api: MultiPricerApi,
        db: AppDatabase
    ) = HistoryBookingsRepository(api, db)

    /**
     * The only repository here that receives all three API clients.
     */
    @Singleton
    @Provides
    fun providePassengersRepository(
        api: FlyAkeedApi,
        newApi: MultiPricerApi,
        hotelsApi: HotelsApi,
        db: AppDatabase
    ) =
        PassengersRepository(api, newApi, hotelsApi, db)

    @Singleton
    @Provides
    fun provideBookingDetailsRepository(
        api: FlyAkeedApi,
        newApi: MultiPricerApi,
        db: AppDatabase
    ) =
        BookingDetailsRepository(api, newApi, db)

    @Singleton
    @Provides
    fun provideCreditCardsRepository(
        api: FlyAkeedApi,
        db: AppDatabase
    ) =
        CreditCardsRepository(api, db)

    @Singleton
    @Provides
    fun provideTransactionDetailsRepository(
        newApi: MultiPricerApi
    ) =
        TransactionDetailsRepository(newApi)

    @Singleton
    @Provides
    fun provideHotelBookingSummaryRepository(
        hotelsApi: HotelsApi
    ) =
        HotelBookingSummaryRepository(hotelsApi)

    /**
     * Here api is MultiPricerApi and flyAkeedApi is FlyAkeedApi, and the arguments must stay in
     * the order of DashboardRepository's constructor.
     */
    @Singleton
    @Provides
    fun provideDashboardRepository(
        api: MultiPricerApi,
        flyAkeedApi: FlyAkeedApi,
        db: AppDatabase
    ) =
        DashboardRepository(api, flyAkeedApi, db)

    @Singleton
    @Provides
    fun provideMatchBookingRepository(
        api: FlyAkeedApi
    ) =
        MatchBookingRepository(api)

}

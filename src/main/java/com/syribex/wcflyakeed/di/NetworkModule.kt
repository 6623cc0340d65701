/*
 * Builds the app's HTTP stack once per component: a connection interceptor and a Chucker
 * interceptor feed one shared OkHttpClient. Two Retrofit APIs, FlyAkeedApi and MultiPricerApi, are
 * built on that client against different base URLs through the retrofit helper. HotelsApi is built
 * from the Chucker interceptor alone.
 */
package com.syribex.wcflyakeed.di

import android.app.Application

import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.google.gson.Gson
import com.syribex.wcflyakeed.Libraries.ApiLibrary
import com.syribex.wcflyakeed.network.FlyAkeedApi
import com.syribex.wcflyakeed.network.HotelsApi
import com.syribex.wcflyakeed.network.MultiPricerApi
import com.syribex.wcflyakeed.network.NetworkConnectionInterceptor

import dagger.Module
import dagger.Provides

import java.util.concurrent.TimeUnit
import javax.inject.Singleton

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

@Module
object NetworkModule {

    /**
     * The same interceptor instance is reused by the OkHttpClient below.
     */
    @Singleton
    @Provides
    fun provideNetworkConnectionInterceptor(app: Application) = NetworkConnectionInterceptor(app)

    @Singleton
    @Provides
    fun provideChuckerInterceptor(app: Application) = ChuckerInterceptor.Builder(app).build()

    /**
     * Interceptors run in the order added, so the connection interceptor sees each request before
     * Chucker does. All three timeouts use the same number of seconds.
     */
    @Singleton
    @Provides
    fun provideOkHttpClient(
        networkConnectionInterceptor: NetworkConnectionInterceptor,
        chuckerInterceptor: ChuckerInterceptor
    ): OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(networkConnectionInterceptor)
        .addInterceptor(chuckerInterceptor)
        .connectTimeout(ApiLibrary.TIME_OUT_DURATION_IN_SECONDS, TimeUnit.SECONDS)
        .writeTimeout(ApiLibrary.TIME_OUT_DURATION_IN_SECONDS, TimeUnit.SECONDS)
        .readTimeout(ApiLibrary.TIME_OUT_DURATION_IN_SECONDS, TimeUnit.SECONDS)
        .build()

    /**
     * The base URL is read from ApiLibrary.getBaseUrl when this singleton is first created.
     */
    @Singleton
    @Provides
    fun provideFlyAkeedApi(okHttpClient: OkHttpClient): FlyAkeedApi =
        retrofit(ApiLibrary.getBaseUrl(), okHttpClient).create(FlyAkeedApi::class.java)

    /**
     * Shares the client of the other APIs and differs only in the base URL it uses.
     */
    @Singleton
    @Provides
    fun provideMultiPricerApi(okHttpClient: OkHttpClient): MultiPricerApi =
        retrofit(ApiLibrary.multiPricerUrl, okHttpClient).create(MultiPricerApi::class.java)

    /**
     * HotelsApi receives neither the shared OkHttpClient nor the connection interceptor from this
     * method.
     */
    @Singleton
    @Provides
    fun provideHotelsApi(chuckerInterceptor: ChuckerInterceptor) = HotelsApi(chuckerInterceptor)

    /**
     * Retrofit asks converter factories in the order they are added, so Gson is consulted before
     * Scalars for each body type.
     */
    private fun retrofit(baseUrl: String, client: OkHttpClient) = Retrofit.Builder()
        .baseUrl(baseUrl)
        .addConverterFactory(GsonConverterFactory.create(Gson()))
        .addConverterFactory(ScalarsConverterFactory.create())
        .client(client)
        .build()
}

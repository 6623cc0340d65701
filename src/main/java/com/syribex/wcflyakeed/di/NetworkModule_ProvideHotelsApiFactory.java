/*
 * Supplies the HotelsApi from a ChuckerInterceptor alone, passed to NetworkModule's
 * provideHotelsApi. Unlike the FlyAkeedApi and MultiPricerApi factories, it takes no OkHttpClient.
 */
package com.syribex.wcflyakeed.di;

import com.chuckerteam.chucker.api.ChuckerInterceptor;
import com.syribex.wcflyakeed.network.HotelsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideHotelsApiFactory implements Factory<HotelsApi> {
  private final Provider<ChuckerInterceptor> chuckerInterceptorProvider;

  public NetworkModule_ProvideHotelsApiFactory(
      Provider<ChuckerInterceptor> chuckerInterceptorProvider) {
    this.chuckerInterceptorProvider = chuckerInterceptorProvider;
  }

  @Override
  public HotelsApi get() {
    // The interceptor is resolved on each call, so every get() builds the api again unless the
    // provider or the module method reuses instances.
    return provideHotelsApi(chuckerInterceptorProvider.get());
  }

  public static NetworkModule_ProvideHotelsApiFactory create(
      Provider<ChuckerInterceptor> chuckerInterceptorProvider) {
    return new NetworkModule_ProvideHotelsApiFactory(chuckerInterceptorProvider);
  }

  public static HotelsApi provideHotelsApi(ChuckerInterceptor chuckerInterceptor) {
    // Throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideHotelsApi(chuckerInterceptor));
  }
}

/*
 * Supplies the OkHttpClient that the FlyAkeedApi and MultiPricerApi factories take.
 * NetworkModule's provideOkHttpClient builds it from a NetworkConnectionInterceptor and a
 * ChuckerInterceptor, and both are resolved from their own providers before that method is called.
 */
package com.syribex.wcflyakeed.di;

import com.chuckerteam.chucker.api.ChuckerInterceptor;
import com.syribex.wcflyakeed.network.NetworkConnectionInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<NetworkConnectionInterceptor> networkConnectionInterceptorProvider;

  private final Provider<ChuckerInterceptor> chuckerInterceptorProvider;

  public NetworkModule_ProvideOkHttpClientFactory(
      Provider<NetworkConnectionInterceptor> networkConnectionInterceptorProvider,
      Provider<ChuckerInterceptor> chuckerInterceptorProvider) {
    this.networkConnectionInterceptorProvider = networkConnectionInterceptorProvider;
    this.chuckerInterceptorProvider = chuckerInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // The connection interceptor is resolved before the Chucker one. Both are resolved again on
    // every call, so each get() rebuilds the client unless the providers or the module method
    // reuse instances.
    return provideOkHttpClient(networkConnectionInterceptorProvider.get(), chuckerInterceptorProvider.get());
  }

  public static NetworkModule_ProvideOkHttpClientFactory create(
      Provider<NetworkConnectionInterceptor> networkConnectionInterceptorProvider,
      Provider<ChuckerInterceptor> chuckerInterceptorProvider) {
    return new NetworkModule_ProvideOkHttpClientFactory(networkConnectionInterceptorProvider, chuckerInterceptorProvider);
  }

  public static OkHttpClient provideOkHttpClient(
      NetworkConnectionInterceptor networkConnectionInterceptor,
      ChuckerInterceptor chuckerInterceptor) {
    // A null client from the module method raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideOkHttpClient(networkConnectionInterceptor, chuckerInterceptor));
  }
}

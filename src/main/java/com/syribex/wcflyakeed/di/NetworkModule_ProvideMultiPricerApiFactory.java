/*
 * Supplies the MultiPricerApi by resolving an OkHttpClient and passing it to NetworkModule's
 * provideMultiPricerApi. The FlyAkeedApi factory takes the same type of OkHttpClient provider.
 */
package com.syribex.wcflyakeed.di;

import com.syribex.wcflyakeed.network.MultiPricerApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideMultiPricerApiFactory implements Factory<MultiPricerApi> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvideMultiPricerApiFactory(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public MultiPricerApi get() {
    // Resolution happens on each call, so every get() reruns the module method with whatever
    // client the provider returns.
    return provideMultiPricerApi(okHttpClientProvider.get());
  }

  public static NetworkModule_ProvideMultiPricerApiFactory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideMultiPricerApiFactory(okHttpClientProvider);
  }

  public static MultiPricerApi provideMultiPricerApi(OkHttpClient okHttpClient) {
    // A null result from the module method is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideMultiPricerApi(okHttpClient));
  }
}

/*
 * Supplies the FlyAkeedApi by resolving an OkHttpClient and passing it to NetworkModule's
 * provideFlyAkeedApi, so the client must be resolvable before the api can be built.
 */
package com.syribex.wcflyakeed.di;

import com.syribex.wcflyakeed.network.FlyAkeedApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideFlyAkeedApiFactory implements Factory<FlyAkeedApi> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvideFlyAkeedApiFactory(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public FlyAkeedApi get() {
    // Nothing is cached here: each get() resolves the client again and calls the module method
    // again.
    return provideFlyAkeedApi(okHttpClientProvider.get());
  }

  public static NetworkModule_ProvideFlyAkeedApiFactory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideFlyAkeedApiFactory(okHttpClientProvider);
  }

  public static FlyAkeedApi provideFlyAkeedApi(OkHttpClient okHttpClient) {
    // A null result from the module method becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideFlyAkeedApi(okHttpClient));
  }
}

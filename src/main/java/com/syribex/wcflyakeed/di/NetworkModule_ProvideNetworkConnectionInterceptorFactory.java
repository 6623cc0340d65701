/*
 * Supplies the NetworkConnectionInterceptor by passing the Application from its provider to
 * NetworkModule's provideNetworkConnectionInterceptor. The interceptor it returns is one of the
 * two inputs that the OkHttpClient factory takes.
 */
package com.syribex.wcflyakeed.di;

import android.app.Application;

import com.syribex.wcflyakeed.network.NetworkConnectionInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideNetworkConnectionInterceptorFactory implements Factory<NetworkConnectionInterceptor> {
  private final Provider<Application> appProvider;

  public NetworkModule_ProvideNetworkConnectionInterceptorFactory(
      Provider<Application> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public NetworkConnectionInterceptor get() {
    // The Application is fetched only when get() runs, and every call goes back to the module
    // method.
    return provideNetworkConnectionInterceptor(appProvider.get());
  }

  public static NetworkModule_ProvideNetworkConnectionInterceptorFactory create(
      Provider<Application> appProvider) {
    return new NetworkModule_ProvideNetworkConnectionInterceptorFactory(appProvider);
  }

  public static NetworkConnectionInterceptor provideNetworkConnectionInterceptor(Application app) {
    // Throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideNetworkConnectionInterceptor(app));
  }
}

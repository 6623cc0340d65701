/*
 * Supplies a ChuckerInterceptor by taking the Application from its provider and handing it to
 * NetworkModule's provideChuckerInterceptor.
 */
package com.syribex.wcflyakeed.di;

import android.app.Application;

import com.chuckerteam.chucker.api.ChuckerInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideChuckerInterceptorFactory implements Factory<ChuckerInterceptor> {
  private final Provider<Application> appProvider;

  public NetworkModule_ProvideChuckerInterceptorFactory(Provider<Application> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public ChuckerInterceptor get() {
    // The Application is fetched when get() runs, not in the constructor, and every call runs the
    // module method again.
    return provideChuckerInterceptor(appProvider.get());
  }

  public static NetworkModule_ProvideChuckerInterceptorFactory create(
      Provider<Application> appProvider) {
    return new NetworkModule_ProvideChuckerInterceptorFactory(appProvider);
  }

  public static ChuckerInterceptor provideChuckerInterceptor(Application app) {
    // Throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideChuckerInterceptor(app));
  }
}

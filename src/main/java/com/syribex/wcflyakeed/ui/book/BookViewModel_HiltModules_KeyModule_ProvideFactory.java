/*
 * Supplies the String key from BookViewModel_HiltModules.KeyModule.provide and throws if that key
 * is null. create always returns the one shared instance.
 */
package com.syribex.wcflyakeed.ui.book;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BookViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BookViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(BookViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * The JVM initializes InstanceHolder on first access, so the instance is created lazily on the
     * first call to create.
     */
    private static final BookViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BookViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

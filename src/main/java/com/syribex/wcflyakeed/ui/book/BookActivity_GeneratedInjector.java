/*
 * Declares the single method through which a BookActivity receives its injected dependencies.
 */
package com.syribex.wcflyakeed.ui.book;

public interface BookActivity_GeneratedInjector {
  void injectBookActivity(BookActivity bookActivity);
}

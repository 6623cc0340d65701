/*
 * Declares one method an injector implements to fill a NewPassengerActivity.
 */
package com.syribex.wcflyakeed.ui.passenger;

public interface NewPassengerActivity_GeneratedInjector {
  void injectNewPassengerActivity(NewPassengerActivity newPassengerActivity);
}

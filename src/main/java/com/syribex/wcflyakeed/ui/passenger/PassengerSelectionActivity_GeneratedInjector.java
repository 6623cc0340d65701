/*
 * Declares one method an injector implements to fill a PassengerSelectionActivity.
 */
package com.syribex.wcflyakeed.ui.passenger;

public interface PassengerSelectionActivity_GeneratedInjector {
  void injectPassengerSelectionActivity(PassengerSelectionActivity passengerSelectionActivity);
}

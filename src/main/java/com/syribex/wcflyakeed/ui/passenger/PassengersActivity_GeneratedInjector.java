/*
 * Declares one method an injector implements to fill a PassengersActivity.
 */
package com.syribex.wcflyakeed.ui.passenger;

public interface PassengersActivity_GeneratedInjector {
  void injectPassengersActivity(PassengersActivity passengersActivity);
}

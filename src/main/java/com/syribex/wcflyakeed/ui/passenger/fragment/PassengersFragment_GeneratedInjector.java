/*
 * Declares one method an injector implements to fill a PassengersFragment.
 */
package com.syribex.wcflyakeed.ui.passenger.fragment;

public interface PassengersFragment_GeneratedInjector {
  void injectPassengersFragment(PassengersFragment passengersFragment);
}

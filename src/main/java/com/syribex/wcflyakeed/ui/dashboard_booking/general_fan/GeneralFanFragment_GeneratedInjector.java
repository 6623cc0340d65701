/*
 * Declares the one method a Dagger component implements to inject a GeneralFanFragment.
 */
package com.syribex.wcflyakeed.ui.dashboard_booking.general_fan;

public interface GeneralFanFragment_GeneratedInjector {
  void injectGeneralFanFragment(GeneralFanFragment generalFanFragment);
}

/*
 * Declares the one method a Dagger component implements to inject a VIPFragment.
 */
package com.syribex.wcflyakeed.ui.dashboard_booking.vip;

public interface VIPFragment_GeneratedInjector {
  void injectVIPFragment(VIPFragment vipFragment);
}

/*
 * Declares the one method a Dagger component implements to inject a DashboardActivity.
 */
package com.syribex.wcflyakeed.ui.dashboard;

public interface DashboardActivity_GeneratedInjector {
  void injectDashboardActivity(DashboardActivity dashboardActivity);
}

/*
 * Declares one method a component calls to inject a MyCarDriverActivity.
 */
package com.syribex.wcflyakeed.ui.my_car_driver;

public interface MyCarDriverActivity_GeneratedInjector {
  void injectMyCarDriverActivity(MyCarDriverActivity myCarDriverActivity);
}

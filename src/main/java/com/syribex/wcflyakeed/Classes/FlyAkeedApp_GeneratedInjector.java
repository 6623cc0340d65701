/*
 * Declares the injection method the singleton component supplies for FlyAkeedApp.
 */
package com.syribex.wcflyakeed.Classes;

public interface FlyAkeedApp_GeneratedInjector {
    void injectFlyAkeedApp(FlyAkeedApp flyAkeedApp);
}

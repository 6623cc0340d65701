package com.syribex.wcflyakeed.ApiModels;

/**
 * A frequent flyer membership of a passenger.
 */
public class FrequentFlyerPassenger {
}

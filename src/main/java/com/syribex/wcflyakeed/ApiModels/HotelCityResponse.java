package com.syribex.wcflyakeed.ApiModels;

/**
 * A city suggested for a hotel search.
 */
public class HotelCityResponse {
}

package com.syribex.wcflyakeed.HotelsApiModels;

/**
 * The hotel backend's id for a nationality or country of residence.
 */
public class NationalityResponse {
}

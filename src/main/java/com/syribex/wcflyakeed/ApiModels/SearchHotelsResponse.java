package com.syribex.wcflyakeed.ApiModels;

/**
 * Hotel deals found for a search.
 */
public class SearchHotelsResponse {
}

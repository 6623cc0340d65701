package com.syribex.wcflyakeed.ApiModels;

/**
 * The error body of a failed flight search.
 */
public class ErrorFlightLists {
    public String code;
    public String error_message;
}

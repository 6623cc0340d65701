package com.syribex.wcflyakeed.ApiModels;

/**
 * The backend's answer to the app version check.
 */
public class AppVersionResponse {
}

package com.syribex.wcflyakeed.ApiModels;

/**
 * The AkeedHawks membership benefit texts.
 */
public class HawksBenefitsTextResponse {
}

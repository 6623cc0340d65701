package com.syribex.wcflyakeed.ApiModels;

/**
 * The user's AkeedHawks membership, as part of the profile.
 */
public class HawkMembership {
}

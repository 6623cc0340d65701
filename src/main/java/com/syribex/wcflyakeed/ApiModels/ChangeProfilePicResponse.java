package com.syribex.wcflyakeed.ApiModels;

/**
 * Where the uploaded profile picture is served from.
 */
public class ChangeProfilePicResponse {
    public String url;
}

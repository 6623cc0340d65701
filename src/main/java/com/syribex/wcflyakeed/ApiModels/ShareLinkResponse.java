package com.syribex.wcflyakeed.ApiModels;

/**
 * A link that shows a booking to someone else.
 */
public class ShareLinkResponse {
    public Data data;

    public static class Data {
        public String share_link;
    }
}

package com.syribex.wcflyakeed.ApiModels;

/**
 * The chat socket's answer to a rating of an AkeedCare conversation.
 */
public class AkeedCareRatingResponse {
    public Data data;

    public static class Data {
        public String admin_id;
    }
}

package com.syribex.wcflyakeed.ApiModels;

/**
 * This device as registered with the backend for push notifications.
 */
public class DeviceDetailsResponse {
    public Data data;

    public static class Data {
        public String id;
        public String ad_id;
    }
}

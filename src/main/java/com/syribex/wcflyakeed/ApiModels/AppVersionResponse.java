package com.syribex.wcflyakeed.ApiModels;

/**
 * The backend's answer to the app version check.
 */
public class AppVersionResponse {
    public boolean error;
    public Data data;

    public static class Data {
        public boolean is_update;
        public boolean is_force_update;
        public String title;
        public String message;
        public String button_text;
    }
}

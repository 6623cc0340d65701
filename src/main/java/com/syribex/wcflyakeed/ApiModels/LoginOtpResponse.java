package com.syribex.wcflyakeed.ApiModels;

import java.util.ArrayList;
import java.util.List;

/**
 * Login by one-time code: data.user is the signed-in user that the app keeps as its logged user.
 */
public class LoginOtpResponse {
    public Data data;

    public static class Data {
        public User user;
        public String test;
    }

    public static class User {
        public String userid;
        public String token;
        public String email;
        public String contact;
        public String sync;
        public List<SyncAccount> sync_accounts = new ArrayList<>();
        public UserProfile userProfile;
        public ReferralCodeResponse referralCode;

        public String getToken() {
            return token;
        }
    }
}

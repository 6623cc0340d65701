/*
 * Holds a phone verification reply: error flag, message, and Data with user id, extras and SMS
 * success.
 */
package com.syribex.wcflyakeed.ApiModels;

public class VerifyPhoneResponse {

    public class Sms {
        public String success;
    }


    public class Data {
        public Object test;
        public String userid;
        public String additional;
        public Sms sms;
    }

    public Data data;
    public boolean error;
    public String msg;


}

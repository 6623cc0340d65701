/*
 * Models the reply to a points purchase. It holds an error flag and message, a Data block with the
 * 3-D Secure flag, card id and redirect URL, and a Test block of payment gateway fields kept as
 * strings.
 */
package com.syribex.wcflyakeed.ApiModels;

import com.google.gson.annotations.SerializedName;

public class PurchasePointsResponse {
    public boolean error;
    public String message;
    public Data data;
    public Test test;

    public class Test {
        public String amount;
        public String response_code;
        public String card_number;
        public String signature;
        public String merchant_identifier;
        public String access_code;
        public String merchant_reference;
        public String customer_email;
        public String command;
        public String customer_ip;
        public String remember_me;
        public String eci;
        public String response_message;
        public String expiry_date;
        public String fort_id;
        public String __invalid_name__3ds_url;
        public String payment_option;
        public String order_description;
        public String status;
        public String language;
        public String currency;
        public String merchant_extra;
    }

    public class Data {
        public int is_3d;
        public String credit_cardid;
        /**
         * Maps the JSON key 3ds_url, which starts with a digit and so cannot be a Java identifier.
         */
        @SerializedName("3ds_url")
        public String _3ds_url;
    }
}

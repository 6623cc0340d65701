package com.syribex.wcflyakeed.network.responses;

import com.google.gson.annotations.SerializedName;

/**
 * The result of verifying a card with its CVC: a payment that is done, failed, or waiting for
 * 3-D Secure at _3ds_url.
 */
public class VerifyCreditCardResponse {
    public Data data;

    public static class Data {
        public String payment_id;
        public String status;
        public String error_no;
        public int is_3d;
        @SerializedName("3ds_url")
        public String _3ds_url;

        public int is_3d() {
            return is_3d;
        }

        public String get_3ds_url() {
            return _3ds_url;
        }

        public boolean isWaiting() {
            return "waiting".equalsIgnoreCase(status);
        }

        public boolean isSuccess() {
            return "success".equalsIgnoreCase(status);
        }

        public boolean isPaymentError() {
            return "PAY07".equalsIgnoreCase(error_no) || "failed".equalsIgnoreCase(status);
        }
    }
}

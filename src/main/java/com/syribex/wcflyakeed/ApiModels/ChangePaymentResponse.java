/*
 * Fields that belong to one payment method, such as the 3-D Secure link or the bank or Esal
 * details, are read only for that method.
 */
package com.syribex.wcflyakeed.ApiModels;

import com.google.gson.annotations.SerializedName;
import com.syribex.wcflyakeed.data.entities.BankTransferDetails;
import com.syribex.wcflyakeed.data.entities.EsalPaymentDetails;

/**
 * The result of paying a booking again with another payment method.
 */
public class ChangePaymentResponse {
    public Data data;

    public static class Data {
        public String bookingid;
        public String session_id;
        public String payment_id;
        public double totalPrice;
        public String ticketing_deadline;
        public boolean is3dSecure;
        /**
         * Java names cannot start with a digit, so this maps the JSON key 3ds_url onto the field.
         */
        @SerializedName("3ds_url")
        public String _3ds_url;
        public BankTransferDetails bank_info;
        public EsalPaymentDetails esal_payments;
    }
}

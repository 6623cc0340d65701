/*
 * Models the server reply to a hotel booking paid by card. Data gives the payment and booking ids,
 * the status, a 3-D Secure flag and its redirect URL. PaymentDetails groups the payment-gateway
 * request parameters (Params), the booking result (Data2) and the raw gateway fields (Test) into
 * one payload.
 */
package com.syribex.wcflyakeed.HotelsApiModels;

import com.google.gson.annotations.SerializedName;

public class HotelBookingResponseCc {

    /**
     * statusCode : 200
     * data : {"payment_id":1251,"bookingid":"20200707150015","status":"success","payment_gateway":"PO167742203","is_3d":1,"is_apple_pay":0,"is_mada":0}
     */

    public int statusCode;
    public Data data;

    public class Data {
        public String payment_id;
        public String bookingid;
        public String status;
        /**
         * An integer flag; the sample reply sends 1.
         */
        public int is_3d;

        /**
         * The raw integer flag; read it through isMada() instead of comparing it yourself.
         */
        public int isMada;

        /**
         * Returns true only when the flag is exactly 1. The default 0 and any other value give
         * false.
         */
        public boolean isMada(){
            return isMada==1;
        }

        /**
         * The JSON key "3ds_url" starts with a digit, so it can't be a Java identifier. The
         * annotation maps it onto _3ds_url.
         */
        @SerializedName("3ds_url")
        public String _3ds_url;
    }


    /**
     * status : success
     * payment_id : 1524
     * booking_fees : 1
     * bookingid : 20200708183005
     * payment_gateway : PO18115102
     * is_3d : 1
     * is_apple_pay : 0
     */

    public class Data2 {
        public String status;
        public String payment_id;
        /**
         * An integer here, while the sample reply shows it as 1.
         */
        public int booking_fees;
        public String bookingid;
        public String payment_gateway;
        public int is_3d;
        public int isMada;
        @SerializedName("3ds_url")
        public String _3ds_url;
    }

    /**
     * status : 23
     * merchant_reference : 196DA042191101_240_Android
     * command : AUTHORIZATION
     * language : en
     * eci : ECOMMERCE
     * amount : 1000
     * expiry_date : 1903
     * order_description : 196DA042191101 : HB Booking
     * currency : SAR
     * customer_email : a@b.c
     * 191 : null
     */

    public class Test {
        public String status;
        public String merchant_reference;
        public String access_code;
        public String command;
        public String merchant_identifier;
        public String customer_ip;
        public String language;
        public String eci;
        public String amount;
        public String card_number;
        public String expiry_date;
        public String order_description;
        public String currency;
        public String customer_email;
        public String signature;
        /**
         * Same "3ds_url" key mapping as in Data.
         */
        @SerializedName("3ds_url")
        public String _3ds_url;
        public String response_code;
        public String response_message;
        public String payment_option;
        public String fort_id;

        public String merchant_extra;
        public String merchant_extra1;
        public String merchant_extra2;
    }

    /**
     * Bundles one payment attempt: the message and error flag, the request Params, the booking
     * result as Data2 and the gateway fields as Test.
     */
    public class PaymentDetails {
        public String payment_id;
        public boolean error;
        public String message;
        public Params params;
        public Data2 data;
        public Test test;
    }
    public class Params {
        public String merchant_reference;
        public String return_url;
        /**
         * Typed int here, while Test.amount holds the same kind of value as a String (sample
         * "1000").
         */
        public int amount;
        public String currency;
        public String language;
        public String order_description;
        public String customer_email;
        public String token_name;
        public String card_security_code;
        public String merchant_extra;
        public String merchant_extra1;
        public String merchant_extra2;
    }
}

package com.syribex.wcflyakeed.ApiModels;

/**
 * A voucher check: data.data.discount is the amount the voucher takes off the trip total.
 */
public class CheckVoucherResponse {
    public Data data;

    public static class Data {
        public String message;
        public Discount data;
    }

    public static class Discount {
        public double discount;
    }
}

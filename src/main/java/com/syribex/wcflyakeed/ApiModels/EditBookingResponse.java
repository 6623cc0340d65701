package com.syribex.wcflyakeed.ApiModels;

/**
 * The result of changing a booking's preferences or payment: the payment methods now offered.
 */
public class EditBookingResponse {
    public Data data;

    public static class Data {
        public EditPaymentMethods payment_methods;
    }
}

/*
 * Wraps the new booking's id and its detail in data.
 */
package com.syribex.wcflyakeed.ApiModels;

/**
 * The waitlist booking just submitted.
 */
public class QuickBookingResponse {
    public Data data;

    public static class Data {
        public String bookingid;
        public QuickBookingDetails.BookingDetail bookingDetail;
    }
}

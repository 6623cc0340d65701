package com.syribex.wcflyakeed.ApiModels;

/**
 * A flight change request just filed for a booking.
 */
public class ChangeRequestResponse {
    public Data data;

    public static class Data {
        public ChangeFlightInfo change_flight_info;
    }

    public static class ChangeFlightInfo {
        public String bookingid;
    }
}

/*
 * Maps the ticket reply onto public fields that Gson fills by name, with getData as the only
 * accessor. Data nests booking_details, the passenger list and an itinerary. The itinerary splits
 * Segment entries into outbound and inbound lists.
 */
package com.syribex.wcflyakeed.network.responses;

import com.google.gson.annotations.SerializedName;
import com.syribex.wcflyakeed.data.entities.PassengersOfBookingDetails;

import java.util.ArrayList;
import java.util.List;

/**
 * The issued ticket of a booking: issuing office, passengers with their ticket numbers (pax) and
 * each flight segment; baggages is a JSON array in a string.
 */
public class TicketDetailsResponse {
    public boolean error;
    public Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        public BookingDetails booking_details;
        /**
         * Starts empty, so a reply without this key yields an empty list. An explicit JSON null
         * replaces it with null.
         */
        public List<PassengersOfBookingDetails> passenger = new ArrayList<>();
        public Itinerary itinerary;
    }

    public static class BookingDetails {
        public String office_city;
        public String agent_id;
        public String iata_code;
        public String confirmed_date;
        public String airline;
    }

    public static class Itinerary {
        /**
         * Both lists default to empty, so a one-way itinerary can leave inbound empty rather than
         * null.
         */
        public List<Segment> outbound = new ArrayList<>();
        public List<Segment> inbound = new ArrayList<>();
    }

    public static class Segment {
        public String type;
        public String airport_name;
        public String terminal;
        public String flight_no;
        /**
         * "class" is a Java keyword, so the JSON key is mapped onto _class.
         */
        @SerializedName("class")
        public String _class;
        public String fare_basis;
        public String date;
        public String departure_time;
        public String arrival_time;
        public String baggages;
        public String st;
    }
}

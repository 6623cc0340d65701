/*
 * Holds a flight search response as plain public fields: the top-level session and status fields
 * wrap Data, whose Flights holds the outbound flights to render, the inbounds, and index keys that
 * tie each available inbound to an entry of render. Small helpers turn string or int fields into
 * the values the screens use, and most of them fall back to 0.0 or false when a value is missing.
 * Reason chooses its Arabic text only when the app is not in English and that text is present.
 */
package com.syribex.wcflyakeed.ApiModels;

import android.text.TextUtils;

import com.syribex.wcflyakeed.Classes.FlyAkeedApp;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Flight search result of the multi-pricer backend: the outbound flights to render, each with its
 * inbounds, plus the flights that can't be booked.
 */
public class FlightList2 {
    public String sessionID;
    public String code;
    public String error_message;
    public Data data;

    public static class Data {
        public String flight_type;
        public Object airlines;
        public UnavailableFlights unavailable_flights;
        public Flights flights;
        // filled by the app from flights.inBoundIndexKeys
        public transient ArrayList<InBound> allAvailableInbounds = new ArrayList<>();

        public boolean isDomesticFlight() {
            // Lowercasing uses the English locale, so a device locale such as Turkish can't change
            // the result. A null flight_type gives false, so a missing type counts as not
            // domestic.
            return flight_type != null && flight_type.toLowerCase(Locale.ENGLISH).equals("local");
        }
    }

    public static class UnavailableFlights {
        public ArrayList<Outbound> outBound = new ArrayList<>();
        public ArrayList<InBound> inBound = new ArrayList<>();
    }

    public static class Flights {
        public ArrayList<Outbound> render = new ArrayList<>();
        public ArrayList<Outbound> renderOutbounds = new ArrayList<>();
        public ArrayList<InBound> inBound = new ArrayList<>();
        public ArrayList<InBound> unavailableInbounds = new ArrayList<>();
        public ArrayList<InBoundIndexKey> inBoundIndexKeys = new ArrayList<>();
        public String cheapest_price;
        /**
         * 1 means the earlier chosen outbound is still available; any other value, including 0,
         * reads as unavailable.
         */
        public int prevSelectedAvailable;

        public boolean isOutboundSelectedAvailable() {
            return prevSelectedAvailable == 1;
        }

        /**
         * Parses a decimal string, so "350.5" gives 350.5. A null or non-numeric value such as ""
         * gives 0.0 instead of throwing.
         */
        public double getCheapestPrice() {
            try {
                return cheapest_price == null ? 0.0 : Double.parseDouble(cheapest_price);
            } catch (NumberFormatException e) {
                return 0.0;
            }
        }
    }

    /**
     * Where an available inbound sits: render[indexes.renderIndex].inBounds, by inBoundID.
     */
    public static class InBoundIndexKey {
        public String inBoundID;
        public Indexes indexes;
    }

    public static class Indexes {
        /**
         * Boxed, so it may be null; unboxing it without a check throws.
         */
        public Integer renderIndex;
    }

    public static class Reason {
        public String reason = "";
        public String reasonAr = "";
        public String policy = "";
        public boolean isAutoApprove;
        public boolean isAutoReject;
        public boolean hasPassed;

        public String getReasonMessage() {
            // Uses the English reason when the app is in English or reasonAr is null or empty.
            return !FlyAkeedApp.Companion.getInstance().isEnglish() && !TextUtils.isEmpty(reasonAr) ? reasonAr : reason;
        }
    }

    public static class PoliciesResult {
        public String policy = "";
        public String reason = "";
        public String reasonAr = "";
        public boolean isAutoApprove;
        public boolean isAutoReject;
        public boolean hasPassed;
    }

    public static class FlightsPromotionInfo {
        public String promotion_name;
        public String computed_discount;
        public String user_promotion_id;

        /**
         * Has no fallback: a null computed_discount throws NullPointerException, and non-numeric
         * text throws NumberFormatException.
         */
        public double getComputedDiscount() {
            return Double.parseDouble(computed_discount);
        }
    }

    public static class Recommendation {
        public String recommendationID;
        public BoundFare outBoundFare;
        public BoundFare inBoundFare;
    }

    public static class BoundFare {
        public List<String> seats;
    }
}

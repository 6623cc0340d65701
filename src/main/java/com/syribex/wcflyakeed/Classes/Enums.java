/*
 * Groups the app's enum types. BoardingPassUrl and PushNotifications carry a string per constant
 * and return it from toString; the rest are plain constants.
 */
package com.syribex.wcflyakeed.Classes;

public class Enums {
    /**
     * Each constant holds an airline's web check-in page. toString and string concatenation yield
     * that URL, while name() still yields the constant name, e.g. SAUDIA.
     */
    public enum BoardingPassUrl {
        SAUDIA("https://checkin.si.amadeus.net/static/PRD/SV/?#/identification?ln=en"),
        FLYNAS("https://booking.flynas.com/#/wci/search?lang=en-GB"),
        NESMA("http://m.nesmaairlines.com/page/checkIn"),
        EMIRATES("https://www.emirates.com/english/manage-booking/online-check-in.aspx"),
        ETIHAD("https://www.etihad.com/en/before-you-fly/check-in-online/"),
        TURKISH("https://www.turkishairlines.com/en-int/flights/manage-booking/"),
        EGYPTAIR("https://checkin.si.amadeus.net/static/PRD/MS/#/identification"),
        JET_AIRWAYS("https://www.jetairways.com/en/sa/planyourtravel/web-check-in.aspx"),
        AIR_FRANCE("https://www.airfrance.fr/FR/en/local/core/engine/echeckin/IciFormAction.do"),
        GULF_AIR("https://www.gulfair.com/manage-my-booking/web-check-in"),
        SAUDI_GULF("https://www.saudigulfairlines.com/en/home");
        private final String name;

        BoardingPassUrl(String s) {
            name = s;
        }

        /**
         * Exact, case-sensitive match on the whole URL, so a value differing only by a trailing
         * slash or query is not equal; a null argument returns false.
         */
        public boolean equalUrl(String otherName) {
            return name.equals(otherName);
        }

        public String toString() {
            return this.name;
        }
    }

    public enum MESSAGE_TYPE {
        WARNING, ERROR, SUCCESS, QUESTION;
    }

    public enum FLIGHT_TYPE {
        ROUND_TRIP, ONE_WAY;
    }

    public enum TRIP_STATUS {
        FROM, TO;
    }

    public enum CABINS {
        ECONOMY, BUSINESS, FIRST_CLASS, PREMIUM_ECONOMY, STANDARD_ECONOMY;
    }

    public enum PASSENGER_TYPE {
        ADULT, CHILD, INFANT;
    }

    public enum GENDER {
        MALE, FEMALE
    }

    public enum IDENTIFICATION {
        PASSPORT, NATIONAL_ID, IQAMA;
    }

    public enum CREDIT_CARD_BRAND {
        MASTERCARD, VISA;
    }

    public enum STOPS {
        NO_STOPS, ONE_STOPS, TWO_OR_MORE_STOPS;
    }

    public enum CALENDAR_CELL_PRICE {
        NONE, LIGHT_GREEN, LIGHT_ORANGE, ORANGE, RED
    }

    public enum ORIGIN_TYPE {DEPARTURE, RETURN;}


    public enum HOTEL_ORIGIN_TYPE {CHECK_IN, CHECK_OUT;}

    public enum CreditCardBrand {
        VISA, MASTERCARD, MADA, AMEX
    }

    /**
     * Each constant maps to a lowercase key, e.g. FA_FLIGHTS_AVAILABLE gives
     * "fa_flights_available" from toString.
     */
    public enum PushNotifications {

        FA_FEELING_LUCKY("fa_feeling_lucky"), FA_FLIGHTS_AVAILABLE("fa_flights_available");
        private final String name;

        PushNotifications(String s) {
            name = s;
        }

        public String toString() {
            return this.name;
        }

    }
}

/*
 * Models a nearby-airports reply: an error flag, an ithasNearAirport indicator, and a list of
 * airports with their code, coordinates and distance as strings, plus English and Arabic name,
 * country and address.
 */
package com.syribex.wcflyakeed.ApiModels;

import java.util.ArrayList;
import java.util.List;

public class NearbyAirportResponse {
    public boolean error;
    public int ithasNearAirport;
    public List<Datum> data;
    public String error_message;
    public String code;

    public class Datum {
        public String lat;
        public String kmfromyou;
        public String code;
        public En en;
        /**
         * Arabic details arrive as a list under the _ar key, while English details are a single
         * object.
         */
        public ArrayList<Ar> _ar;
        public String lon;
        public int is_arabic;
    }

    public class En {
        public String name;
        public String country;
        public String address;
    }

    public class Ar {
        public String name;
        public String country;
        public String address;
    }
}

/*
 * Models a nearest-airports reply: an error flag, an ithasNearAirport indicator, and airports that
 * carry a code, city code, type, coordinates and distance, plus one English and one Arabic detail
 * object each.
 */
package com.syribex.wcflyakeed.ApiModels;

import java.util.ArrayList;
import java.util.List;

public class NearestAirportsResponse {
    public boolean error;
    public int ithasNearAirport;
    /**
     * Starts as an empty list rather than null when the object is built by its constructor.
     */
    public List<Datum> data = new ArrayList<>();

    public class Datum {
        public String is_arabic;
        public String kmfromyou;
        public String lat;
        public En en;
        public Ar ar;
        public String lon;
        public String code;
        public String city_code;
        public String type;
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

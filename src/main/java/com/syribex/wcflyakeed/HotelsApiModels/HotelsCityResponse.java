package com.syribex.wcflyakeed.HotelsApiModels;

import com.syribex.wcflyakeed.Classes.FlyAkeedApp;

import java.util.ArrayList;
import java.util.List;

/**
 * Cities that match a hotel search text, named in English and Arabic.
 */
public class HotelsCityResponse {
    public List<Data> data = new ArrayList<>();

    public static class Data {
        public String cityId;
        public Name en;
        public Name ar;

        private Name local() {
            boolean english = FlyAkeedApp.Companion.getInstance() == null || FlyAkeedApp.Companion.getInstance().isEnglish();
            return english || ar == null ? en : ar;
        }

        public String getName() {
            Name name = local();
            return name == null ? "" : name.name;
        }

        public String getCountryName() {
            Name name = local();
            return name == null ? "" : name.country;
        }
    }

    public static class Name {
        public String name;
        public String country;
    }
}

package com.syribex.wcflyakeed.HotelsApiModels;

import android.text.TextUtils;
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

        /** The Arabic text in Arabic, unless it is empty: then the English one. */
        private String local(String en, String ar) {
            boolean english = FlyAkeedApp.Companion.getInstance() == null || FlyAkeedApp.Companion.getInstance().isEnglish();
            return english || TextUtils.isEmpty(ar) ? (en == null ? "" : en) : ar;
        }

        public String getName() {
            return local(en == null ? null : en.name, ar == null ? null : ar.name);
        }

        public String getCountryName() {
            return local(en == null ? null : en.country, ar == null ? null : ar.country);
        }
    }

    public static class Name {
        public String name;
        public String country;
    }
}

package com.syribex.wcflyakeed.HotelsApiModels;

import java.util.ArrayList;

/**
 * The first page of a hotel search, with the search's settings and its paging (cid names the
 * search for the next pages).
 */
public class HotelsResponse {
    public Data data;

    public static class Data {
        public ArrayList<Hotel> hotels = new ArrayList<>();
        public Settings settings;
        public Pagination pagination;
    }

    public static class Settings {
        public String countryCode;
        public String cityCode;
        public Double priceMin;
        public Double priceMax;
    }

    public static class Pagination {
        public String cid;
        public int pages_2;
    }
}

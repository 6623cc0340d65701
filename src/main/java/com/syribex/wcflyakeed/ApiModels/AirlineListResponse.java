package com.syribex.wcflyakeed.ApiModels;

import java.util.ArrayList;
import java.util.List;

/**
 * The airlines that can be booked in the app, by IATA code.
 */
public class AirlineListResponse {
    public List<Data> data = new ArrayList<>();

    public static class Data {
        public String iata;
        public String name;
    }
}

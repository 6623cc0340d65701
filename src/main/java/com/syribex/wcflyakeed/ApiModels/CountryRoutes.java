package com.syribex.wcflyakeed.ApiModels;

import com.syribex.wcflyakeed.RealmModels.CountryRoute;

import java.util.ArrayList;

/**
 * The airports (data) and the cities with several airports (city_list) that flights go to.
 */
public class CountryRoutes {
    public ArrayList<CountryRoute> data = new ArrayList<>();
    public ArrayList<CountryRoute> city_list = new ArrayList<>();
}

package com.syribex.wcflyakeed.ApiModels;

import java.util.ArrayList;
import java.util.List;

/**
 * The airport codes that the route search must leave out.
 */
public class ExcludeAirportsResponse {
    public List<String> data = new ArrayList<>();
}

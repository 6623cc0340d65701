/*
 * Holds a list of airlines, empty until a response fills it.
 */
package com.syribex.wcflyakeed.ApiModels;

import java.util.ArrayList;
import java.util.List;

public class AirlineResponse {
    public List<Airline> data = new ArrayList<>();
}

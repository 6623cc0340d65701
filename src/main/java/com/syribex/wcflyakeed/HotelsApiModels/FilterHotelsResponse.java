package com.syribex.wcflyakeed.HotelsApiModels;

import java.util.ArrayList;

/**
 * The hotels of a search that pass the chosen filters, in the chosen order.
 */
public class FilterHotelsResponse {
    public ArrayList<Hotel> data = new ArrayList<>();
}

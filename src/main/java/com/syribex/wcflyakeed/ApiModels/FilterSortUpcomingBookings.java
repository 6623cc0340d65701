package com.syribex.wcflyakeed.ApiModels;

import com.syribex.wcflyakeed.data.entities.UpcomingBookings;

import java.util.ArrayList;
import java.util.List;

/**
 * The upcoming bookings in the asked order and with the asked status.
 */
public class FilterSortUpcomingBookings {
    public List<UpcomingBookings> data = new ArrayList<>();
}

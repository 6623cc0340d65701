package com.syribex.wcflyakeed.ApiModels;

/**
 * An airline flying a route; isSelected marks it as preferred for a waitlist booking.
 */
public class Airline {
    public String airline_id;
    public String iata;
    public String name;
    public String name_ar;
    public boolean isSelected;
    public Boolean isArabic;
}

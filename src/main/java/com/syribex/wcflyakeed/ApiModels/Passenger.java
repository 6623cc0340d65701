/*
 * Holds a passenger's identity fields and builds display forms of the name.
 */
package com.syribex.wcflyakeed.ApiModels;

import com.syribex.wcflyakeed.utils.SystemLib;

import java.util.Locale;

/**
 * A passenger of a waitlist booking.
 */
public class Passenger {
    public String passengerid;
    public String type;
    public String title;
    public String first_name;
    public String family_name;

    /**
     * Each part goes through SystemLib.toTitleCase, and the two parts are joined by one space.
     */
    public String getCompleteName() {
        return SystemLib.toTitleCase(first_name) + " " + SystemLib.toTitleCase(family_name);
    }

    /**
     * Takes the first character of each name and skips a null or empty one, then uppercases with
     * the English locale. For example, "x" with an empty family name gives "X".
     */
    public String getInitials() {
        String initials = (first_name == null || first_name.isEmpty() ? "" : first_name.substring(0, 1))
                + (family_name == null || family_name.isEmpty() ? "" : family_name.substring(0, 1));
        return initials.toUpperCase(Locale.ENGLISH);
    }
}

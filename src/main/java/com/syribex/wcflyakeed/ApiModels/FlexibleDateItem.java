/*
 * The getters turn the raw strings into a number, a date and a localized price text, and fall back
 * to a default instead of throwing on bad input.
 */
package com.syribex.wcflyakeed.ApiModels;

import android.content.Context;

import com.syribex.wcflyakeed.R;
import com.syribex.wcflyakeed.utils.ExtensionFunctionsKt;
import com.syribex.wcflyakeed.utils.SystemLib;

import java.text.ParseException;
import java.util.Date;

/**
 * The cheapest flight of one day around the searched date; depDateKey is that day (ddMMyy), as the key
 * of the flexible-dates map.
 */
public class FlexibleDateItem {
    public String outBoundID;
    public String depDate;
    public String depTime;
    public String price;
    public String currency;
    public int available;
    public Boolean roundTrip;
    public String depDateKey;

    public Double getPrice_2() {
        try {
            // A missing or non-numeric price such as "abc" yields null, so callers must handle
            // null.
            return price == null ? null : Double.valueOf(price);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public Date getDepartureDateKey() {
        try {
            // A null or malformed key yields the current date instead of an error.
            return SystemLib.calendarCellDateFormatter.parse(depDateKey);
        } catch (ParseException | NullPointerException e) {
            return new Date();
        }
    }

    public boolean isRoundTrip() {
        // A null value counts as one-way.
        return roundTrip != null && roundTrip;
    }

    public void setRoundTrip(boolean roundTrip) {
        this.roundTrip = roundTrip;
    }

    public String getCurrency(Context context) {
        // A null currency also gets the localized SAR label.
        return currency == null || currency.equalsIgnoreCase("SAR") ? context.getString(R.string.sar) : currency;
    }

    public String getFormattedPrice(Context context) {
        Double price2 = getPrice_2();
        // Example: a price of "abc" has no number, so it is formatted as 0.0 followed by the
        // currency label.
        return ExtensionFunctionsKt.toPriceFormat(price2 == null ? 0.0 : price2) + " " + getCurrency(context);
    }
}

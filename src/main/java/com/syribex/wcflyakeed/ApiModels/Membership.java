package com.syribex.wcflyakeed.ApiModels;

import android.graphics.drawable.Drawable;

/**
 * An airline's frequent flyer program that a passenger can join; airlineIcon is set by the app.
 */
public class Membership {
    public String ffp_id;
    public String passenger_ffpid;
    public String name;
    public String airline;
    public String description;
    public String date_created;
    public transient Drawable airlineIcon;

    public void setAirlineIcon(Drawable airlineIcon) {
        this.airlineIcon = airlineIcon;
    }
}

package com.syribex.wcflyakeed.Models;

import android.graphics.drawable.Drawable;

/** A country of the pickers: name, ISO code, phone code, nationality and flag. */
public class Country {
    public String country;
    public String countryCode;
    public String countryPhoneCode;
    public String nationality;
    public boolean isArabic;
    public int sectionCountryIndex;
    public int sectionIndex;
    public int index;
    /** Not serialized: a picked country travels as JSON. */
    public transient Drawable drawableIcon;
}

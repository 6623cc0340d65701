/*
 * Holds an airport or city as a Realm object with English and Arabic names, addresses and
 * countries. Its getters choose the Arabic text when the app is not in English and that text is
 * non-empty, and fall back to English otherwise. The columns are read through realmGet$ so the
 * getters work on managed rows as well as detached copies. Two @Ignore fields carry data kept only
 * in memory: a city's airports and the current-location marker.
 */
package com.syribex.wcflyakeed.RealmModels;

import android.text.TextUtils;
import com.syribex.wcflyakeed.Classes.FlyAkeedApp;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.com_syribex_wcflyakeed_RealmModels_CountryRouteRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.ArrayList;

/** Realm model of an airport or city that flights go from or to; routes.json and the airport APIs fill it. */
public class CountryRoute extends RealmObject implements com_syribex_wcflyakeed_RealmModels_CountryRouteRealmProxyInterface {
    @Ignore
    public static final String TABLE_COUNTRY_ROUTE = "CountryRoute";

    /**
     * The key that RealmLib's getRouteByCode (exact case) and getCountryByCode (any case) look up.
     */
    public String code;
    public String name;
    public String name_ar;
    public String address;
    public String address_ar;
    public String city_code;
    public String country;
    public String country_ar;
    public String airport_id;
    public String city_id;
    /**
     * Nullable Integer, so a missing value stays null instead of becoming 0.
     */
    public Integer is_arabic;
    public String is_sub;
    /**
     * Coordinates are kept as text and must be parsed before any distance math.
     */
    public String lat;
    public String lon;
    public String state;
    /**
     * Nullable grouping values for a sectioned list; nothing in the model fills them.
     */
    public Integer sectionIndex;
    public String sectionLetter;
    public String type;

    /** The airports of a city (is_sub "0"), filled when the routes are loaded. */
    @Ignore
    public ArrayList<CountryRoute> cityAirports = new ArrayList<>();
    /**
     * Not stored; marks an in-memory entry that stands for the current-location option rather than
     * a real route.
     */
    @Ignore
    public boolean isCurrentLocationButton;

    public CountryRoute() {
        // True only for Realm's managed proxy subclass; an unmanaged instance skips the injection.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    private static String local(String en, String ar) {
        // Reads the app's language on each call, so the result changes when the language changes.
        // If the Arabic text is null or empty, the English text is returned even in Arabic mode.
        return FlyAkeedApp.Companion.getInstance().isEnglish() || TextUtils.isEmpty(ar) ? en : ar;
    }

    public String getCode() {
        // Reads through the accessor rather than the field, so a managed row returns its stored
        // value.
        return realmGet$code();
    }

    public String getSectionLetter() {
        return realmGet$sectionLetter();
    }

    public String getAirportName() {
        // Picks the English or Arabic name through local().
        return local(realmGet$name(), realmGet$name_ar());
    }

    public String getAddress() {
        return local(realmGet$address(), realmGet$address_ar());
    }

    public String getCountry() {
        return local(realmGet$country(), realmGet$country_ar());
    }

    /** "City, Country" in the app's language. */
    public String getFullAddress() {
        // Empty address gives the country alone, which may itself be null; empty country gives the
        // address alone. With "Jeddah" and "Saudi Arabia" the result is "Jeddah, Saudi Arabia".
        String address = getAddress(), country = getCountry();
        if (TextUtils.isEmpty(address)) return country;
        return TextUtils.isEmpty(country) ? address : address + ", " + country;
    }

    public boolean isCityAndHasAirports() {
        // Requires is_sub to be exactly the text "0" and at least one airport in the in-memory
        // list; a null is_sub or an empty list gives false.
        return "0".equals(realmGet$is_sub()) && cityAirports != null && !cityAirports.isEmpty();
    }

    @Override public String realmGet$code() { return code; }
    @Override public void realmSet$code(String value) { code = value; }
    @Override public String realmGet$name() { return name; }
    @Override public void realmSet$name(String value) { name = value; }
    @Override public String realmGet$name_ar() { return name_ar; }
    @Override public void realmSet$name_ar(String value) { name_ar = value; }
    @Override public String realmGet$address() { return address; }
    @Override public void realmSet$address(String value) { address = value; }
    @Override public String realmGet$address_ar() { return address_ar; }
    @Override public void realmSet$address_ar(String value) { address_ar = value; }
    @Override public String realmGet$city_code() { return city_code; }
    @Override public void realmSet$city_code(String value) { city_code = value; }
    @Override public String realmGet$country() { return country; }
    @Override public void realmSet$country(String value) { country = value; }
    @Override public String realmGet$country_ar() { return country_ar; }
    @Override public void realmSet$country_ar(String value) { country_ar = value; }
    @Override public String realmGet$airport_id() { return airport_id; }
    @Override public void realmSet$airport_id(String value) { airport_id = value; }
    @Override public String realmGet$city_id() { return city_id; }
    @Override public void realmSet$city_id(String value) { city_id = value; }
    @Override public Integer realmGet$is_arabic() { return is_arabic; }
    @Override public void realmSet$is_arabic(Integer value) { is_arabic = value; }
    @Override public String realmGet$is_sub() { return is_sub; }
    @Override public void realmSet$is_sub(String value) { is_sub = value; }
    @Override public String realmGet$lat() { return lat; }
    @Override public void realmSet$lat(String value) { lat = value; }
    @Override public String realmGet$lon() { return lon; }
    @Override public void realmSet$lon(String value) { lon = value; }
    @Override public String realmGet$state() { return state; }
    @Override public void realmSet$state(String value) { state = value; }
    @Override public Integer realmGet$sectionIndex() { return sectionIndex; }
    @Override public void realmSet$sectionIndex(Integer value) { sectionIndex = value; }
    @Override public String realmGet$sectionLetter() { return sectionLetter; }
    @Override public void realmSet$sectionLetter(String value) { sectionLetter = value; }
    @Override public String realmGet$type() { return type; }
    @Override public void realmSet$type(String value) { type = value; }
}

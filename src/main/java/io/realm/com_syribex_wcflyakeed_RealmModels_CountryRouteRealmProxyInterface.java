/*
 * Defines read and write accessors for a Realm-persisted place record: codes, names with their _ar
 * variants, addresses, country, identifiers, coordinates and list-section values. Getters and
 * setters come in pairs of the same type, so adding or retyping a field means changing both
 * declarations.
 */
package io.realm;

public interface com_syribex_wcflyakeed_RealmModels_CountryRouteRealmProxyInterface {
    public String realmGet$code();
    public String realmGet$name();
    public String realmGet$name_ar();
    public String realmGet$address();
    public String realmGet$address_ar();
    public String realmGet$city_code();
    public String realmGet$country();
    public String realmGet$country_ar();
    public String realmGet$airport_id();
    public String realmGet$city_id();
    /**
     * is_arabic is a boxed Integer, so it may be null. Unboxing it into an int without a null
     * check throws NullPointerException.
     */
    public Integer realmGet$is_arabic();
    public String realmGet$is_sub();
    /**
     * lat and lon are held as Strings, so any numeric use needs parsing first.
     */
    public String realmGet$lat();
    public String realmGet$lon();
    public String realmGet$state();
    /**
     * sectionIndex is a nullable Integer here, unlike the primitive long of the same name in the
     * passenger booking interface.
     */
    public Integer realmGet$sectionIndex();
    public String realmGet$sectionLetter();
    public String realmGet$type();
    public void realmSet$code(String value);
    public void realmSet$name(String value);
    public void realmSet$name_ar(String value);
    public void realmSet$address(String value);
    public void realmSet$address_ar(String value);
    public void realmSet$city_code(String value);
    public void realmSet$country(String value);
    public void realmSet$country_ar(String value);
    public void realmSet$airport_id(String value);
    public void realmSet$city_id(String value);
    public void realmSet$is_arabic(Integer value);
    public void realmSet$is_sub(String value);
    public void realmSet$lat(String value);
    public void realmSet$lon(String value);
    public void realmSet$state(String value);
    public void realmSet$sectionIndex(Integer value);
    public void realmSet$sectionLetter(String value);
    public void realmSet$type(String value);
}

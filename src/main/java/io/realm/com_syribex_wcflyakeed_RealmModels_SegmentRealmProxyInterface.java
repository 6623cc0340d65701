/*
 * Declares the realmGet$/realmSet$ pairs through which Realm reads and writes a stored flight
 * segment. The model class and its proxy implement them, so calls on a managed object reach the
 * stored row. Four fields are ints and the rest are Strings.
 */
package io.realm;

public interface com_syribex_wcflyakeed_RealmModels_SegmentRealmProxyInterface {
    /**
     * baggage, quantity and dayOfOperation are primitive ints, so they cannot be null and read as
     * 0 when never set. baggage is a bare number, with baggageUnit stored apart as text.
     */
    public int realmGet$baggage();
    public void realmSet$baggage(int value);
    public int realmGet$quantity();
    public void realmSet$quantity(int value);
    public int realmGet$dayOfOperation();
    public void realmSet$dayOfOperation(int value);
    public String realmGet$marketCode();
    public void realmSet$marketCode(String value);
    public String realmGet$operatingCode();
    public void realmSet$operatingCode(String value);
    public String realmGet$equipment();
    public void realmSet$equipment(String value);
    public String realmGet$from();
    public void realmSet$from(String value);
    public String realmGet$to();
    public void realmSet$to(String value);
    public String realmGet$ptc();
    public void realmSet$ptc(String value);
    public String realmGet$flightNumber();
    public void realmSet$flightNumber(String value);
    public String realmGet$fromTerminal();
    public void realmSet$fromTerminal(String value);
    public String realmGet$toTerminal();
    public void realmSet$toTerminal(String value);
    /**
     * Departure and arrival dates and times are four separate Strings, so building a point in time
     * means joining and parsing a date with its time.
     */
    public String realmGet$depDate();
    public void realmSet$depDate(String value);
    public String realmGet$arrDate();
    public void realmSet$arrDate(String value);
    public String realmGet$depTime();
    public void realmSet$depTime(String value);
    public String realmGet$arrTime();
    public void realmSet$arrTime(String value);
    public String realmGet$electronicTicketing();
    public void realmSet$electronicTicketing(String value);
    public String realmGet$effectivePeriod();
    public void realmSet$effectivePeriod(String value);
    public int realmGet$segmentNumber();
    public void realmSet$segmentNumber(int value);
    public String realmGet$cabin();
    public void realmSet$cabin(String value);
    public String realmGet$farebasis();
    public void realmSet$farebasis(String value);
    public String realmGet$baggageUnit();
    public void realmSet$baggageUnit(String value);
}

/*
 * Realm object describing one flight segment: four int fields for counts and numbering, and
 * Strings for codes, places, dates and times. Realm reaches the data through the
 * realmGet$/realmSet$ pairs of its proxy interface, each of which reads or writes the public field
 * of the same name. The constructor gives a proxy instance its object context.
 */
package com.syribex.wcflyakeed.RealmModels;

import io.realm.RealmObject;
import io.realm.com_syribex_wcflyakeed_RealmModels_SegmentRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/** Realm model of one flight segment of a leg. */
public class Segment extends RealmObject implements com_syribex_wcflyakeed_RealmModels_SegmentRealmProxyInterface {
    /**
     * The int fields default to 0 and cannot hold null, so a segment whose baggage was never set
     * looks the same as one with zero baggage; the String fields default to null instead.
     */
    public int baggage;
    public int quantity;
    public int dayOfOperation;
    public String marketCode;
    public String operatingCode;
    public String equipment;
    public String from;
    public String to;
    public String ptc;
    public String flightNumber;
    public String fromTerminal;
    public String toTerminal;
    /**
     * Dates and times are kept as separate Strings and nothing here parses them, so combining
     * depDate with depTime, or arrDate with arrTime, is left to whoever reads the segment.
     */
    public String depDate;
    public String arrDate;
    public String depTime;
    public String arrTime;
    public String electronicTicketing;
    public String effectivePeriod;
    /**
     * segmentNumber is an int like the counts above, so an unset number reads as 0 rather than
     * null.
     */
    public int segmentNumber;
    public String cabin;
    public String farebasis;
    /**
     * baggageUnit is stored apart from the numeric baggage field; a baggage value such as 2 needs
     * this unit to be read correctly.
     */
    public String baggageUnit;

    public Segment() {
        // Only a Realm proxy subclass passes this check and has its context injected; a plain
        // instance built by application code skips it.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * The four numeric accessors take and return primitive int, matching the field declarations;
     * changing one of those fields to Integer would mean changing its accessor pair to match the
     * interface it overrides.
     */
    @Override public int realmGet$baggage() { return baggage; }
    @Override public void realmSet$baggage(int value) { baggage = value; }
    @Override public int realmGet$quantity() { return quantity; }
    @Override public void realmSet$quantity(int value) { quantity = value; }
    @Override public int realmGet$dayOfOperation() { return dayOfOperation; }
    @Override public void realmSet$dayOfOperation(int value) { dayOfOperation = value; }
    @Override public String realmGet$marketCode() { return marketCode; }
    @Override public void realmSet$marketCode(String value) { marketCode = value; }
    @Override public String realmGet$operatingCode() { return operatingCode; }
    @Override public void realmSet$operatingCode(String value) { operatingCode = value; }
    @Override public String realmGet$equipment() { return equipment; }
    @Override public void realmSet$equipment(String value) { equipment = value; }
    @Override public String realmGet$from() { return from; }
    @Override public void realmSet$from(String value) { from = value; }
    @Override public String realmGet$to() { return to; }
    @Override public void realmSet$to(String value) { to = value; }
    @Override public String realmGet$ptc() { return ptc; }
    @Override public void realmSet$ptc(String value) { ptc = value; }
    @Override public String realmGet$flightNumber() { return flightNumber; }
    @Override public void realmSet$flightNumber(String value) { flightNumber = value; }
    @Override public String realmGet$fromTerminal() { return fromTerminal; }
    @Override public void realmSet$fromTerminal(String value) { fromTerminal = value; }
    @Override public String realmGet$toTerminal() { return toTerminal; }
    @Override public void realmSet$toTerminal(String value) { toTerminal = value; }
    @Override public String realmGet$depDate() { return depDate; }
    @Override public void realmSet$depDate(String value) { depDate = value; }
    @Override public String realmGet$arrDate() { return arrDate; }
    @Override public void realmSet$arrDate(String value) { arrDate = value; }
    @Override public String realmGet$depTime() { return depTime; }
    @Override public void realmSet$depTime(String value) { depTime = value; }
    @Override public String realmGet$arrTime() { return arrTime; }
    @Override public void realmSet$arrTime(String value) { arrTime = value; }
    @Override public String realmGet$electronicTicketing() { return electronicTicketing; }
    @Override public void realmSet$electronicTicketing(String value) { electronicTicketing = value; }
    @Override public String realmGet$effectivePeriod() { return effectivePeriod; }
    @Override public void realmSet$effectivePeriod(String value) { effectivePeriod = value; }
    @Override public int realmGet$segmentNumber() { return segmentNumber; }
    @Override public void realmSet$segmentNumber(int value) { segmentNumber = value; }
    @Override public String realmGet$cabin() { return cabin; }
    @Override public void realmSet$cabin(String value) { cabin = value; }
    @Override public String realmGet$farebasis() { return farebasis; }
    @Override public void realmSet$farebasis(String value) { farebasis = value; }
    @Override public String realmGet$baggageUnit() { return baggageUnit; }
    @Override public void realmSet$baggageUnit(String value) { baggageUnit = value; }
}

/*
 * Defines accessors for a Realm record of one inbound flight option: identifiers, a list of linked
 * Segment objects, airports and terminals, times and dates in several formats, cabin and fare
 * data, price limits and display strings. Most fields are Strings, but dayOfOperation and
 * isAvailable are int, cabin is boolean, and computedPrice and totalPrice are double. These five
 * primitives cannot be null and read as zero or false when unset. The outbound interface repeats
 * many of these names but types dayOfOperation as String and has no computedPrice, isAvailable or
 * totalPrice, so code copying between the two must convert or drop those values.
 */
package io.realm;

import com.syribex.wcflyakeed.RealmModels.Segment;

public interface com_syribex_wcflyakeed_RealmModels_InBoundRealmProxyInterface {
    /**
     * Getters and setters are not declared in the same order (the currency setter follows
     * airline), so match them by name, not by position.
     */
    public String realmGet$currency();
    public String realmGet$ID();
    public String realmGet$inBoundID();
    /**
     * On a managed object the returned RealmList is live. Adding or removing Segment entries
     * writes to the database and must happen inside a write transaction.
     */
    public RealmList<Segment> realmGet$segments();
    public String realmGet$date();
    public String realmGet$airline();
    public String realmGet$departure();
    public String realmGet$departure_time();
    public String realmGet$fromTerminal();
    public String realmGet$arrival();
    public String realmGet$arrival_time();
    public String realmGet$toTerminal();
    public String realmGet$electronicTicketing();
    public String realmGet$duration();
    public String realmGet$marketCode();
    /**
     * dayOfOperation is a primitive int here, so an unset value reads as 0 rather than null, while
     * the outbound interface stores the same name as a String.
     */
    public int realmGet$dayOfOperation();
    public String realmGet$change_request_id();
    public String realmGet$change_request_detail_id();
    public String realmGet$bookingid();
    public String realmGet$_class();
    public String realmGet$cabins();
    /**
     * cabin is a primitive boolean and cabins is a String; the two names hold different types and
     * are not interchangeable.
     */
    public boolean realmGet$cabin();
    public String realmGet$flightID();
    public String realmGet$airportFrom();
    public String realmGet$terminal();
    public String realmGet$airportTo();
    public String realmGet$terminal_to();
    /**
     * price, max_price and is_max_price are Strings. Only computedPrice and totalPrice further
     * down are numeric, and nothing here keeps them in step with price.
     */
    public String realmGet$price();
    public String realmGet$max_price();
    public String realmGet$is_max_price();
    public String realmGet$max_duration();
    public String realmGet$max_stop();
    public String realmGet$fare_basis();
    public String realmGet$status();
    public String realmGet$available();
    public String realmGet$pref_id();
    public String realmGet$operating_code();
    public String realmGet$group();
    public String realmGet$date_created();
    public String realmGet$date_updated();
    public String realmGet$flight_number();
    public String realmGet$cabin_equivalent();
    /**
     * computedPrice is a double that reads 0.0 when never set, and callers cannot tell that apart
     * from a real zero price.
     */
    public double realmGet$computedPrice();
    /**
     * isAvailable is an int, while available above is a String. They are separate stored fields,
     * and this interface does not synchronise them.
     */
    public int realmGet$isAvailable();
    public String realmGet$origin();
    public String realmGet$origin_city();
    public String realmGet$destination();
    public String realmGet$destination_city();
    public String realmGet$airportFrom_ar();
    public String realmGet$airportTo_ar();
    public String realmGet$airline_br();
    /**
     * dep_time, arr_time, dep_date and arr_date are stored apart from departure_time, arrival_time
     * and date, so each of them must be written on its own.
     */
    public String realmGet$dep_time();
    public String realmGet$arr_time();
    public String realmGet$dep_date();
    public String realmGet$arr_date();
    public String realmGet$stops();
    public String realmGet$layover();
    public String realmGet$flight_no();
    public String realmGet$arrival_date();
    /**
     * totalPrice, like computedPrice, is a primitive double with 0.0 as its unset value.
     */
    public double realmGet$totalPrice();
    public void realmSet$ID(String value);
    public void realmSet$inBoundID(String value);
    /**
     * The segments setter takes a whole RealmList of Segment for the field, not single elements.
     */
    public void realmSet$segments(RealmList<Segment> value);
    public void realmSet$date(String value);
    public void realmSet$airline(String value);
    public void realmSet$currency(String value);
    public void realmSet$departure(String value);
    public void realmSet$departure_time(String value);
    public void realmSet$fromTerminal(String value);
    public void realmSet$arrival(String value);
    public void realmSet$arrival_time(String value);
    public void realmSet$toTerminal(String value);
    public void realmSet$electronicTicketing(String value);
    public void realmSet$duration(String value);
    public void realmSet$marketCode(String value);
    public void realmSet$dayOfOperation(int value);
    public void realmSet$change_request_id(String value);
    public void realmSet$change_request_detail_id(String value);
    public void realmSet$bookingid(String value);
    public void realmSet$_class(String value);
    public void realmSet$cabins(String value);
    public void realmSet$cabin(boolean value);
    public void realmSet$flightID(String value);
    public void realmSet$airportFrom(String value);
    public void realmSet$terminal(String value);
    public void realmSet$airportTo(String value);
    public void realmSet$terminal_to(String value);
    public void realmSet$price(String value);
    public void realmSet$max_price(String value);
    public void realmSet$is_max_price(String value);
    public void realmSet$max_duration(String value);
    public void realmSet$max_stop(String value);
    public void realmSet$fare_basis(String value);
    public void realmSet$status(String value);
    public void realmSet$available(String value);
    public void realmSet$pref_id(String value);
    public void realmSet$operating_code(String value);
    public void realmSet$group(String value);
    public void realmSet$date_created(String value);
    public void realmSet$date_updated(String value);
    public void realmSet$flight_number(String value);
    public void realmSet$cabin_equivalent(String value);
    public void realmSet$computedPrice(double value);
    public void realmSet$isAvailable(int value);
    public void realmSet$origin(String value);
    public void realmSet$origin_city(String value);
    public void realmSet$destination(String value);
    public void realmSet$destination_city(String value);
    public void realmSet$airportFrom_ar(String value);
    public void realmSet$airportTo_ar(String value);
    public void realmSet$airline_br(String value);
    public void realmSet$dep_time(String value);
    public void realmSet$arr_time(String value);
    public void realmSet$dep_date(String value);
    public void realmSet$arr_date(String value);
    public void realmSet$stops(String value);
    public void realmSet$layover(String value);
    public void realmSet$flight_no(String value);
    public void realmSet$arrival_date(String value);
    public void realmSet$totalPrice(double value);
}

/*
 * Models one inbound flight leg as a Realm object and turns its raw stored text into display
 * values. Times go through timeConverter once their colons are stripped. Dates go through
 * dateConverterYearMonthDay and a formatter picked on each call from the app's current language.
 * The duration goes through getDurations, and the cabin text through a small mapping with an
 * economy fallback. Airport codes become place names by checking the in-memory hmCountries map
 * first and only then querying Realm through RealmLib. Every helper reads through its realmGet$
 * accessor, the method a Realm proxy subclass can override, rather than the field directly.
 */
package com.syribex.wcflyakeed.RealmModels;

import android.content.Context;
import android.text.TextUtils;
import com.syribex.wcflyakeed.Classes.FlyAkeedApp;
import com.syribex.wcflyakeed.R;
import com.syribex.wcflyakeed.Realm.RealmLib;
import com.syribex.wcflyakeed.utils.SystemLib;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.com_syribex_wcflyakeed_RealmModels_InBoundRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;
import static com.syribex.wcflyakeed.utils.SystemLib.dateConverterYearMonthDay;
import static com.syribex.wcflyakeed.utils.SystemLib.dateFormatterWithoutYearAr;
import static com.syribex.wcflyakeed.utils.SystemLib.dateFormatterWithoutYear_en;
import static com.syribex.wcflyakeed.utils.SystemLib.getDurations;
import static com.syribex.wcflyakeed.utils.SystemLib.hmCountries;
import static com.syribex.wcflyakeed.utils.SystemLib.timeConverter;

/** Realm model of an inbound (return) flight leg of a stored booking. */
public class InBound extends RealmObject implements com_syribex_wcflyakeed_RealmModels_InBoundRealmProxyInterface {
    public String currency;
    public String ID;
    public String inBoundID;
    /**
     * Ordered list of Segment objects for this leg; an object built with new InBound() leaves it
     * null until a list is assigned.
     */
    public RealmList<Segment> segments;
    /**
     * getDepDateWithoutYear reads this date field for the departure day, in whatever form
     * dateConverterYearMonthDay accepts; dep_date further down is a separate field it does not
     * read.
     */
    public String date;
    public String airline;
    /**
     * departure and arrival are the codes that fullCountryName looks up for the from and to place
     * names.
     */
    public String departure;
    /**
     * departure_time and arrival_time must be non-null for getDepTime and getArrTime, which call
     * replace on them directly.
     */
    public String departure_time;
    public String fromTerminal;
    public String arrival;
    public String arrival_time;
    public String toTerminal;
    public String electronicTicketing;
    /**
     * Raw duration text, handed unchanged to getDurations by getDurationsFull.
     */
    public String duration;
    public String marketCode;
    /**
     * Primitive int, so an unset value reads as 0 rather than null.
     */
    public int dayOfOperation;
    public String change_request_id;
    public String change_request_detail_id;
    public String bookingid;
    public String _class;
    /**
     * getCabin maps only this text field; the boolean cabin just below is a separate value it
     * never reads.
     */
    public String cabins;
    public boolean cabin;
    public String flightID;
    public String airportFrom;
    public String terminal;
    public String airportTo;
    public String terminal_to;
    public String price;
    public String max_price;
    public String is_max_price;
    public String max_duration;
    public String max_stop;
    public String fare_basis;
    public String status;
    public String available;
    public String pref_id;
    public String operating_code;
    public String group;
    public String date_created;
    public String date_updated;
    public String flight_number;
    public String cabin_equivalent;
    /**
     * computedPrice and totalPrice are primitive doubles that default to 0.0, while price and
     * max_price above are text; nothing here keeps the two kinds in step.
     */
    public double computedPrice;
    /**
     * An int that is separate from the String available field above; unset it reads as 0.
     */
    public int isAvailable;
    public String origin;
    public String origin_city;
    public String destination;
    public String destination_city;
    public String airportFrom_ar;
    public String airportTo_ar;
    public String airline_br;
    public String dep_time;
    public String arr_time;
    public String dep_date;
    public String arr_date;
    public String stops;
    public String layover;
    public String flight_no;
    /**
     * getArrDateWithoutYear reads arrival_date; arr_date is a separate field it does not consult.
     */
    public String arrival_date;
    public double totalPrice;

    /**
     * Proxy instances get their Realm context injected before use, while new InBound() builds a
     * plain unmanaged leg.
     */
    public InBound() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Plain getter over realmGet$marketCode(), exposing the market code under a bean-style name.
     */
    public String getMarketCode() {
        return realmGet$marketCode();
    }

    /**
     * Strips every colon before calling timeConverter, so "14:05" arrives there as "1405" and a
     * value already written as "1405" passes unchanged; a null departure_time throws
     * NullPointerException.
     */
    public String getDepTime() {
        return timeConverter(realmGet$departure_time().replace(":", ""));
    }

    /**
     * Same conversion for arrival_time, e.g. "09:40" reaches timeConverter as "0940".
     */
    public String getArrTime() {
        return timeConverter(realmGet$arrival_time().replace(":", ""));
    }

    /**
     * Formats the date field, not dep_date, as the departure day without its year.
     */
    public String getDepDateWithoutYear() {
        return withoutYear(realmGet$date());
    }

    /**
     * Formats arrival_date as the arrival day without its year; arr_date is not consulted.
     */
    public String getArrDateWithoutYear() {
        return withoutYear(realmGet$arrival_date());
    }

    /**
     * Checks isEnglish on every call, so a language switch shows on the next call without
     * rebuilding the leg. Both branches parse the same input through dateConverterYearMonthDay.
     * The English branch formats with the shared dateFormatterWithoutYear_en object, and the other
     * branch passes the parsed time to the dateFormatterWithoutYearAr method.
     */
    private static String withoutYear(String date) {
        if (FlyAkeedApp.Companion.getInstance().isEnglish())
            return dateFormatterWithoutYear_en.format(dateConverterYearMonthDay(date).getTime());
        return dateFormatterWithoutYearAr(dateConverterYearMonthDay(date).getTime());
    }

    /**
     * Delegates all formatting to getDurations; the stored duration is passed through untouched.
     */
    public String getDurationsFull() {
        return getDurations(realmGet$duration());
    }

    /**
     * Works on the text cabins field. Null or empty gives "", otherwise the value is trimmed and
     * lower-cased so " False " and "false" both match. That literal "false" maps to the economy
     * string resource, and any other value goes to getCabinType. Every result, the empty one
     * included, then passes through toTitleCase.
     */
    public String getCabin(Context context) {
        String mCabin = "";
        if (!TextUtils.isEmpty(realmGet$cabins())) {
            String temp = realmGet$cabins().trim().toLowerCase();
            mCabin = temp.equals("false") ? context.getString(R.string.economy) : SystemLib.getCabinType(temp, context);
        }
        return SystemLib.toTitleCase(mCabin);
    }

    /**
     * Place name for the departure code, resolved through fullCountryName.
     */
    public String getFullCountryNameFrom(Context context) {
        return fullCountryName(context, realmGet$departure());
    }

    /**
     * Place name for the arrival code, resolved through fullCountryName.
     */
    public String getFullCountryNameTo(Context context) {
        return fullCountryName(context, realmGet$arrival());
    }

    /**
     * Looks in the hmCountries map first, with no database access. On a miss it builds a new
     * RealmLib and asks for the route by code. A found route gives "state, country", e.g. state
     * "S" and country "C" give "S, C", and a code with no route gives "".
     */
    private static String fullCountryName(Context context, String code) {
        if (hmCountries.containsKey(code)) return hmCountries.get(code).getFullAddress();
        CountryRoute countryRoute = new RealmLib(context).getRouteByCode(code);
        return countryRoute != null ? countryRoute.realmGet$state() + ", " + countryRoute.realmGet$country() : "";
    }

    /**
     * Each accessor only returns or assigns its backing field here; the helpers above go through
     * these rather than through the fields.
     */
    @Override public String realmGet$currency() { return currency; }
    @Override public void realmSet$currency(String value) { currency = value; }
    @Override public String realmGet$ID() { return ID; }
    @Override public void realmSet$ID(String value) { ID = value; }
    @Override public String realmGet$inBoundID() { return inBoundID; }
    @Override public void realmSet$inBoundID(String value) { inBoundID = value; }
    /**
     * Returns the field's list reference itself, not a copy, so edits made through the returned
     * list change this leg's segments.
     */
    @Override public RealmList<Segment> realmGet$segments() { return segments; }
    @Override public void realmSet$segments(RealmList<Segment> value) { segments = value; }
    @Override public String realmGet$date() { return date; }
    @Override public void realmSet$date(String value) { date = value; }
    @Override public String realmGet$airline() { return airline; }
    @Override public void realmSet$airline(String value) { airline = value; }
    @Override public String realmGet$departure() { return departure; }
    @Override public void realmSet$departure(String value) { departure = value; }
    @Override public String realmGet$departure_time() { return departure_time; }
    @Override public void realmSet$departure_time(String value) { departure_time = value; }
    @Override public String realmGet$fromTerminal() { return fromTerminal; }
    @Override public void realmSet$fromTerminal(String value) { fromTerminal = value; }
    @Override public String realmGet$arrival() { return arrival; }
    @Override public void realmSet$arrival(String value) { arrival = value; }
    @Override public String realmGet$arrival_time() { return arrival_time; }
    @Override public void realmSet$arrival_time(String value) { arrival_time = value; }
    @Override public String realmGet$toTerminal() { return toTerminal; }
    @Override public void realmSet$toTerminal(String value) { toTerminal = value; }
    @Override public String realmGet$electronicTicketing() { return electronicTicketing; }
    @Override public void realmSet$electronicTicketing(String value) { electronicTicketing = value; }
    @Override public String realmGet$duration() { return duration; }
    @Override public void realmSet$duration(String value) { duration = value; }
    @Override public String realmGet$marketCode() { return marketCode; }
    @Override public void realmSet$marketCode(String value) { marketCode = value; }
    @Override public int realmGet$dayOfOperation() { return dayOfOperation; }
    @Override public void realmSet$dayOfOperation(int value) { dayOfOperation = value; }
    @Override public String realmGet$change_request_id() { return change_request_id; }
    @Override public void realmSet$change_request_id(String value) { change_request_id = value; }
    @Override public String realmGet$change_request_detail_id() { return change_request_detail_id; }
    @Override public void realmSet$change_request_detail_id(String value) { change_request_detail_id = value; }
    @Override public String realmGet$bookingid() { return bookingid; }
    @Override public void realmSet$bookingid(String value) { bookingid = value; }
    @Override public String realmGet$_class() { return _class; }
    @Override public void realmSet$_class(String value) { _class = value; }
    @Override public String realmGet$cabins() { return cabins; }
    @Override public void realmSet$cabins(String value) { cabins = value; }
    @Override public boolean realmGet$cabin() { return cabin; }
    @Override public void realmSet$cabin(boolean value) { cabin = value; }
    @Override public String realmGet$flightID() { return flightID; }
    @Override public void realmSet$flightID(String value) { flightID = value; }
    @Override public String realmGet$airportFrom() { return airportFrom; }
    @Override public void realmSet$airportFrom(String value) { airportFrom = value; }
    @Override public String realmGet$terminal() { return terminal; }
    @Override public void realmSet$terminal(String value) { terminal = value; }
    @Override public String realmGet$airportTo() { return airportTo; }
    @Override public void realmSet$airportTo(String value) { airportTo = value; }
    @Override public String realmGet$terminal_to() { return terminal_to; }
    @Override public void realmSet$terminal_to(String value) { terminal_to = value; }
    @Override public String realmGet$price() { return price; }
    @Override public void realmSet$price(String value) { price = value; }
    @Override public String realmGet$max_price() { return max_price; }
    @Override public void realmSet$max_price(String value) { max_price = value; }
    @Override public String realmGet$is_max_price() { return is_max_price; }
    @Override public void realmSet$is_max_price(String value) { is_max_price = value; }
    @Override public String realmGet$max_duration() { return max_duration; }
    @Override public void realmSet$max_duration(String value) { max_duration = value; }
    @Override public String realmGet$max_stop() { return max_stop; }
    @Override public void realmSet$max_stop(String value) { max_stop = value; }
    @Override public String realmGet$fare_basis() { return fare_basis; }
    @Override public void realmSet$fare_basis(String value) { fare_basis = value; }
    @Override public String realmGet$status() { return status; }
    @Override public void realmSet$status(String value) { status = value; }
    @Override public String realmGet$available() { return available; }
    @Override public void realmSet$available(String value) { available = value; }
    @Override public String realmGet$pref_id() { return pref_id; }
    @Override public void realmSet$pref_id(String value) { pref_id = value; }
    @Override public String realmGet$operating_code() { return operating_code; }
    @Override public void realmSet$operating_code(String value) { operating_code = value; }
    @Override public String realmGet$group() { return group; }
    @Override public void realmSet$group(String value) { group = value; }
    @Override public String realmGet$date_created() { return date_created; }
    @Override public void realmSet$date_created(String value) { date_created = value; }
    @Override public String realmGet$date_updated() { return date_updated; }
    @Override public void realmSet$date_updated(String value) { date_updated = value; }
    @Override public String realmGet$flight_number() { return flight_number; }
    @Override public void realmSet$flight_number(String value) { flight_number = value; }
    @Override public String realmGet$cabin_equivalent() { return cabin_equivalent; }
    @Override public void realmSet$cabin_equivalent(String value) { cabin_equivalent = value; }
    @Override public double realmGet$computedPrice() { return computedPrice; }
    @Override public void realmSet$computedPrice(double value) { computedPrice = value; }
    @Override public int realmGet$isAvailable() { return isAvailable; }
    @Override public void realmSet$isAvailable(int value) { isAvailable = value; }
    @Override public String realmGet$origin() { return origin; }
    @Override public void realmSet$origin(String value) { origin = value; }
    @Override public String realmGet$origin_city() { return origin_city; }
    @Override public void realmSet$origin_city(String value) { origin_city = value; }
    @Override public String realmGet$destination() { return destination; }
    @Override public void realmSet$destination(String value) { destination = value; }
    @Override public String realmGet$destination_city() { return destination_city; }
    @Override public void realmSet$destination_city(String value) { destination_city = value; }
    @Override public String realmGet$airportFrom_ar() { return airportFrom_ar; }
    @Override public void realmSet$airportFrom_ar(String value) { airportFrom_ar = value; }
    @Override public String realmGet$airportTo_ar() { return airportTo_ar; }
    @Override public void realmSet$airportTo_ar(String value) { airportTo_ar = value; }
    @Override public String realmGet$airline_br() { return airline_br; }
    @Override public void realmSet$airline_br(String value) { airline_br = value; }
    @Override public String realmGet$dep_time() { return dep_time; }
    @Override public void realmSet$dep_time(String value) { dep_time = value; }
    @Override public String realmGet$arr_time() { return arr_time; }
    @Override public void realmSet$arr_time(String value) { arr_time = value; }
    @Override public String realmGet$dep_date() { return dep_date; }
    @Override public void realmSet$dep_date(String value) { dep_date = value; }
    @Override public String realmGet$arr_date() { return arr_date; }
    @Override public void realmSet$arr_date(String value) { arr_date = value; }
    @Override public String realmGet$stops() { return stops; }
    @Override public void realmSet$stops(String value) { stops = value; }
    @Override public String realmGet$layover() { return layover; }
    @Override public void realmSet$layover(String value) { layover = value; }
    @Override public String realmGet$flight_no() { return flight_no; }
    @Override public void realmSet$flight_no(String value) { flight_no = value; }
    @Override public String realmGet$arrival_date() { return arrival_date; }
    @Override public void realmSet$arrival_date(String value) { arrival_date = value; }
    @Override public double realmGet$totalPrice() { return totalPrice; }
    @Override public void realmSet$totalPrice(double value) { totalPrice = value; }
}

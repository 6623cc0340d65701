/*
 * Records one past booking for the history list as a Realm object with 26 fields, every one typed
 * as String, including the passenger counts, the total and the is_ and has_ fields. Each field is
 * read and written through its realmGet$/realmSet$ pair from the Realm proxy interface, the
 * methods a Realm proxy subclass overrides to reach stored data. Nothing here parses, converts or
 * validates a value, so numbers and yes/no values reach callers as raw text that may be null.
 */
package com.syribex.wcflyakeed.RealmModels;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.com_syribex_wcflyakeed_RealmModels_HistoryBookingRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/** Realm model of a past booking in the booking history. */
public class HistoryBooking extends RealmObject implements com_syribex_wcflyakeed_RealmModels_HistoryBookingRealmProxyInterface {
    @Ignore
    public static final String TABLE_HISTORY_BOOKING = "HistoryBooking";

    /**
     * adult, children and infant are text, not numbers, so any arithmetic on them, such as
     * comparing their sum with totalpassengers, needs parsing first and must cope with null or
     * non-numeric values.
     */
    public String adult;
    public String airline;
    public String bookingid;
    public String children;
    public String currency;
    public String date;
    /**
     * has_error, error_no and error_msg are three separate strings; nothing here keeps them
     * consistent, so a filled error_msg says nothing about what has_error holds.
     */
    public String error_msg;
    public String error_no;
    public String from;
    public String from_name;
    public String has_error;
    public String infant;
    /**
     * The is_ fields are strings rather than booleans, so a check has to compare the exact stored
     * text and allow for null.
     */
    public String is_archive;
    public String is_expired;
    public String is_favorite;
    public String is_hawk;
    public String is_rebook;
    public String is_time_to_next_day;
    public String one_or_ret;
    /**
     * ret_date sits beside one_or_ret, but nothing here ties them together, so ret_date may be
     * filled or null whatever one_or_ret holds.
     */
    public String ret_date;
    public String status;
    public String to;
    public String to_name;
    public String total;
    public String totalpassengers;
    public String version;

    /**
     * A plain new HistoryBooking() stays unmanaged; only a Realm proxy instance has its object
     * context injected here.
     */
    public HistoryBooking() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Each accessor just returns or assigns its field with no trimming or defaulting; on a Realm
     * proxy these are the methods overridden to reach the stored row.
     */
    @Override public String realmGet$adult() { return adult; }
    @Override public void realmSet$adult(String value) { adult = value; }
    @Override public String realmGet$airline() { return airline; }
    @Override public void realmSet$airline(String value) { airline = value; }
    @Override public String realmGet$bookingid() { return bookingid; }
    @Override public void realmSet$bookingid(String value) { bookingid = value; }
    @Override public String realmGet$children() { return children; }
    @Override public void realmSet$children(String value) { children = value; }
    @Override public String realmGet$currency() { return currency; }
    @Override public void realmSet$currency(String value) { currency = value; }
    @Override public String realmGet$date() { return date; }
    @Override public void realmSet$date(String value) { date = value; }
    @Override public String realmGet$error_msg() { return error_msg; }
    @Override public void realmSet$error_msg(String value) { error_msg = value; }
    @Override public String realmGet$error_no() { return error_no; }
    @Override public void realmSet$error_no(String value) { error_no = value; }
    @Override public String realmGet$from() { return from; }
    @Override public void realmSet$from(String value) { from = value; }
    @Override public String realmGet$from_name() { return from_name; }
    @Override public void realmSet$from_name(String value) { from_name = value; }
    @Override public String realmGet$has_error() { return has_error; }
    @Override public void realmSet$has_error(String value) { has_error = value; }
    @Override public String realmGet$infant() { return infant; }
    @Override public void realmSet$infant(String value) { infant = value; }
    @Override public String realmGet$is_archive() { return is_archive; }
    @Override public void realmSet$is_archive(String value) { is_archive = value; }
    @Override public String realmGet$is_expired() { return is_expired; }
    @Override public void realmSet$is_expired(String value) { is_expired = value; }
    @Override public String realmGet$is_favorite() { return is_favorite; }
    @Override public void realmSet$is_favorite(String value) { is_favorite = value; }
    @Override public String realmGet$is_hawk() { return is_hawk; }
    @Override public void realmSet$is_hawk(String value) { is_hawk = value; }
    @Override public String realmGet$is_rebook() { return is_rebook; }
    @Override public void realmSet$is_rebook(String value) { is_rebook = value; }
    @Override public String realmGet$is_time_to_next_day() { return is_time_to_next_day; }
    @Override public void realmSet$is_time_to_next_day(String value) { is_time_to_next_day = value; }
    @Override public String realmGet$one_or_ret() { return one_or_ret; }
    @Override public void realmSet$one_or_ret(String value) { one_or_ret = value; }
    @Override public String realmGet$ret_date() { return ret_date; }
    @Override public void realmSet$ret_date(String value) { ret_date = value; }
    @Override public String realmGet$status() { return status; }
    @Override public void realmSet$status(String value) { status = value; }
    @Override public String realmGet$to() { return to; }
    @Override public void realmSet$to(String value) { to = value; }
    @Override public String realmGet$to_name() { return to_name; }
    @Override public void realmSet$to_name(String value) { to_name = value; }
    @Override public String realmGet$total() { return total; }
    @Override public void realmSet$total(String value) { total = value; }
    @Override public String realmGet$totalpassengers() { return totalpassengers; }
    @Override public void realmSet$totalpassengers(String value) { totalpassengers = value; }
    @Override public String realmGet$version() { return version; }
    @Override public void realmSet$version(String value) { version = value; }
}

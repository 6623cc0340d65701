/*
 * Holds a booking change request as a Realm object, with passengers and outbound and inbound legs
 * linked as lists of other models. Every other column is text, amounts, flags and dates included,
 * so callers parse numbers and compare flags as strings. The realmGet$/realmSet$ pairs read and
 * write the plain fields on an unmanaged instance. The constructor injects the Realm context only
 * when the instance is a managed proxy.
 */
package com.syribex.wcflyakeed.RealmModels;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.com_syribex_wcflyakeed_RealmModels_ChangeRequestRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/** Realm model of a booking change request sent in a chat message. */
public class ChangeRequest extends RealmObject implements com_syribex_wcflyakeed_RealmModels_ChangeRequestRealmProxyInterface {
    @Ignore
    public static final String TABLE_CHANGEREQUEST = "ChangeRequest";

    public String expiry_date;
    /**
     * Linked Passenger rows; null until set on an unmanaged instance.
     */
    public RealmList<Passenger> passengers;
    /**
     * Linked OutBound and InBound rows, the same leg models that stored bookings use.
     */
    public RealmList<OutBound> outbound;
    public RealmList<InBound> inbound;
    public String duration;
    public String value;
    /**
     * Stored as text, so any flag value kept here is compared as a string, not as a boolean.
     */
    public String ask_user;
    /**
     * Each amount is text, so sums need parsing, and a non-numeric value fails at that point, not
     * when it is stored.
     */
    public String service_fee;
    public String airline_fee;
    public String ticket_price_diff;
    /**
     * A plain text column; it is not a link to the Booking row that has the same id.
     */
    public String bookingid;
    public String booking_ref;
    public String payment_id;
    public String payment_method;
    public String payment_status;
    public String user_admin_id;
    /**
     * The request's own id, stored as text with nothing in the model that keeps it unique.
     */
    public String change_request_id;
    /**
     * Dates are kept exactly as received, as text, so sorting them compares strings.
     */
    public String date_created;
    public String date_updated;
    public String valid_type;
    /**
     * Text like the other amounts; nothing in the model checks it against the separate fees.
     */
    public String total;
    public String currency;
    /**
     * Text rather than boolean, like the other status columns.
     */
    public String is_completed;
    public String status;
    public String change_request_status;

    public ChangeRequest() {
        // True only for Realm's managed proxy subclass; an unmanaged instance skips the injection.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override public String realmGet$expiry_date() { return expiry_date; }
    @Override public void realmSet$expiry_date(String value) { expiry_date = value; }
    /**
     * Returns the list field itself, so adding to it changes this object's list.
     */
    @Override public RealmList<Passenger> realmGet$passengers() { return passengers; }
    @Override public void realmSet$passengers(RealmList<Passenger> value) { passengers = value; }
    @Override public RealmList<OutBound> realmGet$outbound() { return outbound; }
    @Override public void realmSet$outbound(RealmList<OutBound> value) { outbound = value; }
    @Override public RealmList<InBound> realmGet$inbound() { return inbound; }
    @Override public void realmSet$inbound(RealmList<InBound> value) { inbound = value; }
    @Override public String realmGet$duration() { return duration; }
    @Override public void realmSet$duration(String value) { duration = value; }
    @Override public String realmGet$value() { return value; }
    /**
     * The parameter shadows the field named value, so this.value is needed to assign the field.
     */
    @Override public void realmSet$value(String value) { this.value = value; }
    @Override public String realmGet$ask_user() { return ask_user; }
    @Override public void realmSet$ask_user(String value) { ask_user = value; }
    @Override public String realmGet$service_fee() { return service_fee; }
    @Override public void realmSet$service_fee(String value) { service_fee = value; }
    @Override public String realmGet$airline_fee() { return airline_fee; }
    @Override public void realmSet$airline_fee(String value) { airline_fee = value; }
    @Override public String realmGet$ticket_price_diff() { return ticket_price_diff; }
    @Override public void realmSet$ticket_price_diff(String value) { ticket_price_diff = value; }
    @Override public String realmGet$bookingid() { return bookingid; }
    @Override public void realmSet$bookingid(String value) { bookingid = value; }
    @Override public String realmGet$booking_ref() { return booking_ref; }
    @Override public void realmSet$booking_ref(String value) { booking_ref = value; }
    @Override public String realmGet$payment_id() { return payment_id; }
    @Override public void realmSet$payment_id(String value) { payment_id = value; }
    @Override public String realmGet$payment_method() { return payment_method; }
    @Override public void realmSet$payment_method(String value) { payment_method = value; }
    @Override public String realmGet$payment_status() { return payment_status; }
    @Override public void realmSet$payment_status(String value) { payment_status = value; }
    @Override public String realmGet$user_admin_id() { return user_admin_id; }
    @Override public void realmSet$user_admin_id(String value) { user_admin_id = value; }
    @Override public String realmGet$change_request_id() { return change_request_id; }
    @Override public void realmSet$change_request_id(String value) { change_request_id = value; }
    @Override public String realmGet$date_created() { return date_created; }
    @Override public void realmSet$date_created(String value) { date_created = value; }
    @Override public String realmGet$date_updated() { return date_updated; }
    @Override public void realmSet$date_updated(String value) { date_updated = value; }
    @Override public String realmGet$valid_type() { return valid_type; }
    @Override public void realmSet$valid_type(String value) { valid_type = value; }
    @Override public String realmGet$total() { return total; }
    @Override public void realmSet$total(String value) { total = value; }
    @Override public String realmGet$currency() { return currency; }
    @Override public void realmSet$currency(String value) { currency = value; }
    @Override public String realmGet$is_completed() { return is_completed; }
    @Override public void realmSet$is_completed(String value) { is_completed = value; }
    @Override public String realmGet$status() { return status; }
    @Override public void realmSet$status(String value) { status = value; }
    @Override public String realmGet$change_request_status() { return change_request_status; }
    @Override public void realmSet$change_request_status(String value) { change_request_status = value; }
}

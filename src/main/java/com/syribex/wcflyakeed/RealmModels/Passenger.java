/*
 * Stores one saved passenger as a Realm record: identity and contact fields, passport and ID
 * document details, a section index and letter, and a nested list of Membership records. It has no
 * logic beyond storage. Every value is reached through a realmGet$ or realmSet$ accessor pair that
 * a managed Realm proxy can override. Compared with PassengerBooking, it also holds email and
 * tour_code but lacks the three travel_document fields.
 */
package com.syribex.wcflyakeed.RealmModels;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.com_syribex_wcflyakeed_RealmModels_PassengerRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/** Realm model of a saved passenger. */
public class Passenger extends RealmObject implements com_syribex_wcflyakeed_RealmModels_PassengerRealmProxyInterface {
    /**
     * Primitive long, so an unmanaged Passenger starts at 0 rather than null; this class never
     * derives it from sectionLetter or the reverse.
     */
    public long sectionIndex;
    public String date_created;
    public String bpassid;
    public String passengerid;
    public String date_updated;
    public String userid;
    public String status;
    public String alfursan_no;
    /**
     * Stored beside sectionIndex as an independent string; setting one leaves the other unchanged.
     */
    public String sectionLetter;
    public String type;
    public String pax;
    public String title;
    /**
     * Birth date kept as text; this class neither parses nor checks it, so its format is whatever
     * the writer stored.
     */
    public String dob;
    public String first_name;
    public String family_name;
    public String email;
    public String country_of_birth;
    public String nationality;
    /**
     * Passport details are three independent strings, and nothing here ties the number to its
     * issuing country or expiry.
     */
    public String passport_number;
    public String passport_issuing_country;
    public String passport_expiration;
    /**
     * ID document fields parallel the passport ones and are likewise stored without checks.
     */
    public String id_number;
    public String id_type;
    public String id_issuing_country;
    public String id_expiration;
    public String freq_type;
    public String used_counter;
    public String tour_code;
    public String need_assistant;
    public String preference;
    public String passport_only;
    /**
     * Nested Membership records; null on an unmanaged instance until a list is assigned, and
     * Realm-backed once the object is managed.
     */
    public RealmList<Membership> membership;

    /**
     * Runs the context injection only for a Realm-generated proxy subclass. A Passenger built with
     * new stays unmanaged, and its accessors read and write the public fields.
     */
    public Passenger() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Each pair below implements the proxy interface. On an unmanaged instance it reads or writes
     * the matching field, and a managed proxy overrides it to reach the stored row, which is why
     * model helpers read through these accessors rather than the fields.
     */
    @Override public long realmGet$sectionIndex() { return sectionIndex; }
    @Override public void realmSet$sectionIndex(long value) { sectionIndex = value; }
    @Override public String realmGet$date_created() { return date_created; }
    @Override public void realmSet$date_created(String value) { date_created = value; }
    @Override public String realmGet$bpassid() { return bpassid; }
    @Override public void realmSet$bpassid(String value) { bpassid = value; }
    @Override public String realmGet$passengerid() { return passengerid; }
    @Override public void realmSet$passengerid(String value) { passengerid = value; }
    @Override public String realmGet$date_updated() { return date_updated; }
    @Override public void realmSet$date_updated(String value) { date_updated = value; }
    @Override public String realmGet$userid() { return userid; }
    @Override public void realmSet$userid(String value) { userid = value; }
    @Override public String realmGet$status() { return status; }
    @Override public void realmSet$status(String value) { status = value; }
    @Override public String realmGet$alfursan_no() { return alfursan_no; }
    @Override public void realmSet$alfursan_no(String value) { alfursan_no = value; }
    @Override public String realmGet$sectionLetter() { return sectionLetter; }
    @Override public void realmSet$sectionLetter(String value) { sectionLetter = value; }
    @Override public String realmGet$type() { return type; }
    @Override public void realmSet$type(String value) { type = value; }
    @Override public String realmGet$pax() { return pax; }
    @Override public void realmSet$pax(String value) { pax = value; }
    @Override public String realmGet$title() { return title; }
    @Override public void realmSet$title(String value) { title = value; }
    @Override public String realmGet$dob() { return dob; }
    @Override public void realmSet$dob(String value) { dob = value; }
    @Override public String realmGet$first_name() { return first_name; }
    @Override public void realmSet$first_name(String value) { first_name = value; }
    @Override public String realmGet$family_name() { return family_name; }
    @Override public void realmSet$family_name(String value) { family_name = value; }
    @Override public String realmGet$email() { return email; }
    @Override public void realmSet$email(String value) { email = value; }
    @Override public String realmGet$country_of_birth() { return country_of_birth; }
    @Override public void realmSet$country_of_birth(String value) { country_of_birth = value; }
    @Override public String realmGet$nationality() { return nationality; }
    @Override public void realmSet$nationality(String value) { nationality = value; }
    @Override public String realmGet$passport_number() { return passport_number; }
    @Override public void realmSet$passport_number(String value) { passport_number = value; }
    @Override public String realmGet$passport_issuing_country() { return passport_issuing_country; }
    @Override public void realmSet$passport_issuing_country(String value) { passport_issuing_country = value; }
    @Override public String realmGet$passport_expiration() { return passport_expiration; }
    @Override public void realmSet$passport_expiration(String value) { passport_expiration = value; }
    @Override public String realmGet$id_number() { return id_number; }
    @Override public void realmSet$id_number(String value) { id_number = value; }
    @Override public String realmGet$id_type() { return id_type; }
    @Override public void realmSet$id_type(String value) { id_type = value; }
    @Override public String realmGet$id_issuing_country() { return id_issuing_country; }
    @Override public void realmSet$id_issuing_country(String value) { id_issuing_country = value; }
    @Override public String realmGet$id_expiration() { return id_expiration; }
    @Override public void realmSet$id_expiration(String value) { id_expiration = value; }
    @Override public String realmGet$freq_type() { return freq_type; }
    @Override public void realmSet$freq_type(String value) { freq_type = value; }
    @Override public String realmGet$used_counter() { return used_counter; }
    @Override public void realmSet$used_counter(String value) { used_counter = value; }
    @Override public String realmGet$tour_code() { return tour_code; }
    @Override public void realmSet$tour_code(String value) { tour_code = value; }
    @Override public String realmGet$need_assistant() { return need_assistant; }
    @Override public void realmSet$need_assistant(String value) { need_assistant = value; }
    @Override public String realmGet$preference() { return preference; }
    @Override public void realmSet$preference(String value) { preference = value; }
    @Override public String realmGet$passport_only() { return passport_only; }
    @Override public void realmSet$passport_only(String value) { passport_only = value; }
    /**
     * Returns the field itself, so on an unmanaged instance adding to the returned list changes
     * this passenger's memberships directly.
     */
    @Override public RealmList<Membership> realmGet$membership() { return membership; }
    @Override public void realmSet$membership(RealmList<Membership> value) { membership = value; }
}

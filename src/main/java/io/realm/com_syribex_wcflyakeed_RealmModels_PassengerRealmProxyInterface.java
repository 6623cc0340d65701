/*
 * Declares the accessor contract Realm uses for a stored passenger record. Each persisted field
 * has a realmGet$ reader and a realmSet$ writer named after it. The model class and its Realm
 * proxy implement these, so reads and writes on a managed object reach the stored row. Nearly
 * every field is text, one counter is a long, and one field links to a list of Membership objects,
 * so callers convert or parse values themselves.
 */
package io.realm;

import com.syribex.wcflyakeed.RealmModels.Membership;

public interface com_syribex_wcflyakeed_RealmModels_PassengerRealmProxyInterface {
    /**
     * sectionIndex is a primitive long, so it always holds a number (0 when never set) and cannot
     * be null, unlike the String fields below.
     */
    public long realmGet$sectionIndex();
    public void realmSet$sectionIndex(long value);
    public String realmGet$date_created();
    public void realmSet$date_created(String value);
    public String realmGet$bpassid();
    public void realmSet$bpassid(String value);
    public String realmGet$passengerid();
    public void realmSet$passengerid(String value);
    public String realmGet$date_updated();
    public void realmSet$date_updated(String value);
    public String realmGet$userid();
    public void realmSet$userid(String value);
    public String realmGet$status();
    public void realmSet$status(String value);
    public String realmGet$alfursan_no();
    public void realmSet$alfursan_no(String value);
    public String realmGet$sectionLetter();
    public void realmSet$sectionLetter(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public String realmGet$pax();
    public void realmSet$pax(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    /**
     * Dates such as dob and passport_expiration are plain Strings, so any ordering or expiry check
     * must parse them first; comparing the raw text orders them by characters, not by time.
     */
    public String realmGet$dob();
    public void realmSet$dob(String value);
    public String realmGet$first_name();
    public void realmSet$first_name(String value);
    public String realmGet$family_name();
    public void realmSet$family_name(String value);
    public String realmGet$email();
    public void realmSet$email(String value);
    public String realmGet$country_of_birth();
    public void realmSet$country_of_birth(String value);
    public String realmGet$nationality();
    public void realmSet$nationality(String value);
    public String realmGet$passport_number();
    public void realmSet$passport_number(String value);
    public String realmGet$passport_issuing_country();
    public void realmSet$passport_issuing_country(String value);
    public String realmGet$passport_expiration();
    public void realmSet$passport_expiration(String value);
    public String realmGet$id_number();
    public void realmSet$id_number(String value);
    public String realmGet$id_type();
    public void realmSet$id_type(String value);
    public String realmGet$id_issuing_country();
    public void realmSet$id_issuing_country(String value);
    public String realmGet$id_expiration();
    public void realmSet$id_expiration(String value);
    public String realmGet$freq_type();
    public void realmSet$freq_type(String value);
    public String realmGet$used_counter();
    public void realmSet$used_counter(String value);
    public String realmGet$tour_code();
    public void realmSet$tour_code(String value);
    public String realmGet$need_assistant();
    public void realmSet$need_assistant(String value);
    public String realmGet$preference();
    public void realmSet$preference(String value);
    public String realmGet$passport_only();
    public void realmSet$passport_only(String value);
    /**
     * This is the only to-many link here. The getter returns a RealmList of Membership objects
     * tied to this passenger, and the setter replaces that list with the one given.
     */
    public RealmList<Membership> realmGet$membership();
    public void realmSet$membership(RealmList<Membership> value);
}

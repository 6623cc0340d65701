/*
 * Declares accessors for a Realm record of a passenger on a booking: identifiers, name and title,
 * birth and nationality data, identity and passport documents, assistance and usage data,
 * list-section values and a list of Membership links. Every field is a String except sectionIndex,
 * a primitive long, and membership, a RealmList of Membership. Each getter has a setter of the
 * same name and type, and on a managed object the setters and any change to the list must run
 * inside a write transaction.
 */
package io.realm;

import com.syribex.wcflyakeed.RealmModels.Membership;

public interface com_syribex_wcflyakeed_RealmModels_PassengerBookingRealmProxyInterface {
    public String realmGet$userid();
    public String realmGet$passengerid();
    public String realmGet$bpassid();
    public String realmGet$pax();
    public String realmGet$type();
    public String realmGet$title();
    public String realmGet$first_name();
    public String realmGet$family_name();
    /**
     * dob is a String, so age or date checks need parsing of the stored text.
     */
    public String realmGet$dob();
    public String realmGet$country_of_birth();
    public String realmGet$nationality();
    /**
     * The id_ fields and the passport_ fields are stored separately, and nothing here links them
     * to travel_document_type or passport_only, so each must be written explicitly.
     */
    public String realmGet$id_number();
    public String realmGet$id_type();
    public String realmGet$id_expiration();
    public String realmGet$id_issuing_country();
    public String realmGet$freq_type();
    public String realmGet$alfursan_no();
    public String realmGet$date_updated();
    public String realmGet$travel_document_type();
    public String realmGet$passport_only();
    public String realmGet$passport_number();
    public String realmGet$passport_expiration();
    public String realmGet$passport_issuing_country();
    /**
     * used_counter is a String, so incrementing it means parsing, adding and writing the text
     * back.
     */
    public String realmGet$used_counter();
    public String realmGet$need_assistant();
    public String realmGet$date_created();
    public String realmGet$status();
    /**
     * sectionIndex is a primitive long here and reads 0 when unset, while the country route
     * interface stores a nullable Integer of the same name.
     */
    public long realmGet$sectionIndex();
    public String realmGet$sectionLetter();
    /**
     * membership is a RealmList of linked Membership objects. On a managed object it is live, so
     * changes to it persist.
     */
    public RealmList<Membership> realmGet$membership();
    public String realmGet$preference();
    public String realmGet$travel_document();
    /**
     * travel_document and travel_document_full are separate String fields, and setting one leaves
     * the other as it was.
     */
    public String realmGet$travel_document_full();
    public void realmSet$userid(String value);
    public void realmSet$passengerid(String value);
    public void realmSet$bpassid(String value);
    public void realmSet$pax(String value);
    public void realmSet$type(String value);
    public void realmSet$title(String value);
    public void realmSet$first_name(String value);
    public void realmSet$family_name(String value);
    public void realmSet$dob(String value);
    public void realmSet$country_of_birth(String value);
    public void realmSet$nationality(String value);
    public void realmSet$id_number(String value);
    public void realmSet$id_type(String value);
    public void realmSet$id_expiration(String value);
    public void realmSet$id_issuing_country(String value);
    public void realmSet$freq_type(String value);
    public void realmSet$alfursan_no(String value);
    public void realmSet$date_updated(String value);
    public void realmSet$travel_document_type(String value);
    public void realmSet$passport_only(String value);
    public void realmSet$passport_number(String value);
    public void realmSet$passport_expiration(String value);
    public void realmSet$passport_issuing_country(String value);
    public void realmSet$used_counter(String value);
    public void realmSet$need_assistant(String value);
    public void realmSet$date_created(String value);
    public void realmSet$status(String value);
    public void realmSet$sectionIndex(long value);
    public void realmSet$sectionLetter(String value);
    public void realmSet$membership(RealmList<Membership> value);
    public void realmSet$preference(String value);
    public void realmSet$travel_document(String value);
    public void realmSet$travel_document_full(String value);
}

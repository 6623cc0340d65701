/*
 * Declares the accessor pairs for a Realm model object with eleven String fields. Each realmGet$
 * method returns the stored value of the field it names, and the matching realmSet$ method stores
 * one. On a managed object, the setters must be called inside a Realm write transaction.
 */
package io.realm;

public interface com_syribex_wcflyakeed_RealmModels_CorpPolicyOfflineRealmProxyInterface {
    public String realmGet$bcp_id();
    public String realmGet$bookingid();
    public String realmGet$created_at();
    /**
     * has_passed, is_auto_approved and is_auto_reject are Strings, not booleans, so callers
     * compare the stored text rather than test a truth value.
     */
    public String realmGet$has_passed();
    public String realmGet$is_auto_approved();
    public String realmGet$is_auto_reject();
    public String realmGet$policy();
    /**
     * reason and reason_ar are two independent fields, and setting one leaves the other as it was.
     */
    public String realmGet$reason();
    public String realmGet$reason_ar();
    public String realmGet$status();
    public String realmGet$updated_at();
    public void realmSet$bcp_id(String value);
    public void realmSet$bookingid(String value);
    public void realmSet$created_at(String value);
    public void realmSet$has_passed(String value);
    public void realmSet$is_auto_approved(String value);
    public void realmSet$is_auto_reject(String value);
    public void realmSet$policy(String value);
    public void realmSet$reason(String value);
    public void realmSet$reason_ar(String value);
    public void realmSet$status(String value);
    public void realmSet$updated_at(String value);
}

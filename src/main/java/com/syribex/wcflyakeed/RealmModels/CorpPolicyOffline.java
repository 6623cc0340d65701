/*
 * Holds one corporate policy result of a booking as a Realm object. saveBookingsWithUnavailable
 * fills it from each booking_corp_policy entry through the name-based copy, so only the API fields
 * whose names match these are set. All columns are text: a numeric or boolean API value arrives as
 * its string form, e.g. true becomes "true" and 1 becomes "1", and checks against it compare
 * strings.
 */
package com.syribex.wcflyakeed.RealmModels;

import io.realm.RealmObject;
import io.realm.com_syribex_wcflyakeed_RealmModels_CorpPolicyOfflineRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/** Realm model of a corporate travel policy check of a stored booking. */
public class CorpPolicyOffline extends RealmObject implements com_syribex_wcflyakeed_RealmModels_CorpPolicyOfflineRealmProxyInterface {
    public String bcp_id;
    /**
     * A text copy of the owning booking's id; the booking links its policies through a list, not
     * through this value.
     */
    public String bookingid;
    public String created_at;
    /**
     * Text, e.g. "1" or "true" depending on the value received, so the flags must be compared as
     * strings.
     */
    public String has_passed;
    public String is_auto_approved;
    public String is_auto_reject;
    public String policy;
    public String reason;
    /**
     * Arabic form of reason; nothing in the model picks between the two.
     */
    public String reason_ar;
    public String status;
    public String updated_at;

    public CorpPolicyOffline() {
        // True only for Realm's managed proxy subclass; an unmanaged instance skips the injection.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override public String realmGet$bcp_id() { return bcp_id; }
    @Override public void realmSet$bcp_id(String value) { bcp_id = value; }
    @Override public String realmGet$bookingid() { return bookingid; }
    @Override public void realmSet$bookingid(String value) { bookingid = value; }
    @Override public String realmGet$created_at() { return created_at; }
    @Override public void realmSet$created_at(String value) { created_at = value; }
    @Override public String realmGet$has_passed() { return has_passed; }
    @Override public void realmSet$has_passed(String value) { has_passed = value; }
    @Override public String realmGet$is_auto_approved() { return is_auto_approved; }
    @Override public void realmSet$is_auto_approved(String value) { is_auto_approved = value; }
    @Override public String realmGet$is_auto_reject() { return is_auto_reject; }
    @Override public void realmSet$is_auto_reject(String value) { is_auto_reject = value; }
    @Override public String realmGet$policy() { return policy; }
    @Override public void realmSet$policy(String value) { policy = value; }
    @Override public String realmGet$reason() { return reason; }
    @Override public void realmSet$reason(String value) { reason = value; }
    @Override public String realmGet$reason_ar() { return reason_ar; }
    @Override public void realmSet$reason_ar(String value) { reason_ar = value; }
    @Override public String realmGet$status() { return status; }
    @Override public void realmSet$status(String value) { status = value; }
    @Override public String realmGet$updated_at() { return updated_at; }
    @Override public void realmSet$updated_at(String value) { updated_at = value; }
}

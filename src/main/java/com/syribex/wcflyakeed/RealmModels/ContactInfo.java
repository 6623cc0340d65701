/*
 * Holds a booking's contact phone, phone country and email in a Realm object that
 * saveBookingsWithUnavailable fills by matching field names from the API contact data. Fields
 * whose API names differ stay null.
 */
package com.syribex.wcflyakeed.RealmModels;

import io.realm.RealmObject;
import io.realm.com_syribex_wcflyakeed_RealmModels_ContactInfoRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/** Realm model of the contact details of a stored booking. */
public class ContactInfo extends RealmObject implements com_syribex_wcflyakeed_RealmModels_ContactInfoRealmProxyInterface {
    public String phone1_no;
    public String phone1_country;
    public String email;

    /**
     * The context is injected only when the instance is a managed proxy; new ContactInfo() skips
     * it.
     */
    public ContactInfo() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override public String realmGet$phone1_no() { return phone1_no; }
    @Override public void realmSet$phone1_no(String value) { phone1_no = value; }
    @Override public String realmGet$phone1_country() { return phone1_country; }
    @Override public void realmSet$phone1_country(String value) { phone1_country = value; }
    @Override public String realmGet$email() { return email; }
    @Override public void realmSet$email(String value) { email = value; }
}

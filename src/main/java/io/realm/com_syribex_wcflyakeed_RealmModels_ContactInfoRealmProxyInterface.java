/*
 * Realm accessor pairs for three String fields, two for the phone and one for email, each with
 * realmGet$ and realmSet$.
 */
package io.realm;

public interface com_syribex_wcflyakeed_RealmModels_ContactInfoRealmProxyInterface {
    public String realmGet$phone1_no();
    public String realmGet$phone1_country();
    public String realmGet$email();
    public void realmSet$phone1_no(String value);
    public void realmSet$phone1_country(String value);
    public void realmSet$email(String value);
}

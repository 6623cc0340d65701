/*
 * Declares getter and setter pairs for a Realm membership record of six String fields, identifiers
 * among them. None of the fields is numeric, so ids compare as text.
 */
package io.realm;

public interface com_syribex_wcflyakeed_RealmModels_MembershipRealmProxyInterface {
    public String realmGet$date_created();
    public String realmGet$ffp_id();
    public String realmGet$id();
    public String realmGet$name();
    public String realmGet$passenger_ffpid();
    public String realmGet$status();
    public void realmSet$date_created(String value);
    public void realmSet$ffp_id(String value);
    public void realmSet$id(String value);
    public void realmSet$name(String value);
    public void realmSet$passenger_ffpid(String value);
    public void realmSet$status(String value);
}

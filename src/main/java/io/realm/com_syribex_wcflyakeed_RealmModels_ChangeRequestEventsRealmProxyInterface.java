/*
 * Realm's accessor contract for a stored record with six String fields, each read through
 * realmGet$ and written through realmSet$. message and message_ar are kept as separate fields.
 */
package io.realm;

public interface com_syribex_wcflyakeed_RealmModels_ChangeRequestEventsRealmProxyInterface {
    public String realmGet$token_data();
    public String realmGet$selected();
    public String realmGet$action();
    public String realmGet$type();
    public String realmGet$message_ar();
    public String realmGet$message();
    public void realmSet$token_data(String value);
    public void realmSet$selected(String value);
    public void realmSet$action(String value);
    public void realmSet$type(String value);
    public void realmSet$message_ar(String value);
    public void realmSet$message(String value);
}

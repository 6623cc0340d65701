/*
 * Provides get and set pairs for seven String fields of one Realm event object, covering action,
 * message text in two variants, a selected value, a token with its data, and a type.
 */
package io.realm;

public interface com_syribex_wcflyakeed_RealmModels_EventRealmProxyInterface {
    public String realmGet$action();
    public String realmGet$message();
    public String realmGet$message_ar();
    public String realmGet$selected();
    public String realmGet$token();
    public String realmGet$token_data();
    public String realmGet$type();
    public void realmSet$action(String value);
    public void realmSet$message(String value);
    public void realmSet$message_ar(String value);
    public void realmSet$selected(String value);
    public void realmSet$token(String value);
    public void realmSet$token_data(String value);
    public void realmSet$type(String value);
}

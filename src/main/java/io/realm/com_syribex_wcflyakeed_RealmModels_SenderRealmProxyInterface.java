/*
 * Declares realmGet$/realmSet$ pairs through which Realm reads and writes a stored message sender.
 * indexMsg is a primitive long and cannot be null; every other field, including message_id and
 * userid, is a String.
 */
package io.realm;

public interface com_syribex_wcflyakeed_RealmModels_SenderRealmProxyInterface {
    public long realmGet$indexMsg();
    public void realmSet$indexMsg(long value);
    public String realmGet$message_id();
    public void realmSet$message_id(String value);
    public String realmGet$userid();
    public void realmSet$userid(String value);
    public String realmGet$ip();
    public void realmSet$ip(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public String realmGet$first_name();
    public void realmSet$first_name(String value);
    public String realmGet$last_name();
    public void realmSet$last_name(String value);
    public String realmGet$email();
    public void realmSet$email(String value);
    public String realmGet$image_url();
    public void realmSet$image_url(String value);
}

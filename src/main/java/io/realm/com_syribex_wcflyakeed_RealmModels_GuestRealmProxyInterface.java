/*
 * Lists the accessors for a Realm guest record with ten String fields and one Integer. Each field
 * has a getter and a setter of the same type, and on a managed object the setters need an open
 * write transaction.
 */
package io.realm;

public interface com_syribex_wcflyakeed_RealmModels_GuestRealmProxyInterface {
    public String realmGet$type();
    /**
     * age is a boxed Integer and may be null, while birthdate is a separate String, so nothing
     * here keeps the two consistent.
     */
    public Integer realmGet$age();
    public String realmGet$birthdate();
    public String realmGet$email();
    public String realmGet$firstname();
    public String realmGet$gender();
    public String realmGet$lastname();
    public String realmGet$nationality();
    public String realmGet$passengerid();
    public String realmGet$residence();
    public String realmGet$title();
    public void realmSet$type(String value);
    public void realmSet$age(Integer value);
    public void realmSet$birthdate(String value);
    public void realmSet$email(String value);
    public void realmSet$firstname(String value);
    public void realmSet$gender(String value);
    public void realmSet$lastname(String value);
    public void realmSet$nationality(String value);
    public void realmSet$passengerid(String value);
    public void realmSet$residence(String value);
    public void realmSet$title(String value);
}

/*
 * Stores one guest's personal details as a Realm object: ten nullable strings and a nullable age,
 * each reached through the realmGet$/realmSet$ pairs of its Realm proxy interface. An object made
 * with new Guest() keeps its values in the plain fields, while a Realm proxy instance is tied to
 * its context in the constructor.
 */
package com.syribex.wcflyakeed.RealmModels;

import io.realm.RealmObject;
import io.realm.com_syribex_wcflyakeed_RealmModels_GuestRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/** Realm model of a saved hotel guest. */
public class Guest extends RealmObject implements com_syribex_wcflyakeed_RealmModels_GuestRealmProxyInterface {
    public String type;
    /**
     * Boxed Integer rather than int, so the stored age can be null, meaning no age was set, which
     * stays distinct from an age of 0.
     */
    public Integer age;
    /**
     * Kept as text exactly as set; nothing here parses or checks its format, and age is stored on
     * its own rather than derived from it.
     */
    public String birthdate;
    public String email;
    public String firstname;
    public String gender;
    public String lastname;
    public String nationality;
    public String passengerid;
    public String residence;
    public String title;

    /**
     * Injecting the context only for proxy instances lets the same no-argument constructor serve
     * both detached and Realm-managed guests.
     */
    public Guest() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override public String realmGet$type() { return type; }
    @Override public void realmSet$type(String value) { type = value; }
    @Override public Integer realmGet$age() { return age; }
    @Override public void realmSet$age(Integer value) { age = value; }
    @Override public String realmGet$birthdate() { return birthdate; }
    @Override public void realmSet$birthdate(String value) { birthdate = value; }
    @Override public String realmGet$email() { return email; }
    @Override public void realmSet$email(String value) { email = value; }
    @Override public String realmGet$firstname() { return firstname; }
    @Override public void realmSet$firstname(String value) { firstname = value; }
    @Override public String realmGet$gender() { return gender; }
    @Override public void realmSet$gender(String value) { gender = value; }
    @Override public String realmGet$lastname() { return lastname; }
    @Override public void realmSet$lastname(String value) { lastname = value; }
    @Override public String realmGet$nationality() { return nationality; }
    @Override public void realmSet$nationality(String value) { nationality = value; }
    @Override public String realmGet$passengerid() { return passengerid; }
    @Override public void realmSet$passengerid(String value) { passengerid = value; }
    @Override public String realmGet$residence() { return residence; }
    @Override public void realmSet$residence(String value) { residence = value; }
    @Override public String realmGet$title() { return title; }
    @Override public void realmSet$title(String value) { title = value; }
}

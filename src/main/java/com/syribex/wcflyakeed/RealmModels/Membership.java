/*
 * Keeps one membership record as a Realm object with six nullable string fields, each reached only
 * through its realmGet$/realmSet$ pair from the Realm proxy interface.
 */
package com.syribex.wcflyakeed.RealmModels;

import io.realm.RealmObject;
import io.realm.com_syribex_wcflyakeed_RealmModels_MembershipRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/** Realm model of a frequent flyer membership of a passenger. */
public class Membership extends RealmObject implements com_syribex_wcflyakeed_RealmModels_MembershipRealmProxyInterface {
    public String date_created;
    /**
     * ffp_id, id and passenger_ffpid are three separate identifiers stored as text; nothing here
     * links them or checks one against another.
     */
    public String ffp_id;
    public String id;
    public String name;
    public String passenger_ffpid;
    public String status;

    /**
     * Injects the Realm context only when the instance is a proxy; new Membership() stays a plain
     * detached object.
     */
    public Membership() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Plain pass-through accessors; no value is trimmed, defaulted or validated on read or write.
     */
    @Override public String realmGet$date_created() { return date_created; }
    @Override public void realmSet$date_created(String value) { date_created = value; }
    @Override public String realmGet$ffp_id() { return ffp_id; }
    @Override public void realmSet$ffp_id(String value) { ffp_id = value; }
    @Override public String realmGet$id() { return id; }
    @Override public void realmSet$id(String value) { id = value; }
    @Override public String realmGet$name() { return name; }
    @Override public void realmSet$name(String value) { name = value; }
    @Override public String realmGet$passenger_ffpid() { return passenger_ffpid; }
    @Override public void realmSet$passenger_ffpid(String value) { passenger_ffpid = value; }
    @Override public String realmGet$status() { return status; }
    @Override public void realmSet$status(String value) { status = value; }
}

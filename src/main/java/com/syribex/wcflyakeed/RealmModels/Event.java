/*
 * Holds one event row linked to a chat message as a Realm object: seven nullable text fields, each
 * read and written through a realmGet$/realmSet$ pair from the Realm proxy interface, which a
 * Realm proxy subclass can override to reach stored data.
 */
package com.syribex.wcflyakeed.RealmModels;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.com_syribex_wcflyakeed_RealmModels_EventRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/** Realm model of an action offered with a chat message. */
public class Event extends RealmObject implements com_syribex_wcflyakeed_RealmModels_EventRealmProxyInterface {
    @Ignore
    public static final String TABLE_EVENT = "Event";

    public String action;
    public String message;
    public String message_ar;
    public String selected;
    public String token;
    public String token_data;
    public String type;

    /**
     * When the instance is a Realm proxy, its Realm context is injected before any field is used;
     * a plain new Event() skips this and stays an unmanaged object.
     */
    public Event() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override public String realmGet$action() { return action; }
    @Override public void realmSet$action(String value) { action = value; }
    @Override public String realmGet$message() { return message; }
    @Override public void realmSet$message(String value) { message = value; }
    @Override public String realmGet$message_ar() { return message_ar; }
    @Override public void realmSet$message_ar(String value) { message_ar = value; }
    @Override public String realmGet$selected() { return selected; }
    @Override public void realmSet$selected(String value) { selected = value; }
    @Override public String realmGet$token() { return token; }
    @Override public void realmSet$token(String value) { token = value; }
    @Override public String realmGet$token_data() { return token_data; }
    @Override public void realmSet$token_data(String value) { token_data = value; }
    @Override public String realmGet$type() { return type; }
    @Override public void realmSet$type(String value) { type = value; }
}

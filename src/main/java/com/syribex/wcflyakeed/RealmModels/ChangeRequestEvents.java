/*
 * Holds one action that comes with a change request message, as six text columns in a Realm
 * object. Its realmGet$/realmSet$ pairs read and write the plain fields on an unmanaged instance,
 * and the constructor injects the Realm context only for a managed proxy.
 */
package com.syribex.wcflyakeed.RealmModels;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.com_syribex_wcflyakeed_RealmModels_ChangeRequestEventsRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/** Realm model of an action offered with a change request message. */
public class ChangeRequestEvents extends RealmObject implements com_syribex_wcflyakeed_RealmModels_ChangeRequestEventsRealmProxyInterface {
    @Ignore
    public static final String TABLE_CHANGE_REQUEST_EVENTS = "ChangeRequestEvents";

    public String token_data;
    /**
     * Stored as text rather than boolean, so a check on it compares strings.
     */
    public String selected;
    public String action;
    public String type;
    /**
     * Arabic text kept next to the default-language message.
     */
    public String message_ar;
    public String message;

    public ChangeRequestEvents() {
        // True only for Realm's managed proxy subclass; an unmanaged instance skips the injection.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override public String realmGet$token_data() { return token_data; }
    @Override public void realmSet$token_data(String value) { token_data = value; }
    @Override public String realmGet$selected() { return selected; }
    @Override public void realmSet$selected(String value) { selected = value; }
    @Override public String realmGet$action() { return action; }
    @Override public void realmSet$action(String value) { action = value; }
    @Override public String realmGet$type() { return type; }
    @Override public void realmSet$type(String value) { type = value; }
    @Override public String realmGet$message_ar() { return message_ar; }
    @Override public void realmSet$message_ar(String value) { message_ar = value; }
    @Override public String realmGet$message() { return message; }
    @Override public void realmSet$message(String value) { message = value; }
}

/*
 * Realm object holding one airline's id, its names in two languages and its IATA code as public
 * String fields. The constructor passes the object context to a Realm proxy instance, and each
 * realmGet$/realmSet$ pair reads or writes the field of the same name.
 */
package com.syribex.wcflyakeed.RealmModels;

import io.realm.RealmObject;
import io.realm.com_syribex_wcflyakeed_RealmModels_PreferredAirlinesRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/** Realm model of an airline preferred in a stored booking. */
public class PreferredAirlines extends RealmObject implements com_syribex_wcflyakeed_RealmModels_PreferredAirlinesRealmProxyInterface {
    public String airline_id;
    public String name;
    public String name_ar;
    public String iata;

    public PreferredAirlines() {
        // Only a Realm proxy subclass passes this instanceof check; a plain new
        // PreferredAirlines() skips the injection.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override public String realmGet$airline_id() { return airline_id; }
    @Override public void realmSet$airline_id(String value) { airline_id = value; }
    @Override public String realmGet$name() { return name; }
    @Override public void realmSet$name(String value) { name = value; }
    @Override public String realmGet$name_ar() { return name_ar; }
    @Override public void realmSet$name_ar(String value) { name_ar = value; }
    @Override public String realmGet$iata() { return iata; }
    @Override public void realmSet$iata(String value) { iata = value; }
}

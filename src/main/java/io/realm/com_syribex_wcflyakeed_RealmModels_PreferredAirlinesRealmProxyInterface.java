/*
 * Declares realmGet$/realmSet$ pairs so Realm can read and write a preferred airline's four text
 * fields: airline_id, name, name_ar and iata.
 */
package io.realm;

public interface com_syribex_wcflyakeed_RealmModels_PreferredAirlinesRealmProxyInterface {
    public String realmGet$airline_id();
    public void realmSet$airline_id(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$name_ar();
    public void realmSet$name_ar(String value);
    public String realmGet$iata();
    public void realmSet$iata(String value);
}

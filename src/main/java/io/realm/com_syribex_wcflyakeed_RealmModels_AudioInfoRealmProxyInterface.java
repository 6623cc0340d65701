/*
 * Realm's accessor contract for a stored record: a proxy implementing it reads and writes each of
 * ten fields through the database with a realmGet$ and realmSet$ pair. Every field is a String
 * except duration, a double, so values such as bit_rate and size stay as text.
 */
package io.realm;

public interface com_syribex_wcflyakeed_RealmModels_AudioInfoRealmProxyInterface {
    public String realmGet$duration_formatted();
    public String realmGet$probe_score();
    public String realmGet$bit_rate();
    public String realmGet$size();
    public double realmGet$duration();
    public String realmGet$start_time();
    public String realmGet$format_long_name();
    public String realmGet$format_name();
    public String realmGet$nb_programs();
    public String realmGet$nb_streams();
    public void realmSet$duration_formatted(String value);
    public void realmSet$probe_score(String value);
    public void realmSet$bit_rate(String value);
    public void realmSet$size(String value);
    public void realmSet$duration(double value);
    public void realmSet$start_time(String value);
    public void realmSet$format_long_name(String value);
    public void realmSet$format_name(String value);
    public void realmSet$nb_programs(String value);
    public void realmSet$nb_streams(String value);
}

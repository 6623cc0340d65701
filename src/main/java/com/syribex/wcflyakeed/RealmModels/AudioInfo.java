/*
 * Holds a voice message's audio details as a Realm object: mostly text columns, with duration as a
 * double. Each column has a realmGet$/realmSet$ pair that reads or writes the plain field on an
 * unmanaged instance, and Realm's managed proxy overrides these accessors. The constructor
 * connects the object to its Realm context when the instance is such a proxy.
 */
package com.syribex.wcflyakeed.RealmModels;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.com_syribex_wcflyakeed_RealmModels_AudioInfoRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/** Realm model of the audio file details of a voice chat message. */
public class AudioInfo extends RealmObject implements com_syribex_wcflyakeed_RealmModels_AudioInfoRealmProxyInterface {
    @Ignore
    public static final String TABLE_AUDIO = "AudioInfo";

    public String duration_formatted;
    public String probe_score;
    public String bit_rate;
    public String size;
    /**
     * The only numeric column; the other values, numbers included, are stored as text.
     */
    public double duration;
    public String start_time;
    public String format_long_name;
    public String format_name;
    public String nb_programs;
    public String nb_streams;

    public AudioInfo() {
        // True only for Realm's managed proxy subclass; a plain new AudioInfo() skips the context
        // injection.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Accessor pairs for the proxy interface: on an unmanaged object each reads or writes its
     * field directly.
     */
    @Override public String realmGet$duration_formatted() { return duration_formatted; }
    @Override public void realmSet$duration_formatted(String value) { duration_formatted = value; }
    @Override public String realmGet$probe_score() { return probe_score; }
    @Override public void realmSet$probe_score(String value) { probe_score = value; }
    @Override public String realmGet$bit_rate() { return bit_rate; }
    @Override public void realmSet$bit_rate(String value) { bit_rate = value; }
    @Override public String realmGet$size() { return size; }
    @Override public void realmSet$size(String value) { size = value; }
    @Override public double realmGet$duration() { return duration; }
    @Override public void realmSet$duration(double value) { duration = value; }
    @Override public String realmGet$start_time() { return start_time; }
    @Override public void realmSet$start_time(String value) { start_time = value; }
    @Override public String realmGet$format_long_name() { return format_long_name; }
    @Override public void realmSet$format_long_name(String value) { format_long_name = value; }
    @Override public String realmGet$format_name() { return format_name; }
    @Override public void realmSet$format_name(String value) { format_name = value; }
    @Override public String realmGet$nb_programs() { return nb_programs; }
    @Override public void realmSet$nb_programs(String value) { nb_programs = value; }
    @Override public String realmGet$nb_streams() { return nb_streams; }
    @Override public void realmSet$nb_streams(String value) { nb_streams = value; }
}

/*
 * Backs the AudioInfo model with a Realm database row: every realmGet$/realmSet$ pair reads or
 * writes one column of the row held in proxyState, addressed by a column key that
 * AudioInfoColumnInfo resolves once from the schema. Data reaches the database along several
 * paths: JSON objects and JSON streams are turned into rows, unmanaged instances go through
 * copyOrUpdate and copy into an OsObjectBuilder, and the insert and insertOrUpdate methods write
 * directly to the native table through its pointer. createDetachedCopy goes the other way and
 * fills a plain AudioInfo from a managed one. A proxy is never usable straight after new:
 * newProxyInstance first loads the realm, row and column info into the thread-local object
 * context, and realm$injectObjectContext must copy them into columnInfo and proxyState before any
 * accessor runs. Nine columns are nullable strings, and duration is a double that may not be null.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.syribex.wcflyakeed.RealmModels.AudioInfo;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses the model so a managed row can be handed out wherever an AudioInfo is expected; every
 * accessor override redirects field access to the underlying row instead of Java fields, and
 * RealmObjectProxy exposes the proxyState that the static copy and insert helpers inspect to tell
 * managed objects from unmanaged ones.
 */
@SuppressWarnings("all")
public class com_syribex_wcflyakeed_RealmModels_AudioInfoRealmProxy extends AudioInfo
    implements RealmObjectProxy, com_syribex_wcflyakeed_RealmModels_AudioInfoRealmProxyInterface {

    /**
     * Holds the native column key for each of the ten AudioInfo properties, looked up by name from
     * the schema, so the accessors and native setters pass numeric keys instead of strings on
     * every access; the second constructor and the two copy methods let the base class make
     * mutable or immutable snapshots of the same keys.
     */
    static final class AudioInfoColumnInfo extends ColumnInfo {
        /**
         * Each field is the key of the like-named column; a key left unset by the constructor or
         * by copy stays at its default of 0 and would address the wrong column.
         */
        long duration_formattedColKey;
        long probe_scoreColKey;
        long bit_rateColKey;
        long sizeColKey;
        long durationColKey;
        long start_timeColKey;
        long format_long_nameColKey;
        long format_nameColKey;
        long nb_programsColKey;
        long nb_streamsColKey;

        /**
         * Looks up the "AudioInfo" object schema and registers each property; addColumnDetails
         * takes the Java field name and the stored column name, which are identical for every
         * property here, and returns the column key kept in the matching field.
         */
        AudioInfoColumnInfo(OsSchemaInfo schemaInfo) {
            // The capacity of 10 matches the ten addColumnDetails calls below, so adding or
            // removing a property means changing this count, the calls, the fields and the copy
            // method together.
            super(10);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("AudioInfo");
            this.duration_formattedColKey = addColumnDetails("duration_formatted", "duration_formatted", objectSchemaInfo);
            this.probe_scoreColKey = addColumnDetails("probe_score", "probe_score", objectSchemaInfo);
            this.bit_rateColKey = addColumnDetails("bit_rate", "bit_rate", objectSchemaInfo);
            this.sizeColKey = addColumnDetails("size", "size", objectSchemaInfo);
            this.durationColKey = addColumnDetails("duration", "duration", objectSchemaInfo);
            this.start_timeColKey = addColumnDetails("start_time", "start_time", objectSchemaInfo);
            this.format_long_nameColKey = addColumnDetails("format_long_name", "format_long_name", objectSchemaInfo);
            this.format_nameColKey = addColumnDetails("format_name", "format_name", objectSchemaInfo);
            this.nb_programsColKey = addColumnDetails("nb_programs", "nb_programs", objectSchemaInfo);
            this.nb_streamsColKey = addColumnDetails("nb_streams", "nb_streams", objectSchemaInfo);
        }

        /**
         * The base constructor copies the shared state from src, and copy(src, this) then fills
         * the ten keys, which the base class cannot know about.
         */
        AudioInfoColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new AudioInfoColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final AudioInfoColumnInfo src = (AudioInfoColumnInfo) rawSrc;
            final AudioInfoColumnInfo dst = (AudioInfoColumnInfo) rawDst;
            dst.duration_formattedColKey = src.duration_formattedColKey;
            dst.probe_scoreColKey = src.probe_scoreColKey;
            dst.bit_rateColKey = src.bit_rateColKey;
            dst.sizeColKey = src.sizeColKey;
            dst.durationColKey = src.durationColKey;
            dst.start_timeColKey = src.start_timeColKey;
            dst.format_long_nameColKey = src.format_long_nameColKey;
            dst.format_nameColKey = src.format_nameColKey;
            dst.nb_programsColKey = src.nb_programsColKey;
            dst.nb_streamsColKey = src.nb_streamsColKey;
        }
    }

    /**
     * Built once when the class loads and shared by every caller of getExpectedObjectSchemaInfo;
     * it describes the table layout this proxy expects to find in the database.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until realm$injectObjectContext runs, so every accessor, toString,
     * hashCode and equals depends on that injection having happened first.
     */
    private AudioInfoColumnInfo columnInfo;
    private ProxyState<AudioInfo> proxyState;

    /**
     * Dereferences proxyState, so the object context must already have been injected by the time
     * this body runs; any realmSet$ call made by the AudioInfo constructor, which runs before this
     * body, sees the proxy as still under construction.
     */
    com_syribex_wcflyakeed_RealmModels_AudioInfoRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the realm, row, column info and construction options from the thread-local context
     * into this proxy, which ties the Java object to one database row.
     */
    @Override
    public void realm$injectObjectContext() {
        // Returning early when proxyState is already set makes repeated calls harmless and keeps a
        // later call from replacing the row with whatever the context then holds.
        if (this.proxyState != null) {
            return;
        }

        // Reads the per-thread context that newProxyInstance filled just before constructing; if
        // that context were empty or stale, the proxy would be bound to the wrong row or to none.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (AudioInfoColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<AudioInfo>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Decides whether setters called during construction (for example, default values assigned
        // in the AudioInfo constructor) are written to the row or dropped.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Validates the realm first so a closed or unusable instance fails at once instead of reading
     * through the native row; a null column value comes back as a null String.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$duration_formatted() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.duration_formattedColKey);
    }

    /**
     * Two write paths. While the proxy is still being constructed, the value is written only if
     * default values are accepted, through the table with a final flag of true that marks it as a
     * default. After construction, the realm is validated and the row written directly. In both
     * paths null clears the column. Example: with acceptDefaultValue false, a "0:00" assigned by
     * the AudioInfo constructor is dropped and the stored value stays as it was.
     */
    @Override
    public void realmSet$duration_formatted(String value) {
        // Holds only between context injection and the end of the proxy constructor, so in
        // practice it catches writes made from the AudioInfo constructor.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The table-level setters below take the row's object key explicitly because at this
            // point they go through the table rather than the Row object.
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.duration_formattedColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.duration_formattedColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.duration_formattedColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.duration_formattedColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$probe_score() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.probe_scoreColKey);
    }

    @Override
    public void realmSet$probe_score(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.probe_scoreColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.probe_scoreColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.probe_scoreColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.probe_scoreColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$bit_rate() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.bit_rateColKey);
    }

    @Override
    public void realmSet$bit_rate(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.bit_rateColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.bit_rateColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.bit_rateColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.bit_rateColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$size() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.sizeColKey);
    }

    @Override
    public void realmSet$size(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.sizeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.sizeColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.sizeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.sizeColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public double realmGet$duration() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.durationColKey);
    }

    @Override
    public void realmSet$duration(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.durationColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.durationColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$start_time() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.start_timeColKey);
    }

    @Override
    public void realmSet$start_time(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.start_timeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.start_timeColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.start_timeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.start_timeColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$format_long_name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.format_long_nameColKey);
    }

    @Override
    public void realmSet$format_long_name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.format_long_nameColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.format_long_nameColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.format_long_nameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.format_long_nameColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$format_name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.format_nameColKey);
    }

    @Override
    public void realmSet$format_name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.format_nameColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.format_nameColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.format_nameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.format_nameColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$nb_programs() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.nb_programsColKey);
    }

    @Override
    public void realmSet$nb_programs(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.nb_programsColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.nb_programsColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nb_programsColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.nb_programsColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$nb_streams() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.nb_streamsColKey);
    }

    @Override
    public void realmSet$nb_streams(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.nb_streamsColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.nb_streamsColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nb_streamsColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.nb_streamsColKey, value);
    }

    @SuppressWarnings("all")
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The count of 10 matches the number of addPersistedProperty calls below, and the trailing
        // 0 means no further properties are declared.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("AudioInfo", false, 10, 0);
        // The final false leaves this string column nullable, which is why its setter and the JSON
        // readers accept null for it.
        builder.addPersistedProperty("duration_formatted", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("probe_score", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("bit_rate", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("size", RealmFieldType.STRING, false, false, false);
        // duration is the one property whose last flag is true; that is why the JSON readers throw
        // on a null duration and the native writers always store a double for it.
        builder.addPersistedProperty("duration", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("start_time", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("format_long_name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("format_name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("nb_programs", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("nb_streams", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Hands out the single instance created when the class loaded rather than building a new
     * schema description on each call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Called with the live schema; the keys it resolves belong to that schema, so a ColumnInfo
     * made from one schema should not be reused against another.
     */
    public static AudioInfoColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new AudioInfoColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "AudioInfo";
    }

    /**
     * Exposes the stored class name as a constant; it equals the simple class name, so table
     * lookups and class lookups use the same string.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "AudioInfo";
    }

    /**
     * Creates the managed row first, with default values accepted and no excluded fields, and then
     * applies each JSON key through the proxy setters, so every assignment becomes a database
     * write. Absent keys leave the row as created; explicit JSON null clears a string column. Keys
     * are handled in the fixed order below, so a null duration throws IllegalArgumentException
     * after the four string columns before it have been written to the new row.
     */
    @SuppressWarnings("cast")
    public static AudioInfo createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
        boolean update)
        throws JSONException {
        final AudioInfo finalObj = realm.createObjectInternal(AudioInfo.class, true, Collections.<String> emptyList());
        com_syribex_wcflyakeed_RealmModels_AudioInfoRealmProxyInterface objProxy = (com_syribex_wcflyakeed_RealmModels_AudioInfoRealmProxyInterface) finalObj;
        if (json.has("duration_formatted")) {
            if (json.isNull("duration_formatted")) {
                objProxy.realmSet$duration_formatted(null);
            } else {
                // On Android, getString turns non-string values into text, so {"size": 1024}
                // stores "1024"; a missing key cannot reach this point because of the has check.
                objProxy.realmSet$duration_formatted((String) json.getString("duration_formatted"));
            }
        }
        if (json.has("probe_score")) {
            if (json.isNull("probe_score")) {
                objProxy.realmSet$probe_score(null);
            } else {
                objProxy.realmSet$probe_score((String) json.getString("probe_score"));
            }
        }
        if (json.has("bit_rate")) {
            if (json.isNull("bit_rate")) {
                objProxy.realmSet$bit_rate(null);
            } else {
                objProxy.realmSet$bit_rate((String) json.getString("bit_rate"));
            }
        }
        if (json.has("size")) {
            if (json.isNull("size")) {
                objProxy.realmSet$size(null);
            } else {
                objProxy.realmSet$size((String) json.getString("size"));
            }
        }
        // duration accepts a number or numeric text: getDouble converts {"duration": "12.5"} to
        // 12.5, and any non-numeric value makes it throw JSONException.
        if (json.has("duration")) {
            if (json.isNull("duration")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'duration' to null.");
            } else {
                objProxy.realmSet$duration((double) json.getDouble("duration"));
            }
        }
        if (json.has("start_time")) {
            if (json.isNull("start_time")) {
                objProxy.realmSet$start_time(null);
            } else {
                objProxy.realmSet$start_time((String) json.getString("start_time"));
            }
        }
        if (json.has("format_long_name")) {
            if (json.isNull("format_long_name")) {
                objProxy.realmSet$format_long_name(null);
            } else {
                objProxy.realmSet$format_long_name((String) json.getString("format_long_name"));
            }
        }
        if (json.has("format_name")) {
            if (json.isNull("format_name")) {
                objProxy.realmSet$format_name(null);
            } else {
                objProxy.realmSet$format_name((String) json.getString("format_name"));
            }
        }
        if (json.has("nb_programs")) {
            if (json.isNull("nb_programs")) {
                objProxy.realmSet$nb_programs(null);
            } else {
                objProxy.realmSet$nb_programs((String) json.getString("nb_programs"));
            }
        }
        if (json.has("nb_streams")) {
            if (json.isNull("nb_streams")) {
                objProxy.realmSet$nb_streams(null);
            } else {
                objProxy.realmSet$nb_streams((String) json.getString("nb_streams"));
            }
        }
        return finalObj;
    }

    /**
     * Builds an unmanaged AudioInfo from the stream and only copies it into the realm after the
     * whole object has been read, so a parse error leaves nothing behind in the database. Keys may
     * come in any order; if a key occurs twice, the later value wins because each one simply
     * overwrites the field. The reader must be positioned at the start of a JSON object.
     */
    @SuppressWarnings("cast")
    public static AudioInfo createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        final AudioInfo obj = new AudioInfo();
        com_syribex_wcflyakeed_RealmModels_AudioInfoRealmProxyInterface objProxy = (com_syribex_wcflyakeed_RealmModels_AudioInfoRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("duration_formatted")) {
                // Peeking first is needed because nextString throws on a NULL token; a numeric
                // token, by contrast, is returned as its text.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$duration_formatted((String) reader.nextString());
                } else {
                    // The null token must be consumed explicitly, otherwise the next nextName call
                    // would fail on the unread value.
                    reader.skipValue();
                    objProxy.realmSet$duration_formatted(null);
                }
            } else if (name.equals("probe_score")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$probe_score((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$probe_score(null);
                }
            } else if (name.equals("bit_rate")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$bit_rate((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$bit_rate(null);
                }
            } else if (name.equals("size")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$size((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$size(null);
                }
            } else if (name.equals("duration")) {
                // Consumes the null token before throwing, and throws IllegalArgumentException
                // rather than storing a value, since duration is the required column.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'duration' to null.");
                } else {
                    // nextDouble also accepts a quoted number such as "3.5"; any other text makes
                    // it throw.
                    objProxy.realmSet$duration((double) reader.nextDouble());
                }
            } else if (name.equals("start_time")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$start_time((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$start_time(null);
                }
            } else if (name.equals("format_long_name")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$format_long_name((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$format_long_name(null);
                }
            } else if (name.equals("format_name")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$format_name((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$format_name(null);
                }
            } else if (name.equals("nb_programs")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$nb_programs((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$nb_programs(null);
                }
            } else if (name.equals("nb_streams")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$nb_streams((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$nb_streams(null);
                }
            } else {
                // Any unrecognised key is skipped together with its whole value, including nested
                // objects or arrays, so extra fields in the input are ignored.
                reader.skipValue();
            }
        }
        // Reading the closing brace leaves the reader positioned after this object, so a caller
        // reading an array can continue with the next element.
        reader.endObject();
        // The managed copy is what gets returned; obj itself stays unmanaged and is discarded.
        return realm.copyToRealm(obj);
    }

    /**
     * Loads the realm, row and column info into the thread-local context, constructs the proxy so
     * it can pick them up, and clears the context again. acceptDefaultValue is false, so values
     * assigned by the AudioInfo constructor do not overwrite the row's stored data.
     */
    static com_syribex_wcflyakeed_RealmModels_AudioInfoRealmProxy newProxyInstance(BaseRealm realm,
        Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(AudioInfo.class), false, Collections.<String> emptyList());
        com_syribex_wcflyakeed_RealmModels_AudioInfoRealmProxy obj = new com_syribex_wcflyakeed_RealmModels_AudioInfoRealmProxy();
        // Clearing is required so that a later proxy built on this thread cannot inherit this row
        // from a stale context.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns the object itself when it is a live proxy already bound to a realm with the same
     * path; a live proxy from another thread's realm is rejected with IllegalArgumentException.
     * Otherwise the cache is consulted so the same source object is copied only once per
     * operation, and only then is a new row created.
     */
    public static AudioInfo copyOrUpdate(Realm realm, AudioInfoColumnInfo columnInfo,
        AudioInfo object, boolean update, Map<RealmModel, RealmObjectProxy> cache,
        Set<ImportFlag> flags) {
        // Frozen objects skip this shortcut even when they belong to this realm, so they end up
        // copied as new rows instead of being returned unchanged.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = (cachedRealmObject.realmGet$proxyState().getRealm$realm());
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Two realm instances on the same thread with the same file path are treated as
                // the same database, so no copy is needed.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (AudioInfo) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Reads all ten values from the source through its accessors, collects them in an
     * OsObjectBuilder and creates a single row in one step, then wraps that row in a new proxy.
     * The cache entry maps the source to its copy, so a later lookup of the same source within
     * this operation reuses it.
     */
    public static AudioInfo copy(Realm realm, AudioInfoColumnInfo columnInfo,
        AudioInfo newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache,
        Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (AudioInfo) cachedRealmObject;
        }

        com_syribex_wcflyakeed_RealmModels_AudioInfoRealmProxyInterface realmObjectSource = (com_syribex_wcflyakeed_RealmModels_AudioInfoRealmProxyInterface) newObject;
        Table table = realm.getTable(AudioInfo.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.duration_formattedColKey, realmObjectSource.realmGet$duration_formatted());
        builder.addString(columnInfo.probe_scoreColKey, realmObjectSource.realmGet$probe_score());
        builder.addString(columnInfo.bit_rateColKey, realmObjectSource.realmGet$bit_rate());
        builder.addString(columnInfo.sizeColKey, realmObjectSource.realmGet$size());
        builder.addDouble(columnInfo.durationColKey, realmObjectSource.realmGet$duration());
        builder.addString(columnInfo.start_timeColKey, realmObjectSource.realmGet$start_time());
        builder.addString(columnInfo.format_long_nameColKey, realmObjectSource.realmGet$format_long_name());
        builder.addString(columnInfo.format_nameColKey, realmObjectSource.realmGet$format_name());
        builder.addString(columnInfo.nb_programsColKey, realmObjectSource.realmGet$nb_programs());
        builder.addString(columnInfo.nb_streamsColKey, realmObjectSource.realmGet$nb_streams());

        // The row is created only here, after every value has been added, so the builder writes
        // all ten columns together.
        Row row = builder.createNewObject();
        com_syribex_wcflyakeed_RealmModels_AudioInfoRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes one object to the native table without creating a proxy, and returns the object key.
     * If the object is already managed by a realm at this path, its existing key is returned and
     * nothing is written. Null strings are skipped, leaving those columns as they are in a newly
     * created row, while duration is always written because it cannot be null.
     */
    public static long insert(Realm realm, AudioInfo object,
        Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(AudioInfo.class);
        long tableNativePtr = table.getNativePtr();
        AudioInfoColumnInfo columnInfo = (AudioInfoColumnInfo) realm.getSchema().getColumnInfo(AudioInfo.class);
        // The object is entered in the cache right after its row is created and before its fields
        // are written, so any lookup of it later in the same operation gets this key.
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        String realmGet$duration_formatted = ((com_syribex_wcflyakeed_RealmModels_AudioInfoRealmProxyInterface) object).realmGet$duration_formatted();
        if (realmGet$duration_formatted != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.duration_formattedColKey, objKey, realmGet$duration_formatted, false);
        }
        String realmGet$probe_score = ((com_syribex_wcflyakeed_RealmModels_AudioInfoRealmProxyInterface) object).realmGet$probe_score();
        if (realmGet$probe_score != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.probe_scoreColKey, objKey, realmGet$probe_score, false);
        }
        String realmGet$bit_rate = ((com_syribex_wcflyakeed_RealmModels_AudioInfoRealmProxyInterface) object).realmGet$bit_rate();
        if (realmGet$bit_rate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bit_rateColKey, objKey, realmGet$bit_rate, false);
        }
        String realmGet$size = ((com_syribex_wcflyakeed_RealmModels_AudioInfoRealmProxyInterface) object).realmGet$size();
        if (realmGet$size != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sizeColKey, objKey, realmGet$size, false);
        }
        // The final false on each native setter marks the value as an ordinary write rather than a
        // default value.
        Table.nativeSetDouble(tableNativePtr, columnInfo.durationColKey, objKey, ((com_syribex_wcflyakeed_RealmModels_AudioInfoRealmProxyInterface) object).realmGet$duration(), false);
        String realmGet$start_time = ((com_syribex_wcflyakeed_RealmModels_AudioInfoRealmProxyInterface) object).realmGet$start_time();
        if (realmGet$start_time != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.start_timeColKey, objKey, realmGet$start_time, false);
        }
        String realmGet$format_long_name = ((com_syribex_wcflyakeed_RealmModels_AudioInfoRealmProxyInterface) object).realmGet$format_long_name();
        if (realmGet$format_long_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.format_long_nameColKey, objKey, realmGet$format_long_name, false);
        }
        String realmGet$format_name = ((com_syribex_wcflyakeed_RealmModels_AudioInfoRealmProxyInterface) object).realmGet$format_name();
        if (realmGet$format_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.format_nameColKey, objKey, realmGet$format_name, false);
        }
        String realmGet$nb_programs = ((com_syribex_wcflyakeed_RealmModels_AudioInfoRealmProxyInterface) object).realmGet$nb_programs();
        if (realmGet$nb_programs != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nb_programsColKey, objKey, realmGet$nb_programs, false);
        }
        String realmGet$nb_streams = ((com_syribex_wcflyakeed_RealmModels_AudioInfoRealmProxyInterface) object).realmGet$nb_streams();
        if (realmGet$nb_streams != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nb_streamsColKey, objKey, realmGet$nb_streams, false);
        }
        return objKey;
    }

    /**
     * Batch form of insert: the table, its native pointer and the column info are looked up once
     * for all objects. Objects already in the cache are skipped, so a duplicate in the iterator
     * produces only one row; objects already managed by this realm have their existing key
     * recorded and get no new row.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects,
        Map<RealmModel, Long> cache) {
        Table table = realm.getTable(AudioInfo.class);
        long tableNativePtr = table.getNativePtr();
        AudioInfoColumnInfo columnInfo = (AudioInfoColumnInfo) realm.getSchema().getColumnInfo(AudioInfo.class);
        AudioInfo object = null;
        while (objects.hasNext()) {
            // The cast throws ClassCastException if the iterator yields a model of another type.
            object = (AudioInfo) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            String realmGet$duration_formatted = ((com_syribex_wcflyakeed_RealmModels_AudioInfoRealmProxyInterface) object).realmGet$duration_formatted();
            if (realmGet$duration_formatted != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.duration_formattedColKey, objKey, realmGet$duration_formatted, false);
            }
            String realmGet$probe_score = ((com_syribex_wcflyakeed_RealmModels_AudioInfoRealmProxyInterface) object).realmGet$probe_score();
            if (realmGet$probe_score != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.probe_scoreColKey, objKey, realmGet$probe_score, false);
            }
            String realmGet$bit_rate = ((com_syribex_wcflyakeed_RealmModels_AudioInfoRealmProxyInterface) object).realmGet$bit_rate();
            if (realmGet$bit_rate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.bit_rateColKey, objKey, realmGet$bit_rate, false);
            }
            String realmGet$size = ((com_syribex_wcflyakeed_RealmModels_AudioInfoRealmProxyInterface) object).realmGet$size();
            if (realmGet$size != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.sizeColKey, objKey, realmGet$size, false);
            }
            Table.nativeSetDouble(tableNativePtr, columnInfo.durationColKey, objKey, ((com_syribex_wcflyakeed_RealmModels_AudioInfoRealmProxyInterface) object).realmGet$duration(), false);
            String realmGet$start_time = ((com_syribex_wcflyakeed_RealmModels_AudioInfoRealmProxyInterface) object).realmGet$start_time();
            if (realmGet$start_time != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.start_timeColKey, objKey, realmGet$start_time, false);
            }
            String realmGet$format_long_name = ((com_syribex_wcflyakeed_RealmModels_AudioInfoRealmProxyInterface) object).realmGet$format_long_name();
            if (realmGet$format_long_name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.format_long_nameColKey, objKey, realmGet$format_long_name, false);
            }
            String realmGet$format_name = ((com_syribex_wcflyakeed_RealmModels_AudioInfoRealmProxyInterface) object).realmGet$format_name();
            if (realmGet$format_name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.format_nameColKey, objKey, realmGet$format_name, false);
            }
            String realmGet$nb_programs = ((com_syribex_wcflyakeed_RealmModels_AudioInfoRealmProxyInterface) object).realmGet$nb_programs();
            if (realmGet$nb_programs != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nb_programsColKey, objKey, realmGet$nb_programs, false);
            }
            String realmGet$nb_streams = ((com_syribex_wcflyakeed_RealmModels_AudioInfoRealmProxyInterface) object).realmGet$nb_streams();
            if (realmGet$nb_streams != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nb_streamsColKey, objKey, realmGet$nb_streams, false);
            }
        }
    }

    /**
     * Same flow as the single-object insert, including the shortcut for objects already managed
     * here, but each null string is written as an explicit null instead of being skipped. A new
     * row is created for every unmanaged object, since no existing row is looked up.
     */
    public static long insertOrUpdate(Realm realm, AudioInfo object,
        Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(AudioInfo.class);
        long tableNativePtr = table.getNativePtr();
        AudioInfoColumnInfo columnInfo = (AudioInfoColumnInfo) realm.getSchema().getColumnInfo(AudioInfo.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        String realmGet$duration_formatted = ((com_syribex_wcflyakeed_RealmModels_AudioInfoRealmProxyInterface) object).realmGet$duration_formatted();
        if (realmGet$duration_formatted != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.duration_formattedColKey, objKey, realmGet$duration_formatted, false);
        } else {
            // Writing null explicitly sets every column, whereas insert leaves null-valued columns
            // alone.
            Table.nativeSetNull(tableNativePtr, columnInfo.duration_formattedColKey, objKey, false);
        }
        String realmGet$probe_score = ((com_syribex_wcflyakeed_RealmModels_AudioInfoRealmProxyInterface) object).realmGet$probe_score();
        if (realmGet$probe_score != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.probe_scoreColKey, objKey, realmGet$probe_score, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.probe_scoreColKey, objKey, false);
        }
        String realmGet$bit_rate = ((com_syribex_wcflyakeed_RealmModels_AudioInfoRealmProxyInterface) object).realmGet$bit_rate();
        if (realmGet$bit_rate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bit_rateColKey, objKey, realmGet$bit_rate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.bit_rateColKey, objKey, false);
        }
        String realmGet$size = ((com_syribex_wcflyakeed_RealmModels_AudioInfoRealmProxyInterface) object).realmGet$size();
        if (realmGet$size != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sizeColKey, objKey, realmGet$size, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sizeColKey, objKey, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.durationColKey, objKey, ((com_syribex_wcflyakeed_RealmModels_AudioInfoRealmProxyInterface) object).realmGet$duration(), false);
        String realmGet$start_time = ((com_syribex_wcflyakeed_RealmModels_AudioInfoRealmProxyInterface) object).realmGet$start_time();
        if (realmGet$start_time != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.start_timeColKey, objKey, realmGet$start_time, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.start_timeColKey, objKey, false);
        }
        String realmGet$format_long_name = ((com_syribex_wcflyakeed_RealmModels_AudioInfoRealmProxyInterface) object).realmGet$format_long_name();
        if (realmGet$format_long_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.format_long_nameColKey, objKey, realmGet$format_long_name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.format_long_nameColKey, objKey, false);
        }
        String realmGet$format_name = ((com_syribex_wcflyakeed_RealmModels_AudioInfoRealmProxyInterface) object).realmGet$format_name();
        if (realmGet$format_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.format_nameColKey, objKey, realmGet$format_name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.format_nameColKey, objKey, false);
        }
        String realmGet$nb_programs = ((com_syribex_wcflyakeed_RealmModels_AudioInfoRealmProxyInterface) object).realmGet$nb_programs();
        if (realmGet$nb_programs != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nb_programsColKey, objKey, realmGet$nb_programs, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nb_programsColKey, objKey, false);
        }
        String realmGet$nb_streams = ((com_syribex_wcflyakeed_RealmModels_AudioInfoRealmProxyInterface) object).realmGet$nb_streams();
        if (realmGet$nb_streams != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nb_streamsColKey, objKey, realmGet$nb_streams, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nb_streamsColKey, objKey, false);
        }
        return objKey;
    }

    /**
     * Batch form of insertOrUpdate: one table and column lookup, cache-based skipping of repeats,
     * existing keys recorded for objects already managed here, and explicit nulls for null strings
     * on every new row.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects,
        Map<RealmModel, Long> cache) {
        Table table = realm.getTable(AudioInfo.class);
        long tableNativePtr = table.getNativePtr();
        AudioInfoColumnInfo columnInfo = (AudioInfoColumnInfo) realm.getSchema().getColumnInfo(AudioInfo.class);
        AudioInfo object = null;
        while (objects.hasNext()) {
            object = (AudioInfo) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            String realmGet$duration_formatted = ((com_syribex_wcflyakeed_RealmModels_AudioInfoRealmProxyInterface) object).realmGet$duration_formatted();
            if (realmGet$duration_formatted != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.duration_formattedColKey, objKey, realmGet$duration_formatted, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.duration_formattedColKey, objKey, false);
            }
            String realmGet$probe_score = ((com_syribex_wcflyakeed_RealmModels_AudioInfoRealmProxyInterface) object).realmGet$probe_score();
            if (realmGet$probe_score != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.probe_scoreColKey, objKey, realmGet$probe_score, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.probe_scoreColKey, objKey, false);
            }
            String realmGet$bit_rate = ((com_syribex_wcflyakeed_RealmModels_AudioInfoRealmProxyInterface) object).realmGet$bit_rate();
            if (realmGet$bit_rate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.bit_rateColKey, objKey, realmGet$bit_rate, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.bit_rateColKey, objKey, false);
            }
            String realmGet$size = ((com_syribex_wcflyakeed_RealmModels_AudioInfoRealmProxyInterface) object).realmGet$size();
            if (realmGet$size != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.sizeColKey, objKey, realmGet$size, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.sizeColKey, objKey, false);
            }
            Table.nativeSetDouble(tableNativePtr, columnInfo.durationColKey, objKey, ((com_syribex_wcflyakeed_RealmModels_AudioInfoRealmProxyInterface) object).realmGet$duration(), false);
            String realmGet$start_time = ((com_syribex_wcflyakeed_RealmModels_AudioInfoRealmProxyInterface) object).realmGet$start_time();
            if (realmGet$start_time != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.start_timeColKey, objKey, realmGet$start_time, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.start_timeColKey, objKey, false);
            }
            String realmGet$format_long_name = ((com_syribex_wcflyakeed_RealmModels_AudioInfoRealmProxyInterface) object).realmGet$format_long_name();
            if (realmGet$format_long_name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.format_long_nameColKey, objKey, realmGet$format_long_name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.format_long_nameColKey, objKey, false);
            }
            String realmGet$format_name = ((com_syribex_wcflyakeed_RealmModels_AudioInfoRealmProxyInterface) object).realmGet$format_name();
            if (realmGet$format_name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.format_nameColKey, objKey, realmGet$format_name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.format_nameColKey, objKey, false);
            }
            String realmGet$nb_programs = ((com_syribex_wcflyakeed_RealmModels_AudioInfoRealmProxyInterface) object).realmGet$nb_programs();
            if (realmGet$nb_programs != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nb_programsColKey, objKey, realmGet$nb_programs, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.nb_programsColKey, objKey, false);
            }
            String realmGet$nb_streams = ((com_syribex_wcflyakeed_RealmModels_AudioInfoRealmProxyInterface) object).realmGet$nb_streams();
            if (realmGet$nb_streams != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nb_streamsColKey, objKey, realmGet$nb_streams, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.nb_streamsColKey, objKey, false);
            }
        }
    }

    /**
     * Makes an unmanaged AudioInfo holding the current values of a managed one. It returns null
     * past maxDepth or for a null source. The cache records the shallowest depth at which each
     * source was copied, so one source always maps to one unmanaged instance within a call.
     */
    public static AudioInfo createDetachedCopy(AudioInfo realmObject, int currentDepth,
        int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // With currentDepth 0 and maxDepth 0 the object is still copied; only a depth strictly
        // greater than maxDepth returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        AudioInfo unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new AudioInfo();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (AudioInfo) cachedObject.object;
            }
            unmanagedObject = (AudioInfo) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_syribex_wcflyakeed_RealmModels_AudioInfoRealmProxyInterface unmanagedCopy = (com_syribex_wcflyakeed_RealmModels_AudioInfoRealmProxyInterface) unmanagedObject;
        com_syribex_wcflyakeed_RealmModels_AudioInfoRealmProxyInterface realmSource = (com_syribex_wcflyakeed_RealmModels_AudioInfoRealmProxyInterface) realmObject;
        // Each value is read through the managed proxy, which validates the realm, and written
        // through the unmanaged object's own setter, so the copy no longer depends on the database
        // once this returns.
        unmanagedCopy.realmSet$duration_formatted(realmSource.realmGet$duration_formatted());
        unmanagedCopy.realmSet$probe_score(realmSource.realmGet$probe_score());
        unmanagedCopy.realmSet$bit_rate(realmSource.realmGet$bit_rate());
        unmanagedCopy.realmSet$size(realmSource.realmGet$size());
        unmanagedCopy.realmSet$duration(realmSource.realmGet$duration());
        unmanagedCopy.realmSet$start_time(realmSource.realmGet$start_time());
        unmanagedCopy.realmSet$format_long_name(realmSource.realmGet$format_long_name());
        unmanagedCopy.realmSet$format_name(realmSource.realmGet$format_name());
        unmanagedCopy.realmSet$nb_programs(realmSource.realmGet$nb_programs());
        unmanagedCopy.realmSet$nb_streams(realmSource.realmGet$nb_streams());

        return unmanagedObject;
    }

    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("AudioInfo = proxy[");
        stringBuilder.append("{duration_formatted:");
        // Each string getter is called twice, once for the null test and once for the value, so
        // each column is read from the row twice.
        stringBuilder.append(realmGet$duration_formatted() != null ? realmGet$duration_formatted() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{probe_score:");
        stringBuilder.append(realmGet$probe_score() != null ? realmGet$probe_score() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bit_rate:");
        stringBuilder.append(realmGet$bit_rate() != null ? realmGet$bit_rate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{size:");
        stringBuilder.append(realmGet$size() != null ? realmGet$size() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{duration:");
        stringBuilder.append(realmGet$duration());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{start_time:");
        stringBuilder.append(realmGet$start_time() != null ? realmGet$start_time() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{format_long_name:");
        stringBuilder.append(realmGet$format_long_name() != null ? realmGet$format_long_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{format_name:");
        stringBuilder.append(realmGet$format_name() != null ? realmGet$format_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{nb_programs:");
        stringBuilder.append(realmGet$nb_programs() != null ? realmGet$nb_programs() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{nb_streams:");
        stringBuilder.append(realmGet$nb_streams() != null ? realmGet$nb_streams() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the realm path, table name and object key with the usual 17 and 31 multipliers. The
     * key is folded from 64 to 32 bits by XOR-ing its halves, so key 5 contributes 5 and key 2^32
     * contributes 1. Objects that are equal share all three inputs and so hash alike.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing classes exactly means an unmanaged AudioInfo is never equal to a proxy, even
        // when its field values match.
        if (o == null || getClass() != o.getClass()) return false;
        com_syribex_wcflyakeed_RealmModels_AudioInfoRealmProxy aAudioInfo = (com_syribex_wcflyakeed_RealmModels_AudioInfoRealmProxy)o;

        BaseRealm otherRealm = aAudioInfo.proxyState.getRealm$realm();

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        if (otherRealm.isFrozen() != proxyState.getRealm$realm().isFrozen()) return false;

        // Comparing version IDs keeps proxies that see different snapshots of the database from
        // counting as the same object.
        if (!otherRealm.sharedRealm.getVersionID().equals(proxyState.getRealm$realm().sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aAudioInfo.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The object key identifies the row within its table, so once path and table name match,
        // equal keys mean the same row.
        return proxyState.getRow$realm().getObjectKey() == aAudioInfo.proxyState.getRow$realm().getObjectKey();
    }
}

/*
 * Binds the TicketDetail model to one row of the "TicketDetail" table in a Realm database. That
 * table has two required integer columns and three optional string columns, and their column keys
 * are resolved per schema by the nested column-info class. On a managed instance, each getter and
 * setter reads or writes the bound row through proxyState. realm$injectObjectContext fills
 * proxyState from the BaseRealm object context, which newProxyInstance sets just before
 * construction and clears right after. The static methods move data into or out of the database:
 * from a JSONObject or a JsonReader stream, by copy through an OsObjectBuilder, by single or bulk
 * native inserts, and by detached unmanaged copies. A per-call cache keyed by source object stops
 * one object from being written or copied twice in one operation.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.syribex.wcflyakeed.RealmModels.TicketDetail;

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
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends the model so it can stand wherever a TicketDetail is expected, but every accessor below
 * goes to the database row rather than to fields inherited from the model.
 */
@SuppressWarnings("all")
public class com_syribex_wcflyakeed_RealmModels_TicketDetailRealmProxy extends TicketDetail
    implements RealmObjectProxy, com_syribex_wcflyakeed_RealmModels_TicketDetailRealmProxyInterface {

    /**
     * Holds the column keys of the TicketDetail table for one schema; copyOrUpdate, copy, insert
     * and the accessors all look up columns through an instance of it rather than by name.
     */
    static final class TicketDetailColumnInfo extends ColumnInfo {
        /**
         * Column keys are opaque handles taken from the schema, not positions, so they stay valid
         * regardless of the order in which the columns are declared here.
         */
        long lineNumberColKey;
        long refNumberColKey;
        long paxTextColKey;
        long STColKey;
        long PTColKey;

        TicketDetailColumnInfo(OsSchemaInfo schemaInfo) {
            // The capacity passed up matches the five addColumnDetails calls below; a new
            // persisted field needs both a new key and a matching count.
            super(5);
            // The lookup uses the same table name as createExpectedObjectSchemaInfo and
            // ClassNameHelper; if those three names differ, no schema info is found for this
            // table.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("TicketDetail");
            // The Java field name and the stored column name are passed as the same string, so
            // renaming either side means changing both arguments.
            this.lineNumberColKey = addColumnDetails("lineNumber", "lineNumber", objectSchemaInfo);
            this.refNumberColKey = addColumnDetails("refNumber", "refNumber", objectSchemaInfo);
            this.paxTextColKey = addColumnDetails("paxText", "paxText", objectSchemaInfo);
            this.STColKey = addColumnDetails("ST", "ST", objectSchemaInfo);
            this.PTColKey = addColumnDetails("PT", "PT", objectSchemaInfo);
        }

        /**
         * Builds a copy with the mutability flag given, then copies every key across from the
         * source through copy(src, dst).
         */
        TicketDetailColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new TicketDetailColumnInfo(this, mutable);
        }

        /**
         * Both casts throw ClassCastException if handed a ColumnInfo of another model; each key
         * must be listed here, or a copied instance keeps a zero key for it.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final TicketDetailColumnInfo src = (TicketDetailColumnInfo) rawSrc;
            final TicketDetailColumnInfo dst = (TicketDetailColumnInfo) rawDst;
            dst.lineNumberColKey = src.lineNumberColKey;
            dst.refNumberColKey = src.refNumberColKey;
            dst.paxTextColKey = src.paxTextColKey;
            dst.STColKey = src.STColKey;
            dst.PTColKey = src.PTColKey;
        }
    }

    /**
     * Built once when the class loads and shared by every caller of getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until realm$injectObjectContext runs, so any accessor called before
     * that throws a NullPointerException.
     */
    private TicketDetailColumnInfo columnInfo;
    private ProxyState<TicketDetail> proxyState;

    /**
     * Relies on proxyState already being set by realm$injectObjectContext before this body runs;
     * otherwise this line throws a NullPointerException. Marking construction finished switches
     * the setters from the default-value path to the normal write path.
     */
    com_syribex_wcflyakeed_RealmModels_TicketDetailRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the realm, row, column info, default-value flag and excluded fields out of the shared
     * object context into this proxy's state.
     */
    @Override
    public void realm$injectObjectContext() {
        // Returning early makes repeated calls harmless: the first binding is kept and a later
        // context is ignored.
        if (this.proxyState != null) {
            return;
        }
        // Reads whatever context newProxyInstance or another caller set just before construction;
        // the context must already hold this object's row and column info.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (TicketDetailColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<TicketDetail>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$lineNumber() {
        // Throws if the Realm has been closed or is used from a thread other than its own, before
        // the row is touched.
        proxyState.getRealm$realm().checkIfValid();
        // The column is read as a long and narrowed to int, which keeps only the low 32 bits, so a
        // stored 4294967297 would come back as 1; values written through realmSet$lineNumber
        // always fit.
        return (int) proxyState.getRow$realm().getLong(columnInfo.lineNumberColKey);
    }

    @Override
    public void realmSet$lineNumber(int value) {
        // While the proxy is still being built, a setter call is treated as a field default: it is
        // dropped unless the context accepts defaults, which newProxyInstance turns off so values
        // already in the row are not overwritten.
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // Writes through the table with the default flag set to true, so the value is recorded
            // as a default rather than as an explicit change.
            row.getTable().setLong(columnInfo.lineNumberColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            // After construction the write goes straight to the bound row, after the same validity
            // check as the getter.
            proxyState.getRow$realm().setLong(columnInfo.lineNumberColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$refNumber() {
        // Same read path and int narrowing as realmGet$lineNumber, on the refNumber column.
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.refNumberColKey);
    }

    @Override
    public void realmSet$refNumber(int value) {
        // Same construction-time default handling as realmSet$lineNumber, applied to the refNumber
        // column.
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.refNumberColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.refNumberColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$paxText() {
        proxyState.getRealm$realm().checkIfValid();
        // The column is optional, so a null cell comes back as a null String.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.paxTextColKey);
    }

    @Override
    public void realmSet$paxText(String value) {
        // During construction this follows the same default rules as the integer setters, with an
        // extra branch for null.
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // Null is stored as a null cell rather than an empty string; this is allowed only
            // because the schema marks the column as not required.
            if (value == null) {
                row.getTable().setNull(columnInfo.paxTextColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.paxTextColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                // Outside construction a null value clears the cell and returns, so setString is
                // never handed null.
                proxyState.getRow$realm().setNull(columnInfo.paxTextColKey);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.paxTextColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$ST() {
        // Read the same way as paxText; a null cell gives null.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.STColKey);
    }

    @Override
    public void realmSet$ST(String value) {
        // Same default and null handling as realmSet$paxText, on the ST column.
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.STColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.STColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.STColKey);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.STColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$PT() {
        // Read the same way as paxText; a null cell gives null.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.PTColKey);
    }

    @Override
    public void realmSet$PT(String value) {
        // Same default and null handling as realmSet$paxText, on the PT column.
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.PTColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.PTColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.PTColKey);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.PTColKey, value);
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Describes the table that the stored schema is expected to match: the two counts fit the
        // five persisted properties below and no computed ones.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("TicketDetail", false, 5, 0);
        // The three flags after the type mark each property as not a primary key, not indexed, and
        // required; the two integer properties are required.
        builder.addPersistedProperty("lineNumber", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("refNumber", RealmFieldType.INTEGER, false, false, true);
        // The string properties pass false as the last flag, so they may hold null, which is why
        // their setters have a null branch and the JSON readers accept null for them.
        builder.addPersistedProperty("paxText", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("ST", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("PT", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves column keys against the given schema by name, producing the object that the static
     * copy and insert methods cast and use.
     */
    public static TicketDetailColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new TicketDetailColumnInfo(schemaInfo);
    }

    @SuppressWarnings("cast")
    public static TicketDetail createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
        boolean update) throws JSONException {
        // No fields are excluded, so every property is open to being set from the JSON.
        final List<String> excludeFields = Collections.<String> emptyList();
        // The managed object is created in the Realm before any JSON is read, so a later exception
        // leaves that row already created.
        TicketDetail obj = realm.createObjectInternal(TicketDetail.class, true, excludeFields);
        final com_syribex_wcflyakeed_RealmModels_TicketDetailRealmProxyInterface objProxy = (com_syribex_wcflyakeed_RealmModels_TicketDetailRealmProxyInterface) obj;
        // Each key is applied only if present; an absent key leaves the new row's initial value in
        // place, and a key holding something other than a number throws JSONException from getInt.
        if (json.has("lineNumber")) {
            if (json.isNull("lineNumber")) {
                // A JSON null for a required integer column throws IllegalArgumentException
                // instead of writing a zero.
                throw new IllegalArgumentException("Trying to set non-nullable field 'lineNumber' to null.");
            } else {
                objProxy.realmSet$lineNumber((int) json.getInt("lineNumber"));
            }
        }
        if (json.has("refNumber")) {
            if (json.isNull("refNumber")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'refNumber' to null.");
            } else {
                objProxy.realmSet$refNumber((int) json.getInt("refNumber"));
            }
        }
        // Null is accepted for the optional string columns and written as a null cell; a
        // non-string value such as 5 is coerced by getString to the text "5".
        if (json.has("paxText")) {
            if (json.isNull("paxText")) {
                objProxy.realmSet$paxText(null);
            } else {
                objProxy.realmSet$paxText((String) json.getString("paxText"));
            }
        }
        if (json.has("ST")) {
            if (json.isNull("ST")) {
                objProxy.realmSet$ST(null);
            } else {
                objProxy.realmSet$ST((String) json.getString("ST"));
            }
        }
        if (json.has("PT")) {
            if (json.isNull("PT")) {
                objProxy.realmSet$PT(null);
            } else {
                objProxy.realmSet$PT((String) json.getString("PT"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static TicketDetail createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Values are collected on an unmanaged instance first; nothing is written to the Realm
        // unless the whole object parses and copyToRealm is reached.
        TicketDetail obj = new TicketDetail();
        final com_syribex_wcflyakeed_RealmModels_TicketDetailRealmProxyInterface objProxy = (com_syribex_wcflyakeed_RealmModels_TicketDetailRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // Key matching is exact and case-sensitive; if a key repeats, the later value
            // overwrites the earlier one.
            if (name.equals("lineNumber")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // The null token is consumed before throwing, so the reader sits after the
                    // value when the exception reaches the caller.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'lineNumber' to null.");
                } else {
                    objProxy.realmSet$lineNumber((int) reader.nextInt());
                }
            } else if (name.equals("refNumber")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'refNumber' to null.");
                } else {
                    objProxy.realmSet$refNumber((int) reader.nextInt());
                }
            } else if (name.equals("paxText")) {
                // A JSON null for an optional string column is consumed and stored as null rather
                // than rejected.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$paxText(null);
                } else {
                    objProxy.realmSet$paxText((String) reader.nextString());
                }
            } else if (name.equals("ST")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$ST(null);
                } else {
                    objProxy.realmSet$ST((String) reader.nextString());
                }
            } else if (name.equals("PT")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$PT(null);
                } else {
                    objProxy.realmSet$PT((String) reader.nextString());
                }
            } else {
                // Keys that match no column are skipped along with their whole value, including
                // nested objects or arrays.
                reader.skipValue();
            }
        }
        // Closes the object only after every name and value pair has been consumed by the loop.
        reader.endObject();
        // Returns the managed copy, not the unmanaged instance built above.
        return realm.copyToRealm(obj);
    }

    static com_syribex_wcflyakeed_RealmModels_TicketDetailRealmProxy newProxyInstance(BaseRealm realm,
            Row row) {
        // Loads the row and column info into the shared context so the constructor's injection
        // step binds the new proxy to this row; the default flag is false so construction-time
        // defaults cannot overwrite the row.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(TicketDetail.class), false, Collections.<String> emptyList());
        com_syribex_wcflyakeed_RealmModels_TicketDetailRealmProxy obj = new com_syribex_wcflyakeed_RealmModels_TicketDetailRealmProxy();
        // Clearing right after construction keeps a later, unrelated construction from picking up
        // this row.
        objectContext.clear();
        return obj;
    }

    public static TicketDetail copyOrUpdate(Realm realm, TicketDetailColumnInfo columnInfo,
            TicketDetail object, boolean update,
            Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Only a live managed object can be reused; frozen objects and plain unmanaged ones fall
        // through to be copied.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy)object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // A managed object from another thread's Realm is rejected with
                // IllegalArgumentException instead of being read across threads.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // An object already in the same Realm file is returned unchanged, so no new row is
                // created for it.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // If this source object was already copied during the same operation, that copy is
        // returned instead of a second row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (TicketDetail) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    public static TicketDetail copy(Realm realm, TicketDetailColumnInfo columnInfo,
            TicketDetail newObject, boolean update,
            Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Checked again here because copy can also be called directly, not only through
        // copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (TicketDetail) cachedRealmObject;
        }

        Table table = realm.getTable(TicketDetail.class);
        // All five values are gathered first and the row is created with them in one step by
        // createNewObject.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // Values are read through the interface getters, so the source may be an unmanaged model
        // or a managed proxy from another Realm.
        builder.addInteger(columnInfo.lineNumberColKey, ((com_syribex_wcflyakeed_RealmModels_TicketDetailRealmProxyInterface) newObject).realmGet$lineNumber());
        builder.addInteger(columnInfo.refNumberColKey, ((com_syribex_wcflyakeed_RealmModels_TicketDetailRealmProxyInterface) newObject).realmGet$refNumber());
        builder.addString(columnInfo.paxTextColKey, ((com_syribex_wcflyakeed_RealmModels_TicketDetailRealmProxyInterface) newObject).realmGet$paxText());
        builder.addString(columnInfo.STColKey, ((com_syribex_wcflyakeed_RealmModels_TicketDetailRealmProxyInterface) newObject).realmGet$ST());
        builder.addString(columnInfo.PTColKey, ((com_syribex_wcflyakeed_RealmModels_TicketDetailRealmProxyInterface) newObject).realmGet$PT());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // Wraps the new row in a proxy through newProxyInstance, which sets and clears the shared
        // context around construction.
        com_syribex_wcflyakeed_RealmModels_TicketDetailRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Maps the source to its managed copy so that repeated references within one copy
        // operation resolve to the same row.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    public static long insert(Realm realm, TicketDetail object, Map<RealmModel,Long> cache) {
        // An object already managed by this Realm file is not rewritten; its existing object key
        // is returned instead.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy)object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(TicketDetail.class);
        long tableNativePtr = table.getNativePtr();
        TicketDetailColumnInfo columnInfo = (TicketDetailColumnInfo) realm.getSchema().getColumnInfo(TicketDetail.class);
        // A fresh row is always created for an unmanaged object; the table has no primary key to
        // match an existing row against.
        long objKey = OsObject.createRow(table);
        // The cache is only written here, not checked, so calling this overload twice with the
        // same unmanaged object creates two rows.
        cache.put(object, objKey);
        long lineNumberColKey = columnInfo.lineNumberColKey;
        // The final false marks the value as explicit rather than a default.
        Table.nativeSetLong(tableNativePtr, lineNumberColKey, objKey, ((com_syribex_wcflyakeed_RealmModels_TicketDetailRealmProxyInterface) object).realmGet$lineNumber(), false);
        long refNumberColKey = columnInfo.refNumberColKey;
        Table.nativeSetLong(tableNativePtr, refNumberColKey, objKey, ((com_syribex_wcflyakeed_RealmModels_TicketDetailRealmProxyInterface) object).realmGet$refNumber(), false);
        String realmGet$paxText = ((com_syribex_wcflyakeed_RealmModels_TicketDetailRealmProxyInterface) object).realmGet$paxText();
        // A null string is skipped, leaving the cell with the value it had when the row was
        // created rather than writing null explicitly.
        if (realmGet$paxText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.paxTextColKey, objKey, realmGet$paxText, false);
        }
        String realmGet$ST = ((com_syribex_wcflyakeed_RealmModels_TicketDetailRealmProxyInterface) object).realmGet$ST();
        if (realmGet$ST != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.STColKey, objKey, realmGet$ST, false);
        }
        String realmGet$PT = ((com_syribex_wcflyakeed_RealmModels_TicketDetailRealmProxyInterface) object).realmGet$PT();
        if (realmGet$PT != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.PTColKey, objKey, realmGet$PT, false);
        }
        return objKey;
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        // The table pointer and column info are fetched once and reused for every object in the
        // iterator.
        Table table = realm.getTable(TicketDetail.class);
        long tableNativePtr = table.getNativePtr();
        TicketDetailColumnInfo columnInfo = (TicketDetailColumnInfo) realm.getSchema().getColumnInfo(TicketDetail.class);
        TicketDetail object = null;
        while (objects.hasNext()) {
            // Every element must be a TicketDetail; any other model makes this cast throw
            // ClassCastException.
            object = (TicketDetail) objects.next();
            // Objects already seen, whether earlier in this iterator or in an earlier call sharing
            // the cache, are skipped, so duplicates produce one row.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy)object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object of the same file records its existing key in the cache and
                    // is not written.
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            // From here on each new object is written exactly as in the single-object insert,
            // including skipping null strings.
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            long lineNumberColKey = columnInfo.lineNumberColKey;
            Table.nativeSetLong(tableNativePtr, lineNumberColKey, objKey, ((com_syribex_wcflyakeed_RealmModels_TicketDetailRealmProxyInterface) object).realmGet$lineNumber(), false);
            long refNumberColKey = columnInfo.refNumberColKey;
            Table.nativeSetLong(tableNativePtr, refNumberColKey, objKey, ((com_syribex_wcflyakeed_RealmModels_TicketDetailRealmProxyInterface) object).realmGet$refNumber(), false);
            String realmGet$paxText = ((com_syribex_wcflyakeed_RealmModels_TicketDetailRealmProxyInterface) object).realmGet$paxText();
            if (realmGet$paxText != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.paxTextColKey, objKey, realmGet$paxText, false);
            }
            String realmGet$ST = ((com_syribex_wcflyakeed_RealmModels_TicketDetailRealmProxyInterface) object).realmGet$ST();
            if (realmGet$ST != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.STColKey, objKey, realmGet$ST, false);
            }
            String realmGet$PT = ((com_syribex_wcflyakeed_RealmModels_TicketDetailRealmProxyInterface) object).realmGet$PT();
            if (realmGet$PT != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.PTColKey, objKey, realmGet$PT, false);
            }
        }
    }

    public static long insertOrUpdate(Realm realm, TicketDetail object, Map<RealmModel,Long> cache) {
        // Same reuse rule as insert: an object already managed by this file only returns its key.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy)object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(TicketDetail.class);
        long tableNativePtr = table.getNativePtr();
        TicketDetailColumnInfo columnInfo = (TicketDetailColumnInfo) realm.getSchema().getColumnInfo(TicketDetail.class);
        // A new row is created each time for an unmanaged object, as in insert; the difference
        // from insert is only in how null strings are written.
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        long lineNumberColKey = columnInfo.lineNumberColKey;
        Table.nativeSetLong(tableNativePtr, lineNumberColKey, objKey, ((com_syribex_wcflyakeed_RealmModels_TicketDetailRealmProxyInterface) object).realmGet$lineNumber(), false);
        long refNumberColKey = columnInfo.refNumberColKey;
        Table.nativeSetLong(tableNativePtr, refNumberColKey, objKey, ((com_syribex_wcflyakeed_RealmModels_TicketDetailRealmProxyInterface) object).realmGet$refNumber(), false);
        String realmGet$paxText = ((com_syribex_wcflyakeed_RealmModels_TicketDetailRealmProxyInterface) object).realmGet$paxText();
        if (realmGet$paxText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.paxTextColKey, objKey, realmGet$paxText, false);
        } else {
            // Unlike insert, a null string is written explicitly as a null cell, so every column
            // of the new row is set.
            Table.nativeSetNull(tableNativePtr, columnInfo.paxTextColKey, objKey, false);
        }
        String realmGet$ST = ((com_syribex_wcflyakeed_RealmModels_TicketDetailRealmProxyInterface) object).realmGet$ST();
        if (realmGet$ST != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.STColKey, objKey, realmGet$ST, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.STColKey, objKey, false);
        }
        String realmGet$PT = ((com_syribex_wcflyakeed_RealmModels_TicketDetailRealmProxyInterface) object).realmGet$PT();
        if (realmGet$PT != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.PTColKey, objKey, realmGet$PT, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.PTColKey, objKey, false);
        }
        return objKey;
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        // Bulk form of insertOrUpdate, with the same cache skipping and managed-object reuse as
        // the bulk insert.
        Table table = realm.getTable(TicketDetail.class);
        long tableNativePtr = table.getNativePtr();
        TicketDetailColumnInfo columnInfo = (TicketDetailColumnInfo) realm.getSchema().getColumnInfo(TicketDetail.class);
        TicketDetail object = null;
        while (objects.hasNext()) {
            object = (TicketDetail) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy)object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            long lineNumberColKey = columnInfo.lineNumberColKey;
            Table.nativeSetLong(tableNativePtr, lineNumberColKey, objKey, ((com_syribex_wcflyakeed_RealmModels_TicketDetailRealmProxyInterface) object).realmGet$lineNumber(), false);
            long refNumberColKey = columnInfo.refNumberColKey;
            Table.nativeSetLong(tableNativePtr, refNumberColKey, objKey, ((com_syribex_wcflyakeed_RealmModels_TicketDetailRealmProxyInterface) object).realmGet$refNumber(), false);
            String realmGet$paxText = ((com_syribex_wcflyakeed_RealmModels_TicketDetailRealmProxyInterface) object).realmGet$paxText();
            if (realmGet$paxText != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.paxTextColKey, objKey, realmGet$paxText, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.paxTextColKey, objKey, false);
            }
            String realmGet$ST = ((com_syribex_wcflyakeed_RealmModels_TicketDetailRealmProxyInterface) object).realmGet$ST();
            if (realmGet$ST != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.STColKey, objKey, realmGet$ST, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.STColKey, objKey, false);
            }
            String realmGet$PT = ((com_syribex_wcflyakeed_RealmModels_TicketDetailRealmProxyInterface) object).realmGet$PT();
            if (realmGet$PT != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.PTColKey, objKey, realmGet$PT, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.PTColKey, objKey, false);
            }
        }
    }

    public static TicketDetail createDetachedCopy(TicketDetail realmObject, int currentDepth,
            int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Past the depth limit or for a null source nothing is copied; for example, with maxDepth
        // 0 a call at depth 1 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }

        // Check if object is already in the cache.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        TicketDetail unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new TicketDetail();
            // The first visit records the depth it was reached at, so later visits can tell
            // whether they came by a shorter path.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // A revisit at the same or a deeper level reuses the cached copy as is; if first
                // met at depth 2, a visit at depth 3 returns it without copying again.
                return (TicketDetail) cachedObject.object;
            }
            // A revisit at a shallower level, say depth 1 after depth 2, reuses the same instance
            // but refills it and lowers the recorded depth to 1.
            unmanagedObject = (TicketDetail) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_syribex_wcflyakeed_RealmModels_TicketDetailRealmProxyInterface unmanagedCopy = (com_syribex_wcflyakeed_RealmModels_TicketDetailRealmProxyInterface) unmanagedObject;
        com_syribex_wcflyakeed_RealmModels_TicketDetailRealmProxyInterface realmSource = (com_syribex_wcflyakeed_RealmModels_TicketDetailRealmProxyInterface) realmObject;
        // All five columns are scalar, so copying is a plain read from the source and write to the
        // unmanaged object with no recursion.
        unmanagedCopy.realmSet$lineNumber(realmSource.realmGet$lineNumber());
        unmanagedCopy.realmSet$refNumber(realmSource.realmGet$refNumber());
        unmanagedCopy.realmSet$paxText(realmSource.realmGet$paxText());
        unmanagedCopy.realmSet$ST(realmSource.realmGet$ST());
        unmanagedCopy.realmSet$PT(realmSource.realmGet$PT());

        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // A deleted row or closed Realm gives a fixed text instead of throwing from the getters
        // below.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Yields text such as TicketDetail =
        // proxy[{lineNumber:3},{refNumber:12},{paxText:null},{ST:A},{PT:B}].
        StringBuilder stringBuilder = new StringBuilder("TicketDetail = proxy[");
        stringBuilder.append("{lineNumber:");
        stringBuilder.append(realmGet$lineNumber());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{refNumber:");
        stringBuilder.append(realmGet$refNumber());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{paxText:");
        // A null string is shown as the literal word null.
        stringBuilder.append(realmGet$paxText() != null ? realmGet$paxText() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ST:");
        stringBuilder.append(realmGet$ST() != null ? realmGet$ST() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{PT:");
        stringBuilder.append(realmGet$PT() != null ? realmGet$PT() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Returns null if injection has not yet run on this instance.
        return proxyState;
    }

    @Override
    public int hashCode() {
        // Identity is the Realm file path, the table name and the object key, the same fields
        // equals compares apart from version and frozen state.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objKey = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XORing its high and low halves; a key of 5
        // contributes 5, since its high half is zero.
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only proxies of exactly this class can be equal; an unmanaged TicketDetail is never
        // equal to a proxy.
        if (o == null || getClass() != o.getClass()) return false;
        com_syribex_wcflyakeed_RealmModels_TicketDetailRealmProxy aTicketDetail = (com_syribex_wcflyakeed_RealmModels_TicketDetailRealmProxy)o;

        final BaseRealm realm = proxyState.getRealm$realm();
        final BaseRealm otherRealm = aTicketDetail.proxyState.getRealm$realm();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        // A frozen and a live view of the same row are not equal.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Two proxies of the same row read at different Realm versions also compare unequal.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName1 = proxyState.getRow$realm().getTable().getName();
        String tableName2 = aTicketDetail.proxyState.getRow$realm().getTable().getName();
        if (tableName1 == null ? tableName2 != null : !tableName1.equals(tableName2)) return false;

        // Equal only when all the checks above pass and both point at the same object key in that
        // table.
        if (proxyState.getRow$realm().getObjectKey() != aTicketDetail.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    public static String getSimpleClassName() {
        // The same table name used by the column info lookup and the expected schema.
        return "TicketDetail";
    }

    public static final class ClassNameHelper {
        /**
         * Exposes the internal table name as a compile-time constant, matching getSimpleClassName.
         */
        public static final String INTERNAL_CLASS_NAME = "TicketDetail";
    }
}

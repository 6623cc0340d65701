/*
 * Maps the CountryRoute model onto a Realm table of eighteen nullable columns: sixteen strings,
 * plus is_arabic and sectionIndex as integers. Each proxy instance reads and writes its fields
 * straight through a database row, finding columns by the keys held in CountryRouteColumnInfo. The
 * static methods build the expected schema, turn JSON into managed objects, copy or bulk-insert
 * unmanaged objects into a Realm, and copy managed objects back out. Proxies must be made through
 * newProxyInstance, which fills the thread-local object context that realm$injectObjectContext
 * reads. Cache maps passed through copy, insert and detach make sure each source object is written
 * or copied only once per operation.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.syribex.wcflyakeed.RealmModels.CountryRoute;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Managed form of CountryRoute. Every realmGet$ and realmSet$ override goes to the bound row
 * instead of Java fields, so values are always those stored in the Realm at the version the owning
 * instance currently sees.
 */
public class com_syribex_wcflyakeed_RealmModels_CountryRouteRealmProxy extends CountryRoute
    implements RealmObjectProxy, com_syribex_wcflyakeed_RealmModels_CountryRouteRealmProxyInterface {

    /**
     * Holds one column key per persisted field, resolved by name at runtime, so the accessors
     * never depend on column order. Each getter and setter in the enclosing class reads exactly
     * one of these keys. A field added to the model needs a key here, a line in both constructors'
     * paths and a property in createExpectedObjectSchemaInfo.
     */
    static final class CountryRouteColumnInfo extends ColumnInfo {
        /**
         * Each key below is an opaque handle given out by the schema for the column of the same
         * name. It is only meaningful for the Realm file it was read from, which is why the keys
         * come from a schema lookup and are not fixed constants.
         */
        long airport_idColKey;
        long nameColKey;
        long addressColKey;
        long stateColKey;
        long countryColKey;
        long codeColKey;
        long name_arColKey;
        long address_arColKey;
        long country_arColKey;
        long is_subColKey;
        long city_codeColKey;
        long is_arabicColKey;
        long city_idColKey;
        long latColKey;
        long lonColKey;
        long typeColKey;
        long sectionLetterColKey;
        long sectionIndexColKey;

        /**
         * Resolves every column key from the live schema. addColumnDetails records the Java field
         * name against the stored column name, which are identical here, and returns the key to
         * keep.
         */
        CountryRouteColumnInfo(OsSchemaInfo schemaInfo) {
            // 18 is the number of columns registered below. It has to match the count of
            // addColumnDetails calls, since the base class sizes its bookkeeping from it.
            super(18);
            // The class name passed here has to equal the one given to the builder in
            // createExpectedObjectSchemaInfo, getSimpleClassName and ClassNameHelper. Otherwise
            // the lookup finds a different table or none.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("CountryRoute");
            this.airport_idColKey = addColumnDetails("airport_id", "airport_id", objectSchemaInfo);
            this.nameColKey = addColumnDetails("name", "name", objectSchemaInfo);
            this.addressColKey = addColumnDetails("address", "address", objectSchemaInfo);
            this.stateColKey = addColumnDetails("state", "state", objectSchemaInfo);
            this.countryColKey = addColumnDetails("country", "country", objectSchemaInfo);
            this.codeColKey = addColumnDetails("code", "code", objectSchemaInfo);
            this.name_arColKey = addColumnDetails("name_ar", "name_ar", objectSchemaInfo);
            this.address_arColKey = addColumnDetails("address_ar", "address_ar", objectSchemaInfo);
            this.country_arColKey = addColumnDetails("country_ar", "country_ar", objectSchemaInfo);
            this.is_subColKey = addColumnDetails("is_sub", "is_sub", objectSchemaInfo);
            this.city_codeColKey = addColumnDetails("city_code", "city_code", objectSchemaInfo);
            this.is_arabicColKey = addColumnDetails("is_arabic", "is_arabic", objectSchemaInfo);
            this.city_idColKey = addColumnDetails("city_id", "city_id", objectSchemaInfo);
            this.latColKey = addColumnDetails("lat", "lat", objectSchemaInfo);
            this.lonColKey = addColumnDetails("lon", "lon", objectSchemaInfo);
            this.typeColKey = addColumnDetails("type", "type", objectSchemaInfo);
            this.sectionLetterColKey = addColumnDetails("sectionLetter", "sectionLetter", objectSchemaInfo);
            this.sectionIndexColKey = addColumnDetails("sectionIndex", "sectionIndex", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean). The base class takes the mutability flag, then
         * copy(src, this) transfers the eighteen keys, so the new instance starts as an exact
         * duplicate.
         */
        CountryRouteColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Produces an independent snapshot of this column map with the requested mutability, built
         * through the copy constructor above.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new CountryRouteColumnInfo(this, mutable);
        }

        /**
         * Overwrites every key in the destination with the source's key. Both arguments must
         * really be CountryRouteColumnInfo, or the casts below throw ClassCastException. A key
         * left out of this list would keep its old value in the destination after a copy.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final CountryRouteColumnInfo src = (CountryRouteColumnInfo) rawSrc;
            final CountryRouteColumnInfo dst = (CountryRouteColumnInfo) rawDst;
            dst.airport_idColKey = src.airport_idColKey;
            dst.nameColKey = src.nameColKey;
            dst.addressColKey = src.addressColKey;
            dst.stateColKey = src.stateColKey;
            dst.countryColKey = src.countryColKey;
            dst.codeColKey = src.codeColKey;
            dst.name_arColKey = src.name_arColKey;
            dst.address_arColKey = src.address_arColKey;
            dst.country_arColKey = src.country_arColKey;
            dst.is_subColKey = src.is_subColKey;
            dst.city_codeColKey = src.city_codeColKey;
            dst.is_arabicColKey = src.is_arabicColKey;
            dst.city_idColKey = src.city_idColKey;
            dst.latColKey = src.latColKey;
            dst.lonColKey = src.lonColKey;
            dst.typeColKey = src.typeColKey;
            dst.sectionLetterColKey = src.sectionLetterColKey;
            dst.sectionIndexColKey = src.sectionIndexColKey;
        }
    }

    /**
     * Built once when the class loads and then shared. getExpectedObjectSchemaInfo always hands
     * out this same object, not a fresh one.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for the Realm this proxy is bound to. realm$injectObjectContext sets it once,
     * and every accessor indexes the row with it.
     */
    private CountryRouteColumnInfo columnInfo;
    /**
     * Holds the owning Realm, the bound row, the default-value flag and the excluded fields. It
     * has no initializer on purpose: Java runs field initializers after the superclass
     * constructor, so an "= null" here would wipe out a state injected during super construction,
     * and the constructor below would then throw NullPointerException.
     */
    private ProxyState<CountryRoute> proxyState;

    /**
     * Package-private, so proxies are created only through newProxyInstance. By the time this body
     * runs, proxyState must already be set from the thread-local context. Marking construction
     * finished changes the setters from their default-value path to their normal write path.
     */
    com_syribex_wcflyakeed_RealmModels_CountryRouteRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the thread-local object context into this proxy: column keys, Realm, row,
     * default-value flag and excluded fields. It is a no-op after the first call, so calling it
     * again cannot rebind a proxy to another row.
     */
    @Override
    public void realm$injectObjectContext() {
        // A non-null proxyState means the context was already injected. Returning keeps the
        // existing binding instead of reading a context that may since have been cleared or
        // reused.
        if (this.proxyState != null) {
            return;
        }
        // Meaningful only while newProxyInstance (or a similar caller) has set the context on this
        // thread and not yet cleared it. Read at any other time, it would give a stale or empty
        // row.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (CountryRouteColumnInfo) context.getColumnInfo();
        proxyState = new ProxyState<CountryRoute>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // newProxyInstance passes false here, so setter calls made while the object is still under
        // construction are ignored rather than written over the row's stored values.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Checks that the Realm is still open and usable on this thread, then reads the column. A null
     * stored value comes back as null, because every string column is declared nullable.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$airport_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.airport_idColKey);
    }

    /**
     * Has two write paths. While the object is still under construction, a write counts as a
     * default value and is dropped unless defaults are accepted. Once construction is done, the
     * Realm is checked and the value goes straight to the row. Null clears the column, and any
     * other string replaces it.
     */
    @Override
    public void realmSet$airport_id(java.lang.String value) {
        // True only between proxy creation and the constructor's setConstructionFinished call. In
        // that window, writes come from the model's own construction and not from callers.
        if (proxyState.isUnderConstruction()) {
            // When defaults are not accepted, as for proxies wrapping rows that already exist,
            // skipping the write keeps the stored value from being replaced by whatever the
            // model's construction assigns.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                // Goes through the table with the row's object key, and the final true marks the
                // write as a default value instead of an ordinary change.
                row.getTable().setNull(columnInfo.airport_idColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.airport_idColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        // Validity check before a normal write. A closed Realm or a proxy used from the wrong
        // thread fails here, before the row is touched.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.airport_idColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.airport_idColKey, value);
        }
    }

    /**
     * Same read as realmGet$airport_id, on the name column. Null is returned as is, never as an
     * empty string.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.nameColKey);
    }

    /**
     * Same two-path logic as realmSet$airport_id: ignored during construction unless defaults are
     * accepted, otherwise null clears the column and a string overwrites it.
     */
    @Override
    public void realmSet$name(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.nameColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.nameColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nameColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.nameColKey, value);
        }
    }

    /**
     * Reads the address column directly. The value reflects the Realm's current version, so it can
     * differ between two calls if the Realm has advanced in between.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$address() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.addressColKey);
    }

    /**
     * Writes follow the construction-time and normal paths described for realmSet$airport_id.
     * Passing null stores a database null, not the text "null".
     */
    @Override
    public void realmSet$address(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.addressColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.addressColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.addressColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.addressColKey, value);
        }
    }

    /**
     * Returns the state column as stored. No trimming or normalisation is applied on read or
     * write.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$state() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.stateColKey);
    }

    /**
     * Same default-value gate as the other string setters. Outside construction the Realm is
     * validated first, so a closed Realm throws before any change.
     */
    @Override
    public void realmSet$state(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.stateColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.stateColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.stateColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.stateColKey, value);
        }
    }

    /**
     * Reads the country column for the bound row.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$country() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.countryColKey);
    }

    /**
     * Null and non-null values take separate row calls, setNull or setString, because setString is
     * only used with a real value.
     */
    @Override
    public void realmSet$country(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.countryColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.countryColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.countryColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.countryColKey, value);
        }
    }

    /**
     * Reads the code column. The column is not indexed in the expected schema, so queries on it
     * have no index to use.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$code() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.codeColKey);
    }

    /**
     * Same write rules as the other string columns. An empty string is stored as an empty string
     * and stays distinct from null.
     */
    @Override
    public void realmSet$code(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.codeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.codeColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.codeColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.codeColKey, value);
        }
    }

    /**
     * Reads the name_ar column exactly as stored.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$name_ar() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.name_arColKey);
    }

    /**
     * Follows the common string-setter pattern. During construction without accepted defaults the
     * call does nothing at all, including for null.
     */
    @Override
    public void realmSet$name_ar(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.name_arColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.name_arColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.name_arColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.name_arColKey, value);
        }
    }

    /**
     * Reads the address_ar column for this row.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$address_ar() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.address_arColKey);
    }

    /**
     * Same two write paths as realmSet$address, aimed at the address_ar column key.
     */
    @Override
    public void realmSet$address_ar(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.address_arColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.address_arColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.address_arColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.address_arColKey, value);
        }
    }

    /**
     * Reads the country_ar column for this row.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$country_ar() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.country_arColKey);
    }

    /**
     * Writes country_ar following the shared construction gate and null handling.
     */
    @Override
    public void realmSet$country_ar(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.country_arColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.country_arColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.country_arColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.country_arColKey, value);
        }
    }

    /**
     * is_sub is kept as a string column, so whatever text was stored comes back unchanged. Nothing
     * here turns it into a boolean.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$is_sub() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.is_subColKey);
    }

    /**
     * Accepts any string or null for is_sub. No value is checked against an allowed set before it
     * is stored.
     */
    @Override
    public void realmSet$is_sub(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.is_subColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.is_subColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.is_subColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.is_subColKey, value);
        }
    }

    /**
     * Reads the city_code column as stored.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$city_code() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.city_codeColKey);
    }

    /**
     * Same write rules as the other string setters, on the city_code column key.
     */
    @Override
    public void realmSet$city_code(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.city_codeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.city_codeColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.city_codeColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.city_codeColKey, value);
        }
    }

    /**
     * Integer column read. Null must be tested before getLong, because getLong can only return a
     * primitive long and could not report a missing value.
     */
    @SuppressWarnings("cast")
    @Override
    public Integer realmGet$is_arabic() {
        proxyState.getRealm$realm().checkIfValid();
        // A stored null returns null here, so callers must handle a null is_arabic instead of
        // expecting zero.
        if (proxyState.getRow$realm().isNull(columnInfo.is_arabicColKey)) {
            return null;
        }
        // The long is narrowed to int and autoboxed. Values written through realmSet$is_arabic
        // start as Integer, so they fit and come back unchanged; for example 1 is stored as 1L and
        // read back as 1.
        return (int) proxyState.getRow$realm().getLong(columnInfo.is_arabicColKey);
    }

    /**
     * Integer counterpart of the string setters. A non-null value is widened with longValue()
     * because the column stores longs; for example 7 is written as 7L. Null clears the column.
     */
    @Override
    public void realmSet$is_arabic(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.is_arabicColKey, row.getObjectKey(), true);
            } else {
                // Same default-flagged table write as the string setters, using setLong for the
                // numeric column.
                row.getTable().setLong(columnInfo.is_arabicColKey, row.getObjectKey(), value.longValue(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.is_arabicColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.is_arabicColKey, value.longValue());
        }
    }

    /**
     * city_id is a string column, so numeric-looking ids come back as text, for example "12", not
     * 12.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$city_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.city_idColKey);
    }

    /**
     * Same string write rules. A numeric id has to be passed as a string by callers.
     */
    @Override
    public void realmSet$city_id(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.city_idColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.city_idColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.city_idColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.city_idColKey, value);
        }
    }

    /**
     * lat is stored as text, not as a number. A JSON number such as 24.5 reaches this column as
     * the string "24.5" from either JSON parser in this class.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$lat() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.latColKey);
    }

    /**
     * Stores the latitude text unchanged. No range or format check is made, so any string or null
     * is accepted.
     */
    @Override
    public void realmSet$lat(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.latColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.latColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.latColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.latColKey, value);
        }
    }

    /**
     * lon is stored as text, read back exactly as written.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$lon() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.lonColKey);
    }

    /**
     * Stores the longitude text unchanged, with the same construction gate and null handling as
     * realmSet$lat.
     */
    @Override
    public void realmSet$lon(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.lonColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.lonColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.lonColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.lonColKey, value);
        }
    }

    /**
     * Reads the type column. Any value is possible, since the setter does not restrict it to a
     * fixed set.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$type() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.typeColKey);
    }

    /**
     * Writes the type column following the shared string-setter rules.
     */
    @Override
    public void realmSet$type(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.typeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.typeColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.typeColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.typeColKey, value);
        }
    }

    /**
     * sectionLetter is a plain string column, so nothing here limits it to one character.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$sectionLetter() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.sectionLetterColKey);
    }

    /**
     * Stores any string, of any length, or null in sectionLetter.
     */
    @Override
    public void realmSet$sectionLetter(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.sectionLetterColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.sectionLetterColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.sectionLetterColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.sectionLetterColKey, value);
        }
    }

    /**
     * Same null-before-getLong handling as realmGet$is_arabic. A missing sectionIndex is reported
     * as null, never as 0.
     */
    @SuppressWarnings("cast")
    @Override
    public Integer realmGet$sectionIndex() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.sectionIndexColKey)) {
            return null;
        }
        // Narrowing the long to int is lossless for values that were originally written from an
        // Integer.
        return (int) proxyState.getRow$realm().getLong(columnInfo.sectionIndexColKey);
    }

    /**
     * Widens the Integer to long for storage, or stores a database null. During construction the
     * write is dropped unless defaults are accepted.
     */
    @Override
    public void realmSet$sectionIndex(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.sectionIndexColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.sectionIndexColKey, row.getObjectKey(), value.longValue(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.sectionIndexColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.sectionIndexColKey, value.longValue());
        }
    }

    /**
     * Describes the table this class expects: eighteen persisted properties. In each
     * addPersistedProperty call, the three flags after the type mean not a primary key, not
     * indexed and not required, so every column accepts null. The table has no primary key, which
     * is why insertOrUpdate below always creates a new row rather than finding an existing one.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The class name must match every other "CountryRoute" literal in this class. 18 and 0 are
        // the capacities for persisted and computed properties, and the second argument marks the
        // class as not embedded.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("CountryRoute", false, 18, 0);
        builder.addPersistedProperty("airport_id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("address", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("state", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("country", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("code", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("name_ar", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("address_ar", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("country_ar", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("is_sub", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("city_code", RealmFieldType.STRING, false, false, false);
        // is_arabic is declared INTEGER, matching the Integer accessors and the setLong and
        // getLong calls. Changing the type here alone would break those calls.
        builder.addPersistedProperty("is_arabic", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("city_id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("lat", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("lon", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("type", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("sectionLetter", RealmFieldType.STRING, false, false, false);
        // sectionIndex is the other INTEGER column. All remaining properties are STRING.
        builder.addPersistedProperty("sectionIndex", RealmFieldType.INTEGER, false, false, false);
        return builder.build();
    }

    /**
     * Returns the schema description built once at class load.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds a new column-key map by resolving every field against the given schema. Each call
     * does a fresh lookup.
     */
    public static CountryRouteColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new CountryRouteColumnInfo(schemaInfo);
    }

    /**
     * Creates a new managed object at once, then copies over each JSON key that is present. Keys
     * that are missing leave their columns as the new object was created, and a JSON null sets the
     * column to null. Extra keys are ignored, because only the eighteen known names are checked.
     * The update flag is not read in this method.
     */
    @SuppressWarnings("cast")
    public static CountryRoute createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
        boolean update) throws JSONException {
        // Passing true accepts default values, so anything the model's construction writes becomes
        // the row's starting content. The empty list means no fields are excluded.
        final CountryRoute obj = realm.createObjectInternal(CountryRoute.class, true, Collections.<String> emptyList());
        // Every write below goes through the proxy interface, so the values land in the database
        // row, not in Java fields.
        final com_syribex_wcflyakeed_RealmModels_CountryRouteRealmProxyInterface objProxy = (com_syribex_wcflyakeed_RealmModels_CountryRouteRealmProxyInterface) obj;
        // has() and isNull() are checked separately so that a key that is missing and a key set to
        // null are handled differently: the first is skipped and the second is written as null.
        if (json.has("airport_id")) {
            if (json.isNull("airport_id")) {
                objProxy.realmSet$airport_id(null);
            } else {
                // org.json's getString turns a non-string value into its text, so a numeric
                // airport_id such as 15 is stored as "15".
                objProxy.realmSet$airport_id((String) json.getString("airport_id"));
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                objProxy.realmSet$name(null);
            } else {
                objProxy.realmSet$name((String) json.getString("name"));
            }
        }
        if (json.has("address")) {
            if (json.isNull("address")) {
                objProxy.realmSet$address(null);
            } else {
                objProxy.realmSet$address((String) json.getString("address"));
            }
        }
        if (json.has("state")) {
            if (json.isNull("state")) {
                objProxy.realmSet$state(null);
            } else {
                objProxy.realmSet$state((String) json.getString("state"));
            }
        }
        if (json.has("country")) {
            if (json.isNull("country")) {
                objProxy.realmSet$country(null);
            } else {
                objProxy.realmSet$country((String) json.getString("country"));
            }
        }
        if (json.has("code")) {
            if (json.isNull("code")) {
                objProxy.realmSet$code(null);
            } else {
                objProxy.realmSet$code((String) json.getString("code"));
            }
        }
        if (json.has("name_ar")) {
            if (json.isNull("name_ar")) {
                objProxy.realmSet$name_ar(null);
            } else {
                objProxy.realmSet$name_ar((String) json.getString("name_ar"));
            }
        }
        if (json.has("address_ar")) {
            if (json.isNull("address_ar")) {
                objProxy.realmSet$address_ar(null);
            } else {
                objProxy.realmSet$address_ar((String) json.getString("address_ar"));
            }
        }
        if (json.has("country_ar")) {
            if (json.isNull("country_ar")) {
                objProxy.realmSet$country_ar(null);
            } else {
                objProxy.realmSet$country_ar((String) json.getString("country_ar"));
            }
        }
        if (json.has("is_sub")) {
            if (json.isNull("is_sub")) {
                objProxy.realmSet$is_sub(null);
            } else {
                objProxy.realmSet$is_sub((String) json.getString("is_sub"));
            }
        }
        if (json.has("city_code")) {
            if (json.isNull("city_code")) {
                objProxy.realmSet$city_code(null);
            } else {
                objProxy.realmSet$city_code((String) json.getString("city_code"));
            }
        }
        if (json.has("is_arabic")) {
            if (json.isNull("is_arabic")) {
                objProxy.realmSet$is_arabic(null);
            } else {
                // getInt accepts a number or a numeric string, so both 1 and "1" store 1. A
                // non-numeric value such as "yes" throws JSONException, after the object has
                // already been created in the Realm.
                objProxy.realmSet$is_arabic((int) json.getInt("is_arabic"));
            }
        }
        if (json.has("city_id")) {
            if (json.isNull("city_id")) {
                objProxy.realmSet$city_id(null);
            } else {
                objProxy.realmSet$city_id((String) json.getString("city_id"));
            }
        }
        if (json.has("lat")) {
            if (json.isNull("lat")) {
                objProxy.realmSet$lat(null);
            } else {
                // A numeric lat such as 24.5 is read by getString as "24.5" and stored as text.
                objProxy.realmSet$lat((String) json.getString("lat"));
            }
        }
        if (json.has("lon")) {
            if (json.isNull("lon")) {
                objProxy.realmSet$lon(null);
            } else {
                objProxy.realmSet$lon((String) json.getString("lon"));
            }
        }
        if (json.has("type")) {
            if (json.isNull("type")) {
                objProxy.realmSet$type(null);
            } else {
                objProxy.realmSet$type((String) json.getString("type"));
            }
        }
        if (json.has("sectionLetter")) {
            if (json.isNull("sectionLetter")) {
                objProxy.realmSet$sectionLetter(null);
            } else {
                objProxy.realmSet$sectionLetter((String) json.getString("sectionLetter"));
            }
        }
        if (json.has("sectionIndex")) {
            if (json.isNull("sectionIndex")) {
                objProxy.realmSet$sectionIndex(null);
            } else {
                // Same integer handling as is_arabic. A fractional value such as 2.9 is cut down
                // to 2 by org.json's getInt.
                objProxy.realmSet$sectionIndex((int) json.getInt("sectionIndex"));
            }
        }
        return obj;
    }

    /**
     * Streams one JSON object into a new unmanaged CountryRoute, then copies it into the Realm in
     * one step at the end. Unlike the JSONObject path, nothing touches the database until the
     * whole object has been parsed, so a parse error leaves no partial row behind.
     */
    @SuppressWarnings("cast")
    public static CountryRoute createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // A plain CountryRoute, not yet managed. The realmSet$ calls below set its Java fields,
        // since only proxy instances write to rows.
        final CountryRoute obj = new CountryRoute();
        final com_syribex_wcflyakeed_RealmModels_CountryRouteRealmProxyInterface objProxy = (com_syribex_wcflyakeed_RealmModels_CountryRouteRealmProxyInterface) obj;
        // The reader has to be positioned at the start of an object, or beginObject throws. After
        // this method returns, the reader is left just past the matching end.
        reader.beginObject();
        while (reader.hasNext()) {
            // Field names are matched exactly and are case-sensitive. "Name" would fall through to
            // the final skip branch.
            String name = reader.nextName();
            if (name.equals("airport_id")) {
                // peek reports the next token type without consuming it, so a JSON null can be
                // consumed separately and turned into a null field.
                if (reader.peek() != JsonToken.NULL) {
                    // nextString also accepts number tokens and returns their text, so a numeric
                    // airport_id such as 15 becomes "15".
                    objProxy.realmSet$airport_id((java.lang.String) reader.nextString());
                } else {
                    // skipValue consumes the null token. Without it, the next nextName call would
                    // find a value where a name is expected and throw.
                    reader.skipValue();
                    objProxy.realmSet$airport_id(null);
                }
            } else if (name.equals("name")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$name((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$name(null);
                }
            } else if (name.equals("address")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$address((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$address(null);
                }
            } else if (name.equals("state")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$state((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$state(null);
                }
            } else if (name.equals("country")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$country((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$country(null);
                }
            } else if (name.equals("code")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$code((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$code(null);
                }
            } else if (name.equals("name_ar")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$name_ar((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$name_ar(null);
                }
            } else if (name.equals("address_ar")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$address_ar((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$address_ar(null);
                }
            } else if (name.equals("country_ar")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$country_ar((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$country_ar(null);
                }
            } else if (name.equals("is_sub")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$is_sub((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$is_sub(null);
                }
            } else if (name.equals("city_code")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$city_code((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$city_code(null);
                }
            } else if (name.equals("is_arabic")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextInt throws NumberFormatException for a value that is not a whole number
                    // in int range, such as 1.5. A quoted number such as "3" is accepted.
                    objProxy.realmSet$is_arabic((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$is_arabic(null);
                }
            } else if (name.equals("city_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$city_id((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$city_id(null);
                }
            } else if (name.equals("lat")) {
                if (reader.peek() != JsonToken.NULL) {
                    // A numeric latitude token such as 24.5 is returned by nextString as "24.5"
                    // and kept as text.
                    objProxy.realmSet$lat((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$lat(null);
                }
            } else if (name.equals("lon")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$lon((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$lon(null);
                }
            } else if (name.equals("type")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$type((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$type(null);
                }
            } else if (name.equals("sectionLetter")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$sectionLetter((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$sectionLetter(null);
                }
            } else if (name.equals("sectionIndex")) {
                if (reader.peek() != JsonToken.NULL) {
                    // Same integer parsing as is_arabic. A value beyond int range, such as
                    // 3000000000, throws rather than wrapping.
                    objProxy.realmSet$sectionIndex((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$sectionIndex(null);
                }
            } else {
                // Unknown keys are skipped, including nested objects or arrays, so extra server
                // fields do not break parsing.
                reader.skipValue();
            }
        }
        // Consumes the closing brace, leaving the reader ready for whatever follows this object.
        reader.endObject();
        // Copies the fully parsed object into the Realm and returns the managed proxy, not the
        // unmanaged object built above.
        return realm.copyToRealm(obj);
    }

    /**
     * The only way to create a proxy. It sets the thread-local context to the target row with
     * default values refused, runs the constructor (which relies on that context), and then clears
     * it.
     */
    static com_syribex_wcflyakeed_RealmModels_CountryRouteRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Default values are not accepted while the proxy is built
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // false refuses default values, so any writes from the model's construction are dropped
        // and the row keeps its stored values. Column keys are taken from the Realm's schema for
        // CountryRoute.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(CountryRoute.class), false, Collections.<String> emptyList());
        // Construction must come after the context is set. realm$injectObjectContext reads it
        // during construction, and the constructor needs proxyState to be non-null.
        com_syribex_wcflyakeed_RealmModels_CountryRouteRealmProxy obj = new com_syribex_wcflyakeed_RealmModels_CountryRouteRealmProxy();
        // Clears the context so that a later construction on this thread cannot pick up this row
        // by mistake.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns an object managed by the target Realm, copying only when needed. An object already
     * managed by a Realm with the same path is returned unchanged. One managed on another thread
     * is refused. Frozen or unmanaged objects, and ones from a different Realm file, fall through
     * to copy. The update flag is passed on but has no effect in this class.
     */
    public static CountryRoute copyOrUpdate(Realm realm, CountryRouteColumnInfo columnInfo,
        CountryRoute object, boolean update, Map<RealmModel, RealmObjectProxy> cache,
        Set<ImportFlag> flags) {
        // Frozen objects are treated as not live, so they are always copied, even when they come
        // from the same Realm file.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // Live objects cannot cross threads, so mixing instances from different threads throws
            // IllegalArgumentException here instead of reading another thread's row.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                        " threads cannot be copied into this Realm instance.");
            }
            // Same file on the same thread means the object already lives in the target Realm, and
            // copying it would only make a duplicate row.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to proxies created earlier in the same operation, so the
        // same source met twice gives one row, not two.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (CountryRoute) cachedRealmObject;
        }

        // Neither managed here nor cached, so a new row is built from the object's current field
        // values.
        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Always creates a new row. It collects all eighteen values into an OsObjectBuilder, creates
     * the row in one call, wraps it in a proxy and records it in the cache. The cache check at the
     * top lets callers use this method directly without creating duplicates.
     */
    public static CountryRoute copy(Realm realm, CountryRouteColumnInfo columnInfo,
        CountryRoute newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache,
        Set<ImportFlag> flags) {
        // Repeats the cache lookup from copyOrUpdate because this method is also public and can be
        // called directly.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (CountryRoute) cachedRealmObject;
        }

        // For an unmanaged source these getters return its Java fields. For a managed source from
        // another Realm they read that Realm's row.
        com_syribex_wcflyakeed_RealmModels_CountryRouteRealmProxyInterface realmObjectSource = (com_syribex_wcflyakeed_RealmModels_CountryRouteRealmProxyInterface) newObject;

        Table table = realm.getTable(CountryRoute.class);
        // The flags decide how the builder treats the values. The table comes from the target
        // Realm, so column keys from columnInfo must belong to that same Realm.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.airport_idColKey, realmObjectSource.realmGet$airport_id());
        builder.addString(columnInfo.nameColKey, realmObjectSource.realmGet$name());
        builder.addString(columnInfo.addressColKey, realmObjectSource.realmGet$address());
        builder.addString(columnInfo.stateColKey, realmObjectSource.realmGet$state());
        builder.addString(columnInfo.countryColKey, realmObjectSource.realmGet$country());
        builder.addString(columnInfo.codeColKey, realmObjectSource.realmGet$code());
        builder.addString(columnInfo.name_arColKey, realmObjectSource.realmGet$name_ar());
        builder.addString(columnInfo.address_arColKey, realmObjectSource.realmGet$address_ar());
        builder.addString(columnInfo.country_arColKey, realmObjectSource.realmGet$country_ar());
        builder.addString(columnInfo.is_subColKey, realmObjectSource.realmGet$is_sub());
        builder.addString(columnInfo.city_codeColKey, realmObjectSource.realmGet$city_code());
        // Integer values are added as nullable integers, so a null is_arabic is stored as a
        // database null, not 0.
        builder.addInteger(columnInfo.is_arabicColKey, realmObjectSource.realmGet$is_arabic());
        builder.addString(columnInfo.city_idColKey, realmObjectSource.realmGet$city_id());
        builder.addString(columnInfo.latColKey, realmObjectSource.realmGet$lat());
        builder.addString(columnInfo.lonColKey, realmObjectSource.realmGet$lon());
        builder.addString(columnInfo.typeColKey, realmObjectSource.realmGet$type());
        builder.addString(columnInfo.sectionLetterColKey, realmObjectSource.realmGet$sectionLetter());
        builder.addInteger(columnInfo.sectionIndexColKey, realmObjectSource.realmGet$sectionIndex());

        // The row is created with all collected values at once. Until this call nothing is
        // written, so a failure in the getters above leaves the table unchanged.
        UncheckedRow row = builder.createNewObject();
        // Wraps the new row in a proxy that refuses defaults, so the model's construction cannot
        // overwrite the values just stored.
        com_syribex_wcflyakeed_RealmModels_CountryRouteRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Recorded after creation, so a later lookup of the same source in this operation returns
        // this proxy.
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * Writes one object as a new row through direct native table calls, without creating a proxy,
     * and returns the row's object key. An object already managed by this Realm returns its
     * existing key. Null fields are skipped, so those columns keep the value they had when the row
     * was created.
     */
    public static long insert(Realm realm, CountryRoute object, Map<RealmModel, Long> cache) {
        // Only a live object from a Realm with the same path counts as already stored. Frozen
        // objects and objects from other files get a new row.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            // Returns the existing row's key, and nothing is written to the table.
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(CountryRoute.class);
        long tableNativePtr = table.getNativePtr();
        CountryRouteColumnInfo columnInfo = (CountryRouteColumnInfo) realm.getSchema().getColumnInfo(CountryRoute.class);
        // Creates an empty row first. Every later write targets it by objectKey, with column keys
        // from this Realm's schema.
        long objectKey = OsObject.createRow(table);
        // The key is cached before the fields are written, so the iterator form of insert can spot
        // this object when it appears again.
        cache.put(object, objectKey);
        com_syribex_wcflyakeed_RealmModels_CountryRouteRealmProxyInterface objProxy = (com_syribex_wcflyakeed_RealmModels_CountryRouteRealmProxyInterface) object;
        String realmGet$airport_id = objProxy.realmGet$airport_id();
        // Null values are not written at all. A nullable column on a fresh row stays empty, which
        // differs from insertOrUpdate, which writes nulls explicitly.
        if (realmGet$airport_id != null) {
            // The final false means a normal write, not a default value.
            Table.nativeSetString(tableNativePtr, columnInfo.airport_idColKey, objectKey, realmGet$airport_id, false);
        }
        String realmGet$name = objProxy.realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, objectKey, realmGet$name, false);
        }
        String realmGet$address = objProxy.realmGet$address();
        if (realmGet$address != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.addressColKey, objectKey, realmGet$address, false);
        }
        String realmGet$state = objProxy.realmGet$state();
        if (realmGet$state != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stateColKey, objectKey, realmGet$state, false);
        }
        String realmGet$country = objProxy.realmGet$country();
        if (realmGet$country != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.countryColKey, objectKey, realmGet$country, false);
        }
        String realmGet$code = objProxy.realmGet$code();
        if (realmGet$code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codeColKey, objectKey, realmGet$code, false);
        }
        String realmGet$name_ar = objProxy.realmGet$name_ar();
        if (realmGet$name_ar != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.name_arColKey, objectKey, realmGet$name_ar, false);
        }
        String realmGet$address_ar = objProxy.realmGet$address_ar();
        if (realmGet$address_ar != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.address_arColKey, objectKey, realmGet$address_ar, false);
        }
        String realmGet$country_ar = objProxy.realmGet$country_ar();
        if (realmGet$country_ar != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.country_arColKey, objectKey, realmGet$country_ar, false);
        }
        String realmGet$is_sub = objProxy.realmGet$is_sub();
        if (realmGet$is_sub != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.is_subColKey, objectKey, realmGet$is_sub, false);
        }
        String realmGet$city_code = objProxy.realmGet$city_code();
        if (realmGet$city_code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.city_codeColKey, objectKey, realmGet$city_code, false);
        }
        Integer realmGet$is_arabic = objProxy.realmGet$is_arabic();
        if (realmGet$is_arabic != null) {
            // The Integer is unboxed to long for the native call. For example 3 is stored as 3L.
            Table.nativeSetLong(tableNativePtr, columnInfo.is_arabicColKey, objectKey, realmGet$is_arabic, false);
        }
        String realmGet$city_id = objProxy.realmGet$city_id();
        if (realmGet$city_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.city_idColKey, objectKey, realmGet$city_id, false);
        }
        String realmGet$lat = objProxy.realmGet$lat();
        if (realmGet$lat != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.latColKey, objectKey, realmGet$lat, false);
        }
        String realmGet$lon = objProxy.realmGet$lon();
        if (realmGet$lon != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lonColKey, objectKey, realmGet$lon, false);
        }
        String realmGet$type = objProxy.realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeColKey, objectKey, realmGet$type, false);
        }
        String realmGet$sectionLetter = objProxy.realmGet$sectionLetter();
        if (realmGet$sectionLetter != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sectionLetterColKey, objectKey, realmGet$sectionLetter, false);
        }
        Integer realmGet$sectionIndex = objProxy.realmGet$sectionIndex();
        if (realmGet$sectionIndex != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.sectionIndexColKey, objectKey, realmGet$sectionIndex, false);
        }
        return objectKey;
    }

    /**
     * Bulk form of insert. It looks up the table, native pointer and column keys once, then walks
     * the iterator. Each element must be a CountryRoute, or the cast throws ClassCastException. An
     * object that appears twice is written once, because the cache is checked first. Nothing is
     * returned; the cache holds each object's row key afterwards.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(CountryRoute.class);
        long tableNativePtr = table.getNativePtr();
        CountryRouteColumnInfo columnInfo = (CountryRouteColumnInfo) realm.getSchema().getColumnInfo(CountryRoute.class);
        CountryRoute object = null;
        // An empty iterator writes nothing and leaves the cache untouched.
        while (objects.hasNext()) {
            object = (CountryRoute) objects.next();
            // Objects already in the cache, whether from earlier in this walk or from the caller,
            // are skipped entirely.
            if(!cache.containsKey(object)) {
                // Objects already managed by this Realm are only recorded with their existing key.
                // continue skips the row creation and field writes.
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
                // Same per-object write as the single-object insert: create the row, cache its
                // key, then write each non-null field.
                long objectKey = OsObject.createRow(table);
                cache.put(object, objectKey);
                com_syribex_wcflyakeed_RealmModels_CountryRouteRealmProxyInterface objProxy = (com_syribex_wcflyakeed_RealmModels_CountryRouteRealmProxyInterface) object;
                String realmGet$airport_id = objProxy.realmGet$airport_id();
                if (realmGet$airport_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.airport_idColKey, objectKey, realmGet$airport_id, false);
                }
                String realmGet$name = objProxy.realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, objectKey, realmGet$name, false);
                }
                String realmGet$address = objProxy.realmGet$address();
                if (realmGet$address != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.addressColKey, objectKey, realmGet$address, false);
                }
                String realmGet$state = objProxy.realmGet$state();
                if (realmGet$state != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.stateColKey, objectKey, realmGet$state, false);
                }
                String realmGet$country = objProxy.realmGet$country();
                if (realmGet$country != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.countryColKey, objectKey, realmGet$country, false);
                }
                String realmGet$code = objProxy.realmGet$code();
                if (realmGet$code != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.codeColKey, objectKey, realmGet$code, false);
                }
                String realmGet$name_ar = objProxy.realmGet$name_ar();
                if (realmGet$name_ar != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.name_arColKey, objectKey, realmGet$name_ar, false);
                }
                String realmGet$address_ar = objProxy.realmGet$address_ar();
                if (realmGet$address_ar != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.address_arColKey, objectKey, realmGet$address_ar, false);
                }
                String realmGet$country_ar = objProxy.realmGet$country_ar();
                if (realmGet$country_ar != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.country_arColKey, objectKey, realmGet$country_ar, false);
                }
                String realmGet$is_sub = objProxy.realmGet$is_sub();
                if (realmGet$is_sub != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.is_subColKey, objectKey, realmGet$is_sub, false);
                }
                String realmGet$city_code = objProxy.realmGet$city_code();
                if (realmGet$city_code != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.city_codeColKey, objectKey, realmGet$city_code, false);
                }
                Integer realmGet$is_arabic = objProxy.realmGet$is_arabic();
                if (realmGet$is_arabic != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.is_arabicColKey, objectKey, realmGet$is_arabic, false);
                }
                String realmGet$city_id = objProxy.realmGet$city_id();
                if (realmGet$city_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.city_idColKey, objectKey, realmGet$city_id, false);
                }
                String realmGet$lat = objProxy.realmGet$lat();
                if (realmGet$lat != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.latColKey, objectKey, realmGet$lat, false);
                }
                String realmGet$lon = objProxy.realmGet$lon();
                if (realmGet$lon != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.lonColKey, objectKey, realmGet$lon, false);
                }
                String realmGet$type = objProxy.realmGet$type();
                if (realmGet$type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.typeColKey, objectKey, realmGet$type, false);
                }
                String realmGet$sectionLetter = objProxy.realmGet$sectionLetter();
                if (realmGet$sectionLetter != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sectionLetterColKey, objectKey, realmGet$sectionLetter, false);
                }
                Integer realmGet$sectionIndex = objProxy.realmGet$sectionIndex();
                if (realmGet$sectionIndex != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.sectionIndexColKey, objectKey, realmGet$sectionIndex, false);
                }
            }
        }
    }

    /**
     * Despite the name, this always creates a new row. With no primary key in the schema there is
     * nothing to match an existing row on, so "update" here only means that null fields are
     * written explicitly. An object already managed by this Realm returns its existing key
     * unchanged.
     */
    public static long insertOrUpdate(Realm realm, CountryRoute object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(CountryRoute.class);
        long tableNativePtr = table.getNativePtr();
        CountryRouteColumnInfo columnInfo = (CountryRouteColumnInfo) realm.getSchema().getColumnInfo(CountryRoute.class);
        // A new row for every object that is not already managed here. Calling this twice with the
        // same unmanaged object in separate calls, each with a fresh cache, gives two rows.
        long objectKey = OsObject.createRow(table);
        cache.put(object, objectKey);
        com_syribex_wcflyakeed_RealmModels_CountryRouteRealmProxyInterface objProxy = (com_syribex_wcflyakeed_RealmModels_CountryRouteRealmProxyInterface) object;
        String realmGet$airport_id = objProxy.realmGet$airport_id();
        if (realmGet$airport_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.airport_idColKey, objectKey, realmGet$airport_id, false);
        } else {
            // Unlike insert, a null value is written out with nativeSetNull, so every column is
            // set explicitly whatever its state when the row was created.
            Table.nativeSetNull(tableNativePtr, columnInfo.airport_idColKey, objectKey, false);
        }
        String realmGet$name = objProxy.realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, objectKey, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameColKey, objectKey, false);
        }
        String realmGet$address = objProxy.realmGet$address();
        if (realmGet$address != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.addressColKey, objectKey, realmGet$address, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.addressColKey, objectKey, false);
        }
        String realmGet$state = objProxy.realmGet$state();
        if (realmGet$state != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stateColKey, objectKey, realmGet$state, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.stateColKey, objectKey, false);
        }
        String realmGet$country = objProxy.realmGet$country();
        if (realmGet$country != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.countryColKey, objectKey, realmGet$country, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.countryColKey, objectKey, false);
        }
        String realmGet$code = objProxy.realmGet$code();
        if (realmGet$code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codeColKey, objectKey, realmGet$code, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.codeColKey, objectKey, false);
        }
        String realmGet$name_ar = objProxy.realmGet$name_ar();
        if (realmGet$name_ar != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.name_arColKey, objectKey, realmGet$name_ar, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.name_arColKey, objectKey, false);
        }
        String realmGet$address_ar = objProxy.realmGet$address_ar();
        if (realmGet$address_ar != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.address_arColKey, objectKey, realmGet$address_ar, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.address_arColKey, objectKey, false);
        }
        String realmGet$country_ar = objProxy.realmGet$country_ar();
        if (realmGet$country_ar != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.country_arColKey, objectKey, realmGet$country_ar, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.country_arColKey, objectKey, false);
        }
        String realmGet$is_sub = objProxy.realmGet$is_sub();
        if (realmGet$is_sub != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.is_subColKey, objectKey, realmGet$is_sub, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.is_subColKey, objectKey, false);
        }
        String realmGet$city_code = objProxy.realmGet$city_code();
        if (realmGet$city_code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.city_codeColKey, objectKey, realmGet$city_code, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.city_codeColKey, objectKey, false);
        }
        Integer realmGet$is_arabic = objProxy.realmGet$is_arabic();
        if (realmGet$is_arabic != null) {
            // A non-null Integer is unboxed to long. For example sectionIndex 0 is stored as 0,
            // which stays distinct from null.
            Table.nativeSetLong(tableNativePtr, columnInfo.is_arabicColKey, objectKey, realmGet$is_arabic, false);
        } else {
            // Null integers are also written explicitly as database null instead of being skipped.
            Table.nativeSetNull(tableNativePtr, columnInfo.is_arabicColKey, objectKey, false);
        }
        String realmGet$city_id = objProxy.realmGet$city_id();
        if (realmGet$city_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.city_idColKey, objectKey, realmGet$city_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.city_idColKey, objectKey, false);
        }
        String realmGet$lat = objProxy.realmGet$lat();
        if (realmGet$lat != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.latColKey, objectKey, realmGet$lat, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.latColKey, objectKey, false);
        }
        String realmGet$lon = objProxy.realmGet$lon();
        if (realmGet$lon != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lonColKey, objectKey, realmGet$lon, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lonColKey, objectKey, false);
        }
        String realmGet$type = objProxy.realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeColKey, objectKey, realmGet$type, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.typeColKey, objectKey, false);
        }
        String realmGet$sectionLetter = objProxy.realmGet$sectionLetter();
        if (realmGet$sectionLetter != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sectionLetterColKey, objectKey, realmGet$sectionLetter, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sectionLetterColKey, objectKey, false);
        }
        Integer realmGet$sectionIndex = objProxy.realmGet$sectionIndex();
        if (realmGet$sectionIndex != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.sectionIndexColKey, objectKey, realmGet$sectionIndex, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sectionIndexColKey, objectKey, false);
        }
        return objectKey;
    }

    /**
     * Bulk form of insertOrUpdate. The table and column keys are looked up once; the cache skips
     * repeats and objects already managed by this Realm; and every other object gets a new row
     * with all eighteen columns written, nulls included.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(CountryRoute.class);
        long tableNativePtr = table.getNativePtr();
        CountryRouteColumnInfo columnInfo = (CountryRouteColumnInfo) realm.getSchema().getColumnInfo(CountryRoute.class);
        CountryRoute object = null;
        while (objects.hasNext()) {
            object = (CountryRoute) objects.next();
            // The cache check makes repeats in the iterator cost one row. For example, an iterator
            // yielding objects A, B, A creates two rows.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
                long objectKey = OsObject.createRow(table);
                cache.put(object, objectKey);
                com_syribex_wcflyakeed_RealmModels_CountryRouteRealmProxyInterface objProxy = (com_syribex_wcflyakeed_RealmModels_CountryRouteRealmProxyInterface) object;
                String realmGet$airport_id = objProxy.realmGet$airport_id();
                if (realmGet$airport_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.airport_idColKey, objectKey, realmGet$airport_id, false);
                } else {
                    // Explicit nulls, matching the single-object insertOrUpdate.
                    Table.nativeSetNull(tableNativePtr, columnInfo.airport_idColKey, objectKey, false);
                }
                String realmGet$name = objProxy.realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, objectKey, realmGet$name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.nameColKey, objectKey, false);
                }
                String realmGet$address = objProxy.realmGet$address();
                if (realmGet$address != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.addressColKey, objectKey, realmGet$address, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.addressColKey, objectKey, false);
                }
                String realmGet$state = objProxy.realmGet$state();
                if (realmGet$state != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.stateColKey, objectKey, realmGet$state, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.stateColKey, objectKey, false);
                }
                String realmGet$country = objProxy.realmGet$country();
                if (realmGet$country != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.countryColKey, objectKey, realmGet$country, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.countryColKey, objectKey, false);
                }
                String realmGet$code = objProxy.realmGet$code();
                if (realmGet$code != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.codeColKey, objectKey, realmGet$code, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.codeColKey, objectKey, false);
                }
                String realmGet$name_ar = objProxy.realmGet$name_ar();
                if (realmGet$name_ar != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.name_arColKey, objectKey, realmGet$name_ar, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.name_arColKey, objectKey, false);
                }
                String realmGet$address_ar = objProxy.realmGet$address_ar();
                if (realmGet$address_ar != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.address_arColKey, objectKey, realmGet$address_ar, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.address_arColKey, objectKey, false);
                }
                String realmGet$country_ar = objProxy.realmGet$country_ar();
                if (realmGet$country_ar != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.country_arColKey, objectKey, realmGet$country_ar, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.country_arColKey, objectKey, false);
                }
                String realmGet$is_sub = objProxy.realmGet$is_sub();
                if (realmGet$is_sub != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.is_subColKey, objectKey, realmGet$is_sub, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.is_subColKey, objectKey, false);
                }
                String realmGet$city_code = objProxy.realmGet$city_code();
                if (realmGet$city_code != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.city_codeColKey, objectKey, realmGet$city_code, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.city_codeColKey, objectKey, false);
                }
                Integer realmGet$is_arabic = objProxy.realmGet$is_arabic();
                if (realmGet$is_arabic != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.is_arabicColKey, objectKey, realmGet$is_arabic, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.is_arabicColKey, objectKey, false);
                }
                String realmGet$city_id = objProxy.realmGet$city_id();
                if (realmGet$city_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.city_idColKey, objectKey, realmGet$city_id, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.city_idColKey, objectKey, false);
                }
                String realmGet$lat = objProxy.realmGet$lat();
                if (realmGet$lat != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.latColKey, objectKey, realmGet$lat, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.latColKey, objectKey, false);
                }
                String realmGet$lon = objProxy.realmGet$lon();
                if (realmGet$lon != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.lonColKey, objectKey, realmGet$lon, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.lonColKey, objectKey, false);
                }
                String realmGet$type = objProxy.realmGet$type();
                if (realmGet$type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.typeColKey, objectKey, realmGet$type, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.typeColKey, objectKey, false);
                }
                String realmGet$sectionLetter = objProxy.realmGet$sectionLetter();
                if (realmGet$sectionLetter != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sectionLetterColKey, objectKey, realmGet$sectionLetter, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.sectionLetterColKey, objectKey, false);
                }
                Integer realmGet$sectionIndex = objProxy.realmGet$sectionIndex();
                if (realmGet$sectionIndex != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.sectionIndexColKey, objectKey, realmGet$sectionIndex, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.sectionIndexColKey, objectKey, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged CountryRoute holding the current values of a managed one, stopping at
     * maxDepth. The cache maps each managed object to its copy and the shallowest depth it was met
     * at. A copy is redone only when the object turns up closer to the root. This class has no
     * link fields, so depth only decides whether this one object is copied at all.
     */
    public static CountryRoute createDetachedCopy(CountryRoute realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Returns null past the depth limit or for a null input. For example, with maxDepth 0 a
        // call at depth 0 copies and a call at depth 1 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Reuses earlier work when the same managed object is reached again in one detach
        // operation.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        CountryRoute unmanagedObject;
        if (cachedObject == null) {
            // First visit: a fresh unmanaged object, cached with the current depth as its
            // shallowest depth.
            unmanagedObject = new CountryRoute();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Met before at the same depth or a shallower one, so the cached copy is already
                // as complete as it can be. For example, cached at depth 0 and met again at depth
                // 1, since 1 >= 0 the cached copy is returned.
                return (CountryRoute)cachedObject.object;
            }
            // Met now at a shallower depth than before, for example cached at 2 and now at 1. The
            // same unmanaged object is refilled and its shallowest depth lowered, so references
            // already handed out stay valid.
            unmanagedObject = (CountryRoute) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_syribex_wcflyakeed_RealmModels_CountryRouteRealmProxyInterface unmanagedCopy = (com_syribex_wcflyakeed_RealmModels_CountryRouteRealmProxyInterface) unmanagedObject;
        com_syribex_wcflyakeed_RealmModels_CountryRouteRealmProxyInterface realmSource = (com_syribex_wcflyakeed_RealmModels_CountryRouteRealmProxyInterface) realmObject;
        // Each getter reads the managed row and each setter writes a Java field of the unmanaged
        // copy, so the result no longer depends on the Realm being open.
        unmanagedCopy.realmSet$airport_id(realmSource.realmGet$airport_id());
        unmanagedCopy.realmSet$name(realmSource.realmGet$name());
        unmanagedCopy.realmSet$address(realmSource.realmGet$address());
        unmanagedCopy.realmSet$state(realmSource.realmGet$state());
        unmanagedCopy.realmSet$country(realmSource.realmGet$country());
        unmanagedCopy.realmSet$code(realmSource.realmGet$code());
        unmanagedCopy.realmSet$name_ar(realmSource.realmGet$name_ar());
        unmanagedCopy.realmSet$address_ar(realmSource.realmGet$address_ar());
        unmanagedCopy.realmSet$country_ar(realmSource.realmGet$country_ar());
        unmanagedCopy.realmSet$is_sub(realmSource.realmGet$is_sub());
        unmanagedCopy.realmSet$city_code(realmSource.realmGet$city_code());
        unmanagedCopy.realmSet$is_arabic(realmSource.realmGet$is_arabic());
        unmanagedCopy.realmSet$city_id(realmSource.realmGet$city_id());
        unmanagedCopy.realmSet$lat(realmSource.realmGet$lat());
        unmanagedCopy.realmSet$lon(realmSource.realmGet$lon());
        unmanagedCopy.realmSet$type(realmSource.realmGet$type());
        unmanagedCopy.realmSet$sectionLetter(realmSource.realmGet$sectionLetter());
        unmanagedCopy.realmSet$sectionIndex(realmSource.realmGet$sectionIndex());

        return unmanagedObject;
    }

    /**
     * Lists all eighteen fields in declaration order. Null values print as null, and a proxy that
     * is no longer valid prints a fixed message instead of reading its row.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Checked first, because the getters below would throw on a deleted row or a closed Realm.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Output looks like CountryRoute = proxy[{airport_id:7},{name:null},...,{sectionIndex:2}],
        // with a comma between braces and none after the last one.
        StringBuilder stringBuilder = new StringBuilder("CountryRoute = proxy[");
        stringBuilder.append("{airport_id:");
        // Each getter is called twice, once for the null test and once for the value. If another
        // write lands between the calls in the same thread's view, they still agree, since both
        // read the same Realm version.
        stringBuilder.append(realmGet$airport_id() != null ? realmGet$airport_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{address:");
        stringBuilder.append(realmGet$address() != null ? realmGet$address() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{state:");
        stringBuilder.append(realmGet$state() != null ? realmGet$state() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{country:");
        stringBuilder.append(realmGet$country() != null ? realmGet$country() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{code:");
        stringBuilder.append(realmGet$code() != null ? realmGet$code() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name_ar:");
        stringBuilder.append(realmGet$name_ar() != null ? realmGet$name_ar() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{address_ar:");
        stringBuilder.append(realmGet$address_ar() != null ? realmGet$address_ar() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{country_ar:");
        stringBuilder.append(realmGet$country_ar() != null ? realmGet$country_ar() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_sub:");
        stringBuilder.append(realmGet$is_sub() != null ? realmGet$is_sub() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{city_code:");
        stringBuilder.append(realmGet$city_code() != null ? realmGet$city_code() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_arabic:");
        // StringBuilder appends the Integer's decimal form, so 1 prints as 1.
        stringBuilder.append(realmGet$is_arabic() != null ? realmGet$is_arabic() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{city_id:");
        stringBuilder.append(realmGet$city_id() != null ? realmGet$city_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lat:");
        stringBuilder.append(realmGet$lat() != null ? realmGet$lat() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lon:");
        stringBuilder.append(realmGet$lon() != null ? realmGet$lon() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(realmGet$type() != null ? realmGet$type() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sectionLetter:");
        stringBuilder.append(realmGet$sectionLetter() != null ? realmGet$sectionLetter() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sectionIndex:");
        stringBuilder.append(realmGet$sectionIndex() != null ? realmGet$sectionIndex() : "null");
        stringBuilder.append("}");
        // Closes the bracket opened in the header. No separator comes before it, unlike the fields
        // in between.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Gives Realm internals access to this proxy's Realm, row and construction state.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes identity, not content: the Realm file path, the table name and the row's object key.
     * Two proxies for the same row in the same file hash alike even if their field values were
     * read at different times. Content changes never change the hash.
     */
    @Override
    public int hashCode() {
        // The path can be null in principle, so the combining steps below use 0 for a null string.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objKey = proxyState.getRow$realm().getObjectKey();

        // Classic 17/31 combining. Each step multiplies the running value by 31 and adds the next
        // part's hash.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits by XOR-ing its halves. For example, key 0x100000002
        // gives 0x100000002 ^ 0x1 = 0x100000003, which narrows to 3.
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only if they point to the same row in the same file, under the same
     * frozen state and at the same version. The same row seen at two versions is not equal. An
     * unmanaged CountryRoute is never equal to a proxy, because the classes differ.
     */
    @Override
    @SuppressWarnings("cast")
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass comparison, not instanceof, so only another proxy of exactly this class can
        // match.
        if (o == null || getClass() != o.getClass()) return false;
        com_syribex_wcflyakeed_RealmModels_CountryRouteRealmProxy aCountryRoute = (com_syribex_wcflyakeed_RealmModels_CountryRouteRealmProxy)o;
        // The other proxy's Realm, used for the path, frozen-state and version checks below.
        final BaseRealm otherRealm = aCountryRoute.proxyState.getRealm$realm();

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = otherRealm.getPath();
        // Null-tolerant comparison: two null paths match, and one null against one non-null does
        // not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // A frozen snapshot and a live instance of the same row are never equal.
        if (otherRealm.isFrozen() != proxyState.getRealm$realm().isFrozen()) return false;
        // Different versions of the same file are not equal, even for the same object key. This
        // stays consistent with hashCode, since unequal objects may share a hash.
        if (!otherRealm.sharedRealm.getVersionID().equals(proxyState.getRealm$realm().sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aCountryRoute.proxyState.getRow$realm().getTable().getName();
        // Same null-tolerant rule for table names.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Final identity test on the row key. Only when path, state, version, table and key all
        // match is the result true.
        if (proxyState.getRow$realm().getObjectKey() != aCountryRoute.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * The table's class name. It must stay identical to the schema name used in
     * CountryRouteColumnInfo and createExpectedObjectSchemaInfo.
     */
    public static String getSimpleClassName() {
        return "CountryRoute";
    }

    /**
     * Exposes the internal class name as a compile-time constant, so it can be referenced without
     * loading the proxy's static state.
     */
    public static final class ClassNameHelper {

        /**
         * Must match getSimpleClassName and the schema builder's class name. A mismatch would
         * point lookups at a table that does not exist.
         */
        public static final String INTERNAL_CLASS_NAME = "CountryRoute";

    }
}

/*
 * Maps the Passenger model onto a Realm table: a proxy subclass whose accessors read and write a
 * native row instead of Java fields, plus static helpers that create, copy, insert and detach
 * Passenger objects. PassengerColumnInfo resolves all 32 column keys from the schema. Each proxy
 * takes that info, its Realm, row, default-value flag and excluded fields from the thread-local
 * object context in realm$injectObjectContext. Objects enter the table through the JSON readers,
 * copyOrUpdate/copy and insert/insertOrUpdate, and leave as unmanaged copies through
 * createDetachedCopy. Membership is the only link column; the static paths hand each of its
 * elements to the Membership proxy's matching method.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.syribex.wcflyakeed.RealmModels.Membership;
import com.syribex.wcflyakeed.RealmModels.Passenger;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extending Passenger lets a proxy be returned wherever a Passenger is expected, as copy,
 * copyOrUpdate and newProxyInstance do. Implementing RealmObjectProxy exposes the ProxyState. The
 * realmGet$/realmSet$ interface methods are what every static helper here calls on any Passenger
 * cast to that interface, whether the object is a proxy of this class or not.
 */
@SuppressWarnings("all")
public class com_syribex_wcflyakeed_RealmModels_PassengerRealmProxy extends com.syribex.wcflyakeed.RealmModels.Passenger
    implements RealmObjectProxy, com_syribex_wcflyakeed_RealmModels_PassengerRealmProxyInterface {

    /**
     * Holds the native column key of each persisted Passenger property, resolved by name. Proxies
     * receive an instance through the object context in realm$injectObjectContext. The insert
     * paths fetch one from realm.getSchema().getColumnInfo(Passenger.class), and copy receives one
     * as an argument. Accessors then index columns by these keys and never look names up at run
     * time.
     */
    static final class PassengerColumnInfo extends ColumnInfo {
        /**
         * Each ...ColKey is a long that only has meaning against the Passenger table of the schema
         * it was read from. Keys are assigned in the schema constructor or copied from another
         * instance in copy(src, dst), and nowhere else in this class.
         */
        long passengeridColKey;
        long useridColKey;
        long typeColKey;
        long titleColKey;
        long first_nameColKey;
        long family_nameColKey;
        long nationalityColKey;
        long preferenceColKey;
        long freq_typeColKey;
        long alfursan_noColKey;
        long dobColKey;
        long id_typeColKey;
        long id_issuing_countryColKey;
        long country_of_birthColKey;
        long id_expirationColKey;
        long id_numberColKey;
        long statusColKey;
        long need_assistantColKey;
        long passport_numberColKey;
        long passport_issuing_countryColKey;
        long passport_expirationColKey;
        long passport_onlyColKey;
        long date_createdColKey;
        long date_updatedColKey;
        long used_counterColKey;
        long emailColKey;
        long tour_codeColKey;
        /**
         * Key of the LIST link column. Unlike the other keys it is passed to getModelList or to
         * the OsList constructor, not to typed get/set calls on the row.
         */
        long membershipColKey;
        /**
         * Key of the only INTEGER column, read with getLong and written with setLong, addInteger
         * or nativeSetLong; every other scalar key belongs to a STRING column.
         */
        long sectionIndexColKey;
        long sectionLetterColKey;
        long bpassidColKey;
        long paxColKey;

        /**
         * Resolves every key from a live schema description, pairing each Java field name with the
         * identical internal column name.
         */
        PassengerColumnInfo(OsSchemaInfo schemaInfo) {
            // The capacity handed to ColumnInfo equals the number of keys registered below and the
            // number of persisted properties declared in createExpectedObjectSchemaInfo. A new
            // field would need all three to change together.
            super(32);
            // The object schema is fetched under the internal name "Passenger", the same string
            // that getSimpleClassName and ClassNameHelper report.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Passenger");
            // addColumnDetails takes the Java field name and the internal column name, which are
            // the same here. It records the pair in the base class and returns the key kept in the
            // matching field.
            this.passengeridColKey = this.addColumnDetails("passengerid", "passengerid", objectSchemaInfo);
            this.useridColKey = this.addColumnDetails("userid", "userid", objectSchemaInfo);
            this.typeColKey = this.addColumnDetails("type", "type", objectSchemaInfo);
            this.titleColKey = this.addColumnDetails("title", "title", objectSchemaInfo);
            this.first_nameColKey = this.addColumnDetails("first_name", "first_name", objectSchemaInfo);
            this.family_nameColKey = this.addColumnDetails("family_name", "family_name", objectSchemaInfo);
            this.nationalityColKey = this.addColumnDetails("nationality", "nationality", objectSchemaInfo);
            this.preferenceColKey = this.addColumnDetails("preference", "preference", objectSchemaInfo);
            this.freq_typeColKey = this.addColumnDetails("freq_type", "freq_type", objectSchemaInfo);
            this.alfursan_noColKey = this.addColumnDetails("alfursan_no", "alfursan_no", objectSchemaInfo);
            this.dobColKey = this.addColumnDetails("dob", "dob", objectSchemaInfo);
            this.id_typeColKey = this.addColumnDetails("id_type", "id_type", objectSchemaInfo);
            this.id_issuing_countryColKey = this.addColumnDetails("id_issuing_country", "id_issuing_country", objectSchemaInfo);
            this.country_of_birthColKey = this.addColumnDetails("country_of_birth", "country_of_birth", objectSchemaInfo);
            this.id_expirationColKey = this.addColumnDetails("id_expiration", "id_expiration", objectSchemaInfo);
            this.id_numberColKey = this.addColumnDetails("id_number", "id_number", objectSchemaInfo);
            this.statusColKey = this.addColumnDetails("status", "status", objectSchemaInfo);
            this.need_assistantColKey = this.addColumnDetails("need_assistant", "need_assistant", objectSchemaInfo);
            this.passport_numberColKey = this.addColumnDetails("passport_number", "passport_number", objectSchemaInfo);
            this.passport_issuing_countryColKey = this.addColumnDetails("passport_issuing_country", "passport_issuing_country", objectSchemaInfo);
            this.passport_expirationColKey = this.addColumnDetails("passport_expiration", "passport_expiration", objectSchemaInfo);
            this.passport_onlyColKey = this.addColumnDetails("passport_only", "passport_only", objectSchemaInfo);
            this.date_createdColKey = this.addColumnDetails("date_created", "date_created", objectSchemaInfo);
            this.date_updatedColKey = this.addColumnDetails("date_updated", "date_updated", objectSchemaInfo);
            this.used_counterColKey = this.addColumnDetails("used_counter", "used_counter", objectSchemaInfo);
            this.emailColKey = this.addColumnDetails("email", "email", objectSchemaInfo);
            this.tour_codeColKey = this.addColumnDetails("tour_code", "tour_code", objectSchemaInfo);
            // The membership entry resolves the LIST column that links to Membership rows and is
            // registered exactly like the scalar columns.
            this.membershipColKey = this.addColumnDetails("membership", "membership", objectSchemaInfo);
            this.sectionIndexColKey = this.addColumnDetails("sectionIndex", "sectionIndex", objectSchemaInfo);
            this.sectionLetterColKey = this.addColumnDetails("sectionLetter", "sectionLetter", objectSchemaInfo);
            this.bpassidColKey = this.addColumnDetails("bpassid", "bpassid", objectSchemaInfo);
            this.paxColKey = this.addColumnDetails("pax", "pax", objectSchemaInfo);
        }

        /**
         * Snapshot constructor used by copy(boolean). The base constructor records mutability,
         * then copy(src, this) carries every key across, so the new instance resolves the same
         * columns as src.
         */
        PassengerColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            // Must follow super: the base class is set up before the subclass keys are filled in.
            copy(src, this);
        }

        /**
         * Returns a new instance holding the same keys with the requested mutability.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new PassengerColumnInfo(this, mutable);
        }

        /**
         * Copies the keys one by one. Both arguments must be PassengerColumnInfo or the casts
         * throw ClassCastException. A key field added to the class but left out here would stay at
         * Java's default of 0 in every copy, so this list must match the field list.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final PassengerColumnInfo src = (PassengerColumnInfo) rawSrc;
            final PassengerColumnInfo dst = (PassengerColumnInfo) rawDst;
            dst.passengeridColKey = src.passengeridColKey;
            dst.useridColKey = src.useridColKey;
            dst.typeColKey = src.typeColKey;
            dst.titleColKey = src.titleColKey;
            dst.first_nameColKey = src.first_nameColKey;
            dst.family_nameColKey = src.family_nameColKey;
            dst.nationalityColKey = src.nationalityColKey;
            dst.preferenceColKey = src.preferenceColKey;
            dst.freq_typeColKey = src.freq_typeColKey;
            dst.alfursan_noColKey = src.alfursan_noColKey;
            dst.dobColKey = src.dobColKey;
            dst.id_typeColKey = src.id_typeColKey;
            dst.id_issuing_countryColKey = src.id_issuing_countryColKey;
            dst.country_of_birthColKey = src.country_of_birthColKey;
            dst.id_expirationColKey = src.id_expirationColKey;
            dst.id_numberColKey = src.id_numberColKey;
            dst.statusColKey = src.statusColKey;
            dst.need_assistantColKey = src.need_assistantColKey;
            dst.passport_numberColKey = src.passport_numberColKey;
            dst.passport_issuing_countryColKey = src.passport_issuing_countryColKey;
            dst.passport_expirationColKey = src.passport_expirationColKey;
            dst.passport_onlyColKey = src.passport_onlyColKey;
            dst.date_createdColKey = src.date_createdColKey;
            dst.date_updatedColKey = src.date_updatedColKey;
            dst.used_counterColKey = src.used_counterColKey;
            dst.emailColKey = src.emailColKey;
            dst.tour_codeColKey = src.tour_codeColKey;
            dst.membershipColKey = src.membershipColKey;
            dst.sectionIndexColKey = src.sectionIndexColKey;
            dst.sectionLetterColKey = src.sectionLetterColKey;
            dst.bpassidColKey = src.bpassidColKey;
            dst.paxColKey = src.paxColKey;
        }
    }

    /**
     * Built once when the class is initialised by createExpectedObjectSchemaInfo;
     * getExpectedObjectSchemaInfo hands back this same instance on every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for this proxy's schema. Assigned only in realm$injectObjectContext and read by
     * every accessor.
     */
    private PassengerColumnInfo columnInfo;
    /**
     * Holds the Realm, the row, the default-value flag and the exclusion list of this proxy. It is
     * null until realm$injectObjectContext runs, and that null test is what makes the method
     * idempotent.
     */
    private ProxyState<Passenger> proxyState;
    /**
     * Lazily built wrapper around the membership OsList. Once created, realmGet$membership returns
     * this same RealmList for the life of the proxy.
     */
    private RealmList<Membership> membershipRealmList;

    /**
     * Within this class, instances are made only by newProxyInstance, which fills the thread-local
     * context first. proxyState is assigned only in realm$injectObjectContext, so that method must
     * have run by the time this body executes, or this call throws NullPointerException. Marking
     * construction finished moves every setter from the default-value branch to the normal
     * validated write.
     */
    com_syribex_wcflyakeed_RealmModels_PassengerRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Binds the proxy to the Realm, row and column info that a caller stored in
     * BaseRealm.objectContext on the current thread. The early return keeps the first binding and
     * makes repeated calls harmless.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // The context is per thread, so the values read here are the ones newProxyInstance, or
        // another caller, set on this same thread just before construction.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (PassengerColumnInfo) context.getColumnInfo();
        // The four values below are copied into the new ProxyState, so the proxy keeps them after
        // the shared context is cleared.
        this.proxyState = new ProxyState<Passenger>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // This flag decides whether setters called during construction write to the row;
        // newProxyInstance passes false, so such writes are dropped.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // Names listed here are skipped by setters during construction; in this class only
        // realmSet$membership consults the list.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Each getter follows this shape: validate the Realm, then read the column directly from the
     * row. The value returned is whatever the row holds at that moment, and null means the
     * nullable STRING column holds null.
     */
    @Override
    public String realmGet$passengerid() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.passengeridColKey);
    }

    /**
     * Setters have three outcomes. During construction with defaults rejected, the value is
     * dropped and the row is left unchanged. During construction with defaults accepted, the value
     * goes through the Table with the trailing true marking it as a default. After construction,
     * the Realm is validated and the row is updated through Row.
     */
    @Override
    public void realmSet$passengerid(String value) {
        // isUnderConstruction stays true until the constructor calls setConstructionFinished, so
        // this branch catches assignments made while the object is still being built.
        if (proxyState.isUnderConstruction()) {
            // With the flag false, as newProxyInstance sets it, an assignment such as passengerid
            // = "x" made during construction never reaches the row. The wrapped row keeps its
            // stored value.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // On this path writes address the cell through the row's Table and object key rather
            // than through Row. The final argument true records them as default values.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.passengeridColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.passengeridColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        // checkIfValid runs before any normal write, so an invalid Realm is reported before the
        // row is touched.
        proxyState.getRealm$realm().checkIfValid();
        // Null is stored as a real null. The schema permits this because every STRING column is
        // declared with its required flag off.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.passengeridColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.passengeridColKey, value);
    }

    /**
     * Read anew on each call. toString calls this getter twice when the value is non-null: once
     * for the test and once to append.
     */
    @Override
    public String realmGet$userid() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.useridColKey);
    }

    /**
     * In createOrUpdateUsingJsonObject this setter runs after construction has finished. A JSON
     * "userid": null therefore stores null through Row.setNull, while an absent key never calls it
     * and leaves the column as construction left it.
     */
    @Override
    public void realmSet$userid(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.useridColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.useridColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.useridColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.useridColKey, value);
    }

    /**
     * copy reads this from the source object and passes it to OsObjectBuilder.addString, so a null
     * source value goes into the new row as null.
     */
    @Override
    public String realmGet$type() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.typeColKey);
    }

    /**
     * createUsingJsonStream calls this on a newly constructed Passenger, not on a proxy of this
     * class. The value reaches a row only through the final copyToRealm.
     */
    @Override
    public void realmSet$type(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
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
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.typeColKey, value);
    }

    /**
     * insert reads this once into a local and writes it only when non-null. A null title leaves
     * that column of the newly created row as createRow made it.
     */
    @Override
    public String realmGet$title() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.titleColKey);
    }

    /**
     * createDetachedCopy calls this on the unmanaged copy, passing the string it just read from
     * the managed source row.
     */
    @Override
    public void realmSet$title(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.titleColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.titleColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.titleColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.titleColKey, value);
    }

    /**
     * insertOrUpdate writes a null from this getter explicitly with nativeSetNull instead of
     * skipping it, which is the main difference from insert for scalar columns.
     */
    @Override
    public String realmGet$first_name() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.first_nameColKey);
    }

    /**
     * Example: realmSet$first_name("A") on a finished proxy runs checkIfValid, then Row.setString
     * with first_nameColKey. realmSet$first_name(null) runs Row.setNull and returns before
     * setString is reached.
     */
    @Override
    public void realmSet$first_name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.first_nameColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.first_nameColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.first_nameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.first_nameColKey, value);
    }

    /**
     * The key comes from this proxy's columnInfo rather than a static field, so each proxy reads
     * the column key resolved for its own schema.
     */
    @Override
    public String realmGet$family_name() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.family_nameColKey);
    }

    /**
     * The null test comes before setString on both routes, so neither Table.setString nor
     * Row.setString is ever handed null from here.
     */
    @Override
    public void realmSet$family_name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.family_nameColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.family_nameColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.family_nameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.family_nameColKey, value);
    }

    /**
     * In the bulk insert this value is read once per object and written against the row key just
     * created for that object.
     */
    @Override
    public String realmGet$nationality() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.nationalityColKey);
    }

    /**
     * The default branch and the normal branch write the same column. They differ only in the
     * route (Table with object key, or Row) and in the default flag.
     */
    @Override
    public void realmSet$nationality(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.nationalityColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.nationalityColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nationalityColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.nationalityColKey, value);
    }

    /**
     * insert and insertOrUpdate each read this once into a local, so there the getter is not
     * called twice as it is in toString.
     */
    @Override
    public String realmGet$preference() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.preferenceColKey);
    }

    /**
     * On the stream path a JSON null is consumed with skipValue before this setter receives null,
     * which keeps the reader on the next name.
     */
    @Override
    public void realmSet$preference(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.preferenceColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.preferenceColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.preferenceColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.preferenceColKey, value);
    }

    /**
     * Every STRING getter returns the row's String as is; no trimming or conversion happens
     * between the column and the caller.
     */
    @Override
    public String realmGet$freq_type() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.freq_typeColKey);
    }

    /**
     * When copyOrUpdate returns an object unchanged because it already belongs to this Realm file,
     * no setter runs. The stored value stays as it was.
     */
    @Override
    public void realmSet$freq_type(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.freq_typeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.freq_typeColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.freq_typeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.freq_typeColKey, value);
    }

    /**
     * copy, insert, insertOrUpdate, createDetachedCopy and toString read this column only through
     * this getter, so a change to how it is read would reach all of them.
     */
    @Override
    public String realmGet$alfursan_no() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.alfursan_noColKey);
    }

    /**
     * Example: if construction assigns null while defaults are accepted, the default branch calls
     * setNull on the Table with the default flag true. If defaults are rejected, nothing is
     * written.
     */
    @Override
    public void realmSet$alfursan_no(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.alfursan_noColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.alfursan_noColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.alfursan_noColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.alfursan_noColKey, value);
    }

    /**
     * The getter validates the Realm even for reads, so reading from a closed or otherwise invalid
     * Realm is refused before the row is touched.
     */
    @Override
    public String realmGet$dob() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.dobColKey);
    }

    /**
     * Order matters: the construction test comes first, so default handling never reaches
     * checkIfValid or the Row-based write below it.
     */
    @Override
    public void realmSet$dob(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.dobColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.dobColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.dobColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.dobColKey, value);
    }

    @Override
    public String realmGet$id_type() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.id_typeColKey);
    }

    /**
     * The interface form of this setter is what createDetachedCopy and both JSON readers call.
     * None of them touches the column key directly.
     */
    @Override
    public void realmSet$id_type(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.id_typeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.id_typeColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.id_typeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.id_typeColKey, value);
    }

    @Override
    public String realmGet$id_issuing_country() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.id_issuing_countryColKey);
    }

    /**
     * In createOrUpdateUsingJsonObject the value reaches this setter only after json.getString has
     * produced it, so the setter itself sees only a String or null.
     */
    @Override
    public void realmSet$id_issuing_country(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.id_issuing_countryColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.id_issuing_countryColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.id_issuing_countryColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.id_issuing_countryColKey, value);
    }

    @Override
    public String realmGet$country_of_birth() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.country_of_birthColKey);
    }

    /**
     * The stream reader uses nextString for this field, and Android's JsonReader returns a numeric
     * token's string form from that method too.
     */
    @Override
    public void realmSet$country_of_birth(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.country_of_birthColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.country_of_birthColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.country_of_birthColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.country_of_birthColKey, value);
    }

    @Override
    public String realmGet$id_expiration() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.id_expirationColKey);
    }

    /**
     * No format check is made: any string, including an empty one, is stored as given.
     */
    @Override
    public void realmSet$id_expiration(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.id_expirationColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.id_expirationColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.id_expirationColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.id_expirationColKey, value);
    }

    @Override
    public String realmGet$id_number() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.id_numberColKey);
    }

    /**
     * Writing the same value again is not skipped; each call issues a fresh set on the row.
     */
    @Override
    public void realmSet$id_number(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.id_numberColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.id_numberColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.id_numberColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.id_numberColKey, value);
    }

    /**
     * A null from this getter is printed by toString as the text null, indistinguishable from a
     * stored string "null".
     */
    @Override
    public String realmGet$status() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.statusColKey);
    }

    /**
     * Unlike sectionIndex, null is accepted for this column on every path: JSON object, JSON
     * stream, copy, insert, insertOrUpdate and detached copy.
     */
    @Override
    public void realmSet$status(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.statusColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.statusColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.statusColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.statusColKey, value);
    }

    @Override
    public String realmGet$need_assistant() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.need_assistantColKey);
    }

    /**
     * The column type is STRING, so only text or null is stored. Any conversion to other types
     * happens outside this class.
     */
    @Override
    public void realmSet$need_assistant(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.need_assistantColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.need_assistantColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.need_assistantColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.need_assistantColKey, value);
    }

    @Override
    public String realmGet$passport_number() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.passport_numberColKey);
    }

    /**
     * Row writes on a managed Realm must happen inside a write transaction; this setter does not
     * begin one, so the caller has to.
     */
    @Override
    public void realmSet$passport_number(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.passport_numberColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.passport_numberColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.passport_numberColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.passport_numberColKey, value);
    }

    @Override
    public String realmGet$passport_issuing_country() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.passport_issuing_countryColKey);
    }

    /**
     * Default-branch writes use row.getObjectKey() to pick the object within its table. The same
     * column key and object key pair names the cell on both routes.
     */
    @Override
    public void realmSet$passport_issuing_country(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.passport_issuing_countryColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.passport_issuing_countryColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.passport_issuing_countryColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.passport_issuing_countryColKey, value);
    }

    @Override
    public String realmGet$passport_expiration() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.passport_expirationColKey);
    }

    /**
     * In copy this value is read from the source before the new row exists, and written together
     * with the other scalar columns by builder.createNewObject.
     */
    @Override
    public void realmSet$passport_expiration(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.passport_expirationColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.passport_expirationColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.passport_expirationColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.passport_expirationColKey, value);
    }

    @Override
    public String realmGet$passport_only() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.passport_onlyColKey);
    }

    /**
     * insertOrUpdate writes either the string or an explicit null here, so after that call the
     * column reflects the source exactly.
     */
    @Override
    public void realmSet$passport_only(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.passport_onlyColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.passport_onlyColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.passport_onlyColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.passport_onlyColKey, value);
    }

    /**
     * The column is typed STRING in the schema rather than DATE, so the getter returns stored text
     * without any time conversion.
     */
    @Override
    public String realmGet$date_created() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.date_createdColKey);
    }

    /**
     * Setting this value touches no other column; each setter writes exactly one column.
     */
    @Override
    public void realmSet$date_created(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.date_createdColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.date_createdColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.date_createdColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.date_createdColKey, value);
    }

    @Override
    public String realmGet$date_updated() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.date_updatedColKey);
    }

    /**
     * Like every setter, this writes only to the row and keeps nothing in a Java field, so the
     * next getter call sees the new value.
     */
    @Override
    public void realmSet$date_updated(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.date_updatedColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.date_updatedColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.date_updatedColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.date_updatedColKey, value);
    }

    /**
     * Text in, text out: getter and setter both work on String, matching the STRING type declared
     * for this column.
     */
    @Override
    public String realmGet$used_counter() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.used_counterColKey);
    }

    /**
     * On a finished proxy the value is written as given; no comparison with the stored value takes
     * place.
     */
    @Override
    public void realmSet$used_counter(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.used_counterColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.used_counterColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.used_counterColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.used_counterColKey, value);
    }

    /**
     * toString prints this value verbatim between braces, so the stored text appears unchanged
     * wherever the proxy is printed.
     */
    @Override
    public String realmGet$email() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.emailColKey);
    }

    /**
     * A JSON key present with a non-null value is always written, even when the new text equals
     * the stored one.
     */
    @Override
    public void realmSet$email(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.emailColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.emailColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.emailColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.emailColKey, value);
    }

    /**
     * This is the last STRING column declared before the membership link; the scalar writes in
     * insert follow the same declaration order.
     */
    @Override
    public String realmGet$tour_code() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.tour_codeColKey);
    }

    /**
     * Null handling matches the other string setters. The list setter below has a different
     * structure because it writes a link list, not a cell.
     */
    @Override
    public void realmSet$tour_code(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.tour_codeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.tour_codeColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.tour_codeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.tour_codeColKey, value);
    }

    /**
     * Builds the RealmList once from the row's OsList and caches it. The wrapper is backed by the
     * column, so reads through it reflect the stored list rather than a snapshot.
     */
    @Override
    public RealmList<Membership> realmGet$membership() {
        // Validity is checked before the cache test, so even a cached list is not returned through
        // an invalid Realm.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (membershipRealmList != null) {
            return membershipRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.membershipColKey);
            membershipRealmList = new RealmList<Membership>(Membership.class, osList, proxyState.getRealm$realm());
            return membershipRealmList;
        }
    }

    /**
     * Replaces the stored membership links with the elements of value, in order. During
     * construction it may first turn an unmanaged list into managed objects; the actual write then
     * runs on both the construction and the normal path.
     */
    @Override
    public void realmSet$membership(RealmList<Membership> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // When the creating call excluded membership, the construction-time value is ignored.
            // createOrUpdateUsingJsonObject relies on this to fill the list from JSON without
            // first copying default items into the Realm.
            if (proxyState.getExcludeFields$realm().contains("membership")) {
                return;
            }
            // An unmanaged list is rebuilt. Null items and already-managed items pass through;
            // each unmanaged item is replaced by its copyToRealm result, so it has a row whose key
            // can be linked below.
            if (value != null && !value.isManaged()) {
                // copyToRealm is defined on Realm, so the proxy's BaseRealm is cast to Realm here.
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<Membership> original = value;
                value = new RealmList<Membership>();
                for (Membership item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Both paths reach this point, so checkIfValid runs on both before the list column is
        // opened.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.membershipColKey);
        // For lists of equal lengths we're able to just update the list.
        // Otherwise we just clear the old one and write the new rows again.
        if (value != null && value.size() == osList.size()) {
            // Example: a stored list [a, b, c] with new value [d, e, f] takes three setRow calls.
            // New value [d, e] takes removeAll, then two addRow calls, leaving [d, e].
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Membership linkedObject = value.get(i);
                // checkValidObject vets each element before its object key is read. Because checks
                // and writes alternate, an exception at index i leaves indices below i already
                // rewritten.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // removeAll comes before the null test, so passing null leaves the stored list empty
            // rather than unchanged.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Membership linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Returns a primitive long. The column is declared required, so there is no null to report.
     */
    @Override
    public long realmGet$sectionIndex() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.sectionIndexColKey);
    }

    /**
     * There is no null branch because the parameter is primitive; otherwise the same construction
     * rules apply, with setLong instead of setString.
     */
    @Override
    public void realmSet$sectionIndex(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // In the default branch the long goes through the Table with the object key and the
            // default flag true, mirroring the string setters.
            row.getTable().setLong(columnInfo.sectionIndexColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.sectionIndexColKey, value);
    }

    /**
     * A STRING getter like the others; it sits beside the integer sectionIndex but has its own
     * nullable column.
     */
    @Override
    public String realmGet$sectionLetter() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.sectionLetterColKey);
    }

    /**
     * Handles null like the other string setters, unlike its neighbour sectionIndex, whose setter
     * has no null branch.
     */
    @Override
    public void realmSet$sectionLetter(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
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
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.sectionLetterColKey, value);
    }

    /**
     * Read through the same validated row access as every other column; nothing here depends on
     * the value's content.
     */
    @Override
    public String realmGet$bpassid() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.bpassidColKey);
    }

    /**
     * createOrUpdateUsingJsonObject calls this only when the key is present, so a JSON object
     * without "bpassid" leaves whatever construction gave the new row.
     */
    @Override
    public void realmSet$bpassid(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.bpassidColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.bpassidColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.bpassidColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.bpassidColKey, value);
    }

    /**
     * The last column in the schema; toString prints it last and closes the bracket after it.
     */
    @Override
    public String realmGet$pax() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.paxColKey);
    }

    /**
     * createDetachedCopy calls this after the membership list has been copied, so an exception
     * while copying a Membership leaves this field unset on the copy.
     */
    @Override
    public void realmSet$pax(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.paxColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.paxColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.paxColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.paxColKey, value);
    }

    /**
     * Describes the table this class expects: 32 persisted properties and no computed ones. Every
     * property uses the same flag pattern except sectionIndex, whose last flag is true. That
     * matches its primitive accessors and the non-nullable checks in the JSON readers.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Passenger", false, 32, 0);
        // Each scalar entry gives the name, RealmFieldType and three flags. STRING entries all
        // pass false for every flag, consistent with the null branches in the setters.
        builder.addPersistedProperty("passengerid", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("userid", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("type", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("title", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("first_name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("family_name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("nationality", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("preference", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("freq_type", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("alfursan_no", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("dob", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("id_type", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("id_issuing_country", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("country_of_birth", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("id_expiration", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("id_number", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("status", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("need_assistant", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("passport_number", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("passport_issuing_country", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("passport_expiration", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("passport_only", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("date_created", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("date_updated", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("used_counter", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("email", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("tour_code", RealmFieldType.STRING, false, false, false);
        // The link property names its target by the internal class name "Membership" instead of
        // taking flags; its type is LIST, matching the OsList accessors.
        builder.addPersistedLinkProperty("membership", RealmFieldType.LIST, "Membership");
        // sectionIndex is the only INTEGER property and the only one with the last flag set to
        // true.
        builder.addPersistedProperty("sectionIndex", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("sectionLetter", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("bpassid", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("pax", RealmFieldType.STRING, false, false, false);
        // build() produces the object schema stored once in expectedObjectSchemaInfo.
        return builder.build();
    }

    /**
     * Returns the shared instance built at class initialisation; no new description is created per
     * call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves a fresh set of column keys against the given schema through the schema-based
     * constructor.
     */
    public static PassengerColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new PassengerColumnInfo(schemaInfo);
    }

    /**
     * Creates a new managed Passenger, then applies each key present in json through the proxy
     * setters. Absent keys are not touched and unknown keys are ignored. The update flag does not
     * affect the Passenger itself; it is only passed on to each Membership element.
     */
    public static Passenger createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
            boolean update) throws JSONException {
        // Capacity 1 because membership is the only field this method ever excludes.
        final List<String> excludeFields = new ArrayList<String>(1);
        // Excluding membership when JSON supplies it keeps the construction-time list from being
        // copied into the Realm only to be cleared a few steps later.
        if (json.has("membership")) {
            excludeFields.add("membership");
        }
        // The true argument lets values assigned during construction be stored as defaults, apart
        // from the excluded fields. The object already has a row when this returns, so the setters
        // below write straight into it.
        Passenger obj = realm.createObjectInternal(Passenger.class, true, excludeFields);
        final com_syribex_wcflyakeed_RealmModels_PassengerRealmProxyInterface objProxy = (com_syribex_wcflyakeed_RealmModels_PassengerRealmProxyInterface) obj;
        // Pattern for each nullable key: has() decides whether to touch the column at all,
        // isNull() turns JSON null into a stored null, and getString reads the value otherwise.
        if (json.has("passengerid")) {
            if (json.isNull("passengerid")) {
                objProxy.realmSet$passengerid(null);
            } else {
                objProxy.realmSet$passengerid((String) json.getString("passengerid"));
            }
        }
        if (json.has("userid")) {
            if (json.isNull("userid")) {
                objProxy.realmSet$userid(null);
            } else {
                objProxy.realmSet$userid((String) json.getString("userid"));
            }
        }
        if (json.has("type")) {
            if (json.isNull("type")) {
                objProxy.realmSet$type(null);
            } else {
                objProxy.realmSet$type((String) json.getString("type"));
            }
        }
        if (json.has("title")) {
            if (json.isNull("title")) {
                objProxy.realmSet$title(null);
            } else {
                objProxy.realmSet$title((String) json.getString("title"));
            }
        }
        if (json.has("first_name")) {
            if (json.isNull("first_name")) {
                objProxy.realmSet$first_name(null);
            } else {
                objProxy.realmSet$first_name((String) json.getString("first_name"));
            }
        }
        if (json.has("family_name")) {
            if (json.isNull("family_name")) {
                objProxy.realmSet$family_name(null);
            } else {
                objProxy.realmSet$family_name((String) json.getString("family_name"));
            }
        }
        if (json.has("nationality")) {
            if (json.isNull("nationality")) {
                objProxy.realmSet$nationality(null);
            } else {
                objProxy.realmSet$nationality((String) json.getString("nationality"));
            }
        }
        if (json.has("preference")) {
            if (json.isNull("preference")) {
                objProxy.realmSet$preference(null);
            } else {
                objProxy.realmSet$preference((String) json.getString("preference"));
            }
        }
        if (json.has("freq_type")) {
            if (json.isNull("freq_type")) {
                objProxy.realmSet$freq_type(null);
            } else {
                objProxy.realmSet$freq_type((String) json.getString("freq_type"));
            }
        }
        if (json.has("alfursan_no")) {
            if (json.isNull("alfursan_no")) {
                objProxy.realmSet$alfursan_no(null);
            } else {
                objProxy.realmSet$alfursan_no((String) json.getString("alfursan_no"));
            }
        }
        if (json.has("dob")) {
            if (json.isNull("dob")) {
                objProxy.realmSet$dob(null);
            } else {
                objProxy.realmSet$dob((String) json.getString("dob"));
            }
        }
        if (json.has("id_type")) {
            if (json.isNull("id_type")) {
                objProxy.realmSet$id_type(null);
            } else {
                objProxy.realmSet$id_type((String) json.getString("id_type"));
            }
        }
        if (json.has("id_issuing_country")) {
            if (json.isNull("id_issuing_country")) {
                objProxy.realmSet$id_issuing_country(null);
            } else {
                objProxy.realmSet$id_issuing_country((String) json.getString("id_issuing_country"));
            }
        }
        if (json.has("country_of_birth")) {
            if (json.isNull("country_of_birth")) {
                objProxy.realmSet$country_of_birth(null);
            } else {
                objProxy.realmSet$country_of_birth((String) json.getString("country_of_birth"));
            }
        }
        if (json.has("id_expiration")) {
            if (json.isNull("id_expiration")) {
                objProxy.realmSet$id_expiration(null);
            } else {
                objProxy.realmSet$id_expiration((String) json.getString("id_expiration"));
            }
        }
        if (json.has("id_number")) {
            if (json.isNull("id_number")) {
                objProxy.realmSet$id_number(null);
            } else {
                objProxy.realmSet$id_number((String) json.getString("id_number"));
            }
        }
        if (json.has("status")) {
            if (json.isNull("status")) {
                objProxy.realmSet$status(null);
            } else {
                objProxy.realmSet$status((String) json.getString("status"));
            }
        }
        if (json.has("need_assistant")) {
            if (json.isNull("need_assistant")) {
                objProxy.realmSet$need_assistant(null);
            } else {
                objProxy.realmSet$need_assistant((String) json.getString("need_assistant"));
            }
        }
        if (json.has("passport_number")) {
            if (json.isNull("passport_number")) {
                objProxy.realmSet$passport_number(null);
            } else {
                objProxy.realmSet$passport_number((String) json.getString("passport_number"));
            }
        }
        if (json.has("passport_issuing_country")) {
            if (json.isNull("passport_issuing_country")) {
                objProxy.realmSet$passport_issuing_country(null);
            } else {
                objProxy.realmSet$passport_issuing_country((String) json.getString("passport_issuing_country"));
            }
        }
        if (json.has("passport_expiration")) {
            if (json.isNull("passport_expiration")) {
                objProxy.realmSet$passport_expiration(null);
            } else {
                objProxy.realmSet$passport_expiration((String) json.getString("passport_expiration"));
            }
        }
        if (json.has("passport_only")) {
            if (json.isNull("passport_only")) {
                objProxy.realmSet$passport_only(null);
            } else {
                objProxy.realmSet$passport_only((String) json.getString("passport_only"));
            }
        }
        if (json.has("date_created")) {
            if (json.isNull("date_created")) {
                objProxy.realmSet$date_created(null);
            } else {
                objProxy.realmSet$date_created((String) json.getString("date_created"));
            }
        }
        if (json.has("date_updated")) {
            if (json.isNull("date_updated")) {
                objProxy.realmSet$date_updated(null);
            } else {
                objProxy.realmSet$date_updated((String) json.getString("date_updated"));
            }
        }
        if (json.has("used_counter")) {
            if (json.isNull("used_counter")) {
                objProxy.realmSet$used_counter(null);
            } else {
                objProxy.realmSet$used_counter((String) json.getString("used_counter"));
            }
        }
        if (json.has("email")) {
            if (json.isNull("email")) {
                objProxy.realmSet$email(null);
            } else {
                objProxy.realmSet$email((String) json.getString("email"));
            }
        }
        if (json.has("tour_code")) {
            if (json.isNull("tour_code")) {
                objProxy.realmSet$tour_code(null);
            } else {
                objProxy.realmSet$tour_code((String) json.getString("tour_code"));
            }
        }
        // JSON null empties the list through realmSet$membership(null). An array clears the
        // managed list, then creates or updates one Membership per element and appends it, so the
        // stored order follows the array; for example, two array elements give a list of length 2.
        if (json.has("membership")) {
            if (json.isNull("membership")) {
                objProxy.realmSet$membership(null);
            } else {
                // Clearing first means the array replaces, rather than extends, whatever the list
                // held after construction.
                objProxy.realmGet$membership().clear();
                JSONArray array = json.getJSONArray("membership");
                for (int i = 0; i < array.length(); i++) {
                    // Each element is passed on as a JSONObject with the same Realm and update
                    // flag; getJSONObject throws JSONException if an element is not an object.
                    Membership item = com_syribex_wcflyakeed_RealmModels_MembershipRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$membership().add(item);
                }
            }
        }
        // The Passenger row was created before any key was read, so when this
        // IllegalArgumentException is thrown a new row already exists in the current write.
        if (json.has("sectionIndex")) {
            if (json.isNull("sectionIndex")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'sectionIndex' to null.");
            } else {
                // getLong reads the JSON value as a long. A missing key leaves sectionIndex as
                // construction stored it.
                objProxy.realmSet$sectionIndex((long) json.getLong("sectionIndex"));
            }
        }
        if (json.has("sectionLetter")) {
            if (json.isNull("sectionLetter")) {
                objProxy.realmSet$sectionLetter(null);
            } else {
                objProxy.realmSet$sectionLetter((String) json.getString("sectionLetter"));
            }
        }
        if (json.has("bpassid")) {
            if (json.isNull("bpassid")) {
                objProxy.realmSet$bpassid(null);
            } else {
                objProxy.realmSet$bpassid((String) json.getString("bpassid"));
            }
        }
        if (json.has("pax")) {
            if (json.isNull("pax")) {
                objProxy.realmSet$pax(null);
            } else {
                objProxy.realmSet$pax((String) json.getString("pax"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from the stream into a newly constructed Passenger, then copies it
     * into the Realm at the end. No Passenger row is written until the whole object has parsed, so
     * a parse error part-way leaves no Passenger row behind.
     */
    @SuppressWarnings("cast")
    public static Passenger createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        // Built with new, not through newProxyInstance, so this is not a proxy of this class. The
        // cast below requires Passenger to implement the proxy interface.
        Passenger obj = new Passenger();
        final com_syribex_wcflyakeed_RealmModels_PassengerRealmProxyInterface objProxy = (com_syribex_wcflyakeed_RealmModels_PassengerRealmProxyInterface) obj;
        // The reader must be positioned at the start of an object; beginObject consumes the
        // opening brace.
        reader.beginObject();
        while (reader.hasNext()) {
            // Names are matched in turn against the known fields. A name that appears twice is
            // applied twice, and the later value wins.
            String name = reader.nextName();
            if (name.equals("passengerid")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$passengerid((String) reader.nextString());
                } else {
                    // skipValue consumes the null token so the reader advances before null is
                    // stored.
                    reader.skipValue();
                    objProxy.realmSet$passengerid(null);
                }
            } else if (name.equals("userid")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$userid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$userid(null);
                }
            } else if (name.equals("type")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$type((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$type(null);
                }
            } else if (name.equals("title")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$title((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$title(null);
                }
            } else if (name.equals("first_name")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$first_name((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$first_name(null);
                }
            } else if (name.equals("family_name")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$family_name((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$family_name(null);
                }
            } else if (name.equals("nationality")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$nationality((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$nationality(null);
                }
            } else if (name.equals("preference")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$preference((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$preference(null);
                }
            } else if (name.equals("freq_type")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$freq_type((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$freq_type(null);
                }
            } else if (name.equals("alfursan_no")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$alfursan_no((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$alfursan_no(null);
                }
            } else if (name.equals("dob")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$dob((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$dob(null);
                }
            } else if (name.equals("id_type")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$id_type((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$id_type(null);
                }
            } else if (name.equals("id_issuing_country")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$id_issuing_country((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$id_issuing_country(null);
                }
            } else if (name.equals("country_of_birth")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$country_of_birth((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$country_of_birth(null);
                }
            } else if (name.equals("id_expiration")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$id_expiration((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$id_expiration(null);
                }
            } else if (name.equals("id_number")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$id_number((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$id_number(null);
                }
            } else if (name.equals("status")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$status((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$status(null);
                }
            } else if (name.equals("need_assistant")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$need_assistant((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$need_assistant(null);
                }
            } else if (name.equals("passport_number")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$passport_number((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$passport_number(null);
                }
            } else if (name.equals("passport_issuing_country")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$passport_issuing_country((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$passport_issuing_country(null);
                }
            } else if (name.equals("passport_expiration")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$passport_expiration((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$passport_expiration(null);
                }
            } else if (name.equals("passport_only")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$passport_only((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$passport_only(null);
                }
            } else if (name.equals("date_created")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$date_created((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$date_created(null);
                }
            } else if (name.equals("date_updated")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$date_updated((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$date_updated(null);
                }
            } else if (name.equals("used_counter")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$used_counter((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$used_counter(null);
                }
            } else if (name.equals("email")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$email((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$email(null);
                }
            } else if (name.equals("tour_code")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$tour_code((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$tour_code(null);
                }
            } else if (name.equals("membership")) {
                // A null token stores null. An array replaces the field with a new unmanaged
                // RealmList and appends one Membership per element as it is read, keeping stream
                // order.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$membership(null);
                } else {
                    objProxy.realmSet$membership(new RealmList<Membership>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // The same reader, now positioned at an array element, is handed to the
                        // Membership proxy; whatever it returns is appended to the list.
                        Membership item = com_syribex_wcflyakeed_RealmModels_MembershipRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$membership().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("sectionIndex")) {
                // skipValue consumes the null before the throw, but the exception still aborts the
                // whole read and copyToRealm is never reached.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'sectionIndex' to null.");
                } else {
                    // nextLong reads the token as a long, so a value that does not fit fails here
                    // rather than being truncated.
                    objProxy.realmSet$sectionIndex((long) reader.nextLong());
                }
            } else if (name.equals("sectionLetter")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$sectionLetter((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$sectionLetter(null);
                }
            } else if (name.equals("bpassid")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$bpassid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$bpassid(null);
                }
            } else if (name.equals("pax")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$pax((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$pax(null);
                }
            } else {
                // Unrecognised names have their value skipped, whatever its shape, so extra JSON
                // keys do not break parsing.
                reader.skipValue();
            }
        }
        // endObject consumes the closing brace. copyToRealm then writes the Passenger together
        // with its list and returns the managed object.
        reader.endObject();
        return realm.copyToRealm(obj);
    }

    /**
     * Returns the internal class name, the same "Passenger" used to look up the schema in
     * PassengerColumnInfo and createExpectedObjectSchemaInfo.
     */
    public static String getSimpleClassName() {
        return "Passenger";
    }

    /**
     * Exposes the same internal name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "Passenger";
    }

    /**
     * Wraps an existing row in a proxy. The thread-local context is filled, the constructor reads
     * it through realm$injectObjectContext, and clear() empties it so a later construction on this
     * thread cannot pick up this row.
     */
    static com_syribex_wcflyakeed_RealmModels_PassengerRealmProxy newProxyInstance(BaseRealm realm,
            Row row) {
        // Ignore default values
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // false rejects default values, so any assignment made during construction is dropped
        // instead of overwriting the row being wrapped. The empty list excludes nothing.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(Passenger.class), false, Collections.<String> emptyList());
        com_syribex_wcflyakeed_RealmModels_PassengerRealmProxy obj = new com_syribex_wcflyakeed_RealmModels_PassengerRealmProxy();
        // Runs only after the constructor has returned; the proxy has by then copied everything it
        // needs into its own ProxyState.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed Passenger for object: the object itself when it is a live proxy of this
     * same Realm file, a copy already made in this operation when cache has one, otherwise a new
     * copy from copy.
     */
    @SuppressWarnings("cast")
    public static Passenger copyOrUpdate(Realm realm, PassengerColumnInfo columnInfo,
            Passenger object, boolean update, Map<RealmModel,RealmObjectProxy> cache,
            Set<ImportFlag> flags) {
        // Frozen objects skip this block and are always copied, as are plain objects and proxies
        // without a Realm.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // The thread check comes before the path check, so an object from the same file but
            // another thread is refused with IllegalArgumentException rather than returned.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other" + " threads cannot be copied into this Realm instance.");
            }
            // The same path means the same Realm file, so the object is returned unchanged and
            // nothing is written.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to copies made earlier in this operation, so a Passenger
        // reached twice is copied once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Passenger) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates one new row from newObject's values and returns its proxy. Scalars go in first, the
     * copy is cached, then each membership element is linked, taken from the cache or copied
     * through the Membership proxy.
     */
    public static Passenger copy(Realm realm, PassengerColumnInfo columnInfo,
            Passenger newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache,
            Set<ImportFlag> flags) {
        // Repeats the cache lookup because copy can be called without going through copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Passenger) cachedRealmObject;
        }

        com_syribex_wcflyakeed_RealmModels_PassengerRealmProxyInterface realmObjectSource = (com_syribex_wcflyakeed_RealmModels_PassengerRealmProxyInterface) newObject;

        Table table = realm.getTable(Passenger.class);
        // The builder gathers column values against this table together with the import flags
        // until createNewObject writes them.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.passengeridColKey, realmObjectSource.realmGet$passengerid());
        // All scalar values are collected first and written in one createNewObject call, so the
        // row is created with its full set of scalar values at once.
        builder.addString(columnInfo.useridColKey, realmObjectSource.realmGet$userid());
        builder.addString(columnInfo.typeColKey, realmObjectSource.realmGet$type());
        builder.addString(columnInfo.titleColKey, realmObjectSource.realmGet$title());
        builder.addString(columnInfo.first_nameColKey, realmObjectSource.realmGet$first_name());
        builder.addString(columnInfo.family_nameColKey, realmObjectSource.realmGet$family_name());
        builder.addString(columnInfo.nationalityColKey, realmObjectSource.realmGet$nationality());
        builder.addString(columnInfo.preferenceColKey, realmObjectSource.realmGet$preference());
        builder.addString(columnInfo.freq_typeColKey, realmObjectSource.realmGet$freq_type());
        builder.addString(columnInfo.alfursan_noColKey, realmObjectSource.realmGet$alfursan_no());
        builder.addString(columnInfo.dobColKey, realmObjectSource.realmGet$dob());
        builder.addString(columnInfo.id_typeColKey, realmObjectSource.realmGet$id_type());
        builder.addString(columnInfo.id_issuing_countryColKey, realmObjectSource.realmGet$id_issuing_country());
        builder.addString(columnInfo.country_of_birthColKey, realmObjectSource.realmGet$country_of_birth());
        builder.addString(columnInfo.id_expirationColKey, realmObjectSource.realmGet$id_expiration());
        builder.addString(columnInfo.id_numberColKey, realmObjectSource.realmGet$id_number());
        builder.addString(columnInfo.statusColKey, realmObjectSource.realmGet$status());
        builder.addString(columnInfo.need_assistantColKey, realmObjectSource.realmGet$need_assistant());
        builder.addString(columnInfo.passport_numberColKey, realmObjectSource.realmGet$passport_number());
        builder.addString(columnInfo.passport_issuing_countryColKey, realmObjectSource.realmGet$passport_issuing_country());
        builder.addString(columnInfo.passport_expirationColKey, realmObjectSource.realmGet$passport_expiration());
        builder.addString(columnInfo.passport_onlyColKey, realmObjectSource.realmGet$passport_only());
        builder.addString(columnInfo.date_createdColKey, realmObjectSource.realmGet$date_created());
        builder.addString(columnInfo.date_updatedColKey, realmObjectSource.realmGet$date_updated());
        builder.addString(columnInfo.used_counterColKey, realmObjectSource.realmGet$used_counter());
        builder.addString(columnInfo.emailColKey, realmObjectSource.realmGet$email());
        builder.addString(columnInfo.tour_codeColKey, realmObjectSource.realmGet$tour_code());
        // sectionIndex goes through addInteger; its primitive getter always supplies a value.
        builder.addInteger(columnInfo.sectionIndexColKey, realmObjectSource.realmGet$sectionIndex());
        builder.addString(columnInfo.sectionLetterColKey, realmObjectSource.realmGet$sectionLetter());
        builder.addString(columnInfo.bpassidColKey, realmObjectSource.realmGet$bpassid());
        builder.addString(columnInfo.paxColKey, realmObjectSource.realmGet$pax());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        com_syribex_wcflyakeed_RealmModels_PassengerRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // The key is the source object, not the copy, matching the lookups at the start of copy
        // and copyOrUpdate.
        cache.put(newObject, realmObjectCopy);

        // Finally add any object/objectlist references
        RealmList<Membership> membershipList = realmObjectSource.realmGet$membership();
        // When the source returns null, the link step is skipped and the new row's list stays as
        // created.
        if (membershipList != null) {
            RealmList<Membership> membershipRealmList = realmObjectCopy.realmGet$membership();
            // clear() makes the copied list hold exactly the source items, in source order.
            membershipRealmList.clear();
            for (int i = 0; i < membershipList.size(); i++) {
                Membership membershipItem = membershipList.get(i);
                // The cache is checked before recursing, so a Membership shared by several parents
                // links to its existing copy. The cast assumes the value cached for a Membership
                // source is a Membership.
                Membership cachemembership = (Membership) cache.get(membershipItem);
                if (cachemembership != null) {
                    membershipRealmList.add(cachemembership);
                } else {
                    // Otherwise the Membership proxy copies the item with this Realm's Membership
                    // column info and the same update, cache and flags.
                    membershipRealmList.add(com_syribex_wcflyakeed_RealmModels_MembershipRealmProxy.copyOrUpdate(realm, (com_syribex_wcflyakeed_RealmModels_MembershipRealmProxy.MembershipColumnInfo) realm.getSchema().getColumnInfo(Membership.class), membershipItem, update, cache, flags));
                }
            }
        }

        // The returned proxy is the one cached under newObject, so later lookups in the same
        // operation get this instance.
        return realmObjectCopy;
    }

    /**
     * Writes object as a new row and returns its object key without making a proxy. A live proxy
     * already in this Realm file returns its own key instead.
     */
    public static long insert(Realm realm, Passenger object, Map<RealmModel,Long> cache) {
        // Frozen objects and proxies of other files fall through and receive a new row.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy)object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(Passenger.class);
        // The native table pointer is taken once and reused by every nativeSet call below.
        long tableNativePtr = table.getNativePtr();
        PassengerColumnInfo columnInfo = (PassengerColumnInfo) realm.getSchema().getColumnInfo(Passenger.class);
        // createRow adds an empty row. The cache entry is made right away, so any later lookup of
        // this object in the same cache, including during the recursive Membership inserts, reuses
        // this key.
        long rowKey = OsObject.createRow(table);
        cache.put(object, rowKey);
        com_syribex_wcflyakeed_RealmModels_PassengerRealmProxyInterface objectSource = (com_syribex_wcflyakeed_RealmModels_PassengerRealmProxyInterface) object;
        String realmGet$passengerid = objectSource.realmGet$passengerid();
        // Only non-null strings are written; a null leaves the new row's column as createRow left
        // it. The final false records these as ordinary rather than default writes.
        if (realmGet$passengerid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.passengeridColKey, rowKey, realmGet$passengerid, false);
        }
        String realmGet$userid = objectSource.realmGet$userid();
        if (realmGet$userid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.useridColKey, rowKey, realmGet$userid, false);
        }
        String realmGet$type = objectSource.realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeColKey, rowKey, realmGet$type, false);
        }
        String realmGet$title = objectSource.realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, rowKey, realmGet$title, false);
        }
        String realmGet$first_name = objectSource.realmGet$first_name();
        if (realmGet$first_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.first_nameColKey, rowKey, realmGet$first_name, false);
        }
        String realmGet$family_name = objectSource.realmGet$family_name();
        if (realmGet$family_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.family_nameColKey, rowKey, realmGet$family_name, false);
        }
        String realmGet$nationality = objectSource.realmGet$nationality();
        if (realmGet$nationality != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nationalityColKey, rowKey, realmGet$nationality, false);
        }
        String realmGet$preference = objectSource.realmGet$preference();
        if (realmGet$preference != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.preferenceColKey, rowKey, realmGet$preference, false);
        }
        String realmGet$freq_type = objectSource.realmGet$freq_type();
        if (realmGet$freq_type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.freq_typeColKey, rowKey, realmGet$freq_type, false);
        }
        String realmGet$alfursan_no = objectSource.realmGet$alfursan_no();
        if (realmGet$alfursan_no != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.alfursan_noColKey, rowKey, realmGet$alfursan_no, false);
        }
        String realmGet$dob = objectSource.realmGet$dob();
        if (realmGet$dob != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dobColKey, rowKey, realmGet$dob, false);
        }
        String realmGet$id_type = objectSource.realmGet$id_type();
        if (realmGet$id_type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.id_typeColKey, rowKey, realmGet$id_type, false);
        }
        String realmGet$id_issuing_country = objectSource.realmGet$id_issuing_country();
        if (realmGet$id_issuing_country != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.id_issuing_countryColKey, rowKey, realmGet$id_issuing_country, false);
        }
        String realmGet$country_of_birth = objectSource.realmGet$country_of_birth();
        if (realmGet$country_of_birth != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.country_of_birthColKey, rowKey, realmGet$country_of_birth, false);
        }
        String realmGet$id_expiration = objectSource.realmGet$id_expiration();
        if (realmGet$id_expiration != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.id_expirationColKey, rowKey, realmGet$id_expiration, false);
        }
        String realmGet$id_number = objectSource.realmGet$id_number();
        if (realmGet$id_number != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.id_numberColKey, rowKey, realmGet$id_number, false);
        }
        String realmGet$status = objectSource.realmGet$status();
        if (realmGet$status != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.statusColKey, rowKey, realmGet$status, false);
        }
        String realmGet$need_assistant = objectSource.realmGet$need_assistant();
        if (realmGet$need_assistant != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.need_assistantColKey, rowKey, realmGet$need_assistant, false);
        }
        String realmGet$passport_number = objectSource.realmGet$passport_number();
        if (realmGet$passport_number != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.passport_numberColKey, rowKey, realmGet$passport_number, false);
        }
        String realmGet$passport_issuing_country = objectSource.realmGet$passport_issuing_country();
        if (realmGet$passport_issuing_country != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.passport_issuing_countryColKey, rowKey, realmGet$passport_issuing_country, false);
        }
        String realmGet$passport_expiration = objectSource.realmGet$passport_expiration();
        if (realmGet$passport_expiration != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.passport_expirationColKey, rowKey, realmGet$passport_expiration, false);
        }
        String realmGet$passport_only = objectSource.realmGet$passport_only();
        if (realmGet$passport_only != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.passport_onlyColKey, rowKey, realmGet$passport_only, false);
        }
        String realmGet$date_created = objectSource.realmGet$date_created();
        if (realmGet$date_created != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.date_createdColKey, rowKey, realmGet$date_created, false);
        }
        String realmGet$date_updated = objectSource.realmGet$date_updated();
        if (realmGet$date_updated != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.date_updatedColKey, rowKey, realmGet$date_updated, false);
        }
        String realmGet$used_counter = objectSource.realmGet$used_counter();
        if (realmGet$used_counter != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.used_counterColKey, rowKey, realmGet$used_counter, false);
        }
        String realmGet$email = objectSource.realmGet$email();
        if (realmGet$email != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.emailColKey, rowKey, realmGet$email, false);
        }
        String realmGet$tour_code = objectSource.realmGet$tour_code();
        if (realmGet$tour_code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tour_codeColKey, rowKey, realmGet$tour_code, false);
        }
        RealmList<Membership> membershipList = objectSource.realmGet$membership();
        if (membershipList != null) {
            // The OsList is opened on the row just created, and items are appended in iteration
            // order.
            OsList osMembershipList = new OsList(table.getUncheckedRow(rowKey), columnInfo.membershipColKey);
            for (Membership membershipItem : membershipList) {
                // Cached items reuse the key recorded for them; others are inserted through the
                // Membership proxy, whose returned key is then linked.
                Long cacheItemIndexmembership = cache.get(membershipItem);
                if (cacheItemIndexmembership == null) {
                    cacheItemIndexmembership = com_syribex_wcflyakeed_RealmModels_MembershipRealmProxy.insert(realm, membershipItem, cache);
                }
                osMembershipList.addRow(cacheItemIndexmembership);
            }
        }
        // sectionIndex is always written because its primitive getter has no null; it comes after
        // the list, following schema order.
        Table.nativeSetLong(tableNativePtr, columnInfo.sectionIndexColKey, rowKey, objectSource.realmGet$sectionIndex(), false);
        String realmGet$sectionLetter = objectSource.realmGet$sectionLetter();
        if (realmGet$sectionLetter != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sectionLetterColKey, rowKey, realmGet$sectionLetter, false);
        }
        String realmGet$bpassid = objectSource.realmGet$bpassid();
        if (realmGet$bpassid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bpassidColKey, rowKey, realmGet$bpassid, false);
        }
        String realmGet$pax = objectSource.realmGet$pax();
        if (realmGet$pax != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.paxColKey, rowKey, realmGet$pax, false);
        }
        // The key is returned, not an object, so the caller gets no proxy for the row.
        return rowKey;
    }

    /**
     * Same per-object writes as the single insert, with the table pointer and column info fetched
     * once for the whole iterator. Objects already in cache are skipped entirely, and proxies of
     * this Realm file only record their key.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Passenger.class);
        long tableNativePtr = table.getNativePtr();
        PassengerColumnInfo columnInfo = (PassengerColumnInfo) realm.getSchema().getColumnInfo(Passenger.class);
        Passenger object = null;
        while (objects.hasNext()) {
            // The cast requires every element of the iterator to be a Passenger.
            object = (Passenger) objects.next();
            // containsKey rather than a null test on get, so any recorded key counts as already
            // handled, whichever method recorded it.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objProxy = (RealmObjectProxy)object;
                if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Recording the existing key means a later occurrence of the same object in
                    // the iterator is skipped by the containsKey test above.
                    cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            // Each remaining object gets its own new row, cached before its columns and list are
            // written.
            long rowKey = OsObject.createRow(table);
            cache.put(object, rowKey);
            com_syribex_wcflyakeed_RealmModels_PassengerRealmProxyInterface objectSource = (com_syribex_wcflyakeed_RealmModels_PassengerRealmProxyInterface) object;
            String realmGet$passengerid = objectSource.realmGet$passengerid();
            if (realmGet$passengerid != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.passengeridColKey, rowKey, realmGet$passengerid, false);
            }
            String realmGet$userid = objectSource.realmGet$userid();
            if (realmGet$userid != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.useridColKey, rowKey, realmGet$userid, false);
            }
            String realmGet$type = objectSource.realmGet$type();
            if (realmGet$type != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.typeColKey, rowKey, realmGet$type, false);
            }
            String realmGet$title = objectSource.realmGet$title();
            if (realmGet$title != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, rowKey, realmGet$title, false);
            }
            String realmGet$first_name = objectSource.realmGet$first_name();
            if (realmGet$first_name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.first_nameColKey, rowKey, realmGet$first_name, false);
            }
            String realmGet$family_name = objectSource.realmGet$family_name();
            if (realmGet$family_name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.family_nameColKey, rowKey, realmGet$family_name, false);
            }
            String realmGet$nationality = objectSource.realmGet$nationality();
            if (realmGet$nationality != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nationalityColKey, rowKey, realmGet$nationality, false);
            }
            String realmGet$preference = objectSource.realmGet$preference();
            if (realmGet$preference != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.preferenceColKey, rowKey, realmGet$preference, false);
            }
            String realmGet$freq_type = objectSource.realmGet$freq_type();
            if (realmGet$freq_type != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.freq_typeColKey, rowKey, realmGet$freq_type, false);
            }
            String realmGet$alfursan_no = objectSource.realmGet$alfursan_no();
            if (realmGet$alfursan_no != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.alfursan_noColKey, rowKey, realmGet$alfursan_no, false);
            }
            String realmGet$dob = objectSource.realmGet$dob();
            if (realmGet$dob != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.dobColKey, rowKey, realmGet$dob, false);
            }
            String realmGet$id_type = objectSource.realmGet$id_type();
            if (realmGet$id_type != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.id_typeColKey, rowKey, realmGet$id_type, false);
            }
            String realmGet$id_issuing_country = objectSource.realmGet$id_issuing_country();
            if (realmGet$id_issuing_country != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.id_issuing_countryColKey, rowKey, realmGet$id_issuing_country, false);
            }
            String realmGet$country_of_birth = objectSource.realmGet$country_of_birth();
            if (realmGet$country_of_birth != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.country_of_birthColKey, rowKey, realmGet$country_of_birth, false);
            }
            String realmGet$id_expiration = objectSource.realmGet$id_expiration();
            if (realmGet$id_expiration != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.id_expirationColKey, rowKey, realmGet$id_expiration, false);
            }
            String realmGet$id_number = objectSource.realmGet$id_number();
            if (realmGet$id_number != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.id_numberColKey, rowKey, realmGet$id_number, false);
            }
            String realmGet$status = objectSource.realmGet$status();
            if (realmGet$status != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.statusColKey, rowKey, realmGet$status, false);
            }
            String realmGet$need_assistant = objectSource.realmGet$need_assistant();
            if (realmGet$need_assistant != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.need_assistantColKey, rowKey, realmGet$need_assistant, false);
            }
            String realmGet$passport_number = objectSource.realmGet$passport_number();
            if (realmGet$passport_number != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.passport_numberColKey, rowKey, realmGet$passport_number, false);
            }
            String realmGet$passport_issuing_country = objectSource.realmGet$passport_issuing_country();
            if (realmGet$passport_issuing_country != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.passport_issuing_countryColKey, rowKey, realmGet$passport_issuing_country, false);
            }
            String realmGet$passport_expiration = objectSource.realmGet$passport_expiration();
            if (realmGet$passport_expiration != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.passport_expirationColKey, rowKey, realmGet$passport_expiration, false);
            }
            String realmGet$passport_only = objectSource.realmGet$passport_only();
            if (realmGet$passport_only != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.passport_onlyColKey, rowKey, realmGet$passport_only, false);
            }
            String realmGet$date_created = objectSource.realmGet$date_created();
            if (realmGet$date_created != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.date_createdColKey, rowKey, realmGet$date_created, false);
            }
            String realmGet$date_updated = objectSource.realmGet$date_updated();
            if (realmGet$date_updated != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.date_updatedColKey, rowKey, realmGet$date_updated, false);
            }
            String realmGet$used_counter = objectSource.realmGet$used_counter();
            if (realmGet$used_counter != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.used_counterColKey, rowKey, realmGet$used_counter, false);
            }
            String realmGet$email = objectSource.realmGet$email();
            if (realmGet$email != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.emailColKey, rowKey, realmGet$email, false);
            }
            String realmGet$tour_code = objectSource.realmGet$tour_code();
            if (realmGet$tour_code != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.tour_codeColKey, rowKey, realmGet$tour_code, false);
            }
            RealmList<Membership> membershipList = objectSource.realmGet$membership();
            if (membershipList != null) {
                // A new OsList is opened for each object's own row, so lists never mix between
                // objects of the same batch.
                OsList osMembershipList = new OsList(table.getUncheckedRow(rowKey), columnInfo.membershipColKey);
                for (Membership membershipItem : membershipList) {
                    Long cacheItemIndexmembership = cache.get(membershipItem);
                    if (cacheItemIndexmembership == null) {
                        cacheItemIndexmembership = com_syribex_wcflyakeed_RealmModels_MembershipRealmProxy.insert(realm, membershipItem, cache);
                    }
                    osMembershipList.addRow(cacheItemIndexmembership);
                }
            }
            // As in the single insert, sectionIndex is written unconditionally for each object.
            Table.nativeSetLong(tableNativePtr, columnInfo.sectionIndexColKey, rowKey, objectSource.realmGet$sectionIndex(), false);
            String realmGet$sectionLetter = objectSource.realmGet$sectionLetter();
            if (realmGet$sectionLetter != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.sectionLetterColKey, rowKey, realmGet$sectionLetter, false);
            }
            String realmGet$bpassid = objectSource.realmGet$bpassid();
            if (realmGet$bpassid != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.bpassidColKey, rowKey, realmGet$bpassid, false);
            }
            String realmGet$pax = objectSource.realmGet$pax();
            if (realmGet$pax != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.paxColKey, rowKey, realmGet$pax, false);
            }
        }
    }

    /**
     * Like insert, but nulls are written explicitly, the list is rewritten with setRow or
     * removeAll/addRow, and nested Membership items go through insertOrUpdate. A call that gets
     * past the same-Realm check still creates a new row, since no lookup by field value is made
     * here.
     */
    public static long insertOrUpdate(Realm realm, Passenger object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy)object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(Passenger.class);
        long tableNativePtr = table.getNativePtr();
        PassengerColumnInfo columnInfo = (PassengerColumnInfo) realm.getSchema().getColumnInfo(Passenger.class);
        long rowKey = OsObject.createRow(table);
        // Caching before the columns are written lets nested items that reach this object through
        // the same cache reuse this key.
        cache.put(object, rowKey);
        com_syribex_wcflyakeed_RealmModels_PassengerRealmProxyInterface objectSource = (com_syribex_wcflyakeed_RealmModels_PassengerRealmProxyInterface) object;
        String realmGet$passengerid = objectSource.realmGet$passengerid();
        if (realmGet$passengerid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.passengeridColKey, rowKey, realmGet$passengerid, false);
        } else {
            // nativeSetNull writes an explicit null, so after this call each nullable column holds
            // either the source string or null.
            Table.nativeSetNull(tableNativePtr, columnInfo.passengeridColKey, rowKey, false);
        }
        String realmGet$userid = objectSource.realmGet$userid();
        if (realmGet$userid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.useridColKey, rowKey, realmGet$userid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.useridColKey, rowKey, false);
        }
        String realmGet$type = objectSource.realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeColKey, rowKey, realmGet$type, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.typeColKey, rowKey, false);
        }
        String realmGet$title = objectSource.realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, rowKey, realmGet$title, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.titleColKey, rowKey, false);
        }
        String realmGet$first_name = objectSource.realmGet$first_name();
        if (realmGet$first_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.first_nameColKey, rowKey, realmGet$first_name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.first_nameColKey, rowKey, false);
        }
        String realmGet$family_name = objectSource.realmGet$family_name();
        if (realmGet$family_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.family_nameColKey, rowKey, realmGet$family_name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.family_nameColKey, rowKey, false);
        }
        String realmGet$nationality = objectSource.realmGet$nationality();
        if (realmGet$nationality != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nationalityColKey, rowKey, realmGet$nationality, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nationalityColKey, rowKey, false);
        }
        String realmGet$preference = objectSource.realmGet$preference();
        if (realmGet$preference != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.preferenceColKey, rowKey, realmGet$preference, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.preferenceColKey, rowKey, false);
        }
        String realmGet$freq_type = objectSource.realmGet$freq_type();
        if (realmGet$freq_type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.freq_typeColKey, rowKey, realmGet$freq_type, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.freq_typeColKey, rowKey, false);
        }
        String realmGet$alfursan_no = objectSource.realmGet$alfursan_no();
        if (realmGet$alfursan_no != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.alfursan_noColKey, rowKey, realmGet$alfursan_no, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.alfursan_noColKey, rowKey, false);
        }
        String realmGet$dob = objectSource.realmGet$dob();
        if (realmGet$dob != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dobColKey, rowKey, realmGet$dob, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dobColKey, rowKey, false);
        }
        String realmGet$id_type = objectSource.realmGet$id_type();
        if (realmGet$id_type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.id_typeColKey, rowKey, realmGet$id_type, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.id_typeColKey, rowKey, false);
        }
        String realmGet$id_issuing_country = objectSource.realmGet$id_issuing_country();
        if (realmGet$id_issuing_country != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.id_issuing_countryColKey, rowKey, realmGet$id_issuing_country, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.id_issuing_countryColKey, rowKey, false);
        }
        String realmGet$country_of_birth = objectSource.realmGet$country_of_birth();
        if (realmGet$country_of_birth != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.country_of_birthColKey, rowKey, realmGet$country_of_birth, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.country_of_birthColKey, rowKey, false);
        }
        String realmGet$id_expiration = objectSource.realmGet$id_expiration();
        if (realmGet$id_expiration != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.id_expirationColKey, rowKey, realmGet$id_expiration, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.id_expirationColKey, rowKey, false);
        }
        String realmGet$id_number = objectSource.realmGet$id_number();
        if (realmGet$id_number != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.id_numberColKey, rowKey, realmGet$id_number, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.id_numberColKey, rowKey, false);
        }
        String realmGet$status = objectSource.realmGet$status();
        if (realmGet$status != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.statusColKey, rowKey, realmGet$status, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.statusColKey, rowKey, false);
        }
        String realmGet$need_assistant = objectSource.realmGet$need_assistant();
        if (realmGet$need_assistant != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.need_assistantColKey, rowKey, realmGet$need_assistant, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.need_assistantColKey, rowKey, false);
        }
        String realmGet$passport_number = objectSource.realmGet$passport_number();
        if (realmGet$passport_number != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.passport_numberColKey, rowKey, realmGet$passport_number, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.passport_numberColKey, rowKey, false);
        }
        String realmGet$passport_issuing_country = objectSource.realmGet$passport_issuing_country();
        if (realmGet$passport_issuing_country != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.passport_issuing_countryColKey, rowKey, realmGet$passport_issuing_country, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.passport_issuing_countryColKey, rowKey, false);
        }
        String realmGet$passport_expiration = objectSource.realmGet$passport_expiration();
        if (realmGet$passport_expiration != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.passport_expirationColKey, rowKey, realmGet$passport_expiration, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.passport_expirationColKey, rowKey, false);
        }
        String realmGet$passport_only = objectSource.realmGet$passport_only();
        if (realmGet$passport_only != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.passport_onlyColKey, rowKey, realmGet$passport_only, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.passport_onlyColKey, rowKey, false);
        }
        String realmGet$date_created = objectSource.realmGet$date_created();
        if (realmGet$date_created != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.date_createdColKey, rowKey, realmGet$date_created, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.date_createdColKey, rowKey, false);
        }
        String realmGet$date_updated = objectSource.realmGet$date_updated();
        if (realmGet$date_updated != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.date_updatedColKey, rowKey, realmGet$date_updated, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.date_updatedColKey, rowKey, false);
        }
        String realmGet$used_counter = objectSource.realmGet$used_counter();
        if (realmGet$used_counter != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.used_counterColKey, rowKey, realmGet$used_counter, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.used_counterColKey, rowKey, false);
        }
        String realmGet$email = objectSource.realmGet$email();
        if (realmGet$email != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.emailColKey, rowKey, realmGet$email, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.emailColKey, rowKey, false);
        }
        String realmGet$tour_code = objectSource.realmGet$tour_code();
        if (realmGet$tour_code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tour_codeColKey, rowKey, realmGet$tour_code, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.tour_codeColKey, rowKey, false);
        }
        // The OsList is opened before the source list is read so their sizes can be compared; a
        // source of 3 items against a stored list of 3 gives three setRow calls, any other size
        // empties the list and appends the 3.
        OsList osMembershipList = new OsList(table.getUncheckedRow(rowKey), columnInfo.membershipColKey);
        RealmList<Membership> membershipList = objectSource.realmGet$membership();
        if (membershipList != null && membershipList.size() == osMembershipList.size()) {
            // For lists of equal lengths, set each element directly.
            int objects = membershipList.size();
            for (int i = 0; i < objects; i++) {
                Membership membershipItem = membershipList.get(i);
                Long cacheItemIndexmembership = cache.get(membershipItem);
                if (cacheItemIndexmembership == null) {
                    // Uncached items go through Membership's insertOrUpdate rather than insert;
                    // its returned key is what gets linked.
                    cacheItemIndexmembership = com_syribex_wcflyakeed_RealmModels_MembershipRealmProxy.insertOrUpdate(realm, membershipItem, cache);
                }
                osMembershipList.setRow(i, cacheItemIndexmembership);
            }
        } else {
            // removeAll runs even when the source list is null, leaving the stored list empty.
            osMembershipList.removeAll();
            if (membershipList != null) {
                for (Membership membershipItem : membershipList) {
                    Long cacheItemIndexmembership = cache.get(membershipItem);
                    if (cacheItemIndexmembership == null) {
                        cacheItemIndexmembership = com_syribex_wcflyakeed_RealmModels_MembershipRealmProxy.insertOrUpdate(realm, membershipItem, cache);
                    }
                    osMembershipList.addRow(cacheItemIndexmembership);
                }
            }
        }
        // The primitive sectionIndex is written unconditionally, as in insert.
        Table.nativeSetLong(tableNativePtr, columnInfo.sectionIndexColKey, rowKey, objectSource.realmGet$sectionIndex(), false);
        String realmGet$sectionLetter = objectSource.realmGet$sectionLetter();
        if (realmGet$sectionLetter != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sectionLetterColKey, rowKey, realmGet$sectionLetter, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sectionLetterColKey, rowKey, false);
        }
        String realmGet$bpassid = objectSource.realmGet$bpassid();
        if (realmGet$bpassid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bpassidColKey, rowKey, realmGet$bpassid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.bpassidColKey, rowKey, false);
        }
        String realmGet$pax = objectSource.realmGet$pax();
        if (realmGet$pax != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.paxColKey, rowKey, realmGet$pax, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.paxColKey, rowKey, false);
        }
        // Returns the key of the row just written.
        return rowKey;
    }

    /**
     * Iterator version of insertOrUpdate with the same skip rules as the bulk insert: cached
     * objects are passed over and proxies of this Realm file only record their key.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Passenger.class);
        long tableNativePtr = table.getNativePtr();
        PassengerColumnInfo columnInfo = (PassengerColumnInfo) realm.getSchema().getColumnInfo(Passenger.class);
        Passenger object = null;
        while (objects.hasNext()) {
            // The cast requires every element to be a Passenger.
            object = (Passenger) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objProxy = (RealmObjectProxy)object;
                if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            // Each object that gets this far receives a new row, cached before any of its columns
            // are written.
            long rowKey = OsObject.createRow(table);
            cache.put(object, rowKey);
            com_syribex_wcflyakeed_RealmModels_PassengerRealmProxyInterface objectSource = (com_syribex_wcflyakeed_RealmModels_PassengerRealmProxyInterface) object;
            String realmGet$passengerid = objectSource.realmGet$passengerid();
            if (realmGet$passengerid != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.passengeridColKey, rowKey, realmGet$passengerid, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.passengeridColKey, rowKey, false);
            }
            String realmGet$userid = objectSource.realmGet$userid();
            if (realmGet$userid != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.useridColKey, rowKey, realmGet$userid, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.useridColKey, rowKey, false);
            }
            String realmGet$type = objectSource.realmGet$type();
            if (realmGet$type != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.typeColKey, rowKey, realmGet$type, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.typeColKey, rowKey, false);
            }
            String realmGet$title = objectSource.realmGet$title();
            if (realmGet$title != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, rowKey, realmGet$title, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.titleColKey, rowKey, false);
            }
            String realmGet$first_name = objectSource.realmGet$first_name();
            if (realmGet$first_name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.first_nameColKey, rowKey, realmGet$first_name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.first_nameColKey, rowKey, false);
            }
            String realmGet$family_name = objectSource.realmGet$family_name();
            if (realmGet$family_name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.family_nameColKey, rowKey, realmGet$family_name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.family_nameColKey, rowKey, false);
            }
            String realmGet$nationality = objectSource.realmGet$nationality();
            if (realmGet$nationality != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nationalityColKey, rowKey, realmGet$nationality, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.nationalityColKey, rowKey, false);
            }
            String realmGet$preference = objectSource.realmGet$preference();
            if (realmGet$preference != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.preferenceColKey, rowKey, realmGet$preference, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.preferenceColKey, rowKey, false);
            }
            String realmGet$freq_type = objectSource.realmGet$freq_type();
            if (realmGet$freq_type != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.freq_typeColKey, rowKey, realmGet$freq_type, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.freq_typeColKey, rowKey, false);
            }
            String realmGet$alfursan_no = objectSource.realmGet$alfursan_no();
            if (realmGet$alfursan_no != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.alfursan_noColKey, rowKey, realmGet$alfursan_no, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.alfursan_noColKey, rowKey, false);
            }
            String realmGet$dob = objectSource.realmGet$dob();
            if (realmGet$dob != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.dobColKey, rowKey, realmGet$dob, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.dobColKey, rowKey, false);
            }
            String realmGet$id_type = objectSource.realmGet$id_type();
            if (realmGet$id_type != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.id_typeColKey, rowKey, realmGet$id_type, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.id_typeColKey, rowKey, false);
            }
            String realmGet$id_issuing_country = objectSource.realmGet$id_issuing_country();
            if (realmGet$id_issuing_country != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.id_issuing_countryColKey, rowKey, realmGet$id_issuing_country, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.id_issuing_countryColKey, rowKey, false);
            }
            String realmGet$country_of_birth = objectSource.realmGet$country_of_birth();
            if (realmGet$country_of_birth != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.country_of_birthColKey, rowKey, realmGet$country_of_birth, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.country_of_birthColKey, rowKey, false);
            }
            String realmGet$id_expiration = objectSource.realmGet$id_expiration();
            if (realmGet$id_expiration != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.id_expirationColKey, rowKey, realmGet$id_expiration, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.id_expirationColKey, rowKey, false);
            }
            String realmGet$id_number = objectSource.realmGet$id_number();
            if (realmGet$id_number != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.id_numberColKey, rowKey, realmGet$id_number, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.id_numberColKey, rowKey, false);
            }
            String realmGet$status = objectSource.realmGet$status();
            if (realmGet$status != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.statusColKey, rowKey, realmGet$status, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.statusColKey, rowKey, false);
            }
            String realmGet$need_assistant = objectSource.realmGet$need_assistant();
            if (realmGet$need_assistant != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.need_assistantColKey, rowKey, realmGet$need_assistant, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.need_assistantColKey, rowKey, false);
            }
            String realmGet$passport_number = objectSource.realmGet$passport_number();
            if (realmGet$passport_number != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.passport_numberColKey, rowKey, realmGet$passport_number, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.passport_numberColKey, rowKey, false);
            }
            String realmGet$passport_issuing_country = objectSource.realmGet$passport_issuing_country();
            if (realmGet$passport_issuing_country != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.passport_issuing_countryColKey, rowKey, realmGet$passport_issuing_country, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.passport_issuing_countryColKey, rowKey, false);
            }
            String realmGet$passport_expiration = objectSource.realmGet$passport_expiration();
            if (realmGet$passport_expiration != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.passport_expirationColKey, rowKey, realmGet$passport_expiration, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.passport_expirationColKey, rowKey, false);
            }
            String realmGet$passport_only = objectSource.realmGet$passport_only();
            if (realmGet$passport_only != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.passport_onlyColKey, rowKey, realmGet$passport_only, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.passport_onlyColKey, rowKey, false);
            }
            String realmGet$date_created = objectSource.realmGet$date_created();
            if (realmGet$date_created != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.date_createdColKey, rowKey, realmGet$date_created, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.date_createdColKey, rowKey, false);
            }
            String realmGet$date_updated = objectSource.realmGet$date_updated();
            if (realmGet$date_updated != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.date_updatedColKey, rowKey, realmGet$date_updated, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.date_updatedColKey, rowKey, false);
            }
            String realmGet$used_counter = objectSource.realmGet$used_counter();
            if (realmGet$used_counter != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.used_counterColKey, rowKey, realmGet$used_counter, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.used_counterColKey, rowKey, false);
            }
            String realmGet$email = objectSource.realmGet$email();
            if (realmGet$email != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.emailColKey, rowKey, realmGet$email, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.emailColKey, rowKey, false);
            }
            String realmGet$tour_code = objectSource.realmGet$tour_code();
            if (realmGet$tour_code != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.tour_codeColKey, rowKey, realmGet$tour_code, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.tour_codeColKey, rowKey, false);
            }
            // The list is opened on the row just created for this object, then compared in size
            // with the source list as in the single version.
            OsList osMembershipList = new OsList(table.getUncheckedRow(rowKey), columnInfo.membershipColKey);
            RealmList<Membership> membershipList = objectSource.realmGet$membership();
            if (membershipList != null && membershipList.size() == osMembershipList.size()) {
                // For lists of equal lengths, set each element directly.
                int objectCount = membershipList.size();
                for (int i = 0; i < objectCount; i++) {
                    Membership membershipItem = membershipList.get(i);
                    Long cacheItemIndexmembership = cache.get(membershipItem);
                    if (cacheItemIndexmembership == null) {
                        cacheItemIndexmembership = com_syribex_wcflyakeed_RealmModels_MembershipRealmProxy.insertOrUpdate(realm, membershipItem, cache);
                    }
                    osMembershipList.setRow(i, cacheItemIndexmembership);
                }
            } else {
                // When sizes differ or the source list is null, the stored list is emptied first,
                // then refilled from the source if there is one.
                osMembershipList.removeAll();
                if (membershipList != null) {
                    for (Membership membershipItem : membershipList) {
                        Long cacheItemIndexmembership = cache.get(membershipItem);
                        if (cacheItemIndexmembership == null) {
                            cacheItemIndexmembership = com_syribex_wcflyakeed_RealmModels_MembershipRealmProxy.insertOrUpdate(realm, membershipItem, cache);
                        }
                        osMembershipList.addRow(cacheItemIndexmembership);
                    }
                }
            }
            // The primitive sectionIndex is written for every object, after its list.
            Table.nativeSetLong(tableNativePtr, columnInfo.sectionIndexColKey, rowKey, objectSource.realmGet$sectionIndex(), false);
            String realmGet$sectionLetter = objectSource.realmGet$sectionLetter();
            if (realmGet$sectionLetter != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.sectionLetterColKey, rowKey, realmGet$sectionLetter, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.sectionLetterColKey, rowKey, false);
            }
            String realmGet$bpassid = objectSource.realmGet$bpassid();
            if (realmGet$bpassid != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.bpassidColKey, rowKey, realmGet$bpassid, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.bpassidColKey, rowKey, false);
            }
            String realmGet$pax = objectSource.realmGet$pax();
            if (realmGet$pax != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.paxColKey, rowKey, realmGet$pax, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.paxColKey, rowKey, false);
            }
        }
    }

    /**
     * Builds an unmanaged copy of realmObject, following membership links down to maxDepth. cache
     * maps each source to its copy and the smallest depth at which it was filled, so shared or
     * cyclic objects are copied once.
     */
    public static Passenger createDetachedCopy(Passenger realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Depth beyond maxDepth or a null source yields null. For example, with maxDepth 0 the
        // Passenger is copied at depth 0 but its membership is set to null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Passenger unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Passenger();
            // A new copy is cached before its fields are filled, so a cycle back to this object
            // returns the partly filled copy instead of recursing forever.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // An object first reached at depth 3 and met again at depth 1 is refilled, because
                // from depth 1 more levels fit under maxDepth. Met again at depth 3 or deeper, the
                // cached copy is returned as is.
                return (Passenger) cachedObject.object;
            }
            unmanagedObject = (Passenger) cachedObject.object;
            // The recorded depth is lowered before refilling, so a third meeting at an even lower
            // depth is still recognised.
            cachedObject.minDepth = currentDepth;
        }
        com_syribex_wcflyakeed_RealmModels_PassengerRealmProxyInterface unmanagedCopy = (com_syribex_wcflyakeed_RealmModels_PassengerRealmProxyInterface) unmanagedObject;
        com_syribex_wcflyakeed_RealmModels_PassengerRealmProxyInterface realmSource = (com_syribex_wcflyakeed_RealmModels_PassengerRealmProxyInterface) realmObject;
        // Scalar fields are copied one by one through the interface: each read goes to the managed
        // row and each write to the unmanaged copy.
        unmanagedCopy.realmSet$passengerid(realmSource.realmGet$passengerid());
        unmanagedCopy.realmSet$userid(realmSource.realmGet$userid());
        unmanagedCopy.realmSet$type(realmSource.realmGet$type());
        unmanagedCopy.realmSet$title(realmSource.realmGet$title());
        unmanagedCopy.realmSet$first_name(realmSource.realmGet$first_name());
        unmanagedCopy.realmSet$family_name(realmSource.realmGet$family_name());
        unmanagedCopy.realmSet$nationality(realmSource.realmGet$nationality());
        unmanagedCopy.realmSet$preference(realmSource.realmGet$preference());
        unmanagedCopy.realmSet$freq_type(realmSource.realmGet$freq_type());
        unmanagedCopy.realmSet$alfursan_no(realmSource.realmGet$alfursan_no());
        unmanagedCopy.realmSet$dob(realmSource.realmGet$dob());
        unmanagedCopy.realmSet$id_type(realmSource.realmGet$id_type());
        unmanagedCopy.realmSet$id_issuing_country(realmSource.realmGet$id_issuing_country());
        unmanagedCopy.realmSet$country_of_birth(realmSource.realmGet$country_of_birth());
        unmanagedCopy.realmSet$id_expiration(realmSource.realmGet$id_expiration());
        unmanagedCopy.realmSet$id_number(realmSource.realmGet$id_number());
        unmanagedCopy.realmSet$status(realmSource.realmGet$status());
        unmanagedCopy.realmSet$need_assistant(realmSource.realmGet$need_assistant());
        unmanagedCopy.realmSet$passport_number(realmSource.realmGet$passport_number());
        unmanagedCopy.realmSet$passport_issuing_country(realmSource.realmGet$passport_issuing_country());
        unmanagedCopy.realmSet$passport_expiration(realmSource.realmGet$passport_expiration());
        unmanagedCopy.realmSet$passport_only(realmSource.realmGet$passport_only());
        unmanagedCopy.realmSet$date_created(realmSource.realmGet$date_created());
        unmanagedCopy.realmSet$date_updated(realmSource.realmGet$date_updated());
        unmanagedCopy.realmSet$used_counter(realmSource.realmGet$used_counter());
        unmanagedCopy.realmSet$email(realmSource.realmGet$email());
        unmanagedCopy.realmSet$tour_code(realmSource.realmGet$tour_code());

        // Deep copy of membership
        if (currentDepth == maxDepth) {
            // At the depth limit the copy gets null rather than an empty list.
            unmanagedCopy.realmSet$membership(null);
        } else {
            RealmList<Membership> managedmembershipList = realmSource.realmGet$membership();
            RealmList<Membership> unmanagedmembershipList = new RealmList<Membership>();
            // The unmanaged list is attached to the copy before it is filled, and items are added
            // as they are copied.
            unmanagedCopy.realmSet$membership(unmanagedmembershipList);
            // Children are copied one level deeper. For example, currentDepth 0 and maxDepth 2
            // copy each Membership at depth 1, leaving one more level below it.
            int nextDepth = currentDepth + 1;
            int size = managedmembershipList.size();
            for (int i = 0; i < size; i++) {
                // Each element shares the same cache, so a Membership reached from several
                // Passengers is copied once.
                Membership item = com_syribex_wcflyakeed_RealmModels_MembershipRealmProxy.createDetachedCopy(managedmembershipList.get(i), nextDepth, maxDepth, cache);
                unmanagedmembershipList.add(item);
            }
        }
        // The remaining scalars are copied after the list, so an exception inside a Membership
        // copy leaves them unset.
        unmanagedCopy.realmSet$sectionIndex(realmSource.realmGet$sectionIndex());
        unmanagedCopy.realmSet$sectionLetter(realmSource.realmGet$sectionLetter());
        unmanagedCopy.realmSet$bpassid(realmSource.realmGet$bpassid());
        unmanagedCopy.realmSet$pax(realmSource.realmGet$pax());

        // The unmanaged object is returned; it is the same instance that the cache holds for
        // realmObject.
        return unmanagedObject;
    }

    /**
     * Builds a readable dump of every field from the row, one braced entry per field, for example
     * Passenger = proxy[{passengerid:abc},{userid:null},...].
     */
    @Override
    public String toString() {
        // An invalid object yields a fixed text instead of letting the getters below run on it.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Non-null strings are appended as is and nulls as the text null, so a stored "null" and a
        // real null look the same.
        StringBuilder stringBuilder = new StringBuilder("Passenger = proxy[");
        stringBuilder.append("{passengerid:");
        stringBuilder.append(realmGet$passengerid() != null ? realmGet$passengerid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userid:");
        stringBuilder.append(realmGet$userid() != null ? realmGet$userid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(realmGet$type() != null ? realmGet$type() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title:");
        stringBuilder.append(realmGet$title() != null ? realmGet$title() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{first_name:");
        stringBuilder.append(realmGet$first_name() != null ? realmGet$first_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{family_name:");
        stringBuilder.append(realmGet$family_name() != null ? realmGet$family_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{nationality:");
        stringBuilder.append(realmGet$nationality() != null ? realmGet$nationality() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{preference:");
        stringBuilder.append(realmGet$preference() != null ? realmGet$preference() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{freq_type:");
        stringBuilder.append(realmGet$freq_type() != null ? realmGet$freq_type() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{alfursan_no:");
        stringBuilder.append(realmGet$alfursan_no() != null ? realmGet$alfursan_no() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dob:");
        stringBuilder.append(realmGet$dob() != null ? realmGet$dob() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{id_type:");
        stringBuilder.append(realmGet$id_type() != null ? realmGet$id_type() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{id_issuing_country:");
        stringBuilder.append(realmGet$id_issuing_country() != null ? realmGet$id_issuing_country() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{country_of_birth:");
        stringBuilder.append(realmGet$country_of_birth() != null ? realmGet$country_of_birth() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{id_expiration:");
        stringBuilder.append(realmGet$id_expiration() != null ? realmGet$id_expiration() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{id_number:");
        stringBuilder.append(realmGet$id_number() != null ? realmGet$id_number() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{status:");
        stringBuilder.append(realmGet$status() != null ? realmGet$status() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{need_assistant:");
        stringBuilder.append(realmGet$need_assistant() != null ? realmGet$need_assistant() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{passport_number:");
        stringBuilder.append(realmGet$passport_number() != null ? realmGet$passport_number() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{passport_issuing_country:");
        stringBuilder.append(realmGet$passport_issuing_country() != null ? realmGet$passport_issuing_country() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{passport_expiration:");
        stringBuilder.append(realmGet$passport_expiration() != null ? realmGet$passport_expiration() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{passport_only:");
        stringBuilder.append(realmGet$passport_only() != null ? realmGet$passport_only() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{date_created:");
        stringBuilder.append(realmGet$date_created() != null ? realmGet$date_created() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{date_updated:");
        stringBuilder.append(realmGet$date_updated() != null ? realmGet$date_updated() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{used_counter:");
        stringBuilder.append(realmGet$used_counter() != null ? realmGet$used_counter() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{email:");
        stringBuilder.append(realmGet$email() != null ? realmGet$email() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tour_code:");
        stringBuilder.append(realmGet$tour_code() != null ? realmGet$tour_code() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{membership:");
        // The list is summarised by its size only, for example RealmList<Membership>[2]; its items
        // are not printed.
        stringBuilder.append("RealmList<Membership>[").append(realmGet$membership().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sectionIndex:");
        // The long is appended directly; it has no null case.
        stringBuilder.append(realmGet$sectionIndex());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sectionLetter:");
        stringBuilder.append(realmGet$sectionLetter() != null ? realmGet$sectionLetter() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bpassid:");
        stringBuilder.append(realmGet$bpassid() != null ? realmGet$bpassid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pax:");
        stringBuilder.append(realmGet$pax() != null ? realmGet$pax() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Gives Realm and the static helpers here the proxy's Realm and row, which they use to compare
     * paths and read object keys.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes where the object is stored, not its field values: Realm file path, table name and
     * object key. Editing a field leaves the hash unchanged.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        // The result is 31·(31·(31·17 + hash(path)) + hash(table)) + folded key, with a null path
        // or table name counted as 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int: key 5 gives 5, and key 2^32 gives 1 after the XOR and
        // cast.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * True only when both are proxies of this class pointing at the same object key in the same
     * table of the same Realm file, with the same frozen state and version. Field values are not
     * compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass rather than instanceof, so a Passenger that is not a proxy of this class never
        // equals a proxy, even with identical fields.
        if (o == null || getClass() != o.getClass()) return false;
        com_syribex_wcflyakeed_RealmModels_PassengerRealmProxy aPassenger = (com_syribex_wcflyakeed_RealmModels_PassengerRealmProxy)o;

        final BaseRealm realm = proxyState.getRealm$realm();
        final BaseRealm otherRealm = aPassenger.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // Paths are compared null-safely; two null paths count as equal here.
        if (path == null ? otherPath != null : !path.equals(otherPath)) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Comparing version IDs means proxies of the same row read at different versions, for
        // example two frozen snapshots, are not equal.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aPassenger.proxyState.getRow$realm().getTable().getName();
        // Table names are compared null-safely, in the same way as the paths.
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // The object key is the last test; the frozen state and version are not in hashCode, but
        // objects that are equal here still produce the same hash.
        if (proxyState.getRow$realm().getObjectKey() != aPassenger.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}

/*
 * Maps the ChangeRequest model onto a Realm table. A proxy subclass reads and writes every
 * property straight from a native row, and a set of static helpers create, copy, insert and detach
 * ChangeRequest objects. ChangeRequestColumnInfo resolves the column keys by name from the schema,
 * and every accessor and bulk writer addresses columns through those keys. newProxyInstance puts
 * the realm, row and column info into a thread-local object context, which
 * realm$injectObjectContext reads while the proxy is being built. The import, copy and insert
 * paths first write the string columns, then fill the three link lists by recursing into the
 * Passenger, OutBound and InBound proxies. They share an identity cache, so an object reached
 * twice maps to a single row. createDetachedCopy turns managed rows back into plain objects down
 * to a chosen depth.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.syribex.wcflyakeed.RealmModels.ChangeRequest;
import com.syribex.wcflyakeed.RealmModels.InBound;
import com.syribex.wcflyakeed.RealmModels.OutBound;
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
 * Subclass of ChangeRequest whose instances each stand for one row of the ChangeRequest table.
 * Instance state is limited to the column info, the proxy state and three lazily built list
 * wrappers. The static members work without an instance, for Realm's own copy, import and insert
 * operations on this type.
 */
@SuppressWarnings("all")
public class com_syribex_wcflyakeed_RealmModels_ChangeRequestRealmProxy extends ChangeRequest
    implements RealmObjectProxy, com_syribex_wcflyakeed_RealmModels_ChangeRequestRealmProxyInterface {

    /**
     * Holds one native column key per persisted property of ChangeRequest. Keys are resolved by
     * column name when Realm opens the schema and are then shared by every proxy of this type. The
     * copy methods let Realm hand out a separate snapshot whose keys can be replaced without
     * touching the original.
     */
    static final class ChangeRequestColumnInfo extends ColumnInfo {
        /**
         * Each key field names the column of the same name. Accessors, insert and insertOrUpdate
         * pass these values to Row and Table calls, so assigning one field from the wrong column
         * would make reads and writes silently land in another column.
         */
        long expiry_dateColKey;
        long passengersColKey;
        long outboundColKey;
        long inboundColKey;
        long durationColKey;
        long valueColKey;
        long ask_userColKey;
        long service_feeColKey;
        long airline_feeColKey;
        long ticket_price_diffColKey;
        long bookingidColKey;
        long booking_refColKey;
        long payment_idColKey;
        long payment_methodColKey;
        long payment_statusColKey;
        long user_admin_idColKey;
        long change_request_idColKey;
        long date_createdColKey;
        long date_updatedColKey;
        long valid_typeColKey;
        long totalColKey;
        long currencyColKey;
        long is_completedColKey;
        long statusColKey;
        long change_request_statusColKey;

        ChangeRequestColumnInfo(OsSchemaInfo schemaInfo) {
            // The capacity passed up must cover every addColumnDetails call below; there are 25 of
            // them, matching the 25 properties declared in createExpectedObjectSchemaInfo.
            super(25);
            // Looks the class up by its internal name "ChangeRequest", the same name used by
            // getSimpleClassName, ClassNameHelper and the schema builder. Renaming one of them
            // alone would make this lookup miss.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ChangeRequest");
            // addColumnDetails records the pairing of Java field name and internal column name,
            // here identical, and returns the column key stored in the field.
            this.expiry_dateColKey = addColumnDetails("expiry_date", "expiry_date", objectSchemaInfo);
            this.passengersColKey = addColumnDetails("passengers", "passengers", objectSchemaInfo);
            this.outboundColKey = addColumnDetails("outbound", "outbound", objectSchemaInfo);
            this.inboundColKey = addColumnDetails("inbound", "inbound", objectSchemaInfo);
            this.durationColKey = addColumnDetails("duration", "duration", objectSchemaInfo);
            this.valueColKey = addColumnDetails("value", "value", objectSchemaInfo);
            this.ask_userColKey = addColumnDetails("ask_user", "ask_user", objectSchemaInfo);
            this.service_feeColKey = addColumnDetails("service_fee", "service_fee", objectSchemaInfo);
            this.airline_feeColKey = addColumnDetails("airline_fee", "airline_fee", objectSchemaInfo);
            this.ticket_price_diffColKey = addColumnDetails("ticket_price_diff", "ticket_price_diff", objectSchemaInfo);
            this.bookingidColKey = addColumnDetails("bookingid", "bookingid", objectSchemaInfo);
            this.booking_refColKey = addColumnDetails("booking_ref", "booking_ref", objectSchemaInfo);
            this.payment_idColKey = addColumnDetails("payment_id", "payment_id", objectSchemaInfo);
            this.payment_methodColKey = addColumnDetails("payment_method", "payment_method", objectSchemaInfo);
            this.payment_statusColKey = addColumnDetails("payment_status", "payment_status", objectSchemaInfo);
            this.user_admin_idColKey = addColumnDetails("user_admin_id", "user_admin_id", objectSchemaInfo);
            this.change_request_idColKey = addColumnDetails("change_request_id", "change_request_id", objectSchemaInfo);
            this.date_createdColKey = addColumnDetails("date_created", "date_created", objectSchemaInfo);
            this.date_updatedColKey = addColumnDetails("date_updated", "date_updated", objectSchemaInfo);
            this.valid_typeColKey = addColumnDetails("valid_type", "valid_type", objectSchemaInfo);
            this.totalColKey = addColumnDetails("total", "total", objectSchemaInfo);
            this.currencyColKey = addColumnDetails("currency", "currency", objectSchemaInfo);
            this.is_completedColKey = addColumnDetails("is_completed", "is_completed", objectSchemaInfo);
            this.statusColKey = addColumnDetails("status", "status", objectSchemaInfo);
            this.change_request_statusColKey = addColumnDetails("change_request_status", "change_request_status", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean): the base class takes over its shared state from
         * src, then the local copy method transfers the 25 key fields.
         */
        ChangeRequestColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new ChangeRequestColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ChangeRequestColumnInfo src = (ChangeRequestColumnInfo) rawSrc;
            final ChangeRequestColumnInfo dst = (ChangeRequestColumnInfo) rawDst;
            dst.expiry_dateColKey = src.expiry_dateColKey;
            dst.passengersColKey = src.passengersColKey;
            dst.outboundColKey = src.outboundColKey;
            dst.inboundColKey = src.inboundColKey;
            dst.durationColKey = src.durationColKey;
            dst.valueColKey = src.valueColKey;
            dst.ask_userColKey = src.ask_userColKey;
            dst.service_feeColKey = src.service_feeColKey;
            dst.airline_feeColKey = src.airline_feeColKey;
            dst.ticket_price_diffColKey = src.ticket_price_diffColKey;
            dst.bookingidColKey = src.bookingidColKey;
            dst.booking_refColKey = src.booking_refColKey;
            dst.payment_idColKey = src.payment_idColKey;
            dst.payment_methodColKey = src.payment_methodColKey;
            dst.payment_statusColKey = src.payment_statusColKey;
            dst.user_admin_idColKey = src.user_admin_idColKey;
            dst.change_request_idColKey = src.change_request_idColKey;
            dst.date_createdColKey = src.date_createdColKey;
            dst.date_updatedColKey = src.date_updatedColKey;
            dst.valid_typeColKey = src.valid_typeColKey;
            dst.totalColKey = src.totalColKey;
            dst.currencyColKey = src.currencyColKey;
            dst.is_completedColKey = src.is_completedColKey;
            dst.statusColKey = src.statusColKey;
            dst.change_request_statusColKey = src.change_request_statusColKey;
        }
    }

    /**
     * Built once when the class loads and reused for every call to getExpectedObjectSchemaInfo, so
     * the schema description is not rebuilt per Realm instance.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Taken from the object context during injection; every accessor depends on it to find its
     * column, so it must be set before any getter or setter runs.
     */
    private ChangeRequestColumnInfo columnInfo;
    /**
     * Carries the owning realm, the row, the construction flag and the default-value and exclusion
     * settings. It has no initializer because realm$injectObjectContext must already have set it
     * when the constructor body runs; an initializer would overwrite that value.
     */
    private ProxyState<ChangeRequest> proxyState;
    /**
     * Cached wrappers around the native link lists, null until the matching getter first runs.
     * Afterwards the same RealmList instance is returned on every call instead of a new wrapper
     * per read.
     */
    private RealmList<Passenger> passengersRealmList;
    private RealmList<OutBound> outboundRealmList;
    private RealmList<InBound> inboundRealmList;

    /**
     * Dereferences proxyState immediately, so it relies on injection having filled that field
     * earlier. Marking construction finished switches every setter from the default-value path to
     * the normal write path.
     */
    com_syribex_wcflyakeed_RealmModels_ChangeRequestRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ChangeRequestColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<ChangeRequest>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public String realmGet$expiry_date() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.expiry_dateColKey);
    }

    @Override
    public void realmSet$expiry_date(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // The column is declared nullable in the schema, so null is stored as a real null
            // instead of being turned into an empty string.
            if (value == null) {
                row.getTable().setNull(columnInfo.expiry_dateColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.expiry_dateColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Same null handling as in the construction branch, but through the row, which is the
        // normal write path for a finished, managed object.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.expiry_dateColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.expiry_dateColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public RealmList<Passenger> realmGet$passengers() {
        // Validation runs even when the cached list exists, so a closed or wrong-thread Realm is
        // detected on every call, not only on the first.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (passengersRealmList != null) {
            return passengersRealmList;
        } else {
            // Wraps the native link list of this row; the RealmList reads and writes through the
            // OsList, so later changes to the row are visible through the cached wrapper.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.passengersColKey);
            passengersRealmList = new RealmList<Passenger>(Passenger.class, osList, proxyState.getRealm$realm());
            return passengersRealmList;
        }
    }

    @Override
    public void realmSet$passengers(RealmList<Passenger> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // if the list contains unmanaged RealmObjects, convert them to managed.
            if (proxyState.getExcludeFields$realm().contains("passengers")) {
                return;
            }
            // A list that is already managed is used as is; only an unmanaged list is rebuilt.
            // Null elements and already managed elements are carried over unchanged, and each
            // other element is replaced by the managed copy that copyToRealm returns.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<Passenger> original = value;
                value = new RealmList<Passenger>();
                for (Passenger item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm((Passenger) item));
                    }
                }
            }
        }

        // Both paths end here, so the construction path also needs a valid realm before the native
        // list is touched.
        proxyState.getRealm$realm().checkIfValid();
        OsList modelList = proxyState.getRow$realm().getModelList(columnInfo.passengersColKey);
        // Lists of equal length are updated element by element.
        if (value != null && value.size() == modelList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                // Each element must pass checkValidObject before its row key is read through the
                // RealmObjectProxy cast; an element that fails stops the loop partway, leaving
                // earlier slots already changed.
                proxyState.checkValidObject(linkedObject);
                modelList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // Clearing comes before the null check, so passing null empties the link list rather
            // than leaving it untouched.
            modelList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                modelList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public RealmList<OutBound> realmGet$outbound() {
        // Same caching as realmGet$passengers, for the outbound link list: the wrapper is built
        // once and then returned on each later call.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (outboundRealmList != null) {
            return outboundRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.outboundColKey);
            outboundRealmList = new RealmList<OutBound>(OutBound.class, osList, proxyState.getRealm$realm());
            return outboundRealmList;
        }
    }

    @Override
    public void realmSet$outbound(RealmList<OutBound> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // if the list contains unmanaged RealmObjects, convert them to managed.
            if (proxyState.getExcludeFields$realm().contains("outbound")) {
                return;
            }
            // Only during construction can unmanaged OutBound elements reach here; they are copied
            // into the realm one by one, in list order, before any link is written.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<OutBound> original = value;
                value = new RealmList<OutBound>();
                for (OutBound item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm((OutBound) item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList modelList = proxyState.getRow$realm().getModelList(columnInfo.outboundColKey);
        // Lists of equal length are updated element by element.
        if (value != null && value.size() == modelList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                modelList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // Clearing first means a shorter, longer or null value always ends with exactly
            // value.size() links, or none for null.
            modelList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                modelList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public RealmList<InBound> realmGet$inbound() {
        // Builds and caches the RealmList wrapper for the inbound link list in the same way as the
        // passengers and outbound getters.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (inboundRealmList != null) {
            return inboundRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.inboundColKey);
            inboundRealmList = new RealmList<InBound>(InBound.class, osList, proxyState.getRealm$realm());
            return inboundRealmList;
        }
    }

    @Override
    public void realmSet$inbound(RealmList<InBound> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // if the list contains unmanaged RealmObjects, convert them to managed.
            if (proxyState.getExcludeFields$realm().contains("inbound")) {
                return;
            }
            // The loop copies unmanaged InBound items individually, so an item that appears twice
            // in the list is copied twice by copyToRealm here.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<InBound> original = value;
                value = new RealmList<InBound>();
                for (InBound item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm((InBound) item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList modelList = proxyState.getRow$realm().getModelList(columnInfo.inboundColKey);
        // Lists of equal length are updated element by element.
        if (value != null && value.size() == modelList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                modelList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // For a null value this leaves the inbound link list empty.
            modelList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                modelList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @Override
    public String realmGet$duration() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.durationColKey);
    }

    @Override
    public void realmSet$duration(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.durationColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.durationColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.durationColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.durationColKey, value);
    }

    @Override
    public String realmGet$value() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.valueColKey);
    }

    @Override
    public void realmSet$value(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.valueColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.valueColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.valueColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.valueColKey, value);
    }

    @Override
    public String realmGet$ask_user() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.ask_userColKey);
    }

    @Override
    public void realmSet$ask_user(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ask_userColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.ask_userColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ask_userColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.ask_userColKey, value);
    }

    @Override
    public String realmGet$service_fee() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.service_feeColKey);
    }

    @Override
    public void realmSet$service_fee(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.service_feeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.service_feeColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.service_feeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.service_feeColKey, value);
    }

    @Override
    public String realmGet$airline_fee() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.airline_feeColKey);
    }

    @Override
    public void realmSet$airline_fee(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.airline_feeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.airline_feeColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.airline_feeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.airline_feeColKey, value);
    }

    @Override
    public String realmGet$ticket_price_diff() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.ticket_price_diffColKey);
    }

    @Override
    public void realmSet$ticket_price_diff(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ticket_price_diffColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.ticket_price_diffColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ticket_price_diffColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.ticket_price_diffColKey, value);
    }

    @Override
    public String realmGet$bookingid() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.bookingidColKey);
    }

    @Override
    public void realmSet$bookingid(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.bookingidColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.bookingidColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.bookingidColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.bookingidColKey, value);
    }

    @Override
    public String realmGet$booking_ref() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.booking_refColKey);
    }

    @Override
    public void realmSet$booking_ref(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.booking_refColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.booking_refColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.booking_refColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.booking_refColKey, value);
    }

    @Override
    public String realmGet$payment_id() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.payment_idColKey);
    }

    @Override
    public void realmSet$payment_id(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.payment_idColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.payment_idColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.payment_idColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.payment_idColKey, value);
    }

    @Override
    public String realmGet$payment_method() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.payment_methodColKey);
    }

    @Override
    public void realmSet$payment_method(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.payment_methodColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.payment_methodColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.payment_methodColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.payment_methodColKey, value);
    }

    @Override
    public String realmGet$payment_status() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.payment_statusColKey);
    }

    @Override
    public void realmSet$payment_status(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.payment_statusColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.payment_statusColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.payment_statusColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.payment_statusColKey, value);
    }

    @Override
    public String realmGet$user_admin_id() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.user_admin_idColKey);
    }

    @Override
    public void realmSet$user_admin_id(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.user_admin_idColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.user_admin_idColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.user_admin_idColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.user_admin_idColKey, value);
    }

    @Override
    public String realmGet$change_request_id() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.change_request_idColKey);
    }

    @Override
    public void realmSet$change_request_id(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.change_request_idColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.change_request_idColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.change_request_idColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.change_request_idColKey, value);
    }

    @Override
    public String realmGet$date_created() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.date_createdColKey);
    }

    @Override
    public void realmSet$date_created(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.date_createdColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.date_createdColKey, row.getObjectKey(), value, true);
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

    @Override
    public void realmSet$date_updated(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.date_updatedColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.date_updatedColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.date_updatedColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.date_updatedColKey, value);
    }

    @Override
    public String realmGet$valid_type() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.valid_typeColKey);
    }

    @Override
    public void realmSet$valid_type(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.valid_typeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.valid_typeColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.valid_typeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.valid_typeColKey, value);
    }

    @Override
    public String realmGet$total() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.totalColKey);
    }

    @Override
    public void realmSet$total(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.totalColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.totalColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.totalColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.totalColKey, value);
    }

    @Override
    public String realmGet$currency() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.currencyColKey);
    }

    @Override
    public void realmSet$currency(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.currencyColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.currencyColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.currencyColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.currencyColKey, value);
    }

    @Override
    public String realmGet$is_completed() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.is_completedColKey);
    }

    @Override
    public void realmSet$is_completed(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.is_completedColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.is_completedColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.is_completedColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.is_completedColKey, value);
    }

    @Override
    public String realmGet$status() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.statusColKey);
    }

    @Override
    public void realmSet$status(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.statusColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.statusColKey, row.getObjectKey(), value, true);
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
    public String realmGet$change_request_status() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.change_request_statusColKey);
    }

    @Override
    public void realmSet$change_request_status(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.change_request_statusColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.change_request_statusColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.change_request_statusColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.change_request_statusColKey, value);
    }

    /**
     * Describes the table Realm expects for ChangeRequest, with 25 persisted properties and no
     * computed ones. It is compared against the schema in the Realm file, so property names and
     * types here must agree with the column keys resolved in ChangeRequestColumnInfo.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ChangeRequest", false, 25, 0);
        // The three false flags mark the property as not a primary key, not indexed and not
        // required, which is why every string column here accepts null.
        builder.addPersistedProperty("expiry_date", RealmFieldType.STRING, false, false, false);
        // A link-list property to the Passenger class; the target class must exist in the schema
        // under that exact internal name.
        builder.addPersistedLinkProperty("passengers", RealmFieldType.LIST, "Passenger");
        builder.addPersistedLinkProperty("outbound", RealmFieldType.LIST, "OutBound");
        builder.addPersistedLinkProperty("inbound", RealmFieldType.LIST, "InBound");
        builder.addPersistedProperty("duration", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("value", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("ask_user", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("service_fee", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("airline_fee", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("ticket_price_diff", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("bookingid", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("booking_ref", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("payment_id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("payment_method", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("payment_status", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("user_admin_id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("change_request_id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("date_created", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("date_updated", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("valid_type", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("total", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("currency", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("is_completed", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("status", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("change_request_status", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the description built at class load; callers get the same instance every time.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves the column keys of this class against the given schema; each call builds a new
     * instance.
     */
    public static ChangeRequestColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ChangeRequestColumnInfo(schemaInfo);
    }

    /**
     * Internal table class name, kept in step with the name used by the schema builder and the
     * column lookup.
     */
    public static String getSimpleClassName() {
        return "ChangeRequest";
    }

    /**
     * Exposes the internal class name as a compile-time constant for code that needs it without
     * calling a method.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "ChangeRequest";
    }

    @SuppressWarnings("cast")
    public static ChangeRequest createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Sized for the three link-list properties, the only ones ever excluded.
        final List<String> excludeFields = new ArrayList<String>(3);
        // A list present in the JSON is excluded so the construction-time setter returns early for
        // it, and the list is filled only from the JSON below.
        if (json.has("passengers")) {
            excludeFields.add("passengers");
        }
        if (json.has("outbound")) {
            excludeFields.add("outbound");
        }
        if (json.has("inbound")) {
            excludeFields.add("inbound");
        }
        // Creates the managed object with default values accepted, except for the excluded list
        // fields.
        ChangeRequest obj = realm.createObjectInternal(ChangeRequest.class, true, excludeFields);

        final com_syribex_wcflyakeed_RealmModels_ChangeRequestRealmProxyInterface objProxy = (com_syribex_wcflyakeed_RealmModels_ChangeRequestRealmProxyInterface) obj;
        if (json.has("expiry_date")) {
            if (json.isNull("expiry_date")) {
                objProxy.realmSet$expiry_date(null);
            } else {
                objProxy.realmSet$expiry_date((String) json.getString("expiry_date"));
            }
        }
        // A JSON null empties the passengers list through the setter; an array replaces the list
        // content with one imported Passenger per element, in array order.
        if (json.has("passengers")) {
            if (json.isNull("passengers")) {
                objProxy.realmSet$passengers(null);
            } else {
                // Clearing first makes the list hold only the JSON items, even if something
                // already filled it.
                objProxy.realmGet$passengers().clear();
                JSONArray array = json.getJSONArray("passengers");
                for (int i = 0; i < array.length(); i++) {
                    // Each element must be a JSON object; getJSONObject throws JSONException
                    // otherwise, and the import stops with the earlier items already added.
                    Passenger item = com_syribex_wcflyakeed_RealmModels_PassengerRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$passengers().add(item);
                }
            }
        }
        // Same handling as passengers, for the outbound array and the OutBound import.
        if (json.has("outbound")) {
            if (json.isNull("outbound")) {
                objProxy.realmSet$outbound(null);
            } else {
                objProxy.realmGet$outbound().clear();
                JSONArray array = json.getJSONArray("outbound");
                for (int i = 0; i < array.length(); i++) {
                    OutBound item = com_syribex_wcflyakeed_RealmModels_OutBoundRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$outbound().add(item);
                }
            }
        }
        // Same handling for the inbound array; each element becomes an InBound through its own
        // proxy's JSON import.
        if (json.has("inbound")) {
            if (json.isNull("inbound")) {
                objProxy.realmSet$inbound(null);
            } else {
                objProxy.realmGet$inbound().clear();
                JSONArray array = json.getJSONArray("inbound");
                for (int i = 0; i < array.length(); i++) {
                    InBound item = com_syribex_wcflyakeed_RealmModels_InBoundRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$inbound().add(item);
                }
            }
        }
        // Each string key follows one pattern: absent means untouched, JSON null means a stored
        // null, and any other value is read with getString.
        if (json.has("duration")) {
            if (json.isNull("duration")) {
                objProxy.realmSet$duration(null);
            } else {
                objProxy.realmSet$duration((String) json.getString("duration"));
            }
        }
        if (json.has("value")) {
            if (json.isNull("value")) {
                objProxy.realmSet$value(null);
            } else {
                objProxy.realmSet$value((String) json.getString("value"));
            }
        }
        if (json.has("ask_user")) {
            if (json.isNull("ask_user")) {
                objProxy.realmSet$ask_user(null);
            } else {
                objProxy.realmSet$ask_user((String) json.getString("ask_user"));
            }
        }
        if (json.has("service_fee")) {
            if (json.isNull("service_fee")) {
                objProxy.realmSet$service_fee(null);
            } else {
                objProxy.realmSet$service_fee((String) json.getString("service_fee"));
            }
        }
        if (json.has("airline_fee")) {
            if (json.isNull("airline_fee")) {
                objProxy.realmSet$airline_fee(null);
            } else {
                objProxy.realmSet$airline_fee((String) json.getString("airline_fee"));
            }
        }
        if (json.has("ticket_price_diff")) {
            if (json.isNull("ticket_price_diff")) {
                objProxy.realmSet$ticket_price_diff(null);
            } else {
                objProxy.realmSet$ticket_price_diff((String) json.getString("ticket_price_diff"));
            }
        }
        if (json.has("bookingid")) {
            if (json.isNull("bookingid")) {
                objProxy.realmSet$bookingid(null);
            } else {
                objProxy.realmSet$bookingid((String) json.getString("bookingid"));
            }
        }
        if (json.has("booking_ref")) {
            if (json.isNull("booking_ref")) {
                objProxy.realmSet$booking_ref(null);
            } else {
                objProxy.realmSet$booking_ref((String) json.getString("booking_ref"));
            }
        }
        if (json.has("payment_id")) {
            if (json.isNull("payment_id")) {
                objProxy.realmSet$payment_id(null);
            } else {
                objProxy.realmSet$payment_id((String) json.getString("payment_id"));
            }
        }
        if (json.has("payment_method")) {
            if (json.isNull("payment_method")) {
                objProxy.realmSet$payment_method(null);
            } else {
                objProxy.realmSet$payment_method((String) json.getString("payment_method"));
            }
        }
        if (json.has("payment_status")) {
            if (json.isNull("payment_status")) {
                objProxy.realmSet$payment_status(null);
            } else {
                objProxy.realmSet$payment_status((String) json.getString("payment_status"));
            }
        }
        if (json.has("user_admin_id")) {
            if (json.isNull("user_admin_id")) {
                objProxy.realmSet$user_admin_id(null);
            } else {
                objProxy.realmSet$user_admin_id((String) json.getString("user_admin_id"));
            }
        }
        if (json.has("change_request_id")) {
            if (json.isNull("change_request_id")) {
                objProxy.realmSet$change_request_id(null);
            } else {
                objProxy.realmSet$change_request_id((String) json.getString("change_request_id"));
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
        if (json.has("valid_type")) {
            if (json.isNull("valid_type")) {
                objProxy.realmSet$valid_type(null);
            } else {
                objProxy.realmSet$valid_type((String) json.getString("valid_type"));
            }
        }
        if (json.has("total")) {
            if (json.isNull("total")) {
                objProxy.realmSet$total(null);
            } else {
                objProxy.realmSet$total((String) json.getString("total"));
            }
        }
        if (json.has("currency")) {
            if (json.isNull("currency")) {
                objProxy.realmSet$currency(null);
            } else {
                objProxy.realmSet$currency((String) json.getString("currency"));
            }
        }
        if (json.has("is_completed")) {
            if (json.isNull("is_completed")) {
                objProxy.realmSet$is_completed(null);
            } else {
                objProxy.realmSet$is_completed((String) json.getString("is_completed"));
            }
        }
        if (json.has("status")) {
            if (json.isNull("status")) {
                objProxy.realmSet$status(null);
            } else {
                objProxy.realmSet$status((String) json.getString("status"));
            }
        }
        if (json.has("change_request_status")) {
            if (json.isNull("change_request_status")) {
                objProxy.realmSet$change_request_status(null);
            } else {
                objProxy.realmSet$change_request_status((String) json.getString("change_request_status"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from the stream into an unmanaged ChangeRequest, then copies the whole
     * object into the realm at the end. copyToRealm requires an open write transaction. The reader
     * must be positioned at the start of an object; beginObject throws otherwise.
     */
    @SuppressWarnings("cast")
    public static ChangeRequest createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        ChangeRequest obj = new ChangeRequest();
        final com_syribex_wcflyakeed_RealmModels_ChangeRequestRealmProxyInterface objProxy = (com_syribex_wcflyakeed_RealmModels_ChangeRequestRealmProxyInterface) obj;
        // Names are handled in whatever order the stream gives them, and a name that appears twice
        // is applied twice, so the later value wins.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("expiry_date")) {
                // nextString also accepts a number token and returns its text; any other token
                // type throws IllegalStateException.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$expiry_date((String) reader.nextString());
                } else {
                    // The null token must be consumed with skipValue, otherwise the reader would
                    // stay on it and the next nextName call would fail.
                    reader.skipValue();
                    objProxy.realmSet$expiry_date(null);
                }
            } else if (name.equals("passengers")) {
                // A null array leaves passengers null on the unmanaged object; otherwise a new
                // list is set and then filled through the getter while the array is read.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$passengers(null);
                } else {
                    objProxy.realmSet$passengers(new RealmList<Passenger>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Each element is parsed by the Passenger proxy from the same reader,
                        // which must consume exactly one element so the loop stays aligned with
                        // the array.
                        Passenger item = com_syribex_wcflyakeed_RealmModels_PassengerRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$passengers().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("outbound")) {
                // Same array handling as passengers, for the outbound property.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$outbound(null);
                } else {
                    objProxy.realmSet$outbound(new RealmList<OutBound>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        OutBound item = com_syribex_wcflyakeed_RealmModels_OutBoundRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$outbound().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("inbound")) {
                // Same array handling for the inbound property.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$inbound(null);
                } else {
                    objProxy.realmSet$inbound(new RealmList<InBound>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        InBound item = com_syribex_wcflyakeed_RealmModels_InBoundRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$inbound().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("duration")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$duration((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$duration(null);
                }
            } else if (name.equals("value")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$value((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$value(null);
                }
            } else if (name.equals("ask_user")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$ask_user((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$ask_user(null);
                }
            } else if (name.equals("service_fee")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$service_fee((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$service_fee(null);
                }
            } else if (name.equals("airline_fee")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$airline_fee((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$airline_fee(null);
                }
            } else if (name.equals("ticket_price_diff")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$ticket_price_diff((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$ticket_price_diff(null);
                }
            } else if (name.equals("bookingid")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$bookingid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$bookingid(null);
                }
            } else if (name.equals("booking_ref")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$booking_ref((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$booking_ref(null);
                }
            } else if (name.equals("payment_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$payment_id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$payment_id(null);
                }
            } else if (name.equals("payment_method")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$payment_method((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$payment_method(null);
                }
            } else if (name.equals("payment_status")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$payment_status((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$payment_status(null);
                }
            } else if (name.equals("user_admin_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$user_admin_id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$user_admin_id(null);
                }
            } else if (name.equals("change_request_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$change_request_id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$change_request_id(null);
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
            } else if (name.equals("valid_type")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$valid_type((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$valid_type(null);
                }
            } else if (name.equals("total")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$total((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$total(null);
                }
            } else if (name.equals("currency")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$currency((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$currency(null);
                }
            } else if (name.equals("is_completed")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$is_completed((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$is_completed(null);
                }
            } else if (name.equals("status")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$status((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$status(null);
                }
            } else if (name.equals("change_request_status")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$change_request_status((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$change_request_status(null);
                }
            } else {
                // Unknown names are skipped together with their whole value, including nested
                // objects or arrays, so unexpected JSON keys do not break parsing.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Returns the managed copy, not obj; the unmanaged object built above is not the one
        // stored in the realm.
        return realm.copyToRealm(obj);
    }

    /**
     * Builds a proxy bound to an existing row. The context is set with default values refused and
     * no exclusions, the proxy is constructed, and then the context is cleared. Clearing
     * afterwards keeps a later construction on this thread from picking up this row.
     */
    static com_syribex_wcflyakeed_RealmModels_ChangeRequestRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Passing false for the default flag makes every setter call during construction return
        // without writing, so building a proxy for an existing row never changes its stored
        // values.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(ChangeRequest.class), false, Collections.<String>emptyList());
        com_syribex_wcflyakeed_RealmModels_ChangeRequestRealmProxy obj = new com_syribex_wcflyakeed_RealmModels_ChangeRequestRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns an object managed by this realm for the given ChangeRequest. An unfrozen managed
     * object from the same file is returned unchanged. A managed object from another thread throws
     * IllegalArgumentException. Frozen objects and objects from other files fall through and are
     * copied. If the identity cache already holds a copy, that copy is returned instead of
     * creating a second row.
     */
    public static ChangeRequest copyOrUpdate(Realm realm, ChangeRequestColumnInfo columnInfo, ChangeRequest object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // The thread check runs before the path check, so even an object from the same file
            // fails here when it belongs to a Realm instance on another thread.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed copies during one copy operation; a hit
        // means this object was already copied through another path, for example as a list
        // element.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ChangeRequest) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row holding the string values of newObject, wraps it in a proxy, records it in
     * the cache, and then copies the three link lists element by element. Elements already in the
     * cache are linked to their existing copy. Other elements go through the element proxy's
     * copyOrUpdate with the same cache and flags.
     */
    public static ChangeRequest copy(Realm realm, ChangeRequestColumnInfo columnInfo, ChangeRequest newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ChangeRequest) cachedRealmObject;
        }

        final com_syribex_wcflyakeed_RealmModels_ChangeRequestRealmProxyInterface realmObjectSource = (com_syribex_wcflyakeed_RealmModels_ChangeRequestRealmProxyInterface) newObject;

        Table table = realm.getTable(ChangeRequest.class);
        // The builder collects values and writes them in one native call; flags are passed on to
        // control how the object is created.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.expiry_dateColKey, realmObjectSource.realmGet$expiry_date());
        builder.addString(columnInfo.durationColKey, realmObjectSource.realmGet$duration());
        builder.addString(columnInfo.valueColKey, realmObjectSource.realmGet$value());
        builder.addString(columnInfo.ask_userColKey, realmObjectSource.realmGet$ask_user());
        builder.addString(columnInfo.service_feeColKey, realmObjectSource.realmGet$service_fee());
        builder.addString(columnInfo.airline_feeColKey, realmObjectSource.realmGet$airline_fee());
        builder.addString(columnInfo.ticket_price_diffColKey, realmObjectSource.realmGet$ticket_price_diff());
        builder.addString(columnInfo.bookingidColKey, realmObjectSource.realmGet$bookingid());
        builder.addString(columnInfo.booking_refColKey, realmObjectSource.realmGet$booking_ref());
        builder.addString(columnInfo.payment_idColKey, realmObjectSource.realmGet$payment_id());
        builder.addString(columnInfo.payment_methodColKey, realmObjectSource.realmGet$payment_method());
        builder.addString(columnInfo.payment_statusColKey, realmObjectSource.realmGet$payment_status());
        builder.addString(columnInfo.user_admin_idColKey, realmObjectSource.realmGet$user_admin_id());
        builder.addString(columnInfo.change_request_idColKey, realmObjectSource.realmGet$change_request_id());
        builder.addString(columnInfo.date_createdColKey, realmObjectSource.realmGet$date_created());
        builder.addString(columnInfo.date_updatedColKey, realmObjectSource.realmGet$date_updated());
        builder.addString(columnInfo.valid_typeColKey, realmObjectSource.realmGet$valid_type());
        builder.addString(columnInfo.totalColKey, realmObjectSource.realmGet$total());
        builder.addString(columnInfo.currencyColKey, realmObjectSource.realmGet$currency());
        builder.addString(columnInfo.is_completedColKey, realmObjectSource.realmGet$is_completed());
        builder.addString(columnInfo.statusColKey, realmObjectSource.realmGet$status());
        builder.addString(columnInfo.change_request_statusColKey, realmObjectSource.realmGet$change_request_status());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        com_syribex_wcflyakeed_RealmModels_ChangeRequestRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<Passenger> passengersList = realmObjectSource.realmGet$passengers();
        if (passengersList != null) {
            RealmList<Passenger> passengersRealmList = realmObjectCopy.realmGet$passengers();
            // Clearing makes the new list match the source exactly, regardless of what the new
            // row's list held before.
            passengersRealmList.clear();
            for (int i = 0; i < passengersList.size(); i++) {
                Passenger passengersItem = passengersList.get(i);
                // Example: if the same Passenger appears at positions 0 and 2, position 0 copies
                // it and fills the cache, and position 2 finds it there, so both links point at
                // one row.
                Passenger cachepassengers = (Passenger) cache.get(passengersItem);
                if (cachepassengers != null) {
                    passengersRealmList.add(cachepassengers);
                } else {
                    passengersRealmList.add(com_syribex_wcflyakeed_RealmModels_PassengerRealmProxy.copyOrUpdate(realm, (com_syribex_wcflyakeed_RealmModels_PassengerRealmProxy.PassengerColumnInfo) realm.getSchema().getColumnInfo(Passenger.class), passengersItem, update, cache, flags));
                }
            }
        }

        // Same copying rule for outbound; the cache is shared, so an object already copied through
        // passengers is reused here.
        RealmList<OutBound> outboundList = realmObjectSource.realmGet$outbound();
        if (outboundList != null) {
            RealmList<OutBound> outboundRealmList = realmObjectCopy.realmGet$outbound();
            outboundRealmList.clear();
            for (int i = 0; i < outboundList.size(); i++) {
                OutBound outboundItem = outboundList.get(i);
                OutBound cacheoutbound = (OutBound) cache.get(outboundItem);
                if (cacheoutbound != null) {
                    outboundRealmList.add(cacheoutbound);
                } else {
                    outboundRealmList.add(com_syribex_wcflyakeed_RealmModels_OutBoundRealmProxy.copyOrUpdate(realm, (com_syribex_wcflyakeed_RealmModels_OutBoundRealmProxy.OutBoundColumnInfo) realm.getSchema().getColumnInfo(OutBound.class), outboundItem, update, cache, flags));
                }
            }
        }

        // Same copying rule for inbound.
        RealmList<InBound> inboundList = realmObjectSource.realmGet$inbound();
        if (inboundList != null) {
            RealmList<InBound> inboundRealmList = realmObjectCopy.realmGet$inbound();
            inboundRealmList.clear();
            for (int i = 0; i < inboundList.size(); i++) {
                InBound inboundItem = inboundList.get(i);
                InBound cacheinbound = (InBound) cache.get(inboundItem);
                if (cacheinbound != null) {
                    inboundRealmList.add(cacheinbound);
                } else {
                    inboundRealmList.add(com_syribex_wcflyakeed_RealmModels_InBoundRealmProxy.copyOrUpdate(realm, (com_syribex_wcflyakeed_RealmModels_InBoundRealmProxy.InBoundColumnInfo) realm.getSchema().getColumnInfo(InBound.class), inboundItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes an object straight to the table without creating a proxy, and returns the object key
     * of its row. An unfrozen object already managed by this realm's file is not written again;
     * its existing key is returned. Null strings are skipped, so those columns keep the new row's
     * initial content. Link lists are appended element by element, with elements inserted through
     * their own proxy unless the cache already has their key.
     */
    public static long insert(Realm realm, ChangeRequest object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(ChangeRequest.class);
        // The native table pointer is read once and reused for every string write below.
        long tableNativePtr = table.getNativePtr();
        ChangeRequestColumnInfo columnInfo = (ChangeRequestColumnInfo) realm.getSchema().getColumnInfo(ChangeRequest.class);
        // A new row is created every time; without a primary key there is no lookup for an
        // existing row to reuse.
        long objKey = OsObject.createRow(table);
        // The key is cached before the lists are written, so an element that leads back to this
        // object resolves to this row instead of inserting it again.
        cache.put(object, objKey);
        com_syribex_wcflyakeed_RealmModels_ChangeRequestRealmProxyInterface objProxy = null;
        objProxy = (com_syribex_wcflyakeed_RealmModels_ChangeRequestRealmProxyInterface) object;
        String realmGet$expiry_date = objProxy.realmGet$expiry_date();
        if (realmGet$expiry_date != null) {
            // The final false means the write is not flagged as a default value.
            Table.nativeSetString(tableNativePtr, columnInfo.expiry_dateColKey, objKey, realmGet$expiry_date, false);
        }

        RealmList<Passenger> passengersList = objProxy.realmGet$passengers();
        if (passengersList != null) {
            // A wrapper over the new row's link list; since the row was just created, each addRow
            // appends after the previous ones in source-list order.
            OsList passengersOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.passengersColKey);
            for (Passenger passengersItem : passengersList) {
                // A cached key means the element was already inserted in this batch, or is managed
                // here and was recorded; otherwise it is inserted now and the returned key is
                // linked.
                Long cachePassenger = cache.get(passengersItem);
                if (cachePassenger == null) {
                    cachePassenger = com_syribex_wcflyakeed_RealmModels_PassengerRealmProxy.insert(realm, passengersItem, cache);
                }
                passengersOsList.addRow(cachePassenger);
            }
        }

        RealmList<OutBound> outboundList = objProxy.realmGet$outbound();
        if (outboundList != null) {
            OsList outboundOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.outboundColKey);
            for (OutBound outboundItem : outboundList) {
                Long cacheOutBound = cache.get(outboundItem);
                if (cacheOutBound == null) {
                    cacheOutBound = com_syribex_wcflyakeed_RealmModels_OutBoundRealmProxy.insert(realm, outboundItem, cache);
                }
                outboundOsList.addRow(cacheOutBound);
            }
        }

        RealmList<InBound> inboundList = objProxy.realmGet$inbound();
        if (inboundList != null) {
            OsList inboundOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.inboundColKey);
            for (InBound inboundItem : inboundList) {
                Long cacheInBound = cache.get(inboundItem);
                if (cacheInBound == null) {
                    cacheInBound = com_syribex_wcflyakeed_RealmModels_InBoundRealmProxy.insert(realm, inboundItem, cache);
                }
                inboundOsList.addRow(cacheInBound);
            }
        }

        String realmGet$duration = objProxy.realmGet$duration();
        if (realmGet$duration != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.durationColKey, objKey, realmGet$duration, false);
        }
        String realmGet$value = objProxy.realmGet$value();
        if (realmGet$value != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.valueColKey, objKey, realmGet$value, false);
        }
        String realmGet$ask_user = objProxy.realmGet$ask_user();
        if (realmGet$ask_user != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ask_userColKey, objKey, realmGet$ask_user, false);
        }
        String realmGet$service_fee = objProxy.realmGet$service_fee();
        if (realmGet$service_fee != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.service_feeColKey, objKey, realmGet$service_fee, false);
        }
        String realmGet$airline_fee = objProxy.realmGet$airline_fee();
        if (realmGet$airline_fee != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.airline_feeColKey, objKey, realmGet$airline_fee, false);
        }
        String realmGet$ticket_price_diff = objProxy.realmGet$ticket_price_diff();
        if (realmGet$ticket_price_diff != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ticket_price_diffColKey, objKey, realmGet$ticket_price_diff, false);
        }
        String realmGet$bookingid = objProxy.realmGet$bookingid();
        if (realmGet$bookingid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bookingidColKey, objKey, realmGet$bookingid, false);
        }
        String realmGet$booking_ref = objProxy.realmGet$booking_ref();
        if (realmGet$booking_ref != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.booking_refColKey, objKey, realmGet$booking_ref, false);
        }
        String realmGet$payment_id = objProxy.realmGet$payment_id();
        if (realmGet$payment_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.payment_idColKey, objKey, realmGet$payment_id, false);
        }
        String realmGet$payment_method = objProxy.realmGet$payment_method();
        if (realmGet$payment_method != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.payment_methodColKey, objKey, realmGet$payment_method, false);
        }
        String realmGet$payment_status = objProxy.realmGet$payment_status();
        if (realmGet$payment_status != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.payment_statusColKey, objKey, realmGet$payment_status, false);
        }
        String realmGet$user_admin_id = objProxy.realmGet$user_admin_id();
        if (realmGet$user_admin_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.user_admin_idColKey, objKey, realmGet$user_admin_id, false);
        }
        String realmGet$change_request_id = objProxy.realmGet$change_request_id();
        if (realmGet$change_request_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.change_request_idColKey, objKey, realmGet$change_request_id, false);
        }
        String realmGet$date_created = objProxy.realmGet$date_created();
        if (realmGet$date_created != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.date_createdColKey, objKey, realmGet$date_created, false);
        }
        String realmGet$date_updated = objProxy.realmGet$date_updated();
        if (realmGet$date_updated != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.date_updatedColKey, objKey, realmGet$date_updated, false);
        }
        String realmGet$valid_type = objProxy.realmGet$valid_type();
        if (realmGet$valid_type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.valid_typeColKey, objKey, realmGet$valid_type, false);
        }
        String realmGet$total = objProxy.realmGet$total();
        if (realmGet$total != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.totalColKey, objKey, realmGet$total, false);
        }
        String realmGet$currency = objProxy.realmGet$currency();
        if (realmGet$currency != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.currencyColKey, objKey, realmGet$currency, false);
        }
        String realmGet$is_completed = objProxy.realmGet$is_completed();
        if (realmGet$is_completed != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.is_completedColKey, objKey, realmGet$is_completed, false);
        }
        String realmGet$status = objProxy.realmGet$status();
        if (realmGet$status != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.statusColKey, objKey, realmGet$status, false);
        }
        String realmGet$change_request_status = objProxy.realmGet$change_request_status();
        if (realmGet$change_request_status != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.change_request_statusColKey, objKey, realmGet$change_request_status, false);
        }
        return objKey;
    }

    /**
     * Batch form of insert. The table, native pointer and column info are looked up once, then
     * each object from the iterator is written as in the single-object insert. Objects already in
     * the cache are skipped entirely. Unfrozen objects managed by this realm's file are only
     * recorded with their existing key.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ChangeRequest.class);
        long tableNativePtr = table.getNativePtr();
        ChangeRequestColumnInfo columnInfo = (ChangeRequestColumnInfo) realm.getSchema().getColumnInfo(ChangeRequest.class);
        while (objects.hasNext()) {
            ChangeRequest object = (ChangeRequest) objects.next();
            // This skip covers objects inserted earlier in the same batch, for example as list
            // elements of a previous ChangeRequest, so they are not written twice.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                // Recording the existing key lets later objects that link to this one reuse the
                // row instead of creating a new one.
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            // From here on the body matches the single-object insert: create the row, cache its
            // key, write non-null strings and append the list links.
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            com_syribex_wcflyakeed_RealmModels_ChangeRequestRealmProxyInterface objProxy = null;
            objProxy = (com_syribex_wcflyakeed_RealmModels_ChangeRequestRealmProxyInterface) object;
            String realmGet$expiry_date = objProxy.realmGet$expiry_date();
            if (realmGet$expiry_date != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.expiry_dateColKey, objKey, realmGet$expiry_date, false);
            }

            RealmList<Passenger> passengersList = objProxy.realmGet$passengers();
            if (passengersList != null) {
                OsList passengersOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.passengersColKey);
                for (Passenger passengersItem : passengersList) {
                    Long cachePassenger = cache.get(passengersItem);
                    if (cachePassenger == null) {
                        cachePassenger = com_syribex_wcflyakeed_RealmModels_PassengerRealmProxy.insert(realm, passengersItem, cache);
                    }
                    passengersOsList.addRow(cachePassenger);
                }
            }

            RealmList<OutBound> outboundList = objProxy.realmGet$outbound();
            if (outboundList != null) {
                OsList outboundOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.outboundColKey);
                for (OutBound outboundItem : outboundList) {
                    Long cacheOutBound = cache.get(outboundItem);
                    if (cacheOutBound == null) {
                        cacheOutBound = com_syribex_wcflyakeed_RealmModels_OutBoundRealmProxy.insert(realm, outboundItem, cache);
                    }
                    outboundOsList.addRow(cacheOutBound);
                }
            }

            RealmList<InBound> inboundList = objProxy.realmGet$inbound();
            if (inboundList != null) {
                OsList inboundOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.inboundColKey);
                for (InBound inboundItem : inboundList) {
                    Long cacheInBound = cache.get(inboundItem);
                    if (cacheInBound == null) {
                        cacheInBound = com_syribex_wcflyakeed_RealmModels_InBoundRealmProxy.insert(realm, inboundItem, cache);
                    }
                    inboundOsList.addRow(cacheInBound);
                }
            }

            String realmGet$duration = objProxy.realmGet$duration();
            if (realmGet$duration != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.durationColKey, objKey, realmGet$duration, false);
            }
            String realmGet$value = objProxy.realmGet$value();
            if (realmGet$value != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.valueColKey, objKey, realmGet$value, false);
            }
            String realmGet$ask_user = objProxy.realmGet$ask_user();
            if (realmGet$ask_user != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ask_userColKey, objKey, realmGet$ask_user, false);
            }
            String realmGet$service_fee = objProxy.realmGet$service_fee();
            if (realmGet$service_fee != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.service_feeColKey, objKey, realmGet$service_fee, false);
            }
            String realmGet$airline_fee = objProxy.realmGet$airline_fee();
            if (realmGet$airline_fee != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.airline_feeColKey, objKey, realmGet$airline_fee, false);
            }
            String realmGet$ticket_price_diff = objProxy.realmGet$ticket_price_diff();
            if (realmGet$ticket_price_diff != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ticket_price_diffColKey, objKey, realmGet$ticket_price_diff, false);
            }
            String realmGet$bookingid = objProxy.realmGet$bookingid();
            if (realmGet$bookingid != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.bookingidColKey, objKey, realmGet$bookingid, false);
            }
            String realmGet$booking_ref = objProxy.realmGet$booking_ref();
            if (realmGet$booking_ref != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.booking_refColKey, objKey, realmGet$booking_ref, false);
            }
            String realmGet$payment_id = objProxy.realmGet$payment_id();
            if (realmGet$payment_id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.payment_idColKey, objKey, realmGet$payment_id, false);
            }
            String realmGet$payment_method = objProxy.realmGet$payment_method();
            if (realmGet$payment_method != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.payment_methodColKey, objKey, realmGet$payment_method, false);
            }
            String realmGet$payment_status = objProxy.realmGet$payment_status();
            if (realmGet$payment_status != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.payment_statusColKey, objKey, realmGet$payment_status, false);
            }
            String realmGet$user_admin_id = objProxy.realmGet$user_admin_id();
            if (realmGet$user_admin_id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.user_admin_idColKey, objKey, realmGet$user_admin_id, false);
            }
            String realmGet$change_request_id = objProxy.realmGet$change_request_id();
            if (realmGet$change_request_id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.change_request_idColKey, objKey, realmGet$change_request_id, false);
            }
            String realmGet$date_created = objProxy.realmGet$date_created();
            if (realmGet$date_created != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.date_createdColKey, objKey, realmGet$date_created, false);
            }
            String realmGet$date_updated = objProxy.realmGet$date_updated();
            if (realmGet$date_updated != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.date_updatedColKey, objKey, realmGet$date_updated, false);
            }
            String realmGet$valid_type = objProxy.realmGet$valid_type();
            if (realmGet$valid_type != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.valid_typeColKey, objKey, realmGet$valid_type, false);
            }
            String realmGet$total = objProxy.realmGet$total();
            if (realmGet$total != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.totalColKey, objKey, realmGet$total, false);
            }
            String realmGet$currency = objProxy.realmGet$currency();
            if (realmGet$currency != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.currencyColKey, objKey, realmGet$currency, false);
            }
            String realmGet$is_completed = objProxy.realmGet$is_completed();
            if (realmGet$is_completed != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.is_completedColKey, objKey, realmGet$is_completed, false);
            }
            String realmGet$status = objProxy.realmGet$status();
            if (realmGet$status != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.statusColKey, objKey, realmGet$status, false);
            }
            String realmGet$change_request_status = objProxy.realmGet$change_request_status();
            if (realmGet$change_request_status != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.change_request_statusColKey, objKey, realmGet$change_request_status, false);
            }
        }
    }

    /**
     * Like insert, returns the existing key for an unfrozen object managed by this realm's file
     * and otherwise creates a new row. It differs in that null strings are written as explicit
     * nulls and each link list is reconciled instead of only appended. Because the type has no
     * primary key, an unmanaged object always gets a new row, never an update of an existing one.
     */
    public static long insertOrUpdate(Realm realm, ChangeRequest object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(ChangeRequest.class);
        long tableNativePtr = table.getNativePtr();
        ChangeRequestColumnInfo columnInfo = (ChangeRequestColumnInfo) realm.getSchema().getColumnInfo(ChangeRequest.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        com_syribex_wcflyakeed_RealmModels_ChangeRequestRealmProxyInterface objProxy = null;
        objProxy = (com_syribex_wcflyakeed_RealmModels_ChangeRequestRealmProxyInterface) object;
        String realmGet$expiry_date = objProxy.realmGet$expiry_date();
        if (realmGet$expiry_date != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.expiry_dateColKey, objKey, realmGet$expiry_date, false);
        } else {
            // The explicit null write is the difference from insert, where a null value writes
            // nothing.
            Table.nativeSetNull(tableNativePtr, columnInfo.expiry_dateColKey, objKey, false);
        }

        // objKey is always a freshly created row here, so this list starts empty.
        OsList passengersOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.passengersColKey);
        RealmList<Passenger> passengersList = objProxy.realmGet$passengers();
        // With an empty native list, sizes are equal only when the source list is also empty, so
        // the element-wise branch runs with no iterations. Example: a source list of 2 passengers
        // compares 2 with 0 and goes to the else branch, which appends 2 keys.
        if (passengersList != null && passengersList.size() == passengersOsList.size()) {
            // Use the same list to update ordering if possible
            int objects = passengersList.size();
            for (int i = 0; i < objects; i++) {
                Passenger passengersItem = passengersList.get(i);
                Long cachePassenger = cache.get(passengersItem);
                if (cachePassenger == null) {
                    // Elements go through insertOrUpdate of the Passenger proxy, so their own null
                    // strings are also written explicitly.
                    cachePassenger = com_syribex_wcflyakeed_RealmModels_PassengerRealmProxy.insertOrUpdate(realm, passengersItem, cache);
                }
                passengersOsList.setRow(i, cachePassenger);
            }
        } else {
            // Remove all links and insert again
            passengersOsList.removeAll();
            if (passengersList != null) {
                for (Passenger passengersItem : passengersList) {
                    Long cachePassenger = cache.get(passengersItem);
                    if (cachePassenger == null) {
                        cachePassenger = com_syribex_wcflyakeed_RealmModels_PassengerRealmProxy.insertOrUpdate(realm, passengersItem, cache);
                    }
                    passengersOsList.addRow(cachePassenger);
                }
            }
        }

        // Same reconciliation for outbound links on the new row.
        OsList outboundOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.outboundColKey);
        RealmList<OutBound> outboundList = objProxy.realmGet$outbound();
        if (outboundList != null && outboundList.size() == outboundOsList.size()) {
            // Use the same list to update ordering if possible
            int objects = outboundList.size();
            for (int i = 0; i < objects; i++) {
                OutBound outboundItem = outboundList.get(i);
                Long cacheOutBound = cache.get(outboundItem);
                if (cacheOutBound == null) {
                    cacheOutBound = com_syribex_wcflyakeed_RealmModels_OutBoundRealmProxy.insertOrUpdate(realm, outboundItem, cache);
                }
                outboundOsList.setRow(i, cacheOutBound);
            }
        } else {
            // Remove all links and insert again
            outboundOsList.removeAll();
            if (outboundList != null) {
                for (OutBound outboundItem : outboundList) {
                    Long cacheOutBound = cache.get(outboundItem);
                    if (cacheOutBound == null) {
                        cacheOutBound = com_syribex_wcflyakeed_RealmModels_OutBoundRealmProxy.insertOrUpdate(realm, outboundItem, cache);
                    }
                    outboundOsList.addRow(cacheOutBound);
                }
            }
        }

        // Same reconciliation for inbound links.
        OsList inboundOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.inboundColKey);
        RealmList<InBound> inboundList = objProxy.realmGet$inbound();
        if (inboundList != null && inboundList.size() == inboundOsList.size()) {
            // Use the same list to update ordering if possible
            int objects = inboundList.size();
            for (int i = 0; i < objects; i++) {
                InBound inboundItem = inboundList.get(i);
                Long cacheInBound = cache.get(inboundItem);
                if (cacheInBound == null) {
                    cacheInBound = com_syribex_wcflyakeed_RealmModels_InBoundRealmProxy.insertOrUpdate(realm, inboundItem, cache);
                }
                inboundOsList.setRow(i, cacheInBound);
            }
        } else {
            // Remove all links and insert again
            inboundOsList.removeAll();
            if (inboundList != null) {
                for (InBound inboundItem : inboundList) {
                    Long cacheInBound = cache.get(inboundItem);
                    if (cacheInBound == null) {
                        cacheInBound = com_syribex_wcflyakeed_RealmModels_InBoundRealmProxy.insertOrUpdate(realm, inboundItem, cache);
                    }
                    inboundOsList.addRow(cacheInBound);
                }
            }
        }

        // From here each remaining string column gets either its text or an explicit null.
        String realmGet$duration = objProxy.realmGet$duration();
        if (realmGet$duration != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.durationColKey, objKey, realmGet$duration, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.durationColKey, objKey, false);
        }
        String realmGet$value = objProxy.realmGet$value();
        if (realmGet$value != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.valueColKey, objKey, realmGet$value, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.valueColKey, objKey, false);
        }
        String realmGet$ask_user = objProxy.realmGet$ask_user();
        if (realmGet$ask_user != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ask_userColKey, objKey, realmGet$ask_user, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ask_userColKey, objKey, false);
        }
        String realmGet$service_fee = objProxy.realmGet$service_fee();
        if (realmGet$service_fee != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.service_feeColKey, objKey, realmGet$service_fee, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.service_feeColKey, objKey, false);
        }
        String realmGet$airline_fee = objProxy.realmGet$airline_fee();
        if (realmGet$airline_fee != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.airline_feeColKey, objKey, realmGet$airline_fee, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.airline_feeColKey, objKey, false);
        }
        String realmGet$ticket_price_diff = objProxy.realmGet$ticket_price_diff();
        if (realmGet$ticket_price_diff != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ticket_price_diffColKey, objKey, realmGet$ticket_price_diff, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ticket_price_diffColKey, objKey, false);
        }
        String realmGet$bookingid = objProxy.realmGet$bookingid();
        if (realmGet$bookingid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bookingidColKey, objKey, realmGet$bookingid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.bookingidColKey, objKey, false);
        }
        String realmGet$booking_ref = objProxy.realmGet$booking_ref();
        if (realmGet$booking_ref != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.booking_refColKey, objKey, realmGet$booking_ref, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.booking_refColKey, objKey, false);
        }
        String realmGet$payment_id = objProxy.realmGet$payment_id();
        if (realmGet$payment_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.payment_idColKey, objKey, realmGet$payment_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.payment_idColKey, objKey, false);
        }
        String realmGet$payment_method = objProxy.realmGet$payment_method();
        if (realmGet$payment_method != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.payment_methodColKey, objKey, realmGet$payment_method, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.payment_methodColKey, objKey, false);
        }
        String realmGet$payment_status = objProxy.realmGet$payment_status();
        if (realmGet$payment_status != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.payment_statusColKey, objKey, realmGet$payment_status, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.payment_statusColKey, objKey, false);
        }
        String realmGet$user_admin_id = objProxy.realmGet$user_admin_id();
        if (realmGet$user_admin_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.user_admin_idColKey, objKey, realmGet$user_admin_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.user_admin_idColKey, objKey, false);
        }
        String realmGet$change_request_id = objProxy.realmGet$change_request_id();
        if (realmGet$change_request_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.change_request_idColKey, objKey, realmGet$change_request_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.change_request_idColKey, objKey, false);
        }
        String realmGet$date_created = objProxy.realmGet$date_created();
        if (realmGet$date_created != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.date_createdColKey, objKey, realmGet$date_created, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.date_createdColKey, objKey, false);
        }
        String realmGet$date_updated = objProxy.realmGet$date_updated();
        if (realmGet$date_updated != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.date_updatedColKey, objKey, realmGet$date_updated, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.date_updatedColKey, objKey, false);
        }
        String realmGet$valid_type = objProxy.realmGet$valid_type();
        if (realmGet$valid_type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.valid_typeColKey, objKey, realmGet$valid_type, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.valid_typeColKey, objKey, false);
        }
        String realmGet$total = objProxy.realmGet$total();
        if (realmGet$total != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.totalColKey, objKey, realmGet$total, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.totalColKey, objKey, false);
        }
        String realmGet$currency = objProxy.realmGet$currency();
        if (realmGet$currency != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.currencyColKey, objKey, realmGet$currency, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.currencyColKey, objKey, false);
        }
        String realmGet$is_completed = objProxy.realmGet$is_completed();
        if (realmGet$is_completed != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.is_completedColKey, objKey, realmGet$is_completed, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.is_completedColKey, objKey, false);
        }
        String realmGet$status = objProxy.realmGet$status();
        if (realmGet$status != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.statusColKey, objKey, realmGet$status, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.statusColKey, objKey, false);
        }
        String realmGet$change_request_status = objProxy.realmGet$change_request_status();
        if (realmGet$change_request_status != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.change_request_statusColKey, objKey, realmGet$change_request_status, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.change_request_statusColKey, objKey, false);
        }
        return objKey;
    }

    /**
     * Batch form of insertOrUpdate. Column info and the table pointer are resolved once, cached
     * objects are skipped, and managed objects of this file only have their key recorded. Every
     * other object gets a new row whose strings, including nulls, and link lists are written as in
     * the single-object version.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ChangeRequest.class);
        long tableNativePtr = table.getNativePtr();
        ChangeRequestColumnInfo columnInfo = (ChangeRequestColumnInfo) realm.getSchema().getColumnInfo(ChangeRequest.class);
        while (objects.hasNext()) {
            ChangeRequest object = (ChangeRequest) objects.next();
            // Skips objects already handled in this batch, including ones reached earlier as list
            // elements of another ChangeRequest.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                // Records the existing key without writing, so the managed object's row keeps its
                // current values.
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            // A new row is created for each remaining object, even when an equal-looking row
            // already exists.
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            com_syribex_wcflyakeed_RealmModels_ChangeRequestRealmProxyInterface objProxy = null;
            objProxy = (com_syribex_wcflyakeed_RealmModels_ChangeRequestRealmProxyInterface) object;
            String realmGet$expiry_date = objProxy.realmGet$expiry_date();
            if (realmGet$expiry_date != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.expiry_dateColKey, objKey, realmGet$expiry_date, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.expiry_dateColKey, objKey, false);
            }

            // This list belongs to the row just created and is therefore empty when compared
            // below.
            OsList passengersOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.passengersColKey);

            RealmList<Passenger> passengersList = objProxy.realmGet$passengers();
            // As in the single-object version, only an empty source list takes this branch; a
            // non-empty one is cleared and appended.
            if (passengersList != null && passengersList.size() == passengersOsList.size()) {
                // Use the same list to update ordering if possible.
                int objectsCount = passengersList.size();
                for (int i = 0; i < objectsCount; i++) {
                    Passenger passengersItem = passengersList.get(i);
                    Long cachePassenger = cache.get(passengersItem);
                    if (cachePassenger == null) {
                        cachePassenger = com_syribex_wcflyakeed_RealmModels_PassengerRealmProxy.insertOrUpdate(realm, passengersItem, cache);
                    }
                    passengersOsList.setRow(i, cachePassenger);
                }
            } else {
                // Remove all links and insert again.
                passengersOsList.removeAll();
                if (passengersList != null) {
                    for (Passenger passengersItem : passengersList) {
                        Long cachePassenger = cache.get(passengersItem);
                        if (cachePassenger == null) {
                            cachePassenger = com_syribex_wcflyakeed_RealmModels_PassengerRealmProxy.insertOrUpdate(realm, passengersItem, cache);
                        }
                        passengersOsList.addRow(cachePassenger);
                    }
                }
            }

            // Outbound links follow the same compare-then-replace or clear-then-append steps.
            OsList outboundOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.outboundColKey);

            RealmList<OutBound> outboundList = objProxy.realmGet$outbound();
            if (outboundList != null && outboundList.size() == outboundOsList.size()) {
                // Use the same list to update ordering if possible.
                int objectsCount = outboundList.size();
                for (int i = 0; i < objectsCount; i++) {
                    OutBound outboundItem = outboundList.get(i);
                    Long cacheOutBound = cache.get(outboundItem);
                    if (cacheOutBound == null) {
                        cacheOutBound = com_syribex_wcflyakeed_RealmModels_OutBoundRealmProxy.insertOrUpdate(realm, outboundItem, cache);
                    }
                    outboundOsList.setRow(i, cacheOutBound);
                }
            } else {
                // Remove all links and insert again.
                outboundOsList.removeAll();
                if (outboundList != null) {
                    for (OutBound outboundItem : outboundList) {
                        Long cacheOutBound = cache.get(outboundItem);
                        if (cacheOutBound == null) {
                            cacheOutBound = com_syribex_wcflyakeed_RealmModels_OutBoundRealmProxy.insertOrUpdate(realm, outboundItem, cache);
                        }
                        outboundOsList.addRow(cacheOutBound);
                    }
                }
            }

            // Inbound links follow the same steps.
            OsList inboundOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.inboundColKey);

            RealmList<InBound> inboundList = objProxy.realmGet$inbound();
            if (inboundList != null && inboundList.size() == inboundOsList.size()) {
                // Use the same list to update ordering if possible.
                int objectsCount = inboundList.size();
                for (int i = 0; i < objectsCount; i++) {
                    InBound inboundItem = inboundList.get(i);
                    Long cacheInBound = cache.get(inboundItem);
                    if (cacheInBound == null) {
                        cacheInBound = com_syribex_wcflyakeed_RealmModels_InBoundRealmProxy.insertOrUpdate(realm, inboundItem, cache);
                    }
                    inboundOsList.setRow(i, cacheInBound);
                }
            } else {
                // Remove all links and insert again.
                inboundOsList.removeAll();
                if (inboundList != null) {
                    for (InBound inboundItem : inboundList) {
                        Long cacheInBound = cache.get(inboundItem);
                        if (cacheInBound == null) {
                            cacheInBound = com_syribex_wcflyakeed_RealmModels_InBoundRealmProxy.insertOrUpdate(realm, inboundItem, cache);
                        }
                        inboundOsList.addRow(cacheInBound);
                    }
                }
            }

            String realmGet$duration = objProxy.realmGet$duration();
            if (realmGet$duration != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.durationColKey, objKey, realmGet$duration, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.durationColKey, objKey, false);
            }
            String realmGet$value = objProxy.realmGet$value();
            if (realmGet$value != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.valueColKey, objKey, realmGet$value, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.valueColKey, objKey, false);
            }
            String realmGet$ask_user = objProxy.realmGet$ask_user();
            if (realmGet$ask_user != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ask_userColKey, objKey, realmGet$ask_user, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.ask_userColKey, objKey, false);
            }
            String realmGet$service_fee = objProxy.realmGet$service_fee();
            if (realmGet$service_fee != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.service_feeColKey, objKey, realmGet$service_fee, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.service_feeColKey, objKey, false);
            }
            String realmGet$airline_fee = objProxy.realmGet$airline_fee();
            if (realmGet$airline_fee != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.airline_feeColKey, objKey, realmGet$airline_fee, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.airline_feeColKey, objKey, false);
            }
            String realmGet$ticket_price_diff = objProxy.realmGet$ticket_price_diff();
            if (realmGet$ticket_price_diff != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ticket_price_diffColKey, objKey, realmGet$ticket_price_diff, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.ticket_price_diffColKey, objKey, false);
            }
            String realmGet$bookingid = objProxy.realmGet$bookingid();
            if (realmGet$bookingid != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.bookingidColKey, objKey, realmGet$bookingid, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.bookingidColKey, objKey, false);
            }
            String realmGet$booking_ref = objProxy.realmGet$booking_ref();
            if (realmGet$booking_ref != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.booking_refColKey, objKey, realmGet$booking_ref, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.booking_refColKey, objKey, false);
            }
            String realmGet$payment_id = objProxy.realmGet$payment_id();
            if (realmGet$payment_id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.payment_idColKey, objKey, realmGet$payment_id, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.payment_idColKey, objKey, false);
            }
            String realmGet$payment_method = objProxy.realmGet$payment_method();
            if (realmGet$payment_method != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.payment_methodColKey, objKey, realmGet$payment_method, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.payment_methodColKey, objKey, false);
            }
            String realmGet$payment_status = objProxy.realmGet$payment_status();
            if (realmGet$payment_status != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.payment_statusColKey, objKey, realmGet$payment_status, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.payment_statusColKey, objKey, false);
            }
            String realmGet$user_admin_id = objProxy.realmGet$user_admin_id();
            if (realmGet$user_admin_id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.user_admin_idColKey, objKey, realmGet$user_admin_id, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.user_admin_idColKey, objKey, false);
            }
            String realmGet$change_request_id = objProxy.realmGet$change_request_id();
            if (realmGet$change_request_id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.change_request_idColKey, objKey, realmGet$change_request_id, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.change_request_idColKey, objKey, false);
            }
            String realmGet$date_created = objProxy.realmGet$date_created();
            if (realmGet$date_created != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.date_createdColKey, objKey, realmGet$date_created, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.date_createdColKey, objKey, false);
            }
            String realmGet$date_updated = objProxy.realmGet$date_updated();
            if (realmGet$date_updated != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.date_updatedColKey, objKey, realmGet$date_updated, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.date_updatedColKey, objKey, false);
            }
            String realmGet$valid_type = objProxy.realmGet$valid_type();
            if (realmGet$valid_type != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.valid_typeColKey, objKey, realmGet$valid_type, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.valid_typeColKey, objKey, false);
            }
            String realmGet$total = objProxy.realmGet$total();
            if (realmGet$total != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.totalColKey, objKey, realmGet$total, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.totalColKey, objKey, false);
            }
            String realmGet$currency = objProxy.realmGet$currency();
            if (realmGet$currency != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.currencyColKey, objKey, realmGet$currency, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.currencyColKey, objKey, false);
            }
            String realmGet$is_completed = objProxy.realmGet$is_completed();
            if (realmGet$is_completed != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.is_completedColKey, objKey, realmGet$is_completed, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.is_completedColKey, objKey, false);
            }
            String realmGet$status = objProxy.realmGet$status();
            if (realmGet$status != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.statusColKey, objKey, realmGet$status, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.statusColKey, objKey, false);
            }
            String realmGet$change_request_status = objProxy.realmGet$change_request_status();
            if (realmGet$change_request_status != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.change_request_statusColKey, objKey, realmGet$change_request_status, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.change_request_statusColKey, objKey, false);
            }
        }
    }

    /**
     * Produces an unmanaged copy of a managed ChangeRequest, following link lists down to
     * maxDepth. Returns null when the depth is already past maxDepth or the input is null. The
     * cache maps each managed object to its copy and the smallest depth at which it was filled, so
     * shared objects are copied once and refilled only when reached at a shallower depth.
     */
    public static ChangeRequest createDetachedCopy(ChangeRequest realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Check if object is already cached
        // Either unmanaged or a managed object that needs to be updated if outside maxdepth
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ChangeRequest unmanagedObject;
        // First visit: a new plain object is cached before its fields are filled, so a cycle back
        // to this object finds the copy instead of recursing forever.
        if (cachedObject == null) {
            unmanagedObject = new ChangeRequest();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object; refill it if it is now encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (ChangeRequest)cachedObject.object;
            }
            unmanagedObject = (ChangeRequest)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_syribex_wcflyakeed_RealmModels_ChangeRequestRealmProxyInterface unmanagedCopy = (com_syribex_wcflyakeed_RealmModels_ChangeRequestRealmProxyInterface) unmanagedObject;
        com_syribex_wcflyakeed_RealmModels_ChangeRequestRealmProxyInterface realmSource = (com_syribex_wcflyakeed_RealmModels_ChangeRequestRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$expiry_date(realmSource.realmGet$expiry_date());

        // Deep copy of passengers
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$passengers(null);
        } else {
            RealmList<Passenger> managedpassengersList = realmSource.realmGet$passengers();
            RealmList<Passenger> unmanagedpassengersList = new RealmList<Passenger>();
            unmanagedCopy.realmSet$passengers(unmanagedpassengersList);
            int nextDepth = currentDepth + 1;
            // The nested call at currentDepth + 1 may return null once it passes maxDepth, but at
            // this point nextDepth never exceeds maxDepth, because this branch only runs when
            // currentDepth is below it.
            int size = managedpassengersList.size();
            for (int i = 0; i < size; i++) {
                Passenger item = com_syribex_wcflyakeed_RealmModels_PassengerRealmProxy.createDetachedCopy(managedpassengersList.get(i), nextDepth, maxDepth, cache);
                unmanagedpassengersList.add(item);
            }
        }

        // Deep copy of outbound
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$outbound(null);
        } else {
            RealmList<OutBound> managedoutboundList = realmSource.realmGet$outbound();
            RealmList<OutBound> unmanagedoutboundList = new RealmList<OutBound>();
            unmanagedCopy.realmSet$outbound(unmanagedoutboundList);
            int nextDepth = currentDepth + 1;
            int size = managedoutboundList.size();
            for (int i = 0; i < size; i++) {
                OutBound item = com_syribex_wcflyakeed_RealmModels_OutBoundRealmProxy.createDetachedCopy(managedoutboundList.get(i), nextDepth, maxDepth, cache);
                unmanagedoutboundList.add(item);
            }
        }

        // Deep copy of inbound
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$inbound(null);
        } else {
            RealmList<InBound> managedinboundList = realmSource.realmGet$inbound();
            RealmList<InBound> unmanagedinboundList = new RealmList<InBound>();
            unmanagedCopy.realmSet$inbound(unmanagedinboundList);
            int nextDepth = currentDepth + 1;
            int size = managedinboundList.size();
            for (int i = 0; i < size; i++) {
                InBound item = com_syribex_wcflyakeed_RealmModels_InBoundRealmProxy.createDetachedCopy(managedinboundList.get(i), nextDepth, maxDepth, cache);
                unmanagedinboundList.add(item);
            }
        }
        // String columns are copied at every depth, including maxDepth, since they need no
        // recursion.
        unmanagedCopy.realmSet$duration(realmSource.realmGet$duration());
        unmanagedCopy.realmSet$value(realmSource.realmGet$value());
        unmanagedCopy.realmSet$ask_user(realmSource.realmGet$ask_user());
        unmanagedCopy.realmSet$service_fee(realmSource.realmGet$service_fee());
        unmanagedCopy.realmSet$airline_fee(realmSource.realmGet$airline_fee());
        unmanagedCopy.realmSet$ticket_price_diff(realmSource.realmGet$ticket_price_diff());
        unmanagedCopy.realmSet$bookingid(realmSource.realmGet$bookingid());
        unmanagedCopy.realmSet$booking_ref(realmSource.realmGet$booking_ref());
        unmanagedCopy.realmSet$payment_id(realmSource.realmGet$payment_id());
        unmanagedCopy.realmSet$payment_method(realmSource.realmGet$payment_method());
        unmanagedCopy.realmSet$payment_status(realmSource.realmGet$payment_status());
        unmanagedCopy.realmSet$user_admin_id(realmSource.realmGet$user_admin_id());
        unmanagedCopy.realmSet$change_request_id(realmSource.realmGet$change_request_id());
        unmanagedCopy.realmSet$date_created(realmSource.realmGet$date_created());
        unmanagedCopy.realmSet$date_updated(realmSource.realmGet$date_updated());
        unmanagedCopy.realmSet$valid_type(realmSource.realmGet$valid_type());
        unmanagedCopy.realmSet$total(realmSource.realmGet$total());
        unmanagedCopy.realmSet$currency(realmSource.realmGet$currency());
        unmanagedCopy.realmSet$is_completed(realmSource.realmGet$is_completed());
        unmanagedCopy.realmSet$status(realmSource.realmGet$status());
        unmanagedCopy.realmSet$change_request_status(realmSource.realmGet$change_request_status());

        return unmanagedObject;
    }

    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ChangeRequest = proxy[");
        stringBuilder.append("{expiry_date:");
        // Each accessor is called twice, once for the null test and once for the value; a null
        // column is printed as the text null.
        stringBuilder.append(realmGet$expiry_date() != null ? realmGet$expiry_date() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{passengers:");
        // Lists show only their size, for example "{passengers:RealmList<Passenger>[2]}", and
        // their elements are not described.
        stringBuilder.append("RealmList<Passenger>[").append(realmGet$passengers().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{outbound:");
        stringBuilder.append("RealmList<OutBound>[").append(realmGet$outbound().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{inbound:");
        stringBuilder.append("RealmList<InBound>[").append(realmGet$inbound().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{duration:");
        stringBuilder.append(realmGet$duration() != null ? realmGet$duration() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{value:");
        stringBuilder.append(realmGet$value() != null ? realmGet$value() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ask_user:");
        stringBuilder.append(realmGet$ask_user() != null ? realmGet$ask_user() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{service_fee:");
        stringBuilder.append(realmGet$service_fee() != null ? realmGet$service_fee() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{airline_fee:");
        stringBuilder.append(realmGet$airline_fee() != null ? realmGet$airline_fee() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ticket_price_diff:");
        stringBuilder.append(realmGet$ticket_price_diff() != null ? realmGet$ticket_price_diff() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bookingid:");
        stringBuilder.append(realmGet$bookingid() != null ? realmGet$bookingid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{booking_ref:");
        stringBuilder.append(realmGet$booking_ref() != null ? realmGet$booking_ref() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{payment_id:");
        stringBuilder.append(realmGet$payment_id() != null ? realmGet$payment_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{payment_method:");
        stringBuilder.append(realmGet$payment_method() != null ? realmGet$payment_method() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{payment_status:");
        stringBuilder.append(realmGet$payment_status() != null ? realmGet$payment_status() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{user_admin_id:");
        stringBuilder.append(realmGet$user_admin_id() != null ? realmGet$user_admin_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{change_request_id:");
        stringBuilder.append(realmGet$change_request_id() != null ? realmGet$change_request_id() : "null");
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
        stringBuilder.append("{valid_type:");
        stringBuilder.append(realmGet$valid_type() != null ? realmGet$valid_type() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{total:");
        stringBuilder.append(realmGet$total() != null ? realmGet$total() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{currency:");
        stringBuilder.append(realmGet$currency() != null ? realmGet$currency() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_completed:");
        stringBuilder.append(realmGet$is_completed() != null ? realmGet$is_completed() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{status:");
        stringBuilder.append(realmGet$status() != null ? realmGet$status() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{change_request_status:");
        stringBuilder.append(realmGet$change_request_status() != null ? realmGet$change_request_status() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objKey = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

         com_syribex_wcflyakeed_RealmModels_ChangeRequestRealmProxy aChangeRequest = (com_syribex_wcflyakeed_RealmModels_ChangeRequestRealmProxy)o;

        BaseRealm otherRealm = aChangeRequest.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        // Paths are compared null-aware, so two null paths count as equal and a null against a
        // non-null path does not.
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        // Two proxies for the same row are unequal when their Realm instances are at different
        // versions, for example one frozen at an older snapshot and one live.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aChangeRequest.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // Comparing object keys last means the cheaper realm and table checks reject most
        // mismatches first.
        if (proxyState.getRow$realm().getObjectKey() != aChangeRequest.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}

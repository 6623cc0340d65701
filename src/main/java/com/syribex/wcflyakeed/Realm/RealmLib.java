/*
 * Keeps one Realm instance open from construction until close() and runs every query and write
 * through it. On save, an API object is copied field by field into a new Realm model by matching
 * field names; nested lists, renamed fields and values from methods are filled by hand, and the
 * result is written in one transaction. On read, rows are detached with copyFromRealm, and where
 * an API type is returned, each row is copied by name into a fresh instance of that type. Build it
 * before any other call and call close() last, on the thread that opened it.
 */
package com.syribex.wcflyakeed.Realm;

import android.content.Context;

import com.google.gson.Gson;
import com.syribex.wcflyakeed.ApiModels.Notifications;
import com.syribex.wcflyakeed.ApiModels.PointsHistoryResponse;
import com.syribex.wcflyakeed.ApiModels.QuickBookingDetails;
import com.syribex.wcflyakeed.ApiModels.UnavailableBookingDetails;
import com.syribex.wcflyakeed.ApiModels.WalletTransactions;
import com.syribex.wcflyakeed.HotelsApiModels.GuestsResponse;
import com.syribex.wcflyakeed.RealmModels.Booking;
import com.syribex.wcflyakeed.RealmModels.ContactInfo;
import com.syribex.wcflyakeed.RealmModels.CorpPolicyOffline;
import com.syribex.wcflyakeed.RealmModels.CountryRoute;
import com.syribex.wcflyakeed.RealmModels.Event;
import com.syribex.wcflyakeed.RealmModels.Guest;
import com.syribex.wcflyakeed.RealmModels.InBound;
import com.syribex.wcflyakeed.RealmModels.MessageChat;
import com.syribex.wcflyakeed.RealmModels.OutBound;
import com.syribex.wcflyakeed.RealmModels.PassengerBooking;
import com.syribex.wcflyakeed.RealmModels.PointsHistory;
import com.syribex.wcflyakeed.RealmModels.PreferredAirlines;
import com.syribex.wcflyakeed.RealmModels.Sender;
import com.syribex.wcflyakeed.RealmModels.TransactionData;
import com.syribex.wcflyakeed.RealmModels.UserNotification;
import com.syribex.wcflyakeed.RealmModels.WalletTransaction;

import org.json.JSONArray;
import org.json.JSONObject;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's local store: routes, stored bookings, notifications, transactions, points, guests and
 * chat messages, kept as Realm models. API objects are copied field by field (by name) into their
 * Realm models on save and back on read.
 */
public class RealmLib {
    /**
     * Opened once in the constructor; the managed objects returned by the lookup methods read
     * through it and stay usable only while it is open.
     */
    private final Realm realm;
    /**
     * Turns nested API values into JSON text columns and turns untyped or raw JSON entries into
     * Realm models.
     */
    private final Gson gson = new Gson();

    public RealmLib(Context context) {
        // Realm.init must run before getDefaultInstance, which opens the default configuration.
        Realm.init(context);
        realm = Realm.getDefaultInstance();
    }

    /**
     * Returns the shared instance itself, so closing it has the same effect as calling close().
     */
    public Realm getRealm() {
        return realm;
    }

    /**
     * After this, neither the managed objects this class returned nor its other methods can be
     * used.
     */
    public void close() {
        realm.close();
    }

    // ---- routes

    public CountryRoute getRouteByCode(String code) {
        // Exact, case-sensitive match on code; returns the live managed row, or null when no row
        // matches.
        return realm.where(CountryRoute.class).equalTo("code", code).findFirst();
    }

    public CountryRoute getCountryByCode(String code) {
        // Same query as getRouteByCode but ignores case, so "jed" finds a row stored as "JED".
        return realm.where(CountryRoute.class).equalTo("code", code, Case.INSENSITIVE).findFirst();
    }

    public List<CountryRoute> getAllRoutes() {
        // copyFromRealm detaches the rows, so the list outlives close() and editing it does not
        // change the store.
        return realm.copyFromRealm(realm.where(CountryRoute.class).findAll());
    }

    // ---- bookings

    public Booking getBookingDetailsById(String bookingId) {
        // Returns the live managed booking or null; no copy is made.
        return realm.where(Booking.class).equalTo(Booking.BOOKING_ID, bookingId).findFirst();
    }

    public void saveBookingsWithUnavailable(UnavailableBookingDetails details) {
        // Returns without writing when the response, its data or its bookingDetail is null.
        if (details == null || details.data == null || details.data.bookingDetail == null) return;
        UnavailableBookingDetails.Data data = details.data;
        Booking booking = copy(data.bookingDetail, new Booking());
        // The id copied from bookingDetail wins; data.bookingid only fills a missing one, because
        // saveBooking deletes and replaces rows by this id.
        if (booking.realmGet$bookingid() == null) booking.realmSet$bookingid(data.bookingid);
        // The round-trip flag comes from a method, not a field, so the name-based copy cannot set
        // it.
        booking.realmSet$isRoundTrip(data.bookingDetail.isRoundtrip());
        if (data.contactData != null) booking.realmSet$contactInfo(copy(data.contactData, new ContactInfo()));
        // Each relation list is set even when the API list is null, so the booking holds an empty
        // list rather than null.
        RealmList<PassengerBooking> passengers = new RealmList<>();
        if (data.passengersData != null) for (Object p : data.passengersData) passengers.add(copy(p, new PassengerBooking()));
        booking.realmSet$passengers(passengers);
        RealmList<OutBound> outBounds = new RealmList<>();
        RealmList<InBound> inBounds = new RealmList<>();
        if (data.itenerary != null) {
            if (data.itenerary.outbound != null) for (UnavailableBookingDetails.ItineraryOutBound o : data.itenerary.outbound) {
                OutBound leg = copy(o, new OutBound());
                // The API field is cabin and the model field is cabins; the names differ, so
                // copy() skips it and it is set here.
                leg.realmSet$cabins(o.cabin);
                // The market code is the first two characters of the flight number, e.g. "SV123"
                // gives "SV".
                leg.realmSet$marketCode(marketCode(o.flight_no));
                outBounds.add(leg);
            }
            if (data.itenerary.inbound != null) for (UnavailableBookingDetails.ItineraryInBound i : data.itenerary.inbound) {
                InBound leg = copy(i, new InBound());
                leg.realmSet$cabins(i.cabin);
                leg.realmSet$marketCode(marketCode(i.flight_no));
                inBounds.add(leg);
            }
        }
        booking.realmSet$outBounds(outBounds);
        booking.realmSet$inBounds(inBounds);
        RealmList<CorpPolicyOffline> policies = new RealmList<>();
        if (data.booking_corp_policy != null) for (Object p : data.booking_corp_policy) policies.add(copy(p, new CorpPolicyOffline()));
        booking.realmSet$booking_corp_policy(policies);
        // Nested objects without a Realm model are kept as JSON text and have to be parsed again
        // when read.
        if (data.payment_deduction_details != null) booking.realmSet$payment_deduction_details(gson.toJson(data.payment_deduction_details));
        if (data.bookingPreference != null) booking.realmSet$booking_preferences(gson.toJson(data.bookingPreference));
        saveBooking(booking);
    }

    /** Stores a waitlist (quick) booking from the booking details JSON of the API. */
    public void saveWaitlistBooking(JSONObject json) {
        JSONObject jsonData = json.optJSONObject("data");
        // data is null when the "data" object is missing or Gson yields null; either case ends the
        // method at the next check.
        QuickBookingDetails.Data data = jsonData == null ? null : gson.fromJson(jsonData.toString(), QuickBookingDetails.Data.class);
        if (data == null || data.bookingDetail == null) return;
        Booking booking = copy(data.bookingDetail, new Booking());
        if (booking.realmGet$bookingid() == null) booking.realmSet$bookingid(data.bookingid);
        booking.realmSet$isRoundTrip(data.bookingDetail.isRoundtrip());
        if (data.payment_deduction_details != null) booking.realmSet$payment_deduction_details(gson.toJson(data.payment_deduction_details));
        if (data.bookingPreference != null) booking.realmSet$booking_preferences(gson.toJson(data.bookingPreference));
        RealmList<PreferredAirlines> airlines = new RealmList<>();
        // preferred_airline is an object keyed by airline code, each key holding an array; only
        // the first entry of each array is kept. For {"SV":[a,b],"XY":[]} one airline is stored,
        // built from a, and XY is skipped.
        JSONObject preferred = jsonData.optJSONObject("bookingDetail").optJSONObject("preferred_airline");
        JSONArray iatas = preferred == null ? null : preferred.names();
        for (int i = 0; iatas != null && i < iatas.length(); i++) {
            JSONArray entries = preferred.optJSONArray(iatas.optString(i));
            if (entries != null && entries.length() > 0)
                airlines.add(gson.fromJson(entries.optJSONObject(0).toString(), PreferredAirlines.class));
        }
        booking.realmSet$preferredAirlines(airlines);
        RealmList<PassengerBooking> passengers = new RealmList<>();
        if (data.passengersData != null) for (Object p : data.passengersData) passengers.add(copy(p, new PassengerBooking()));
        booking.realmSet$passengers(passengers);
        saveBooking(booking);
    }

    /**
     * Deleting rows with the same booking id and inserting the new one happen in one transaction,
     * so saving again replaces the booking instead of adding a duplicate, and both steps commit
     * together or not at all.
     */
    private void saveBooking(Booking booking) {
        realm.executeTransaction(r -> {
            r.where(Booking.class).equalTo(Booking.BOOKING_ID, booking.realmGet$bookingid()).findAll().deleteAllFromRealm();
            r.insert(booking);
        });
    }

    private static String marketCode(String flightNo) {
        // A null flight number, or one shorter than two characters, is returned unchanged.
        return flightNo != null && flightNo.length() >= 2 ? flightNo.substring(0, 2) : flightNo;
    }

    // ---- notifications, transactions, wallet, points

    public void addNotifications(Notifications notifications) {
        // notifications itself must not be null; a null data list writes nothing.
        insertAll(notifications.data, UserNotification.class);
    }

    public List<Notifications.Data> getAllNotifications() {
        // Each stored row comes back as a new API Data object filled by field name, not as a Realm
        // object.
        return readAll(UserNotification.class, Notifications.Data.class);
    }

    public void addTransactionData(TransactionData transaction) {
        // The transaction is written in its own transaction, exactly as given.
        realm.executeTransaction(r -> r.insert(transaction));
    }

    public List<TransactionData> getAllTransactions() {
        return realm.copyFromRealm(realm.where(TransactionData.class).findAll());
    }

    public void addWalletTransaction(WalletTransactions transactions) {
        // A null list from getData() writes nothing.
        insertAll(transactions.getData(), WalletTransaction.class);
    }

    public List<WalletTransactions.Data> getAllWalletTransactions() {
        return readAll(WalletTransaction.class, WalletTransactions.Data.class);
    }

    public void addAllPointsHistory(PointsHistoryResponse response) {
        insertAll(response.data, PointsHistory.class);
    }

    public List<PointsHistoryResponse.PointsHistory> getAllPointsHistory() {
        List<PointsHistoryResponse.PointsHistory> rows = readAll(PointsHistory.class, PointsHistoryResponse.PointsHistory.class);
        // Replacing the card details on every row gives callers an empty object rather than null.
        for (PointsHistoryResponse.PointsHistory row : rows) row.cc_details = new PointsHistoryResponse.CcDetails(); // the stored model keeps no card details
        return rows;
    }

    // ---- guests

    public void saveGuests(GuestsResponse.Guest guest) {
        Guest g = copy(guest, new Guest());
        // The API gender is not a String, so copy() leaves it unset; its toString() is stored
        // here, and null stays null.
        g.realmSet$gender(guest.getGender() == null ? null : guest.getGender().toString());
        realm.executeTransaction(r -> r.insert(g));
    }

    public List<Guest> getAllGuests() {
        return realm.copyFromRealm(realm.where(Guest.class).findAll());
    }

    // ---- chat

    public MessageChat getMessageChatById(String id) {
        // Exact match on _id; returns the live managed message or null.
        return realm.where(MessageChat.class).equalTo("_id", id).findFirst();
    }

    public void saveChatMessage(com.syribex.wcflyakeed.ApiModels.MessageChat message) {
        MessageChat chat = copy(message, new MessageChat());
        // isImage comes from a method, so the name-based copy cannot fill it.
        chat.realmSet$isImage(message.isImage());
        RealmList<Sender> sender = new RealmList<>();
        if (message.sender != null) {
            Sender s = copy(message.sender, new Sender());
            // The single sender is tagged with the message's _id before it is wrapped in a
            // one-element list.
            s.realmSet$message_id(message._id);
            sender.add(s);
        }
        chat.realmSet$sender(sender);
        RealmList<Event> events = new RealmList<>();
        // Each event is an untyped object, so it goes through JSON: serialized with Gson, then
        // parsed as an Event.
        if (message.events != null) for (Object e : message.events) events.add(gson.fromJson(gson.toJson(e), Event.class));
        chat.realmSet$events(events);
        realm.executeTransaction(r -> r.insert(chat));
    }

    // ---- copying between API objects and Realm models

    private <M extends RealmObject> void insertAll(Collection<?> items, Class<M> model) {
        // All models are built before the transaction starts, and one transaction inserts them
        // all, so either every item is stored or none is.
        if (items == null) return;
        List<M> rows = new ArrayList<>();
        for (Object item : items) rows.add(copy(item, create(model)));
        realm.executeTransaction(r -> r.insert(rows));
    }

    private <M extends RealmObject, T> List<T> readAll(Class<M> model, Class<T> type) {
        List<T> out = new ArrayList<>();
        // Each detached row is copied into a fresh instance of type made by create(), so the
        // caller gets plain API objects.
        for (M row : realm.copyFromRealm(realm.where(model).findAll())) out.add(copy(row, create(type)));
        return out;
    }

    /** A new instance; an inner class gets a new instance of its outer class. */
    private static <T> T create(Class<T> type) {
        try {
            // A non-static inner class needs an instance of its outer class as its hidden
            // constructor argument.
            Class<?> outer = type.getEnclosingClass();
            boolean inner = outer != null && !Modifier.isStatic(type.getModifiers());
            Constructor<T> k = inner ? type.getDeclaredConstructor(outer) : type.getDeclaredConstructor();
            k.setAccessible(true);
            // Calls itself to build the outer instance, so each enclosing class must have a usable
            // no-argument constructor as well.
            return inner ? k.newInstance(create(outer)) : k.newInstance();
        } catch (ReflectiveOperationException e) {
            // A missing or failing constructor surfaces as an unchecked exception wrapping the
            // cause.
            throw new IllegalStateException(e);
        }
    }

    /** Sets each field of to from the field of from of the same name where the value fits; numbers and flags go into text. */
    private static <T> T copy(Object from, T to) {
        // Only names present on both sides are considered; fields found only on the target keep
        // their current values.
        Map<String, Field> source = fields(from.getClass());
        for (Field f : fields(to.getClass()).values()) {
            Field s = source.get(f.getName());
            if (s == null) continue;
            try {
                Object v = s.get(from);
                // Null is set only into non-primitive targets, so a primitive target keeps its
                // default. A value is set when it is an instance of the target type or the target
                // is primitive. Integer 5 into an int field gives 5, and into a String field it
                // gives "5" through the next branch. A String into an int field throws
                // IllegalArgumentException, which is caught, and the field is left unset.
                if (v == null ? !f.getType().isPrimitive() : f.getType().isInstance(v) || f.getType().isPrimitive()) f.set(to, v);
                else if (f.getType() == String.class && (v instanceof Number || v instanceof Boolean)) f.set(to, String.valueOf(v));
            } catch (IllegalAccessException | IllegalArgumentException ignored) {
                // a value of another type stays unset
            }
        }
        return to;
    }

    private static Map<String, Field> fields(Class<?> c) {
        Map<String, Field> m = new LinkedHashMap<>();
        // Walks up the superclasses until it reaches Object or RealmObject, so fields declared in
        // those two classes are never copied.
        for (; c != null && c != Object.class && c != RealmObject.class; c = c.getSuperclass())
            for (Field f : c.getDeclaredFields()) {
                int mod = f.getModifiers();
                // Skips static constants such as the TABLE_ names, final, transient and synthetic
                // fields. The subclass is read first and the first field seen for a name is kept,
                // so a subclass field hides a superclass field of the same name.
                if (Modifier.isStatic(mod) || Modifier.isFinal(mod) || Modifier.isTransient(mod) || f.isSynthetic() || m.containsKey(f.getName())) continue;
                // Makes the field readable and writable even when it is not public.
                f.setAccessible(true);
                m.put(f.getName(), f);
            }
        return m;
    }
}

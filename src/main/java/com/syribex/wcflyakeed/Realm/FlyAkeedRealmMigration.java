/*
 * Upgrades the app's on-device Realm database schema in place, one schema version at a time,
 * through Realm's dynamic schema API, which works on class and field names as strings instead of
 * the generated model classes. The single migrate method takes one RealmSchema handle and then
 * runs a chain of if blocks keyed on oldVersion. Each block applies the changes for one version
 * and increments oldVersion so that the next block also matches, so a database stored at version N
 * passes through every later step in order within one call. Later steps guard most additions with
 * hasField or contains so that columns or classes already present are skipped. Several steps
 * create a class that the same or a later step links to, so the order of the blocks, and of the
 * statements inside them, matters.
 */
package com.syribex.wcflyakeed.Realm;

import com.syribex.wcflyakeed.RealmModels.AudioInfo;
import com.syribex.wcflyakeed.RealmModels.ChangeRequest;
import com.syribex.wcflyakeed.RealmModels.ChangeRequestEvents;
import com.syribex.wcflyakeed.RealmModels.CountryRoute;
import com.syribex.wcflyakeed.RealmModels.Event;
import com.syribex.wcflyakeed.RealmModels.HistoryBooking;
import com.syribex.wcflyakeed.RealmModels.MessageChat;
import com.syribex.wcflyakeed.RealmModels.PointsHistory;
import com.syribex.wcflyakeed.RealmModels.Sender;
import com.syribex.wcflyakeed.RealmModels.TransactionData;

import io.realm.DynamicRealm;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

/**
 * Realm calls this migration when a configuration that uses it opens a file whose stored schema
 * version is lower than the configured one. It runs inside the write transaction Realm opens for
 * the migration, so every schema change and data deletion below lands or fails as one unit.
 */
public class FlyAkeedRealmMigration implements RealmMigration {

    /**
     * oldVersion serves as a cursor rather than a fixed input: each block compares it with one
     * version and bumps it, which lets control fall into the next block. For example, a file at 42
     * runs the steps for 42, 43, 44, 45 and 46 in turn. A file below 3 matches no block, so
     * nothing here changes it.
     */
    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {

        // Every block shares this one schema handle, and a class created through it can be fetched
        // with schema.get straight away. Later steps rely on this when they add list fields that
        // point to classes created just before them.
        RealmSchema schema = realm.getSchema();

        // Step 3 to 4. Membership has to exist before Passenger can get a list field of that type,
        // which is why it is created first.
        if (oldVersion == 3) {

            // Every column here is a nullable String and no primary key is set, so Membership rows
            // are identified only by the lists that hold them.
            schema.create("Membership")
                    .addField("passenger_ffpid", String.class)
                    .addField("ffp_id", String.class)
                    .addField("name", String.class)
                    .addField("id", String.class)
                    .addField("status", String.class)
                    .addField("date_created", String.class);

            // The two removeField calls drop the firstname and ref columns together with their
            // values. Nothing copies firstname into the new first_name column, so existing
            // passengers end up with first_name null. The String columns start out null on
            // existing rows, and the primitive long sectionIndex starts at 0. removeField throws
            // if a column is missing, so this step requires Passenger to still have both old
            // columns.
            schema.get("Passenger")
                    .addField("userid", String.class)
                    .addField("first_name", String.class)
                    .addField("preference", String.class)
                    .addField("freq_type", String.class)
                    .addField("dob", String.class)
                    .addField("id_type", String.class)
                    .addField("id_issuing_country", String.class)
                    .addField("country_of_birth", String.class)
                    .addField("id_expiration", String.class)
                    .addField("id_number", String.class)
                    .addField("status", String.class)
                    .addField("passport_number", String.class)
                    .addField("passport_issuing_country", String.class)
                    .addField("passport_expiration", String.class)
                    .addField("passport_only", String.class)
                    .addField("date_created", String.class)
                    .addField("date_updated", String.class)
                    .addField("used_counter", String.class)
                    .addField("sectionIndex", long.class)
                    .addField("sectionLetter", String.class)
                    .removeField("firstname")
                    .removeField("ref")
                    .addRealmListField("membership", schema.get("Membership"))
            ;


            // Without this increment, a file that started at 3 would stop here and never receive
            // any of the later columns.
            oldVersion++;
        }

        // Step 4 to 5 adds the same two airport columns to both leg classes. OutBound and InBound
        // are kept field-for-field parallel here and again in later steps, so a change to one
        // usually needs the same change to the other.
        if (oldVersion == 4) {

            schema.get("OutBound")
                    .addField("airportFrom", String.class)
                    .addField("airportTo", String.class);
            schema.get("InBound")
                    .addField("airportFrom", String.class)
                    .addField("airportTo", String.class);

            // PassengerBooking repeats most of Passenger's columns and adds booking-side ones such
            // as bpassid and pax. Its membership list links to the Membership class, which step 3
            // created in the same run, or which already exists when the file starts at 4.
            schema.create("PassengerBooking")
                    .addField("passengerid", String.class)
                    .addField("userid", String.class)
                    .addField("type", String.class)
                    .addField("title",String.class)
                    .addField("first_name",String.class)
                    .addField("family_name",String.class)
                    .addField("nationality",String.class)
                    .addField("preference", String.class)
                    .addField("freq_type", String.class)
                    .addField("alfursan_no", String.class)
                    .addField("dob", String.class)
                    .addField("id_type", String.class)
                    .addField("id_issuing_country", String.class)
                    .addField("country_of_birth", String.class)
                    .addField("id_expiration", String.class)
                    .addField("id_number", String.class)
                    .addField("status", String.class)
                    .addField("need_assistant", String.class)
                    .addField("passport_number", String.class)
                    .addField("passport_issuing_country", String.class)
                    .addField("passport_expiration", String.class)
                    .addField("passport_only", String.class)
                    .addField("date_created", String.class)
                    .addField("date_updated", String.class)
                    .addField("used_counter", String.class)
                    .addField("sectionLetter", String.class)
                    .addField("bpassid", String.class)
                    .addField("pax", String.class)
                    .addField("sectionIndex", long.class)
                    .addRealmListField("membership", schema.get("Membership"));

            // jsonTicketDetails is a nullable String, so every existing Booking starts with null
            // here.
            schema.get("Booking").addField("jsonTicketDetails", String.class);
            oldVersion++;

        }

        // Step 5 to 6 creates the class whose name is held in CountryRoute's table constant.
        // Renaming that constant without renaming the stored class would break every later step
        // that looks it up.
        if (oldVersion == 5) {
            // routeID is a primitive int and therefore required. The class is new and empty here,
            // so no row needs a default. Step 45 removes the column again.
            schema.create(CountryRoute.TABLE_COUNTRY_ROUTE)
                    .addField("name", String.class)
                    .addField("address", String.class)
                    .addField("state", String.class)
                    .addField("country", String.class)
                    .addField("code", String.class)
                    .addField("lat", String.class)
                    .addField("lon", String.class)
                    .addField("routeID", int.class);

            oldVersion++;

        }



        // no schema changes in this version
        if (oldVersion == 6) {
            // This block does nothing but move the cursor. Deleting it would leave files at 6
            // matched by no block, so no later step would run for them.
            oldVersion++;
        }



        // Step 7 to 8. Sender is created before MessageChat because MessageChat's sender list
        // needs the Sender class to exist.
        if (oldVersion == 7) {
            // indexMsg is a required long, and userid is an int here, unlike the String userid on
            // MessageChat.
            schema.create(Sender.TABLE_SENDER)
                    .addField("userid", int.class)
                    .addField("ip", String.class)
                    .addField("type", String.class)
                    .addField("image_url", String.class)
                    .addField("email", String.class)
                    .addField("last_name", String.class)
                    .addField("first_name", String.class)
                    .addField("indexMsg", long.class);


            // sender is declared as a list of Sender objects, not a single link, so each message
            // holds its sender inside a RealmList.
            schema.create(MessageChat.TABLE_MESSAGE_CHAT)
                    .addField("__v", int.class)
                    .addField("ticket_id", int.class)
                    .addField("date_updated", String.class)
                    .addField("date_created", String.class)
                    .addField("message", String.class)
                    .addField("userid", String.class)
                    .addField("_id", String.class)
                    .addField("status", String.class)
                    .addField("type", String.class)
                    .addField("index", long.class)
                    .addRealmListField("sender", schema.get(Sender.TABLE_SENDER));


            oldVersion++;

        }


        // no schema changes in this version
        if (oldVersion == 8) {
            oldVersion++;
        }

        // Step 9 to 10 adds two nullable String columns for file messages, and they start as null
        // on existing chat rows.
        if (oldVersion == 9) {
            schema.get(MessageChat.TABLE_MESSAGE_CHAT)
                    .addField("original_filename", String.class)
                    .addField("mime", String.class);
            oldVersion++;
        }

        // no schema changes in this version
        if (oldVersion == 10) {
            oldVersion++;
        }

        // isImage is added as a required boolean and then made nullable, so it may hold null.
        if (oldVersion == 11) {
            // guest_id is chained onto the same schema object after the nullability change, so
            // both columns arrive in one step.
            schema.get(MessageChat.TABLE_MESSAGE_CHAT)
                    .addField("isImage",boolean.class).setNullable("isImage", true)
                    .addField("guest_id", String.class);
            oldVersion++;
        }

        // Step 12 to 13 adds the same cabins column to both leg classes, which keeps them
        // parallel.
        if (oldVersion == 12) {
            schema.get("OutBound").addField("cabins", String.class);
            schema.get("InBound").addField("cabins", String.class);

            oldVersion++;
        }

        // has_thumbnail is added as a boxed Boolean, which makes it nullable, so existing messages
        // hold null in it until step 14 changes it.
        if (oldVersion == 13) {
            schema.get(MessageChat.TABLE_MESSAGE_CHAT)
                    .addField("has_thumbnail", Boolean.class)
                    .addField("thumbnail",String.class);
            oldVersion++;
        }

        if (oldVersion == 14) {
            // This step needs the has_thumbnail column that step 13 added. After it, the column is
            // required and can no longer hold null.
            schema.get(MessageChat.TABLE_MESSAGE_CHAT)
                    .setNullable("has_thumbnail", false);
            oldVersion++;
        }

        // Step 15 to 16 creates the history booking class. Even flag-like values such as
        // is_archive and is_favorite are stored as Strings, not booleans.
        if (oldVersion == 15) {
            schema.create(HistoryBooking.TABLE_HISTORY_BOOKING)
                    .addField("airline", String.class)
                    .addField("bookingid", String.class)
                    .addField("date", String.class)
                    .addField("from", String.class)
                    .addField("to", String.class)
                    .addField("status", String.class)
                    .addField("one_or_ret", String.class)
                    .addField("is_archive", String.class)
                    .addField("is_expired", String.class)
                    .addField("is_favorite", String.class)
                    .addField("is_hawk", String.class)
                    .addField("is_rebook", String.class)
                    .addField("is_time_to_next_day", String.class)
                    .addField("totalpassengers", String.class);
            oldVersion++;
        }


        if (oldVersion == 16) {
            // is_arabic uses the boxed Integer type, so it is nullable, unlike the primitive int
            // routeID on the same class.
            schema.get(CountryRoute.TABLE_COUNTRY_ROUTE)
                    .addField("is_arabic", Integer.class)
                    .addField("name_ar", String.class)
                    .addField("address_ar", String.class)
                    .addField("country_ar", String.class);
            oldVersion++;
        }


        // Step 17 to 18. CountryRoute's sectionIndex is a nullable Integer, while Passenger and
        // PassengerBooking use a required long for a column of the same name.
        if (oldVersion == 17) {
            schema.get(CountryRoute.TABLE_COUNTRY_ROUTE)
                    .addField("sectionIndex", Integer.class)
                    .addField("sectionLetter", String.class);
            oldVersion++;
        }

        // Step 18 to 19 adds four identical columns to OutBound and to InBound, keeping the two
        // leg classes in step.
        if (oldVersion == 18) {
            schema.get("OutBound")
                    .addField("ID", String.class)
                    .addField("layover", String.class)
                    .addField("airportFrom_ar", String.class)
                    .addField("airportTo_ar", String.class)
            ;
            schema.get("InBound")
                    .addField("ID", String.class)
                    .addField("layover", String.class)
                    .addField("airportFrom_ar", String.class)
                    .addField("airportTo_ar", String.class)
            ;
            oldVersion++;
        }



        if (oldVersion == 19) {
            // Step 19 to 20 extends the class that step 15 created. Passenger counts are stored as
            // Strings.
            schema.get(HistoryBooking.TABLE_HISTORY_BOOKING)
                    .addField("ret_date", String.class)
                    .addField("adult", String.class)
                    .addField("children", String.class)
                    .addField("infant", String.class)
                    .addField("has_error", String.class);
            oldVersion++;
        }

        if (oldVersion == 20) {
            // Step 20 to 21 turns code into the primary key of CountryRoute. Adding a primary key
            // requires the stored code values to be unique, so duplicate codes in the existing
            // rows make the whole migration fail. Step 42 removes this key again.
            schema.get(CountryRoute.TABLE_COUNTRY_ROUTE)
                    .addPrimaryKey("code");
            oldVersion++;
        }

        if (oldVersion == 21) {
            // Step 21 to 22 creates UserNotification with only String columns and no primary key.
            // title and description have _ar twins alongside them.
            schema.create("UserNotification")
                    .addField("notification_id", String.class)
                    .addField("user_notification_id", String.class)
                    .addField("userid", String.class)
                    .addField("title", String.class)
                    .addField("title_ar", String.class)
                    .addField("description", String.class)
                    .addField("description_ar", String.class)
                    .addField("data", String.class)
                    .addField("image", String.class)
                    .addField("action", String.class)
                    .addField("type", String.class)
                    .addField("status", String.class)
                    .addField("date_created", String.class)
                    .addField("is_all", String.class)
                    .addField("has_show_schedule", String.class)
                    .addField("show_schedule_date", String.class)
                    .addField("seen", String.class)
            ;

            oldVersion++;
        }

        if (oldVersion == 22) {
            // Step 22 to 23. The audio class is created first so that the audioInfos list below
            // can point to it. duration is the only non-String column and is a required double.
            schema.create(AudioInfo.TABLE_AUDIO)
                    .addField("duration_formatted", String.class)
                    .addField("probe_score", String.class)
                    .addField("bit_rate", String.class)
                    .addField("size", String.class)
                    .addField("duration", double.class)
                    .addField("start_time", String.class)
                    .addField("format_long_name", String.class)
                    .addField("format_name", String.class)
                    .addField("nb_programs", String.class)
                    .addField("nb_streams", String.class)
            ;

            // isTodayChat is a primitive boolean and therefore required, so every existing message
            // gets false. The other added columns start as null.
            schema.get(MessageChat.TABLE_MESSAGE_CHAT)
                    .addField("pending_id", String.class)
                    .addField("device_interface", String.class)
                    .addField("isTodayChat", boolean.class)
                    .addRealmListField("audioInfos", schema.get(AudioInfo.TABLE_AUDIO));

            oldVersion++;
        }

        if (oldVersion == 23) {
            // Step 23 to 24 creates WalletTransaction. Booking-related values such as bookingid,
            // from and to are copied into it as plain Strings rather than linked to Booking.
            schema.create("WalletTransaction")
                    .addField("payment_id", String.class)
                    .addField("userid", String.class)
                    .addField("amount", String.class)
                    .addField("gateway", String.class)
                    .addField("gateway_status", String.class)
                    .addField("payment_type", String.class)
                    .addField("date_created", String.class)
                    .addField("type", String.class)
                    .addField("remarks", String.class)
                    .addField("wallet_status", String.class)
                    .addField("wallet_transaction", String.class)
                    .addField("is_free", String.class)

                    .addField("bank_name", String.class)

                    .addField("bookingid", String.class)
                    .addField("from", String.class)
                    .addField("to", String.class)
                    .addField("airline_br", String.class)

            ;

            oldVersion++;
        }

        if (oldVersion == 24) {
            // This step needs WalletTransaction from step 23. It has no hasField guard, so it
            // throws if date_created_tz is already present.
            schema.get("WalletTransaction")
                    .addField("date_created_tz", String.class);

            oldVersion++;
        }

        // From this step on, most additions check hasField first. A column that already exists is
        // left alone instead of making addField throw, which would abort the migration.
        if (oldVersion == 25) {

            // Both handles are fetched once and reused for every guarded addition in this block.
            RealmObjectSchema passengerSchema = schema.get("Passenger");

            RealmObjectSchema bookingSchema = schema.get("Booking");

            if (!passengerSchema.hasField("email")) {
                passengerSchema.addField("email", String.class);
            }

            if (!passengerSchema.hasField("tour_code")) {
                passengerSchema.addField("tour_code", String.class);
            }

            if (!bookingSchema.hasField("cabin")) {
                bookingSchema.addField("cabin", String.class);
            }

            if (!bookingSchema.hasField("payment_gateway")) {
                bookingSchema.addField("payment_gateway", String.class);
            }

            if (!bookingSchema.hasField("ticketing_deadline")) {
                bookingSchema.addField("ticketing_deadline", String.class);
            }

            if (!bookingSchema.hasField("ticketing_deadline_tz")) {
                bookingSchema.addField("ticketing_deadline_tz", String.class);
            }

            if (!bookingSchema.hasField("bank_id")) {
                bookingSchema.addField("bank_id", String.class);
            }

            // max_stop first appears here, and step 29 checks for it again. Thanks to that guard,
            // a file that passed through this step keeps the column as it is.
            if (!bookingSchema.hasField("max_stop")) {
                bookingSchema.addField("max_stop", String.class);
            }

            if (!bookingSchema.hasField("version")) {
                bookingSchema.addField("version", String.class);
            }

            if (!bookingSchema.hasField("corp_status")) {
                bookingSchema.addField("corp_status", String.class);
            }

            if (!bookingSchema.hasField("corp_amount")) {
                bookingSchema.addField("corp_amount", String.class);
            }

            if (!bookingSchema.hasField("date_approved")) {
                bookingSchema.addField("date_approved", String.class);
            }

            if (!bookingSchema.hasField("date_declined")) {
                bookingSchema.addField("date_declined", String.class);
            }

            if (!bookingSchema.hasField("comments")) {
                bookingSchema.addField("comments", String.class);
            }

            if (!bookingSchema.hasField("commercial_name")) {
                bookingSchema.addField("commercial_name", String.class);
            }

            if (!bookingSchema.hasField("logo")) {
                bookingSchema.addField("logo", String.class);
            }

            if (!bookingSchema.hasField("company_id")) {
                bookingSchema.addField("company_id", String.class);
            }

            // The step lands on 26, which has no schema changes of its own.
            oldVersion++;
        }

        // no schema changes in this version
        if (oldVersion == 26) {
            oldVersion++;
        }

        // Step 27 to 28 adds bank detail columns to Booking, each only when it is absent.
        if (oldVersion == 27) {

            RealmObjectSchema bookingSchema = schema.get("Booking");

            if (!bookingSchema.hasField("bank_name")) {
                bookingSchema.addField("bank_name", String.class);
            }

            if (!bookingSchema.hasField("bank_name_ar")) {
                bookingSchema.addField("bank_name_ar", String.class);
            }

            if (!bookingSchema.hasField("bank_logo")) {
                bookingSchema.addField("bank_logo", String.class);
            }

            if (!bookingSchema.hasField("bank_holder_name")) {
                bookingSchema.addField("bank_holder_name", String.class);
            }

            if (!bookingSchema.hasField("bank_account_number")) {
                bookingSchema.addField("bank_account_number", String.class);
            }

            if (!bookingSchema.hasField("bank_iban")) {
                bookingSchema.addField("bank_iban", String.class);
            }

            if (!bookingSchema.hasField("bank_status")) {
                bookingSchema.addField("bank_status", String.class);
            }

            if (!bookingSchema.hasField("bank_date_created")) {
                bookingSchema.addField("bank_date_created", String.class);
            }

            if (!bookingSchema.hasField("bank_date_updated")) {
                bookingSchema.addField("bank_date_updated", String.class);
            }

            oldVersion++;
        }

        // no schema changes in this version
        if (oldVersion == 28) {
            oldVersion++;
        }

        // Step 29 to 30 adds two parallel sets of split payment columns, one with the split_
        // prefix and one with walletsplit_, plus several booking preference columns.
        if (oldVersion == 29) {

            RealmObjectSchema bookingSchema = schema.get("Booking");

            if (!bookingSchema.hasField("split_payment_id")) {
                bookingSchema.addField("split_payment_id", String.class);
            }

            if (!bookingSchema.hasField("split_userid")) {
                bookingSchema.addField("split_userid", String.class);
            }

            if (!bookingSchema.hasField("split_status")) {
                bookingSchema.addField("split_status", String.class);
            }

            if (!bookingSchema.hasField("split_amount")) {
                bookingSchema.addField("split_amount", String.class);
            }

            if (!bookingSchema.hasField("split_gateway")) {
                bookingSchema.addField("split_gateway", String.class);
            }

            if (!bookingSchema.hasField("split_identity")) {
                bookingSchema.addField("split_identity", String.class);
            }

            if (!bookingSchema.hasField("split_promo_discount")) {
                bookingSchema.addField("split_promo_discount", String.class);
            }

            if (!bookingSchema.hasField("walletsplit_payment_id")) {
                bookingSchema.addField("walletsplit_payment_id", String.class);
            }

            if (!bookingSchema.hasField("walletsplit_userid")) {
                bookingSchema.addField("walletsplit_userid", String.class);
            }

            if (!bookingSchema.hasField("walletsplit_status")) {
                bookingSchema.addField("walletsplit_status", String.class);
            }

            if (!bookingSchema.hasField("walletsplit_amount")) {
                bookingSchema.addField("walletsplit_amount", String.class);
            }

            if (!bookingSchema.hasField("walletsplit_gateway")) {
                bookingSchema.addField("walletsplit_gateway", String.class);
            }

            if (!bookingSchema.hasField("walletsplit_identity")) {
                bookingSchema.addField("walletsplit_identity", String.class);
            }

            if (!bookingSchema.hasField("walletsplit_promo_discount")) {
                bookingSchema.addField("walletsplit_promo_discount", String.class);
            }


            if (!bookingSchema.hasField("max_price")) {
                bookingSchema.addField("max_price", String.class);
            }
            if (!bookingSchema.hasField("is_editable")) {
                bookingSchema.addField("is_editable", String.class);
            }
            if (!bookingSchema.hasField("edit_payment_method")) {
                bookingSchema.addField("edit_payment_method", String.class);
            }
            if (!bookingSchema.hasField("booking_preferences")) {
                bookingSchema.addField("booking_preferences", String.class);
            }

            if (!bookingSchema.hasField("max_duration")) {
                bookingSchema.addField("max_duration", String.class);
            }

            // For a file that came through step 25, max_stop already exists, so this guard skips
            // it. Only a Booking that somehow lacks the column gets it here.
            if (!bookingSchema.hasField("max_stop")) {
                bookingSchema.addField("max_stop", String.class);
            }

            oldVersion++;
        }

        if (oldVersion == 30) {

            // The table name comes from a Kotlin companion object getter, so TransactionData keeps
            // its constant in a companion rather than as a Java static field.
            schema.create(TransactionData.Companion.getTRANSACTIONS_TABLE())
                    .addField("payment_id", String.class)
                    .addField("userid", String.class)
                    .addField("date_created", String.class)
                    .addField("amount", String.class)
                    .addField("type", String.class)
                    .addField("currency", String.class)
                    .addField("gateway", String.class)
                    .addField("status", String.class)
                    .addField("subsription_status", String.class)
                    .addField("num_of_flight", String.class)
                    .addField("wallet_point", String.class)
                    .addField("subscription_name", String.class)
                    .addField("bookingid", String.class)
                    .addField("from", String.class)
                    .addField("to", String.class)
                    .addField("one_or_ret", String.class);

            oldVersion++;
        }

        if (oldVersion == 31) {

            // Step 31 to 32 fetches the history booking class created in step 15 and adds seven
            // guarded String columns to it.
            RealmObjectSchema historyBookingSchema = schema.get(HistoryBooking.TABLE_HISTORY_BOOKING);

            if (!historyBookingSchema.hasField("version")) {
                historyBookingSchema.addField("version", String.class);
            }

            if (!historyBookingSchema.hasField("to_name")) {
                historyBookingSchema.addField("to_name", String.class);
            }

            if (!historyBookingSchema.hasField("from_name")) {
                historyBookingSchema.addField("from_name", String.class);
            }

            if (!historyBookingSchema.hasField("currency")) {
                historyBookingSchema.addField("currency", String.class);
            }
            if (!historyBookingSchema.hasField("error_msg")) {
                historyBookingSchema.addField("error_msg", String.class);
            }
            if (!historyBookingSchema.hasField("error_no")) {
                historyBookingSchema.addField("error_no", String.class);
            }
            if (!historyBookingSchema.hasField("total")) {
                historyBookingSchema.addField("total", String.class);
            }

            oldVersion++;
        }

        if (oldVersion == 32) {

            // schema.create throws if the class already exists, so this step requires that there
            // be no points history class yet. The class is created on this very line, so each
            // hasField check below finds nothing and every field is added.
            RealmObjectSchema pointsHistorySchema = schema.create(PointsHistory.Companion.getTABLE_POINTS_HISTORY());

            if (!pointsHistorySchema.hasField("user_subscriptionid")) {
                pointsHistorySchema.addField("user_subscriptionid", String.class);
            }
            if (!pointsHistorySchema.hasField("subscription_typeid")) {
                pointsHistorySchema.addField("subscription_typeid", String.class);
            }
            if (!pointsHistorySchema.hasField("start_date")) {
                pointsHistorySchema.addField("start_date", String.class);
            }

            if (!pointsHistorySchema.hasField("end_date")) {
                pointsHistorySchema.addField("end_date", String.class);
            }
            if (!pointsHistorySchema.hasField("until_date")) {
                pointsHistorySchema.addField("until_date", String.class);
            }
            if (!pointsHistorySchema.hasField("used_flight")) {
                pointsHistorySchema.addField("used_flight", String.class);
            }
            if (!pointsHistorySchema.hasField("remaining_flight")) {
                pointsHistorySchema.addField("remaining_flight", String.class);
            }
            if (!pointsHistorySchema.hasField("wallet_point")) {
                pointsHistorySchema.addField("wallet_point", String.class);
            }
            if (!pointsHistorySchema.hasField("group")) {
                pointsHistorySchema.addField("group", String.class);
            }
            if (!pointsHistorySchema.hasField("type")) {
                pointsHistorySchema.addField("type", String.class);
            }
            if (!pointsHistorySchema.hasField("date_created")) {
                pointsHistorySchema.addField("date_created", String.class);
            }
            if (!pointsHistorySchema.hasField("num_of_flight")) {
                pointsHistorySchema.addField("num_of_flight", String.class);
            }
            if (!pointsHistorySchema.hasField("name")) {
                pointsHistorySchema.addField("name", String.class);
            }
            if (!pointsHistorySchema.hasField("name_ar")) {
                pointsHistorySchema.addField("name_ar", String.class);
            }
            if (!pointsHistorySchema.hasField("description")) {
                pointsHistorySchema.addField("description", String.class);
            }
            if (!pointsHistorySchema.hasField("description_ar")) {
                pointsHistorySchema.addField("description_ar", String.class);
            }

            oldVersion++;
        }

        if (oldVersion == 33) {
            // Step 33 to 34. The MessageChat handle can be taken before Event is created, because
            // creating another class does not affect it.
            RealmObjectSchema messageChatSchema = schema.get(MessageChat.TABLE_MESSAGE_CHAT);

            // Event has to be created before the events list further down can point to it. It is
            // created without a contains check, so an existing Event class would make this throw.
            schema.create(Event.TABLE_EVENT)
                    .addField("action", String.class)
                    .addField("type", String.class)
                    .addField("message", String.class)
                    .addField("message_ar", String.class)
                    .addField("selected", String.class)
                    .addField("token", String.class);


            if (!messageChatSchema.hasField("fees")) {
                messageChatSchema.addField("fees", String.class);
            }
            if (!messageChatSchema.hasField("bookingid")) {
                messageChatSchema.addField("bookingid", String.class);
            }

            if (!messageChatSchema.hasField("currency")) {
                messageChatSchema.addField("currency", String.class);
            }
            if (!messageChatSchema.hasField("message_ar")) {
                messageChatSchema.addField("message_ar", String.class);
            }
            if (!messageChatSchema.hasField("events")) {
                // This links each message to a list of Event objects. It relies on schema.get
                // returning the class created a few lines above.
                messageChatSchema.addRealmListField("events", schema.get(Event.TABLE_EVENT));
            }

            oldVersion++;
        }

        // This block ends without incrementing, so the next block, which also tests for 34, still
        // matches. Together the two blocks form the step from 34 to 35, and only the second
        // advances the cursor.
        if (oldVersion == 34) {

            RealmObjectSchema bookingSchema = schema.get("Booking");

            if (!bookingSchema.hasField("is_cancel_paid")) {
                bookingSchema.addField("is_cancel_paid", String.class);
            }

            if (!bookingSchema.hasField("is_boarding_pass")) {
                bookingSchema.addField("is_boarding_pass", String.class);
            }

            if (!bookingSchema.hasField("boarding_pass_url")) {
                bookingSchema.addField("boarding_pass_url", String.class);
            }

            if (!bookingSchema.hasField("boarding_pass_remaining_in_minutes")) {
                bookingSchema.addField("boarding_pass_remaining_in_minutes", String.class);
            }

        }

        // Second half of step 34. It adds airline_br to both leg classes and then moves to 35.
        if (oldVersion == 34) {

            RealmObjectSchema outboundSchema = schema.get("OutBound");
            RealmObjectSchema inboundSchema = schema.get("InBound");

            if (!outboundSchema.hasField("airline_br")) {
                outboundSchema.addField("airline_br", String.class);
            }

            if (!inboundSchema.hasField("airline_br")) {
                inboundSchema.addField("airline_br", String.class);
            }


            oldVersion++;
        }

        if (oldVersion == 35) {

            // Step 35 to 36 creates the class that Booking's booking_corp_policy list needs. It
            // must come before the guarded addRealmListField below.
            schema.create("CorpPolicyOffline")
                    .addField("bcp_id", String.class)
                    .addField("bookingid", String.class)
                    .addField("policy", String.class)
                    .addField("has_passed", String.class)
                    .addField("reason", String.class)
                    .addField("reason_ar", String.class)

                    .addField("is_auto_approved", String.class)
                    .addField("is_auto_reject", String.class)
                    .addField("status", String.class)
                    .addField("created_at", String.class)
                    .addField("updated_at", String.class);


            RealmObjectSchema bookingSchema = schema.get("Booking");

            if (!bookingSchema.hasField("purpose_of_travel_id")) {
                bookingSchema.addField("purpose_of_travel_id", String.class);
            }

            if (!bookingSchema.hasField("purpose_of_travel_name")) {
                bookingSchema.addField("purpose_of_travel_name", String.class);
            }

            if (!bookingSchema.hasField("corp_employee_note")) {
                bookingSchema.addField("corp_employee_note", String.class);
            }

            // If Booking already has this field, the guard skips it even if the field is of
            // another type. Otherwise, the field becomes a list of the policy objects created
            // above.
            if (!bookingSchema.hasField("booking_corp_policy")) {
                bookingSchema.addRealmListField("booking_corp_policy", schema.get("CorpPolicyOffline"));
            }

            oldVersion++;
        }


        // no schema changes in this version
        if (oldVersion == 36) {
            oldVersion++;
        }


        if (oldVersion == 37) {

            // Step 37 to 38. PreferredAirlines is created before Booking's preferredAirlines list
            // refers to it.
            schema.create("PreferredAirlines")
                    .addField("airline_id", String.class)
                    .addField("iata", String.class)
                    .addField("name", String.class)
                    .addField("name_ar", String.class)
            ;

            RealmObjectSchema bookingSchema = schema.get("Booking");

            if (!bookingSchema.hasField("preferredAirlines")) {
                bookingSchema.addRealmListField("preferredAirlines", schema.get("PreferredAirlines"));
            }

            if (!bookingSchema.hasField("payment_deduction_details")) {
                bookingSchema.addField("payment_deduction_details", String.class);
            }

            // This step needs WalletTransaction from step 23. The eleven guarded columns that
            // follow are all nullable Strings.
            RealmObjectSchema walletTransactionSchema = schema.get("WalletTransaction");

            if (!walletTransactionSchema.hasField("expiration_date")) {
                walletTransactionSchema.addField("expiration_date", String.class);
            }

            if (!walletTransactionSchema.hasField("flight_type")) {
                walletTransactionSchema.addField("flight_type", String.class);
            }

            if (!walletTransactionSchema.hasField("currency")) {
                walletTransactionSchema.addField("currency", String.class);
            }

            if (!walletTransactionSchema.hasField("adult")) {
                walletTransactionSchema.addField("adult", String.class);
            }

            if (!walletTransactionSchema.hasField("children")) {
                walletTransactionSchema.addField("children", String.class);
            }

            if (!walletTransactionSchema.hasField("infant")) {
                walletTransactionSchema.addField("infant", String.class);
            }

            if (!walletTransactionSchema.hasField("campaignid")) {
                walletTransactionSchema.addField("campaignid", String.class);
            }

            if (!walletTransactionSchema.hasField("campaign_name")) {
                walletTransactionSchema.addField("campaign_name", String.class);
            }

            if (!walletTransactionSchema.hasField("bank_name_ar")) {
                walletTransactionSchema.addField("bank_name_ar", String.class);
            }

            if (!walletTransactionSchema.hasField("booking_flight_type")) {
                walletTransactionSchema.addField("booking_flight_type", String.class);
            }

            if (!walletTransactionSchema.hasField("bank_transfer_id")) {
                walletTransactionSchema.addField("bank_transfer_id", String.class);
            }



            oldVersion++;
        }


        if (oldVersion == 38) {

            // Step 38 to 39 creates Guest. Unlike the passenger classes it uses firstname and
            // lastname, and age is a nullable Integer. Nothing in this migration links to it.
            schema.create("Guest")
                    .addField("passengerid", String.class)
                    .addField("title", String.class)
                    .addField("firstname", String.class)
                    .addField("lastname", String.class)
                    .addField("type", String.class)
                    .addField("email", String.class)
                    .addField("gender", String.class)
                    .addField("nationality", String.class)
                    .addField("residence", String.class)
                    .addField("birthdate", String.class)
                    .addField("age", Integer.class);

            oldVersion++;

        }

        // no schema changes in this version
        if (oldVersion == 39) {
            oldVersion++;
        }

        if (oldVersion == 40) {

            // Step 40 to 41 adds a single guarded payment details column, stored as a String, to
            // Booking.
            RealmObjectSchema bookingSchema = schema.get("Booking");

            if (!bookingSchema.hasField("esalPaymentDetails")) {
                bookingSchema.addField("esalPaymentDetails", String.class);
            }

            oldVersion++;

        }

        if (oldVersion == 41) {

            RealmObjectSchema messageChatSchema = schema.get(MessageChat.TABLE_MESSAGE_CHAT);
            // isSending is a boxed Boolean, so existing messages get null in it rather than false.
            if (!messageChatSchema.hasField("isSending")) {
                messageChatSchema.addField("isSending", Boolean.class);
            }

            RealmObjectSchema senderSchema = schema.get(Sender.TABLE_SENDER);

            if (!senderSchema.hasField("message_id")) {
                senderSchema.addField("message_id", String.class);
            }

            oldVersion++;

        }

        if (oldVersion == 42) {

            // Step 42 to 43 adds five guarded String columns to CountryRoute and then removes its
            // primary key.
            RealmObjectSchema countryRouteSchema = schema.get(CountryRoute.TABLE_COUNTRY_ROUTE);

            if (!countryRouteSchema.hasField("airport_id")) {
                countryRouteSchema.addField("airport_id", String.class);
            }

            if (!countryRouteSchema.hasField("type")) {
                countryRouteSchema.addField("type", String.class);
            }

            if (!countryRouteSchema.hasField("is_sub")) {
                countryRouteSchema.addField("is_sub", String.class);
            }

            if (!countryRouteSchema.hasField("city_id")) {
                countryRouteSchema.addField("city_id", String.class);
            }

            if (!countryRouteSchema.hasField("city_code")) {
                countryRouteSchema.addField("city_code", String.class);
            }

            // This undoes the primary key that step 20 put on code. From here on, rows with the
            // same code can coexist, which the added airport and city columns may depend on.
            countryRouteSchema.removePrimaryKey();

            oldVersion++;

        }

        if (oldVersion == 43) {

            RealmObjectSchema messageChatSchema = schema.get(MessageChat.TABLE_MESSAGE_CHAT);

            if (!messageChatSchema.hasField("attachment_size")) {
                messageChatSchema.addField("attachment_size", String.class);
            }

            if (!messageChatSchema.hasField("number_of_pages")) {
                messageChatSchema.addField("number_of_pages", String.class);
            }

            // This step needs the points history class from step 32. The ten columns added next
            // are guarded.
            RealmObjectSchema pointsHistorySchema = schema.get(PointsHistory.Companion.getTABLE_POINTS_HISTORY());

            if (!pointsHistorySchema.hasField("payment_id")) {
                pointsHistorySchema.addField("payment_id", String.class);
            }

            if (!pointsHistorySchema.hasField("gateway")) {
                pointsHistorySchema.addField("gateway", String.class);
            }

            if (!pointsHistorySchema.hasField("payment_status")) {
                pointsHistorySchema.addField("payment_status", String.class);
            }

            if (!pointsHistorySchema.hasField("payment_type")) {
                pointsHistorySchema.addField("payment_type", String.class);
            }

            if (!pointsHistorySchema.hasField("identity")) {
                pointsHistorySchema.addField("identity", String.class);
            }

            if (!pointsHistorySchema.hasField("token")) {
                pointsHistorySchema.addField("token", String.class);
            }

            if (!pointsHistorySchema.hasField("amount")) {
                pointsHistorySchema.addField("amount", String.class);
            }

            if (!pointsHistorySchema.hasField("from")) {
                pointsHistorySchema.addField("from", String.class);
            }

            if (!pointsHistorySchema.hasField("to")) {
                pointsHistorySchema.addField("to", String.class);
            }

            if (!pointsHistorySchema.hasField("status")) {
                pointsHistorySchema.addField("status", String.class);
            }

            // DynamicRealm.delete removes every stored object of the named class. The columns are
            // added first, so the schema is complete, and the table is then left empty for
            // whatever writes it afterwards.
            realm.delete(PointsHistory.Companion.getTABLE_POINTS_HISTORY());

            oldVersion++;

        }

        // Step 44 to 45 is the largest step, and its regions must keep their order. The leg
        // classes get their new columns first. ChangeRequest is then built with lists of
        // Passenger, OutBound and InBound. ChangeRequestEvents follows, then MessageChat links to
        // both new classes, and finally Booking gets a flag.
        if (oldVersion == 44) {

            // region OUTBOUND
            RealmObjectSchema outboundSchema = schema.get("OutBound");

            if (!outboundSchema.hasField("terminal_to")) {
                outboundSchema.addField("terminal_to", String.class);
            }

            if (!outboundSchema.hasField("_class")) {
                outboundSchema.addField("_class", String.class);
            }

            if (!outboundSchema.hasField("fare_basis")) {
                outboundSchema.addField("fare_basis", String.class);
            }

            if (!outboundSchema.hasField("arrival_date")) {
                outboundSchema.addField("arrival_date", String.class);
            }

            if (!outboundSchema.hasField("operating_code")) {
                outboundSchema.addField("operating_code", String.class);
            }

            if (!outboundSchema.hasField("destination")) {
                outboundSchema.addField("destination", String.class);
            }

            if (!outboundSchema.hasField("origin")) {
                outboundSchema.addField("origin", String.class);
            }

            if (!outboundSchema.hasField("change_request_detail_id")) {
                outboundSchema.addField("change_request_detail_id", String.class);
            }

            if (!outboundSchema.hasField("change_request_id")) {
                outboundSchema.addField("change_request_id", String.class);
            }

            if (!outboundSchema.hasField("destination_city")) {
                outboundSchema.addField("destination_city", String.class);
            }

            if (!outboundSchema.hasField("origin_city")) {
                outboundSchema.addField("origin_city", String.class);
            }

            if (!outboundSchema.hasField("flight_number")) {
                outboundSchema.addField("flight_number", String.class);
            }
            // endregion

            // region INBOUND
            RealmObjectSchema inboundSchema = schema.get("InBound");

            if (!inboundSchema.hasField("terminal_to")) {
                inboundSchema.addField("terminal_to", String.class);
            }

            if (!inboundSchema.hasField("_class")) {
                inboundSchema.addField("_class", String.class);
            }

            if (!inboundSchema.hasField("fare_basis")) {
                inboundSchema.addField("fare_basis", String.class);
            }

            if (!inboundSchema.hasField("arrival_date")) {
                inboundSchema.addField("arrival_date", String.class);
            }

            if (!inboundSchema.hasField("operating_code")) {
                inboundSchema.addField("operating_code", String.class);
            }

            if (!inboundSchema.hasField("destination")) {
                inboundSchema.addField("destination", String.class);
            }

            if (!inboundSchema.hasField("origin")) {
                inboundSchema.addField("origin", String.class);
            }

            if (!inboundSchema.hasField("change_request_detail_id")) {
                inboundSchema.addField("change_request_detail_id", String.class);
            }

            if (!inboundSchema.hasField("change_request_id")) {
                inboundSchema.addField("change_request_id", String.class);
            }

            if (!inboundSchema.hasField("destination_city")) {
                inboundSchema.addField("destination_city", String.class);
            }

            if (!inboundSchema.hasField("origin_city")) {
                inboundSchema.addField("origin_city", String.class);
            }

            if (!inboundSchema.hasField("flight_number")) {
                inboundSchema.addField("flight_number", String.class);
            }
            // endregion

            // region CHANGE_REQUEST_DETAILS
            if (!schema.contains(ChangeRequest.TABLE_CHANGEREQUEST)) {
                // This runs only when the class is absent, so a file that already has it keeps its
                // existing columns and skips this creation. Its three list fields need Passenger,
                // OutBound and InBound to exist.
                schema.create(ChangeRequest.TABLE_CHANGEREQUEST)
                    .addField("expiry_date", String.class)
                    .addRealmListField("passengers", schema.get("Passenger"))
                    .addRealmListField("outbound", schema.get("OutBound"))
                    .addRealmListField("inbound", schema.get("InBound"))
                    .addField("duration", String.class)
                    .addField("value", String.class)
                    .addField("ask_user", String.class)
                    .addField("service_fee", String.class)
                    .addField("airline_fee", String.class)
                    .addField("ticket_price_diff", String.class)
                    .addField("bookingid", String.class)
                    .addField("booking_ref", String.class)
                    .addField("payment_id", String.class)
                    .addField("payment_method", String.class)
                    .addField("payment_status", String.class)
                    .addField("user_admin_id", String.class)
                    .addField("change_request_id", String.class)
                    .addField("date_created", String.class)
                    .addField("date_updated", String.class)
                    .addField("total", String.class)
                    .addField("currency", String.class)
                    .addField("valid_type", String.class)
                    .addField("is_completed", String.class)
                    .addField("status", String.class);
            }
            // endregion

            // region CHANGE_REQUEST_EVENTS
            if (!schema.contains(ChangeRequestEvents.TABLE_CHANGE_REQUEST_EVENTS)) {
                // This is guarded in the same way as ChangeRequest. Its columns match Event's,
                // except that token is named token_data here.
                schema.create(ChangeRequestEvents.TABLE_CHANGE_REQUEST_EVENTS)
                    .addField("token_data", String.class)
                    .addField("selected", String.class)
                    .addField("action", String.class)
                    .addField("type", String.class)
                    .addField("message_ar", String.class)
                    .addField("message", String.class);
            }
            // endregion

            // region MESSAGE_CHAT
            RealmObjectSchema messageChatSchema = schema.get(MessageChat.TABLE_MESSAGE_CHAT);

            if (!messageChatSchema.hasField("change_request_data")) {
                // This needs the ChangeRequest class, which the contains guard above ensures
                // exists, whether it was just created or already present.
                messageChatSchema.addRealmListField("change_request_data", schema.get(ChangeRequest.TABLE_CHANGEREQUEST));
            }

            if (!messageChatSchema.hasField("change_request_events")) {
                messageChatSchema.addRealmListField("change_request_events", schema.get(ChangeRequestEvents.TABLE_CHANGE_REQUEST_EVENTS));
            }

            if (!messageChatSchema.hasField("action")) {
                messageChatSchema.addField("action", String.class);
            }

            if (!messageChatSchema.hasField("total")) {
                messageChatSchema.addField("total", String.class);
            }

            if (!messageChatSchema.hasField("change_request_id")) {
                messageChatSchema.addField("change_request_id", String.class);
            }

            if (!messageChatSchema.hasField("payment_id")) {
                messageChatSchema.addField("payment_id", String.class);
            }

            if (!messageChatSchema.hasField("event")) {
                messageChatSchema.addField("event", String.class);
            }

            if (!messageChatSchema.hasField("booking_sadad_id")) {
                messageChatSchema.addField("booking_sadad_id", String.class);
            }

            if (!messageChatSchema.hasField("esal_bill_id")) {
                messageChatSchema.addField("esal_bill_id", String.class);
            }

            if (!messageChatSchema.hasField("esal_bill_expiration")) {
                messageChatSchema.addField("esal_bill_expiration", String.class);
            }

            if (!messageChatSchema.hasField("esal_status")) {
                messageChatSchema.addField("esal_status", String.class);
            }

            if (!messageChatSchema.hasField("esal_created_at")) {
                messageChatSchema.addField("esal_created_at", String.class);
            }

            if (!messageChatSchema.hasField("esal_updated_at")) {
                messageChatSchema.addField("esal_updated_at", String.class);
            }

            if (!messageChatSchema.hasField("esal_status_message")) {
                messageChatSchema.addField("esal_status_message", String.class);
            }

            if (!messageChatSchema.hasField("esal_type")) {
                messageChatSchema.addField("esal_type", String.class);
            }

            if (!messageChatSchema.hasField("esal_biller_name")) {
                messageChatSchema.addField("esal_biller_name", String.class);
            }

            if (!messageChatSchema.hasField("is_esal_completed")) {
                messageChatSchema.addField("is_esal_completed", String.class);
            }
            if (!messageChatSchema.hasField("messageIdToCompleteEsal")) {
                messageChatSchema.addField("messageIdToCompleteEsal", String.class);
            }

            if (!messageChatSchema.hasField("change_request_message_id")) {
                messageChatSchema.addField("change_request_message_id", String.class);
            }

            // endregion

            // region BOOKING
            RealmObjectSchema bookingSchema = schema.get("Booking");

            // has_change_request is stored as a String like Booking's other flags, and existing
            // bookings start with null.
            if (!bookingSchema.hasField("has_change_request")) {
                bookingSchema.addField("has_change_request", String.class);
            }
            // endregion

            oldVersion++;

        }

        if (oldVersion == 45) {

        // region COUNTRY ROUTES
            RealmObjectSchema countryRouteSchema = schema.get(CountryRoute.TABLE_COUNTRY_ROUTE);
        // Step 45 to 46 drops the routeID column from step 5 along with all its values.
        // removeField has no hasField guard, so the column must still exist when this runs.
        countryRouteSchema.removeField("routeID");
        // endregion

            oldVersion++;

        }

        if (oldVersion == 46) {

            // Step 46 fetches the transactions class created in step 30 by the same companion
            // getter.
            RealmObjectSchema transactionData = schema.get(TransactionData.Companion.getTRANSACTIONS_TABLE());
            // These two additions have no hasField guard, so the step requires the class to lack
            // both columns. Unlike the others, this block does not increment oldVersion.
            transactionData.addField("invoice_no", String.class);
            transactionData.addField("invoice_type", String.class);

        }

    }
}

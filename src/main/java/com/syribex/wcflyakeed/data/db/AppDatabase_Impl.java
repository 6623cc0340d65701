/*
 * Builds the SQLite schema behind a Room database and gives out one DAO object per DAO interface.
 * createOpenHelper wraps a RoomOpenHelper delegate that SQLite lifecycle events drive:
 * createAllTables builds a new file, dropAllTables clears it for destructive fallback,
 * onValidateSchema checks the tables after migrations, and onOpen records the open connection and
 * starts invalidation tracking. The same 23 table names appear in the CREATE, DROP, validation,
 * invalidation-tracker and DELETE lists. Keeping those five lists in step lets creation, wiping,
 * validation, observation and clearing cover the same tables. The DAO getters share this object's
 * monitor and cache what they build in volatile fields.
 */
package com.syribex.wcflyakeed.data.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.syribex.wcflyakeed.data.dao.BookingDetailsDao;
import com.syribex.wcflyakeed.data.dao.BookingDetailsDao_Impl;
import com.syribex.wcflyakeed.data.dao.BusInstructionDao;
import com.syribex.wcflyakeed.data.dao.BusInstructionDao_Impl;
import com.syribex.wcflyakeed.data.dao.CarDriverDao;
import com.syribex.wcflyakeed.data.dao.CarDriverDao_Impl;
import com.syribex.wcflyakeed.data.dao.CreditCardDao;
import com.syribex.wcflyakeed.data.dao.CreditCardDao_Impl;
import com.syribex.wcflyakeed.data.dao.EsalPaymentDetailsDao;
import com.syribex.wcflyakeed.data.dao.EsalPaymentDetailsDao_Impl;
import com.syribex.wcflyakeed.data.dao.HistoryBookingsDao;
import com.syribex.wcflyakeed.data.dao.HistoryBookingsDao_Impl;
import com.syribex.wcflyakeed.data.dao.HotelBookingHistoryDao;
import com.syribex.wcflyakeed.data.dao.HotelBookingHistoryDao_Impl;
import com.syribex.wcflyakeed.data.dao.HotelBookingsDao;
import com.syribex.wcflyakeed.data.dao.HotelBookingsDao_Impl;
import com.syribex.wcflyakeed.data.dao.PassengersDao;
import com.syribex.wcflyakeed.data.dao.PassengersDao_Impl;
import com.syribex.wcflyakeed.data.dao.RelationshipManagerDao;
import com.syribex.wcflyakeed.data.dao.RelationshipManagerDao_Impl;
import com.syribex.wcflyakeed.data.dao.UpcomingBookingsDao;
import com.syribex.wcflyakeed.data.dao.UpcomingBookingsDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Implements AppDatabase's DAO getters. It uses members inherited from RoomDatabase: mCallbacks,
 * mDatabase, the transaction helpers, assertNotMainThread, getOpenHelper and
 * internalInitInvalidationTracker. The class is final, so the schema callbacks and getters here
 * are the only behaviour it adds.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Cached UpcomingBookingsDao, null until getUpcomingBookingsDao first runs. volatile means a
   * thread taking the getter's unlocked fast path sees the fully built object once another thread
   * has assigned it inside the synchronized block. Without volatile, that thread could see a
   * non-null reference to an object that is not yet initialised.
   */
  private volatile UpcomingBookingsDao _upcomingBookingsDao;

  private volatile HistoryBookingsDao _historyBookingsDao;

  private volatile HotelBookingsDao _hotelBookingsDao;

  private volatile PassengersDao _passengersDao;

  private volatile BookingDetailsDao _bookingDetailsDao;

  private volatile EsalPaymentDetailsDao _esalPaymentDetailsDao;

  private volatile CreditCardDao _creditCardDao;

  private volatile CarDriverDao _carDriverDao;

  private volatile RelationshipManagerDao _relationshipManagerDao;

  private volatile BusInstructionDao _busInstructionDao;

  /**
   * Last of the eleven cached DAO fields. Each one is assigned only inside its own getter's
   * synchronized block, and nothing in this class sets it back to null. The first object built
   * therefore serves every later caller of that getter for the life of this database instance.
   */
  private volatile HotelBookingHistoryDao _hotelBookingHistoryDao;

  /**
   * RoomDatabase calls this once while it initialises, passing the builder's configuration. The
   * helper returned here is the gate through which connections are opened, so every create,
   * upgrade and open passes through the delegate defined below.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(8) declares schema version 8. If the file on disk is at a lower version,
    // RoomOpenHelper needs a migration path to 8. Failing that it needs a destructive fallback
    // enabled on the builder, or opening fails. Of the two hash strings passed after the delegate,
    // the first must equal the one createAllTables writes into room_master_table. RoomOpenHelper
    // compares the stored value on each open and accepts the second as an alternate identity.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(8) {
      // Runs for a brand-new file and again after dropAllTables during destructive fallback. Every
      // statement uses IF NOT EXISTS, so an existing table is left as it is, rows and columns
      // included. A stale column set is therefore not repaired here; only schema validation
      // notices it.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Rows are keyed by the text bookingid, the only NOT NULL column of the 33. A second row
        // with the same bookingid violates the primary key. Every other column is nullable TEXT,
        // so counts such as adult and flags such as is_favorite are stored as strings. The
        // backticks are needed because from and to are SQL keywords, and the statement would not
        // parse without quoting.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UpcomingBookings` (`bookingid` TEXT NOT NULL, `date` TEXT, `ret_date` TEXT, `from` TEXT, `to` TEXT, `one_or_ret` TEXT, `is_time_to_next_day` TEXT, `totalpassengers` TEXT, `adult` TEXT, `children` TEXT, `infant` TEXT, `rebook_counter` TEXT, `payment_gateway` TEXT, `status` TEXT, `is_favorite` TEXT, `has_credit` TEXT, `is_purchase` TEXT, `airline` TEXT, `is_hawk` TEXT, `is_ticket_buying` TEXT, `has_error` TEXT, `error_no` TEXT, `currency` TEXT, `total` TEXT, `is_ticketable` TEXT, `version` TEXT, `corporate_id` TEXT, `purpose_of_travel_id` TEXT, `purpose_of_travel_name` TEXT, `corp_commercial_name` TEXT, `corp_logo` TEXT, `from_name` TEXT, `to_name` TEXT, PRIMARY KEY(`bookingid`))");
        // Holds the same 33 columns as UpcomingBookings in the same order, plus error_msg and
        // is_expired, for 35. The two tables have no constraint linking them, so one bookingid can
        // sit in both at once.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `HistoryBookings` (`bookingid` TEXT NOT NULL, `date` TEXT, `ret_date` TEXT, `from` TEXT, `to` TEXT, `one_or_ret` TEXT, `is_time_to_next_day` TEXT, `totalpassengers` TEXT, `adult` TEXT, `children` TEXT, `infant` TEXT, `rebook_counter` TEXT, `payment_gateway` TEXT, `status` TEXT, `is_favorite` TEXT, `has_credit` TEXT, `is_purchase` TEXT, `airline` TEXT, `is_hawk` TEXT, `is_ticket_buying` TEXT, `has_error` TEXT, `error_no` TEXT, `currency` TEXT, `total` TEXT, `is_ticketable` TEXT, `version` TEXT, `corporate_id` TEXT, `purpose_of_travel_id` TEXT, `purpose_of_travel_name` TEXT, `corp_commercial_name` TEXT, `corp_logo` TEXT, `from_name` TEXT, `to_name` TEXT, `error_msg` TEXT, `is_expired` TEXT, PRIMARY KEY(`bookingid`))");
        // Keyed by bookingid like the flight tables, but with its own 19 hotel columns. hotelName
        // and hotelUrl keep camel case while the rest are snake case, and the validation block
        // spells them the same way.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `HotelBookings` (`bookingid` TEXT NOT NULL, `booking_reference` TEXT, `checkin` TEXT, `checkout` TEXT, `status` TEXT, `supplier_booking_date` TEXT, `supplier_status` TEXT, `supplier_hotel_id` TEXT, `agent_referrence_no` TEXT, `cancelation_date` TEXT, `total_charge` TEXT, `nights` TEXT, `date_created` TEXT, `supplier_hotel_information` TEXT, `hotelName` TEXT, `price` TEXT, `currency` TEXT, `rooms` TEXT, `hotelUrl` TEXT, PRIMARY KEY(`bookingid`))");
        // Keyed by passengerid, with 44 columns. Seven of them are NOT NULL: the text key and the
        // six INTEGER flags allowed_to_book, isSelected, isDisabled, isFrequent, isNew and
        // isAddPassengerButton. An insert that leaves any of these seven null fails with a
        // constraint error.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Passengers` (`passengerid` TEXT NOT NULL, `userid` TEXT, `type` TEXT, `title` TEXT, `first_name` TEXT, `family_name` TEXT, `email` TEXT, `nationality` TEXT, `preference` TEXT, `freq_type` TEXT, `alfursan_no` TEXT, `dob` TEXT, `id_type` TEXT, `id_issuing_country` TEXT, `country_of_birth` TEXT, `id_expiration` TEXT, `id_number` TEXT, `status` TEXT, `need_assistant` TEXT, `passport_number` TEXT, `passport_issuing_country` TEXT, `passport_expiration` TEXT, `passport_only` TEXT, `date_created` TEXT, `date_updated` TEXT, `used_counter` TEXT, `allowed_to_book` INTEGER NOT NULL, `message_en` TEXT, `message_ar` TEXT, `alert_message_en` TEXT, `alert_message_ar` TEXT, `travel_document` TEXT, `travel_document_full` TEXT, `travel_document_type` TEXT, `age` TEXT, `bpassid` TEXT, `pax` TEXT, `tour_code` TEXT, `isSelected` INTEGER NOT NULL, `isDisabled` INTEGER NOT NULL, `isFrequent` INTEGER NOT NULL, `isNew` INTEGER NOT NULL, `isAddPassengerButton` INTEGER NOT NULL, `requirements` TEXT, PRIMARY KEY(`passengerid`))");
        // _id is an AUTOINCREMENT key, so SQLite never reuses a number. If rows 1, 2 and 3 exist
        // and 3 is deleted, the next insert still gets 4. ffp_id is required, while passengerid is
        // plain nullable text with no foreign key. A membership row can therefore exist whether or
        // not a matching Passengers row does. The extra column named id is separate from the _id
        // key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PassengerMembership` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ffp_id` TEXT NOT NULL, `passengerid` TEXT, `passenger_ffpid` TEXT, `name` TEXT, `id` TEXT, `status` TEXT, `date_created` TEXT, `airline` TEXT, `description` TEXT)");
        // Follows the same pattern as PassengerMembership: an auto-numbered _id, one required text
        // column (merchant_id), and a nullable passenger_id that no constraint ties to Passengers.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Company` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `merchant_id` TEXT NOT NULL, `passenger_id` TEXT, `commercial_name` TEXT, `employee_beneficiary_id` TEXT, `is_unlink` TEXT, `logo` TEXT, `email` TEXT)");
        // The widest table here, at 83 columns keyed by bookingid. It ends with two parallel
        // groups of seven columns: split_payment_id to split_promo_discount, then the same seven
        // names prefixed wallet_. Any column added here needs a matching entry in the
        // BookingDetails validation block, or validation fails for this table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BookingDetails` (`bookingid` TEXT NOT NULL, `one_or_ret` TEXT, `from` TEXT, `to` TEXT, `adult` TEXT, `children` TEXT, `infant` TEXT, `error_no` TEXT, `phone1_country` TEXT, `phone1_no` TEXT, `email` TEXT, `status` TEXT, `airline_br` TEXT, `sadad_ref` TEXT, `sadad_deadline` TEXT, `rebook_counter` TEXT, `is_favorite` TEXT, `total` TEXT, `currency` TEXT, `preferred_currency` TEXT, `operating_code` TEXT, `date` TEXT, `time_from` TEXT, `time_to` TEXT, `max_price` TEXT, `is_max_price` TEXT, `cabin` TEXT, `ret_date` TEXT, `ret_time_to` TEXT, `ret_time_from` TEXT, `is_time_to_next_day` TEXT, `max_stop` TEXT, `ret_is_time_to_next_day` TEXT, `has_error` TEXT, `has_credit` TEXT, `is_purchase` TEXT, `is_archive` TEXT, `membership_type` TEXT, `sms_notification` TEXT, `credit_cardid` TEXT, `error_msg` TEXT, `version` TEXT, `payment_gateway` TEXT, `ticketing_deadline` TEXT, `voucher_code` TEXT, `purpose_of_travel_id` TEXT, `purpose_of_travel_name` TEXT, `booking_interface` TEXT, `corporate_id` TEXT, `booking_fees` TEXT, `is_refundable` TEXT, `bank_id` TEXT, `corp_employee_note` TEXT, `supplier_id` TEXT, `is_ticket_buying` TEXT, `is_boarding_pass` TEXT, `boarding_pass_url` TEXT, `boarding_pass_remaining_in_minutes` TEXT, `is_editable` TEXT, `is_expired` TEXT, `is_cancel_paid` TEXT, `is_hawk` TEXT, `is_booking` TEXT, `ticketing_deadline_tz` TEXT, `pending_payment_total` TEXT, `enable_change_request` TEXT, `enable_cancel_paid` TEXT, `booked_using_multipricer` TEXT, `has_change_request` TEXT, `split_payment_id` TEXT, `split_userid` TEXT, `split_status` TEXT, `split_amount` TEXT, `split_gateway` TEXT, `split_identity` TEXT, `split_promo_discount` TEXT, `wallet_split_payment_id` TEXT, `wallet_split_userid` TEXT, `wallet_split_status` TEXT, `wallet_split_amount` TEXT, `wallet_split_gateway` TEXT, `wallet_split_identity` TEXT, `wallet_split_promo_discount` TEXT, PRIMARY KEY(`bookingid`))");
        // Auto-numbered rows, so the same credit_cardid can appear many times, once per
        // booking_id. In CreditCards, by contrast, credit_cardid is the primary key. isNotAllowed
        // is INTEGER without NOT NULL, so it can hold NULL as well as numbers.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CreditCardInBookingDetails` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `credit_cardid` TEXT, `cc_cvc` TEXT, `cc_number` TEXT, `cc_name` TEXT, `cc_expiration` TEXT, `cc_brand` TEXT, `verified` TEXT, `must_verify` TEXT, `is_primary` TEXT, `token_gateway` TEXT, `booking_id` TEXT, `isNotAllowed` INTEGER)");
        // 24 columns. bookingid and change_request_id are both nullable text with no uniqueness
        // rule, so a booking can have several change-request rows and nothing rejects duplicates.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ChangeRequestDetails` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bookingid` TEXT, `change_request_id` TEXT, `user_admin_id` TEXT, `expiry_date` TEXT, `ticket_price_diff` TEXT, `service_fee` TEXT, `airline_fee` TEXT, `ask_user` TEXT, `status` TEXT, `payment_id` TEXT, `payment_method` TEXT, `payment_status` TEXT, `valid_time` TEXT, `valid_type` TEXT, `date_created` TEXT, `date_updated` TEXT, `is_altered` TEXT, `is_inform` TEXT, `is_received` TEXT, `has_payment` TEXT, `total_fee` TEXT, `is_additional_fee` TEXT, `additional_fee` TEXT)");
        // This table spells its link column bookingID, unlike the bookingid, bookingId and
        // booking_id used elsewhere. SQL treats these spellings alike, but the validation map
        // compares names exactly as written.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PaymentDetailsChangeRequest` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bookingID` TEXT, `payment_id` TEXT, `payment_method` TEXT, `token` TEXT, `cc_number` TEXT, `cc_brand` TEXT, `userid` TEXT, `amount` TEXT, `wallet_amount` TEXT, `is_split` TEXT)");
        // 16 columns with an auto-numbered key. bookingid, payment_id and bill_id are ordinary
        // nullable text, so one booking can have several payment rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `EsalPaymentDetails` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `booking_sadad_id` TEXT, `bookingid` TEXT, `userid` TEXT, `payment_id` TEXT, `bill_id` TEXT, `bill_expiration` TEXT, `esal_biller_name` TEXT, `biller_name` TEXT, `total` TEXT, `status` TEXT, `created_at` TEXT, `updated_at` TEXT, `status_message` TEXT, `type` TEXT, `currency` TEXT)");
        // Uses bookingId in camel case. As in the other auto-numbered tables, nothing keeps one
        // row per booking.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CorporateBookingDetails` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bookingId` TEXT, `status` TEXT, `amount` TEXT, `date_approved` TEXT, `date_declined` TEXT, `comments` TEXT, `commercial_name` TEXT, `logo` TEXT, `company_id` TEXT, `purpose_of_travel_id` TEXT, `purpose_of_travel_name` TEXT, `corp_employee_note` TEXT)");
        // Several policy rows can share a bookingid. Each row carries its own has_passed, reason
        // and status values, all stored as text.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CorporatePolicyBookingDetails` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bcp_id` TEXT, `bookingid` TEXT, `policy` TEXT, `has_passed` TEXT, `reason` TEXT, `reason_ar` TEXT, `is_auto_approved` TEXT, `is_auto_reject` TEXT, `status` TEXT, `created_at` TEXT, `updated_at` TEXT)");
        // Links to a booking through booking_id, with an underscore. The row's own key is the
        // auto-numbered _id, not bank_transfer_id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BankTransferDetails` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bank_transfer_id` TEXT, `bank_id` TEXT, `name` TEXT, `name_ar` TEXT, `logo` TEXT, `holder_name` TEXT, `holder_name_ar` TEXT, `account_number` TEXT, `iban` TEXT, `status` TEXT, `date_created` TEXT, `date_updated` TEXT, `booking_id` TEXT)");
        // 35 columns. group is an SQL keyword and needs the backticks, and _class sits beside it
        // as a plain name. A booking with several outbound legs gets one row per leg, linked by
        // bookingId.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `OutboundFlight` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bookingId` TEXT, `date` TEXT, `departure` TEXT, `arrival` TEXT, `departure_time` TEXT, `arrival_time` TEXT, `airline` TEXT, `flight_no` TEXT, `terminal` TEXT, `terminal_to` TEXT, `stops` TEXT, `duration` TEXT, `cabin` TEXT, `status` TEXT, `price` TEXT, `currency` TEXT, `group` TEXT, `_class` TEXT, `fare_basis` TEXT, `layover` TEXT, `pref_id` TEXT, `arrival_date` TEXT, `operating_code` TEXT, `airline_br` TEXT, `destination` TEXT, `origin` TEXT, `change_request_detail_id` TEXT, `change_request_id` TEXT, `date_created` TEXT, `date_updated` TEXT, `destination_city` TEXT, `origin_city` TEXT, `flight_number` TEXT, `departure_date` TEXT)");
        // Has exactly the same 35 columns as OutboundFlight. Only the table name differs, and it
        // is plural here. That name is used verbatim in DROP, DELETE, validation and the tracker
        // list.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `InboundFlights` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bookingId` TEXT, `date` TEXT, `departure` TEXT, `arrival` TEXT, `departure_time` TEXT, `arrival_time` TEXT, `airline` TEXT, `flight_no` TEXT, `terminal` TEXT, `terminal_to` TEXT, `stops` TEXT, `duration` TEXT, `cabin` TEXT, `status` TEXT, `price` TEXT, `currency` TEXT, `group` TEXT, `_class` TEXT, `fare_basis` TEXT, `layover` TEXT, `pref_id` TEXT, `arrival_date` TEXT, `operating_code` TEXT, `airline_br` TEXT, `destination` TEXT, `origin` TEXT, `change_request_detail_id` TEXT, `change_request_id` TEXT, `date_created` TEXT, `date_updated` TEXT, `destination_city` TEXT, `origin_city` TEXT, `flight_number` TEXT, `departure_date` TEXT)");
        // 18 columns. Several of them, such as first_name, dob and tour_code, repeat Passengers
        // columns, but here all are nullable and rows are keyed by _id, not passengerid.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PassengersOfBookingDetails` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bookingId` TEXT, `age` TEXT, `alfursan_no` TEXT, `bpassid` TEXT, `dob` TEXT, `family_name` TEXT, `first_name` TEXT, `nationality` TEXT, `need_assistant` TEXT, `passengerid` TEXT, `pax` TEXT, `title` TEXT, `tour_code` TEXT, `travel_document` TEXT, `travel_document_full` TEXT, `travel_document_type` TEXT, `type` TEXT)");
        // The smallest booking child table, at six columns. booking_id and airline_id are nullable
        // text, so the same airline can repeat across bookings.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AirlinesFromBookingDetails` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `booking_id` TEXT, `airline_id` TEXT, `iata` TEXT, `name` TEXT, `name_ar` TEXT)");
        // Keyed by credit_cardid, so each card id appears at most once. It has the same card
        // columns as CreditCardInBookingDetails, minus _id and booking_id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CreditCards` (`credit_cardid` TEXT NOT NULL, `cc_cvc` TEXT, `cc_number` TEXT, `cc_name` TEXT, `cc_expiration` TEXT, `cc_brand` TEXT, `verified` TEXT, `must_verify` TEXT, `is_primary` TEXT, `token_gateway` TEXT, `isNotAllowed` INTEGER, PRIMARY KEY(`credit_cardid`))");
        // Eight columns keyed by bookingid. hotel_information and payment_details are single TEXT
        // columns, so any structure inside them is kept as a string.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `HotelBookingHistory` (`bookingid` TEXT NOT NULL, `status` TEXT, `nights` TEXT, `hotel_information` TEXT, `checkin` TEXT, `checkout` TEXT, `payment_details` TEXT, `corp_logo` TEXT, PRIMARY KEY(`bookingid`))");
        // id is an INTEGER primary key without AUTOINCREMENT, so SQLite stores it as the rowid
        // alias. has_car_driver and details are both required, and an insert with a null details
        // value fails.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CarDriver` (`id` INTEGER NOT NULL, `has_car_driver` INTEGER NOT NULL, `details` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Has the same three-column shape as CarDriver, with has_relationship_manager in place of
        // has_car_driver.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RelationshipManager` (`id` INTEGER NOT NULL, `has_relationship_manager` INTEGER NOT NULL, `details` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // The primary key is the text _id, declared as the second column. Every one of the seven
        // columns is NOT NULL, including the integer isArchived and __v.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BusInstruction` (`isArchived` INTEGER NOT NULL, `_id` TEXT NOT NULL, `name` TEXT NOT NULL, `instructions` TEXT NOT NULL, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `__v` INTEGER NOT NULL, PRIMARY KEY(`_id`))");
        // Room's bookkeeping table, created last. RoomOpenHelper reads its identity_hash on each
        // open to confirm that the file was built with this schema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed key keeps a single row and overwrites it after a
        // destructive recreate. The hash written here must equal the first string passed to
        // RoomOpenHelper. If they differ, the next open throws because the schema cannot be
        // verified.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4ce2c2427bcd5cf7e593ad50fa89e718')");
      }

      // RoomOpenHelper calls this when the version changed, no migration path exists, and
      // destructive fallback is allowed; createAllTables runs right after. room_master_table is
      // not dropped, and createAllTables later overwrites its row.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // IF EXISTS lets the wipe go on when the old file lacks some of these tables. Without it,
        // the first missing table would throw and stop the drop part-way.
        _db.execSQL("DROP TABLE IF EXISTS `UpcomingBookings`");
        _db.execSQL("DROP TABLE IF EXISTS `HistoryBookings`");
        _db.execSQL("DROP TABLE IF EXISTS `HotelBookings`");
        _db.execSQL("DROP TABLE IF EXISTS `Passengers`");
        _db.execSQL("DROP TABLE IF EXISTS `PassengerMembership`");
        _db.execSQL("DROP TABLE IF EXISTS `Company`");
        _db.execSQL("DROP TABLE IF EXISTS `BookingDetails`");
        _db.execSQL("DROP TABLE IF EXISTS `CreditCardInBookingDetails`");
        _db.execSQL("DROP TABLE IF EXISTS `ChangeRequestDetails`");
        _db.execSQL("DROP TABLE IF EXISTS `PaymentDetailsChangeRequest`");
        _db.execSQL("DROP TABLE IF EXISTS `EsalPaymentDetails`");
        _db.execSQL("DROP TABLE IF EXISTS `CorporateBookingDetails`");
        _db.execSQL("DROP TABLE IF EXISTS `CorporatePolicyBookingDetails`");
        _db.execSQL("DROP TABLE IF EXISTS `BankTransferDetails`");
        _db.execSQL("DROP TABLE IF EXISTS `OutboundFlight`");
        _db.execSQL("DROP TABLE IF EXISTS `InboundFlights`");
        _db.execSQL("DROP TABLE IF EXISTS `PassengersOfBookingDetails`");
        _db.execSQL("DROP TABLE IF EXISTS `AirlinesFromBookingDetails`");
        _db.execSQL("DROP TABLE IF EXISTS `CreditCards`");
        _db.execSQL("DROP TABLE IF EXISTS `HotelBookingHistory`");
        _db.execSQL("DROP TABLE IF EXISTS `CarDriver`");
        _db.execSQL("DROP TABLE IF EXISTS `RelationshipManager`");
        _db.execSQL("DROP TABLE IF EXISTS `BusInstruction`");
        // The callbacks are the ones registered on the database builder. They hear about the
        // destructive migration only after every table is gone. The null check covers a database
        // built without callbacks.
        if (mCallbacks != null) {
          // The size is read once and the callbacks run in registration order, each given the same
          // connection.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs once, after createAllTables on a new file. It only forwards to the builder's
      // callbacks, which then see every table already in place.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after any creation or migration. mDatabase is set before
      // internalInitInvalidationTracker so the tracker works on this connection. Both steps come
      // before the user onOpen callbacks, so code in those callbacks already runs against a
      // tracked database.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before any configured Migration. DBUtil.dropFtsSyncTriggers removes Room's full-text
      // sync triggers so they do not fire while migrations rewrite tables.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The initial capacity of 33 equals the number of UpcomingBookings columns that follow. A
        // wrong figure would only change how the map resizes, not the result of the comparison.
        final HashMap<String, TableInfo.Column> _columnsUpcomingBookings = new HashMap<String, TableInfo.Column>(33);
        // The Column arguments are the name, declared type, notNull, the position within the
        // primary key, the default value and the origin. bookingid is the sole key column, so its
        // position is 1, and every non-key column uses 0. Changing the key or a NOT NULL in the
        // CREATE statement without this entry makes validation fail.
        _columnsUpcomingBookings.put("bookingid", new TableInfo.Column("bookingid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUpcomingBookings.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUpcomingBookings.put("ret_date", new TableInfo.Column("ret_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUpcomingBookings.put("from", new TableInfo.Column("from", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUpcomingBookings.put("to", new TableInfo.Column("to", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUpcomingBookings.put("one_or_ret", new TableInfo.Column("one_or_ret", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUpcomingBookings.put("is_time_to_next_day", new TableInfo.Column("is_time_to_next_day", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUpcomingBookings.put("totalpassengers", new TableInfo.Column("totalpassengers", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUpcomingBookings.put("adult", new TableInfo.Column("adult", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUpcomingBookings.put("children", new TableInfo.Column("children", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUpcomingBookings.put("infant", new TableInfo.Column("infant", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUpcomingBookings.put("rebook_counter", new TableInfo.Column("rebook_counter", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUpcomingBookings.put("payment_gateway", new TableInfo.Column("payment_gateway", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUpcomingBookings.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUpcomingBookings.put("is_favorite", new TableInfo.Column("is_favorite", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUpcomingBookings.put("has_credit", new TableInfo.Column("has_credit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUpcomingBookings.put("is_purchase", new TableInfo.Column("is_purchase", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUpcomingBookings.put("airline", new TableInfo.Column("airline", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUpcomingBookings.put("is_hawk", new TableInfo.Column("is_hawk", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUpcomingBookings.put("is_ticket_buying", new TableInfo.Column("is_ticket_buying", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUpcomingBookings.put("has_error", new TableInfo.Column("has_error", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUpcomingBookings.put("error_no", new TableInfo.Column("error_no", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUpcomingBookings.put("currency", new TableInfo.Column("currency", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUpcomingBookings.put("total", new TableInfo.Column("total", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUpcomingBookings.put("is_ticketable", new TableInfo.Column("is_ticketable", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUpcomingBookings.put("version", new TableInfo.Column("version", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUpcomingBookings.put("corporate_id", new TableInfo.Column("corporate_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUpcomingBookings.put("purpose_of_travel_id", new TableInfo.Column("purpose_of_travel_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUpcomingBookings.put("purpose_of_travel_name", new TableInfo.Column("purpose_of_travel_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUpcomingBookings.put("corp_commercial_name", new TableInfo.Column("corp_commercial_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUpcomingBookings.put("corp_logo", new TableInfo.Column("corp_logo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUpcomingBookings.put("from_name", new TableInfo.Column("from_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUpcomingBookings.put("to_name", new TableInfo.Column("to_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty sets mean this table expects no foreign keys and no indices, which matches its
        // CREATE statement.
        final HashSet<TableInfo.ForeignKey> _foreignKeysUpcomingBookings = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUpcomingBookings = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUpcomingBookings = new TableInfo("UpcomingBookings", _columnsUpcomingBookings, _foreignKeysUpcomingBookings, _indicesUpcomingBookings);
        // For a table that does not exist, the read TableInfo has no columns. A missing table
        // therefore fails the equality below instead of throwing.
        final TableInfo _existingUpcomingBookings = TableInfo.read(_db, "UpcomingBookings");
        // equals compares the table name, the column map, the foreign keys and the indices.
        // Columns are matched by name, not by their order in the table.
        if (! _infoUpcomingBookings.equals(_existingUpcomingBookings)) {
          // The class path in the message is only text naming the mapped class. Including both
          // TableInfo strings lets the differing column be spotted in the exception text.
          return new RoomOpenHelper.ValidationResult(false, "UpcomingBookings(com.syribex.wcflyakeed.data.entities.UpcomingBookings).\n"
                  + " Expected:\n" + _infoUpcomingBookings + "\n"
                  + " Found:\n" + _existingUpcomingBookings);
        }
        // The first 33 entries repeat the UpcomingBookings block, and error_msg and is_expired
        // bring the count to 35. Each block is checked only against its own table.
        final HashMap<String, TableInfo.Column> _columnsHistoryBookings = new HashMap<String, TableInfo.Column>(35);
        _columnsHistoryBookings.put("bookingid", new TableInfo.Column("bookingid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryBookings.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryBookings.put("ret_date", new TableInfo.Column("ret_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryBookings.put("from", new TableInfo.Column("from", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryBookings.put("to", new TableInfo.Column("to", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryBookings.put("one_or_ret", new TableInfo.Column("one_or_ret", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryBookings.put("is_time_to_next_day", new TableInfo.Column("is_time_to_next_day", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryBookings.put("totalpassengers", new TableInfo.Column("totalpassengers", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryBookings.put("adult", new TableInfo.Column("adult", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryBookings.put("children", new TableInfo.Column("children", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryBookings.put("infant", new TableInfo.Column("infant", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryBookings.put("rebook_counter", new TableInfo.Column("rebook_counter", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryBookings.put("payment_gateway", new TableInfo.Column("payment_gateway", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryBookings.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryBookings.put("is_favorite", new TableInfo.Column("is_favorite", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryBookings.put("has_credit", new TableInfo.Column("has_credit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryBookings.put("is_purchase", new TableInfo.Column("is_purchase", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryBookings.put("airline", new TableInfo.Column("airline", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryBookings.put("is_hawk", new TableInfo.Column("is_hawk", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryBookings.put("is_ticket_buying", new TableInfo.Column("is_ticket_buying", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryBookings.put("has_error", new TableInfo.Column("has_error", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryBookings.put("error_no", new TableInfo.Column("error_no", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryBookings.put("currency", new TableInfo.Column("currency", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryBookings.put("total", new TableInfo.Column("total", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryBookings.put("is_ticketable", new TableInfo.Column("is_ticketable", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryBookings.put("version", new TableInfo.Column("version", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryBookings.put("corporate_id", new TableInfo.Column("corporate_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryBookings.put("purpose_of_travel_id", new TableInfo.Column("purpose_of_travel_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryBookings.put("purpose_of_travel_name", new TableInfo.Column("purpose_of_travel_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryBookings.put("corp_commercial_name", new TableInfo.Column("corp_commercial_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryBookings.put("corp_logo", new TableInfo.Column("corp_logo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryBookings.put("from_name", new TableInfo.Column("from_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryBookings.put("to_name", new TableInfo.Column("to_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // These two entries are what set HistoryBookings apart. Removing either from its CREATE
        // statement but not from here fails validation for this table alone.
        _columnsHistoryBookings.put("error_msg", new TableInfo.Column("error_msg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryBookings.put("is_expired", new TableInfo.Column("is_expired", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHistoryBookings = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHistoryBookings = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHistoryBookings = new TableInfo("HistoryBookings", _columnsHistoryBookings, _foreignKeysHistoryBookings, _indicesHistoryBookings);
        final TableInfo _existingHistoryBookings = TableInfo.read(_db, "HistoryBookings");
        if (! _infoHistoryBookings.equals(_existingHistoryBookings)) {
          return new RoomOpenHelper.ValidationResult(false, "HistoryBookings(com.syribex.wcflyakeed.data.entities.HistoryBookings).\n"
                  + " Expected:\n" + _infoHistoryBookings + "\n"
                  + " Found:\n" + _existingHistoryBookings);
        }
        // Capacity 19 matches the HotelBookings column count. Only bookingid is notNull, so the
        // other 18 entries carry false.
        final HashMap<String, TableInfo.Column> _columnsHotelBookings = new HashMap<String, TableInfo.Column>(19);
        _columnsHotelBookings.put("bookingid", new TableInfo.Column("bookingid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHotelBookings.put("booking_reference", new TableInfo.Column("booking_reference", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHotelBookings.put("checkin", new TableInfo.Column("checkin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHotelBookings.put("checkout", new TableInfo.Column("checkout", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHotelBookings.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHotelBookings.put("supplier_booking_date", new TableInfo.Column("supplier_booking_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHotelBookings.put("supplier_status", new TableInfo.Column("supplier_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHotelBookings.put("supplier_hotel_id", new TableInfo.Column("supplier_hotel_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHotelBookings.put("agent_referrence_no", new TableInfo.Column("agent_referrence_no", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHotelBookings.put("cancelation_date", new TableInfo.Column("cancelation_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHotelBookings.put("total_charge", new TableInfo.Column("total_charge", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHotelBookings.put("nights", new TableInfo.Column("nights", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHotelBookings.put("date_created", new TableInfo.Column("date_created", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHotelBookings.put("supplier_hotel_information", new TableInfo.Column("supplier_hotel_information", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Names are compared exactly as written, so this entry must keep the camel case hotelName
        // that the CREATE statement uses.
        _columnsHotelBookings.put("hotelName", new TableInfo.Column("hotelName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHotelBookings.put("price", new TableInfo.Column("price", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHotelBookings.put("currency", new TableInfo.Column("currency", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHotelBookings.put("rooms", new TableInfo.Column("rooms", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHotelBookings.put("hotelUrl", new TableInfo.Column("hotelUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHotelBookings = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHotelBookings = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHotelBookings = new TableInfo("HotelBookings", _columnsHotelBookings, _foreignKeysHotelBookings, _indicesHotelBookings);
        final TableInfo _existingHotelBookings = TableInfo.read(_db, "HotelBookings");
        if (! _infoHotelBookings.equals(_existingHotelBookings)) {
          return new RoomOpenHelper.ValidationResult(false, "HotelBookings(com.syribex.wcflyakeed.data.entities.HotelBookings).\n"
                  + " Expected:\n" + _infoHotelBookings + "\n"
                  + " Found:\n" + _existingHotelBookings);
        }
        // 44 Passengers columns. The INTEGER entries below carry notNull true, which is what
        // separates them from the many nullable TEXT ones.
        final HashMap<String, TableInfo.Column> _columnsPassengers = new HashMap<String, TableInfo.Column>(44);
        _columnsPassengers.put("passengerid", new TableInfo.Column("passengerid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassengers.put("userid", new TableInfo.Column("userid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassengers.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassengers.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassengers.put("first_name", new TableInfo.Column("first_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassengers.put("family_name", new TableInfo.Column("family_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassengers.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassengers.put("nationality", new TableInfo.Column("nationality", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassengers.put("preference", new TableInfo.Column("preference", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassengers.put("freq_type", new TableInfo.Column("freq_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassengers.put("alfursan_no", new TableInfo.Column("alfursan_no", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassengers.put("dob", new TableInfo.Column("dob", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassengers.put("id_type", new TableInfo.Column("id_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassengers.put("id_issuing_country", new TableInfo.Column("id_issuing_country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassengers.put("country_of_birth", new TableInfo.Column("country_of_birth", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassengers.put("id_expiration", new TableInfo.Column("id_expiration", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassengers.put("id_number", new TableInfo.Column("id_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassengers.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassengers.put("need_assistant", new TableInfo.Column("need_assistant", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassengers.put("passport_number", new TableInfo.Column("passport_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassengers.put("passport_issuing_country", new TableInfo.Column("passport_issuing_country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassengers.put("passport_expiration", new TableInfo.Column("passport_expiration", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassengers.put("passport_only", new TableInfo.Column("passport_only", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassengers.put("date_created", new TableInfo.Column("date_created", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassengers.put("date_updated", new TableInfo.Column("date_updated", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassengers.put("used_counter", new TableInfo.Column("used_counter", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // allowed_to_book is an INTEGER column with notNull true, which mirrors INTEGER NOT NULL
        // in the CREATE statement. A live column without NOT NULL would count as a different
        // column and fail the check.
        _columnsPassengers.put("allowed_to_book", new TableInfo.Column("allowed_to_book", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassengers.put("message_en", new TableInfo.Column("message_en", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassengers.put("message_ar", new TableInfo.Column("message_ar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassengers.put("alert_message_en", new TableInfo.Column("alert_message_en", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassengers.put("alert_message_ar", new TableInfo.Column("alert_message_ar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassengers.put("travel_document", new TableInfo.Column("travel_document", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassengers.put("travel_document_full", new TableInfo.Column("travel_document_full", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassengers.put("travel_document_type", new TableInfo.Column("travel_document_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassengers.put("age", new TableInfo.Column("age", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassengers.put("bpassid", new TableInfo.Column("bpassid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassengers.put("pax", new TableInfo.Column("pax", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassengers.put("tour_code", new TableInfo.Column("tour_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // isSelected through isAddPassengerButton are five more required INTEGER columns. With
        // allowed_to_book and passengerid they make up the seven values that every Passengers row
        // must hold.
        _columnsPassengers.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassengers.put("isDisabled", new TableInfo.Column("isDisabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassengers.put("isFrequent", new TableInfo.Column("isFrequent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassengers.put("isNew", new TableInfo.Column("isNew", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassengers.put("isAddPassengerButton", new TableInfo.Column("isAddPassengerButton", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassengers.put("requirements", new TableInfo.Column("requirements", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPassengers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPassengers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPassengers = new TableInfo("Passengers", _columnsPassengers, _foreignKeysPassengers, _indicesPassengers);
        final TableInfo _existingPassengers = TableInfo.read(_db, "Passengers");
        if (! _infoPassengers.equals(_existingPassengers)) {
          return new RoomOpenHelper.ValidationResult(false, "Passengers(com.syribex.wcflyakeed.data.entities.Passengers).\n"
                  + " Expected:\n" + _infoPassengers + "\n"
                  + " Found:\n" + _existingPassengers);
        }
        // Capacity 10 for PassengerMembership. It is the first block here whose key is an
        // auto-numbered integer instead of text.
        final HashMap<String, TableInfo.Column> _columnsPassengerMembership = new HashMap<String, TableInfo.Column>(10);
        // _id has type INTEGER, notNull true and key position 1. TableInfo.Column keeps no
        // AUTOINCREMENT flag, so that keyword in the CREATE statement is not part of what this
        // comparison checks.
        _columnsPassengerMembership.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // ffp_id has notNull true with key position 0. It is required in every row, yet it is not
        // part of the key, so duplicate ffp_id values are allowed.
        _columnsPassengerMembership.put("ffp_id", new TableInfo.Column("ffp_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassengerMembership.put("passengerid", new TableInfo.Column("passengerid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassengerMembership.put("passenger_ffpid", new TableInfo.Column("passenger_ffpid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassengerMembership.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassengerMembership.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassengerMembership.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassengerMembership.put("date_created", new TableInfo.Column("date_created", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassengerMembership.put("airline", new TableInfo.Column("airline", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassengerMembership.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPassengerMembership = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPassengerMembership = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPassengerMembership = new TableInfo("PassengerMembership", _columnsPassengerMembership, _foreignKeysPassengerMembership, _indicesPassengerMembership);
        final TableInfo _existingPassengerMembership = TableInfo.read(_db, "PassengerMembership");
        if (! _infoPassengerMembership.equals(_existingPassengerMembership)) {
          return new RoomOpenHelper.ValidationResult(false, "PassengerMembership(com.syribex.wcflyakeed.data.entities.PassengerMembership).\n"
                  + " Expected:\n" + _infoPassengerMembership + "\n"
                  + " Found:\n" + _existingPassengerMembership);
        }
        // Company has eight columns. merchant_id is the only required column besides _id.
        final HashMap<String, TableInfo.Column> _columnsCompany = new HashMap<String, TableInfo.Column>(8);
        _columnsCompany.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompany.put("merchant_id", new TableInfo.Column("merchant_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompany.put("passenger_id", new TableInfo.Column("passenger_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompany.put("commercial_name", new TableInfo.Column("commercial_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompany.put("employee_beneficiary_id", new TableInfo.Column("employee_beneficiary_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompany.put("is_unlink", new TableInfo.Column("is_unlink", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompany.put("logo", new TableInfo.Column("logo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompany.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCompany = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCompany = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCompany = new TableInfo("Company", _columnsCompany, _foreignKeysCompany, _indicesCompany);
        final TableInfo _existingCompany = TableInfo.read(_db, "Company");
        if (! _infoCompany.equals(_existingCompany)) {
          return new RoomOpenHelper.ValidationResult(false, "Company(com.syribex.wcflyakeed.data.entities.Company).\n"
                  + " Expected:\n" + _infoCompany + "\n"
                  + " Found:\n" + _existingCompany);
        }
        // 83 entries, the largest map here: 69 general booking columns plus the two groups of
        // seven split columns.
        final HashMap<String, TableInfo.Column> _columnsBookingDetails = new HashMap<String, TableInfo.Column>(83);
        _columnsBookingDetails.put("bookingid", new TableInfo.Column("bookingid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingDetails.put("one_or_ret", new TableInfo.Column("one_or_ret", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingDetails.put("from", new TableInfo.Column("from", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingDetails.put("to", new TableInfo.Column("to", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingDetails.put("adult", new TableInfo.Column("adult", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingDetails.put("children", new TableInfo.Column("children", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingDetails.put("infant", new TableInfo.Column("infant", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingDetails.put("error_no", new TableInfo.Column("error_no", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingDetails.put("phone1_country", new TableInfo.Column("phone1_country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingDetails.put("phone1_no", new TableInfo.Column("phone1_no", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingDetails.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingDetails.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingDetails.put("airline_br", new TableInfo.Column("airline_br", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingDetails.put("sadad_ref", new TableInfo.Column("sadad_ref", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingDetails.put("sadad_deadline", new TableInfo.Column("sadad_deadline", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingDetails.put("rebook_counter", new TableInfo.Column("rebook_counter", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingDetails.put("is_favorite", new TableInfo.Column("is_favorite", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingDetails.put("total", new TableInfo.Column("total", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingDetails.put("currency", new TableInfo.Column("currency", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingDetails.put("preferred_currency", new TableInfo.Column("preferred_currency", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingDetails.put("operating_code", new TableInfo.Column("operating_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingDetails.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingDetails.put("time_from", new TableInfo.Column("time_from", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingDetails.put("time_to", new TableInfo.Column("time_to", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingDetails.put("max_price", new TableInfo.Column("max_price", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingDetails.put("is_max_price", new TableInfo.Column("is_max_price", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingDetails.put("cabin", new TableInfo.Column("cabin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingDetails.put("ret_date", new TableInfo.Column("ret_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingDetails.put("ret_time_to", new TableInfo.Column("ret_time_to", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingDetails.put("ret_time_from", new TableInfo.Column("ret_time_from", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingDetails.put("is_time_to_next_day", new TableInfo.Column("is_time_to_next_day", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingDetails.put("max_stop", new TableInfo.Column("max_stop", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingDetails.put("ret_is_time_to_next_day", new TableInfo.Column("ret_is_time_to_next_day", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingDetails.put("has_error", new TableInfo.Column("has_error", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingDetails.put("has_credit", new TableInfo.Column("has_credit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingDetails.put("is_purchase", new TableInfo.Column("is_purchase", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingDetails.put("is_archive", new TableInfo.Column("is_archive", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingDetails.put("membership_type", new TableInfo.Column("membership_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingDetails.put("sms_notification", new TableInfo.Column("sms_notification", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingDetails.put("credit_cardid", new TableInfo.Column("credit_cardid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingDetails.put("error_msg", new TableInfo.Column("error_msg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingDetails.put("version", new TableInfo.Column("version", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingDetails.put("payment_gateway", new TableInfo.Column("payment_gateway", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingDetails.put("ticketing_deadline", new TableInfo.Column("ticketing_deadline", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingDetails.put("voucher_code", new TableInfo.Column("voucher_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingDetails.put("purpose_of_travel_id", new TableInfo.Column("purpose_of_travel_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingDetails.put("purpose_of_travel_name", new TableInfo.Column("purpose_of_travel_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingDetails.put("booking_interface", new TableInfo.Column("booking_interface", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingDetails.put("corporate_id", new TableInfo.Column("corporate_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingDetails.put("booking_fees", new TableInfo.Column("booking_fees", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingDetails.put("is_refundable", new TableInfo.Column("is_refundable", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingDetails.put("bank_id", new TableInfo.Column("bank_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingDetails.put("corp_employee_note", new TableInfo.Column("corp_employee_note", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingDetails.put("supplier_id", new TableInfo.Column("supplier_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingDetails.put("is_ticket_buying", new TableInfo.Column("is_ticket_buying", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingDetails.put("is_boarding_pass", new TableInfo.Column("is_boarding_pass", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingDetails.put("boarding_pass_url", new TableInfo.Column("boarding_pass_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingDetails.put("boarding_pass_remaining_in_minutes", new TableInfo.Column("boarding_pass_remaining_in_minutes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingDetails.put("is_editable", new TableInfo.Column("is_editable", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingDetails.put("is_expired", new TableInfo.Column("is_expired", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingDetails.put("is_cancel_paid", new TableInfo.Column("is_cancel_paid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingDetails.put("is_hawk", new TableInfo.Column("is_hawk", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingDetails.put("is_booking", new TableInfo.Column("is_booking", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingDetails.put("ticketing_deadline_tz", new TableInfo.Column("ticketing_deadline_tz", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingDetails.put("pending_payment_total", new TableInfo.Column("pending_payment_total", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingDetails.put("enable_change_request", new TableInfo.Column("enable_change_request", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingDetails.put("enable_cancel_paid", new TableInfo.Column("enable_cancel_paid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingDetails.put("booked_using_multipricer", new TableInfo.Column("booked_using_multipricer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingDetails.put("has_change_request", new TableInfo.Column("has_change_request", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Starts the seven split_ entries. The seven wallet_split_ entries that follow use the
        // same suffixes, and both groups are nullable TEXT.
        _columnsBookingDetails.put("split_payment_id", new TableInfo.Column("split_payment_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingDetails.put("split_userid", new TableInfo.Column("split_userid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingDetails.put("split_status", new TableInfo.Column("split_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingDetails.put("split_amount", new TableInfo.Column("split_amount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingDetails.put("split_gateway", new TableInfo.Column("split_gateway", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingDetails.put("split_identity", new TableInfo.Column("split_identity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingDetails.put("split_promo_discount", new TableInfo.Column("split_promo_discount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingDetails.put("wallet_split_payment_id", new TableInfo.Column("wallet_split_payment_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingDetails.put("wallet_split_userid", new TableInfo.Column("wallet_split_userid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingDetails.put("wallet_split_status", new TableInfo.Column("wallet_split_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingDetails.put("wallet_split_amount", new TableInfo.Column("wallet_split_amount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingDetails.put("wallet_split_gateway", new TableInfo.Column("wallet_split_gateway", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingDetails.put("wallet_split_identity", new TableInfo.Column("wallet_split_identity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingDetails.put("wallet_split_promo_discount", new TableInfo.Column("wallet_split_promo_discount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBookingDetails = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBookingDetails = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBookingDetails = new TableInfo("BookingDetails", _columnsBookingDetails, _foreignKeysBookingDetails, _indicesBookingDetails);
        final TableInfo _existingBookingDetails = TableInfo.read(_db, "BookingDetails");
        if (! _infoBookingDetails.equals(_existingBookingDetails)) {
          return new RoomOpenHelper.ValidationResult(false, "BookingDetails(com.syribex.wcflyakeed.data.entities.BookingDetails).\n"
                  + " Expected:\n" + _infoBookingDetails + "\n"
                  + " Found:\n" + _existingBookingDetails);
        }
        // Capacity 13. booking_id is the column that ties these card rows to a booking, while _id
        // stays the key.
        final HashMap<String, TableInfo.Column> _columnsCreditCardInBookingDetails = new HashMap<String, TableInfo.Column>(13);
        _columnsCreditCardInBookingDetails.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreditCardInBookingDetails.put("credit_cardid", new TableInfo.Column("credit_cardid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreditCardInBookingDetails.put("cc_cvc", new TableInfo.Column("cc_cvc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreditCardInBookingDetails.put("cc_number", new TableInfo.Column("cc_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreditCardInBookingDetails.put("cc_name", new TableInfo.Column("cc_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreditCardInBookingDetails.put("cc_expiration", new TableInfo.Column("cc_expiration", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreditCardInBookingDetails.put("cc_brand", new TableInfo.Column("cc_brand", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreditCardInBookingDetails.put("verified", new TableInfo.Column("verified", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreditCardInBookingDetails.put("must_verify", new TableInfo.Column("must_verify", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreditCardInBookingDetails.put("is_primary", new TableInfo.Column("is_primary", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreditCardInBookingDetails.put("token_gateway", new TableInfo.Column("token_gateway", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreditCardInBookingDetails.put("booking_id", new TableInfo.Column("booking_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // notNull is false here, unlike the INTEGER flags in Passengers. It must stay false while
        // the CREATE statement declares isNotAllowed as INTEGER without NOT NULL.
        _columnsCreditCardInBookingDetails.put("isNotAllowed", new TableInfo.Column("isNotAllowed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCreditCardInBookingDetails = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCreditCardInBookingDetails = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCreditCardInBookingDetails = new TableInfo("CreditCardInBookingDetails", _columnsCreditCardInBookingDetails, _foreignKeysCreditCardInBookingDetails, _indicesCreditCardInBookingDetails);
        final TableInfo _existingCreditCardInBookingDetails = TableInfo.read(_db, "CreditCardInBookingDetails");
        if (! _infoCreditCardInBookingDetails.equals(_existingCreditCardInBookingDetails)) {
          return new RoomOpenHelper.ValidationResult(false, "CreditCardInBookingDetails(com.syribex.wcflyakeed.data.entities.CreditCardInBookingDetails).\n"
                  + " Expected:\n" + _infoCreditCardInBookingDetails + "\n"
                  + " Found:\n" + _existingCreditCardInBookingDetails);
        }
        // 24 ChangeRequestDetails columns. Only _id is required, so a row can be stored with any
        // of the fee or status fields empty.
        final HashMap<String, TableInfo.Column> _columnsChangeRequestDetails = new HashMap<String, TableInfo.Column>(24);
        _columnsChangeRequestDetails.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChangeRequestDetails.put("bookingid", new TableInfo.Column("bookingid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChangeRequestDetails.put("change_request_id", new TableInfo.Column("change_request_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChangeRequestDetails.put("user_admin_id", new TableInfo.Column("user_admin_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChangeRequestDetails.put("expiry_date", new TableInfo.Column("expiry_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChangeRequestDetails.put("ticket_price_diff", new TableInfo.Column("ticket_price_diff", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChangeRequestDetails.put("service_fee", new TableInfo.Column("service_fee", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChangeRequestDetails.put("airline_fee", new TableInfo.Column("airline_fee", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChangeRequestDetails.put("ask_user", new TableInfo.Column("ask_user", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChangeRequestDetails.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChangeRequestDetails.put("payment_id", new TableInfo.Column("payment_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChangeRequestDetails.put("payment_method", new TableInfo.Column("payment_method", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChangeRequestDetails.put("payment_status", new TableInfo.Column("payment_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChangeRequestDetails.put("valid_time", new TableInfo.Column("valid_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChangeRequestDetails.put("valid_type", new TableInfo.Column("valid_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChangeRequestDetails.put("date_created", new TableInfo.Column("date_created", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChangeRequestDetails.put("date_updated", new TableInfo.Column("date_updated", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChangeRequestDetails.put("is_altered", new TableInfo.Column("is_altered", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChangeRequestDetails.put("is_inform", new TableInfo.Column("is_inform", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChangeRequestDetails.put("is_received", new TableInfo.Column("is_received", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChangeRequestDetails.put("has_payment", new TableInfo.Column("has_payment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChangeRequestDetails.put("total_fee", new TableInfo.Column("total_fee", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChangeRequestDetails.put("is_additional_fee", new TableInfo.Column("is_additional_fee", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChangeRequestDetails.put("additional_fee", new TableInfo.Column("additional_fee", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChangeRequestDetails = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChangeRequestDetails = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChangeRequestDetails = new TableInfo("ChangeRequestDetails", _columnsChangeRequestDetails, _foreignKeysChangeRequestDetails, _indicesChangeRequestDetails);
        final TableInfo _existingChangeRequestDetails = TableInfo.read(_db, "ChangeRequestDetails");
        if (! _infoChangeRequestDetails.equals(_existingChangeRequestDetails)) {
          return new RoomOpenHelper.ValidationResult(false, "ChangeRequestDetails(com.syribex.wcflyakeed.data.entities.ChangeRequestDetails).\n"
                  + " Expected:\n" + _infoChangeRequestDetails + "\n"
                  + " Found:\n" + _existingChangeRequestDetails);
        }
        // Capacity 11 for PaymentDetailsChangeRequest. Apart from _id, every column is nullable
        // TEXT.
        final HashMap<String, TableInfo.Column> _columnsPaymentDetailsChangeRequest = new HashMap<String, TableInfo.Column>(11);
        _columnsPaymentDetailsChangeRequest.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // Spelled bookingID to match this table's CREATE statement. The differently cased
        // bookingid used by other tables would not match here.
        _columnsPaymentDetailsChangeRequest.put("bookingID", new TableInfo.Column("bookingID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentDetailsChangeRequest.put("payment_id", new TableInfo.Column("payment_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentDetailsChangeRequest.put("payment_method", new TableInfo.Column("payment_method", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentDetailsChangeRequest.put("token", new TableInfo.Column("token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentDetailsChangeRequest.put("cc_number", new TableInfo.Column("cc_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentDetailsChangeRequest.put("cc_brand", new TableInfo.Column("cc_brand", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentDetailsChangeRequest.put("userid", new TableInfo.Column("userid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentDetailsChangeRequest.put("amount", new TableInfo.Column("amount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentDetailsChangeRequest.put("wallet_amount", new TableInfo.Column("wallet_amount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentDetailsChangeRequest.put("is_split", new TableInfo.Column("is_split", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPaymentDetailsChangeRequest = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPaymentDetailsChangeRequest = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPaymentDetailsChangeRequest = new TableInfo("PaymentDetailsChangeRequest", _columnsPaymentDetailsChangeRequest, _foreignKeysPaymentDetailsChangeRequest, _indicesPaymentDetailsChangeRequest);
        final TableInfo _existingPaymentDetailsChangeRequest = TableInfo.read(_db, "PaymentDetailsChangeRequest");
        if (! _infoPaymentDetailsChangeRequest.equals(_existingPaymentDetailsChangeRequest)) {
          return new RoomOpenHelper.ValidationResult(false, "PaymentDetailsChangeRequest(com.syribex.wcflyakeed.data.entities.PaymentDetailsChangeRequest).\n"
                  + " Expected:\n" + _infoPaymentDetailsChangeRequest + "\n"
                  + " Found:\n" + _existingPaymentDetailsChangeRequest);
        }
        // 16 EsalPaymentDetails columns, with total kept as TEXT like the amounts in the other
        // tables.
        final HashMap<String, TableInfo.Column> _columnsEsalPaymentDetails = new HashMap<String, TableInfo.Column>(16);
        _columnsEsalPaymentDetails.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEsalPaymentDetails.put("booking_sadad_id", new TableInfo.Column("booking_sadad_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEsalPaymentDetails.put("bookingid", new TableInfo.Column("bookingid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEsalPaymentDetails.put("userid", new TableInfo.Column("userid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEsalPaymentDetails.put("payment_id", new TableInfo.Column("payment_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEsalPaymentDetails.put("bill_id", new TableInfo.Column("bill_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEsalPaymentDetails.put("bill_expiration", new TableInfo.Column("bill_expiration", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEsalPaymentDetails.put("esal_biller_name", new TableInfo.Column("esal_biller_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEsalPaymentDetails.put("biller_name", new TableInfo.Column("biller_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEsalPaymentDetails.put("total", new TableInfo.Column("total", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEsalPaymentDetails.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEsalPaymentDetails.put("created_at", new TableInfo.Column("created_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEsalPaymentDetails.put("updated_at", new TableInfo.Column("updated_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEsalPaymentDetails.put("status_message", new TableInfo.Column("status_message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEsalPaymentDetails.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEsalPaymentDetails.put("currency", new TableInfo.Column("currency", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEsalPaymentDetails = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEsalPaymentDetails = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEsalPaymentDetails = new TableInfo("EsalPaymentDetails", _columnsEsalPaymentDetails, _foreignKeysEsalPaymentDetails, _indicesEsalPaymentDetails);
        final TableInfo _existingEsalPaymentDetails = TableInfo.read(_db, "EsalPaymentDetails");
        if (! _infoEsalPaymentDetails.equals(_existingEsalPaymentDetails)) {
          return new RoomOpenHelper.ValidationResult(false, "EsalPaymentDetails(com.syribex.wcflyakeed.data.entities.EsalPaymentDetails).\n"
                  + " Expected:\n" + _infoEsalPaymentDetails + "\n"
                  + " Found:\n" + _existingEsalPaymentDetails);
        }
        // Capacity 13 for CorporateBookingDetails. _id is the only notNull entry.
        final HashMap<String, TableInfo.Column> _columnsCorporateBookingDetails = new HashMap<String, TableInfo.Column>(13);
        _columnsCorporateBookingDetails.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // Keeps the camel case bookingId used by this table's CREATE statement.
        _columnsCorporateBookingDetails.put("bookingId", new TableInfo.Column("bookingId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCorporateBookingDetails.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCorporateBookingDetails.put("amount", new TableInfo.Column("amount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCorporateBookingDetails.put("date_approved", new TableInfo.Column("date_approved", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCorporateBookingDetails.put("date_declined", new TableInfo.Column("date_declined", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCorporateBookingDetails.put("comments", new TableInfo.Column("comments", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCorporateBookingDetails.put("commercial_name", new TableInfo.Column("commercial_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCorporateBookingDetails.put("logo", new TableInfo.Column("logo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCorporateBookingDetails.put("company_id", new TableInfo.Column("company_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCorporateBookingDetails.put("purpose_of_travel_id", new TableInfo.Column("purpose_of_travel_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCorporateBookingDetails.put("purpose_of_travel_name", new TableInfo.Column("purpose_of_travel_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCorporateBookingDetails.put("corp_employee_note", new TableInfo.Column("corp_employee_note", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCorporateBookingDetails = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCorporateBookingDetails = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCorporateBookingDetails = new TableInfo("CorporateBookingDetails", _columnsCorporateBookingDetails, _foreignKeysCorporateBookingDetails, _indicesCorporateBookingDetails);
        final TableInfo _existingCorporateBookingDetails = TableInfo.read(_db, "CorporateBookingDetails");
        if (! _infoCorporateBookingDetails.equals(_existingCorporateBookingDetails)) {
          return new RoomOpenHelper.ValidationResult(false, "CorporateBookingDetails(com.syribex.wcflyakeed.data.entities.CorporateBookingDetails).\n"
                  + " Expected:\n" + _infoCorporateBookingDetails + "\n"
                  + " Found:\n" + _existingCorporateBookingDetails);
        }
        // Capacity 12 for CorporatePolicyBookingDetails, which includes both reason and reason_ar.
        final HashMap<String, TableInfo.Column> _columnsCorporatePolicyBookingDetails = new HashMap<String, TableInfo.Column>(12);
        _columnsCorporatePolicyBookingDetails.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCorporatePolicyBookingDetails.put("bcp_id", new TableInfo.Column("bcp_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCorporatePolicyBookingDetails.put("bookingid", new TableInfo.Column("bookingid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCorporatePolicyBookingDetails.put("policy", new TableInfo.Column("policy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCorporatePolicyBookingDetails.put("has_passed", new TableInfo.Column("has_passed", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCorporatePolicyBookingDetails.put("reason", new TableInfo.Column("reason", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCorporatePolicyBookingDetails.put("reason_ar", new TableInfo.Column("reason_ar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCorporatePolicyBookingDetails.put("is_auto_approved", new TableInfo.Column("is_auto_approved", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCorporatePolicyBookingDetails.put("is_auto_reject", new TableInfo.Column("is_auto_reject", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCorporatePolicyBookingDetails.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCorporatePolicyBookingDetails.put("created_at", new TableInfo.Column("created_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCorporatePolicyBookingDetails.put("updated_at", new TableInfo.Column("updated_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCorporatePolicyBookingDetails = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCorporatePolicyBookingDetails = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCorporatePolicyBookingDetails = new TableInfo("CorporatePolicyBookingDetails", _columnsCorporatePolicyBookingDetails, _foreignKeysCorporatePolicyBookingDetails, _indicesCorporatePolicyBookingDetails);
        final TableInfo _existingCorporatePolicyBookingDetails = TableInfo.read(_db, "CorporatePolicyBookingDetails");
        if (! _infoCorporatePolicyBookingDetails.equals(_existingCorporatePolicyBookingDetails)) {
          return new RoomOpenHelper.ValidationResult(false, "CorporatePolicyBookingDetails(com.syribex.wcflyakeed.data.entities.CorporatePolicyBookingDetails).\n"
                  + " Expected:\n" + _infoCorporatePolicyBookingDetails + "\n"
                  + " Found:\n" + _existingCorporatePolicyBookingDetails);
        }
        // Capacity 14 for BankTransferDetails. iban and account_number are nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnsBankTransferDetails = new HashMap<String, TableInfo.Column>(14);
        _columnsBankTransferDetails.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBankTransferDetails.put("bank_transfer_id", new TableInfo.Column("bank_transfer_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBankTransferDetails.put("bank_id", new TableInfo.Column("bank_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBankTransferDetails.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBankTransferDetails.put("name_ar", new TableInfo.Column("name_ar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBankTransferDetails.put("logo", new TableInfo.Column("logo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBankTransferDetails.put("holder_name", new TableInfo.Column("holder_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBankTransferDetails.put("holder_name_ar", new TableInfo.Column("holder_name_ar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBankTransferDetails.put("account_number", new TableInfo.Column("account_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBankTransferDetails.put("iban", new TableInfo.Column("iban", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBankTransferDetails.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBankTransferDetails.put("date_created", new TableInfo.Column("date_created", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBankTransferDetails.put("date_updated", new TableInfo.Column("date_updated", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBankTransferDetails.put("booking_id", new TableInfo.Column("booking_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBankTransferDetails = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBankTransferDetails = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBankTransferDetails = new TableInfo("BankTransferDetails", _columnsBankTransferDetails, _foreignKeysBankTransferDetails, _indicesBankTransferDetails);
        final TableInfo _existingBankTransferDetails = TableInfo.read(_db, "BankTransferDetails");
        if (! _infoBankTransferDetails.equals(_existingBankTransferDetails)) {
          return new RoomOpenHelper.ValidationResult(false, "BankTransferDetails(com.syribex.wcflyakeed.data.entities.BankTransferDetails).\n"
                  + " Expected:\n" + _infoBankTransferDetails + "\n"
                  + " Found:\n" + _existingBankTransferDetails);
        }
        // 35 OutboundFlight columns, matched one for one by the InboundFlights block.
        final HashMap<String, TableInfo.Column> _columnsOutboundFlight = new HashMap<String, TableInfo.Column>(35);
        _columnsOutboundFlight.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOutboundFlight.put("bookingId", new TableInfo.Column("bookingId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOutboundFlight.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOutboundFlight.put("departure", new TableInfo.Column("departure", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOutboundFlight.put("arrival", new TableInfo.Column("arrival", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOutboundFlight.put("departure_time", new TableInfo.Column("departure_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOutboundFlight.put("arrival_time", new TableInfo.Column("arrival_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOutboundFlight.put("airline", new TableInfo.Column("airline", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOutboundFlight.put("flight_no", new TableInfo.Column("flight_no", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOutboundFlight.put("terminal", new TableInfo.Column("terminal", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOutboundFlight.put("terminal_to", new TableInfo.Column("terminal_to", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOutboundFlight.put("stops", new TableInfo.Column("stops", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOutboundFlight.put("duration", new TableInfo.Column("duration", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOutboundFlight.put("cabin", new TableInfo.Column("cabin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOutboundFlight.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOutboundFlight.put("price", new TableInfo.Column("price", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOutboundFlight.put("currency", new TableInfo.Column("currency", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The map key and column name are the bare word group. The backtick quoting is needed only
        // inside the SQL text, not in this comparison.
        _columnsOutboundFlight.put("group", new TableInfo.Column("group", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOutboundFlight.put("_class", new TableInfo.Column("_class", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOutboundFlight.put("fare_basis", new TableInfo.Column("fare_basis", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOutboundFlight.put("layover", new TableInfo.Column("layover", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOutboundFlight.put("pref_id", new TableInfo.Column("pref_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOutboundFlight.put("arrival_date", new TableInfo.Column("arrival_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOutboundFlight.put("operating_code", new TableInfo.Column("operating_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOutboundFlight.put("airline_br", new TableInfo.Column("airline_br", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOutboundFlight.put("destination", new TableInfo.Column("destination", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOutboundFlight.put("origin", new TableInfo.Column("origin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOutboundFlight.put("change_request_detail_id", new TableInfo.Column("change_request_detail_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOutboundFlight.put("change_request_id", new TableInfo.Column("change_request_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOutboundFlight.put("date_created", new TableInfo.Column("date_created", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOutboundFlight.put("date_updated", new TableInfo.Column("date_updated", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOutboundFlight.put("destination_city", new TableInfo.Column("destination_city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOutboundFlight.put("origin_city", new TableInfo.Column("origin_city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOutboundFlight.put("flight_number", new TableInfo.Column("flight_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOutboundFlight.put("departure_date", new TableInfo.Column("departure_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOutboundFlight = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOutboundFlight = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOutboundFlight = new TableInfo("OutboundFlight", _columnsOutboundFlight, _foreignKeysOutboundFlight, _indicesOutboundFlight);
        final TableInfo _existingOutboundFlight = TableInfo.read(_db, "OutboundFlight");
        if (! _infoOutboundFlight.equals(_existingOutboundFlight)) {
          return new RoomOpenHelper.ValidationResult(false, "OutboundFlight(com.syribex.wcflyakeed.data.entities.OutboundFlight).\n"
                  + " Expected:\n" + _infoOutboundFlight + "\n"
                  + " Found:\n" + _existingOutboundFlight);
        }
        // An identical 35-entry list to OutboundFlight, checked against the InboundFlights table.
        // A change to one flight table's columns leaves the other table's check untouched.
        final HashMap<String, TableInfo.Column> _columnsInboundFlights = new HashMap<String, TableInfo.Column>(35);
        _columnsInboundFlights.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInboundFlights.put("bookingId", new TableInfo.Column("bookingId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInboundFlights.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInboundFlights.put("departure", new TableInfo.Column("departure", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInboundFlights.put("arrival", new TableInfo.Column("arrival", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInboundFlights.put("departure_time", new TableInfo.Column("departure_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInboundFlights.put("arrival_time", new TableInfo.Column("arrival_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInboundFlights.put("airline", new TableInfo.Column("airline", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInboundFlights.put("flight_no", new TableInfo.Column("flight_no", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInboundFlights.put("terminal", new TableInfo.Column("terminal", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInboundFlights.put("terminal_to", new TableInfo.Column("terminal_to", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInboundFlights.put("stops", new TableInfo.Column("stops", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInboundFlights.put("duration", new TableInfo.Column("duration", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInboundFlights.put("cabin", new TableInfo.Column("cabin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInboundFlights.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInboundFlights.put("price", new TableInfo.Column("price", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInboundFlights.put("currency", new TableInfo.Column("currency", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInboundFlights.put("group", new TableInfo.Column("group", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInboundFlights.put("_class", new TableInfo.Column("_class", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInboundFlights.put("fare_basis", new TableInfo.Column("fare_basis", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInboundFlights.put("layover", new TableInfo.Column("layover", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInboundFlights.put("pref_id", new TableInfo.Column("pref_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInboundFlights.put("arrival_date", new TableInfo.Column("arrival_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInboundFlights.put("operating_code", new TableInfo.Column("operating_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInboundFlights.put("airline_br", new TableInfo.Column("airline_br", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInboundFlights.put("destination", new TableInfo.Column("destination", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInboundFlights.put("origin", new TableInfo.Column("origin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInboundFlights.put("change_request_detail_id", new TableInfo.Column("change_request_detail_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInboundFlights.put("change_request_id", new TableInfo.Column("change_request_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInboundFlights.put("date_created", new TableInfo.Column("date_created", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInboundFlights.put("date_updated", new TableInfo.Column("date_updated", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInboundFlights.put("destination_city", new TableInfo.Column("destination_city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInboundFlights.put("origin_city", new TableInfo.Column("origin_city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInboundFlights.put("flight_number", new TableInfo.Column("flight_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInboundFlights.put("departure_date", new TableInfo.Column("departure_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInboundFlights = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesInboundFlights = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoInboundFlights = new TableInfo("InboundFlights", _columnsInboundFlights, _foreignKeysInboundFlights, _indicesInboundFlights);
        final TableInfo _existingInboundFlights = TableInfo.read(_db, "InboundFlights");
        if (! _infoInboundFlights.equals(_existingInboundFlights)) {
          return new RoomOpenHelper.ValidationResult(false, "InboundFlights(com.syribex.wcflyakeed.data.entities.InboundFlights).\n"
                  + " Expected:\n" + _infoInboundFlights + "\n"
                  + " Found:\n" + _existingInboundFlights);
        }
        // Capacity 18 for PassengersOfBookingDetails. Unlike Passengers, no column here except _id
        // is required.
        final HashMap<String, TableInfo.Column> _columnsPassengersOfBookingDetails = new HashMap<String, TableInfo.Column>(18);
        _columnsPassengersOfBookingDetails.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassengersOfBookingDetails.put("bookingId", new TableInfo.Column("bookingId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassengersOfBookingDetails.put("age", new TableInfo.Column("age", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassengersOfBookingDetails.put("alfursan_no", new TableInfo.Column("alfursan_no", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassengersOfBookingDetails.put("bpassid", new TableInfo.Column("bpassid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassengersOfBookingDetails.put("dob", new TableInfo.Column("dob", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassengersOfBookingDetails.put("family_name", new TableInfo.Column("family_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassengersOfBookingDetails.put("first_name", new TableInfo.Column("first_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassengersOfBookingDetails.put("nationality", new TableInfo.Column("nationality", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassengersOfBookingDetails.put("need_assistant", new TableInfo.Column("need_assistant", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassengersOfBookingDetails.put("passengerid", new TableInfo.Column("passengerid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassengersOfBookingDetails.put("pax", new TableInfo.Column("pax", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassengersOfBookingDetails.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassengersOfBookingDetails.put("tour_code", new TableInfo.Column("tour_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassengersOfBookingDetails.put("travel_document", new TableInfo.Column("travel_document", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassengersOfBookingDetails.put("travel_document_full", new TableInfo.Column("travel_document_full", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassengersOfBookingDetails.put("travel_document_type", new TableInfo.Column("travel_document_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassengersOfBookingDetails.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPassengersOfBookingDetails = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPassengersOfBookingDetails = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPassengersOfBookingDetails = new TableInfo("PassengersOfBookingDetails", _columnsPassengersOfBookingDetails, _foreignKeysPassengersOfBookingDetails, _indicesPassengersOfBookingDetails);
        final TableInfo _existingPassengersOfBookingDetails = TableInfo.read(_db, "PassengersOfBookingDetails");
        if (! _infoPassengersOfBookingDetails.equals(_existingPassengersOfBookingDetails)) {
          return new RoomOpenHelper.ValidationResult(false, "PassengersOfBookingDetails(com.syribex.wcflyakeed.data.entities.PassengersOfBookingDetails).\n"
                  + " Expected:\n" + _infoPassengersOfBookingDetails + "\n"
                  + " Found:\n" + _existingPassengersOfBookingDetails);
        }
        // Six AirlinesFromBookingDetails columns. booking_id uses the underscore spelling.
        final HashMap<String, TableInfo.Column> _columnsAirlinesFromBookingDetails = new HashMap<String, TableInfo.Column>(6);
        _columnsAirlinesFromBookingDetails.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAirlinesFromBookingDetails.put("booking_id", new TableInfo.Column("booking_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAirlinesFromBookingDetails.put("airline_id", new TableInfo.Column("airline_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAirlinesFromBookingDetails.put("iata", new TableInfo.Column("iata", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAirlinesFromBookingDetails.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAirlinesFromBookingDetails.put("name_ar", new TableInfo.Column("name_ar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAirlinesFromBookingDetails = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAirlinesFromBookingDetails = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAirlinesFromBookingDetails = new TableInfo("AirlinesFromBookingDetails", _columnsAirlinesFromBookingDetails, _foreignKeysAirlinesFromBookingDetails, _indicesAirlinesFromBookingDetails);
        final TableInfo _existingAirlinesFromBookingDetails = TableInfo.read(_db, "AirlinesFromBookingDetails");
        if (! _infoAirlinesFromBookingDetails.equals(_existingAirlinesFromBookingDetails)) {
          return new RoomOpenHelper.ValidationResult(false, "AirlinesFromBookingDetails(com.syribex.wcflyakeed.data.entities.AirlinesFromBookingDetails).\n"
                  + " Expected:\n" + _infoAirlinesFromBookingDetails + "\n"
                  + " Found:\n" + _existingAirlinesFromBookingDetails);
        }
        // Capacity 11. credit_cardid is the key at position 1 and required here, whereas in
        // CreditCardInBookingDetails it is an ordinary nullable column.
        final HashMap<String, TableInfo.Column> _columnsCreditCards = new HashMap<String, TableInfo.Column>(11);
        _columnsCreditCards.put("credit_cardid", new TableInfo.Column("credit_cardid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreditCards.put("cc_cvc", new TableInfo.Column("cc_cvc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreditCards.put("cc_number", new TableInfo.Column("cc_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreditCards.put("cc_name", new TableInfo.Column("cc_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreditCards.put("cc_expiration", new TableInfo.Column("cc_expiration", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreditCards.put("cc_brand", new TableInfo.Column("cc_brand", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreditCards.put("verified", new TableInfo.Column("verified", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreditCards.put("must_verify", new TableInfo.Column("must_verify", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreditCards.put("is_primary", new TableInfo.Column("is_primary", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreditCards.put("token_gateway", new TableInfo.Column("token_gateway", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreditCards.put("isNotAllowed", new TableInfo.Column("isNotAllowed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCreditCards = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCreditCards = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCreditCards = new TableInfo("CreditCards", _columnsCreditCards, _foreignKeysCreditCards, _indicesCreditCards);
        final TableInfo _existingCreditCards = TableInfo.read(_db, "CreditCards");
        if (! _infoCreditCards.equals(_existingCreditCards)) {
          return new RoomOpenHelper.ValidationResult(false, "CreditCards(com.syribex.wcflyakeed.data.entities.CreditCards).\n"
                  + " Expected:\n" + _infoCreditCards + "\n"
                  + " Found:\n" + _existingCreditCards);
        }
        // Eight HotelBookingHistory columns, keyed by the text bookingid at position 1.
        final HashMap<String, TableInfo.Column> _columnsHotelBookingHistory = new HashMap<String, TableInfo.Column>(8);
        _columnsHotelBookingHistory.put("bookingid", new TableInfo.Column("bookingid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHotelBookingHistory.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHotelBookingHistory.put("nights", new TableInfo.Column("nights", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHotelBookingHistory.put("hotel_information", new TableInfo.Column("hotel_information", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHotelBookingHistory.put("checkin", new TableInfo.Column("checkin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHotelBookingHistory.put("checkout", new TableInfo.Column("checkout", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHotelBookingHistory.put("payment_details", new TableInfo.Column("payment_details", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHotelBookingHistory.put("corp_logo", new TableInfo.Column("corp_logo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHotelBookingHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHotelBookingHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHotelBookingHistory = new TableInfo("HotelBookingHistory", _columnsHotelBookingHistory, _foreignKeysHotelBookingHistory, _indicesHotelBookingHistory);
        final TableInfo _existingHotelBookingHistory = TableInfo.read(_db, "HotelBookingHistory");
        if (! _infoHotelBookingHistory.equals(_existingHotelBookingHistory)) {
          // The class path in this message is in a different package from the data.entities
          // classes named earlier. It is only message text and does not affect the comparison.
          return new RoomOpenHelper.ValidationResult(false, "HotelBookingHistory(com.syribex.wcflyakeed.ApiModels.multi_pricer_models.history_response.hotels_history.HotelBookingHistory).\n"
                  + " Expected:\n" + _infoHotelBookingHistory + "\n"
                  + " Found:\n" + _existingHotelBookingHistory);
        }
        // Capacity 3 for CarDriver. All three entries are notNull true, matching the CREATE
        // statement.
        final HashMap<String, TableInfo.Column> _columnsCarDriver = new HashMap<String, TableInfo.Column>(3);
        _columnsCarDriver.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCarDriver.put("has_car_driver", new TableInfo.Column("has_car_driver", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCarDriver.put("details", new TableInfo.Column("details", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCarDriver = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCarDriver = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCarDriver = new TableInfo("CarDriver", _columnsCarDriver, _foreignKeysCarDriver, _indicesCarDriver);
        final TableInfo _existingCarDriver = TableInfo.read(_db, "CarDriver");
        if (! _infoCarDriver.equals(_existingCarDriver)) {
          return new RoomOpenHelper.ValidationResult(false, "CarDriver(com.syribex.wcflyakeed.mice_models.car_driver.CarDriver).\n"
                  + " Expected:\n" + _infoCarDriver + "\n"
                  + " Found:\n" + _existingCarDriver);
        }
        // Has the same three-entry shape as CarDriver, with has_relationship_manager as the
        // required INTEGER flag.
        final HashMap<String, TableInfo.Column> _columnsRelationshipManager = new HashMap<String, TableInfo.Column>(3);
        _columnsRelationshipManager.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRelationshipManager.put("has_relationship_manager", new TableInfo.Column("has_relationship_manager", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRelationshipManager.put("details", new TableInfo.Column("details", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRelationshipManager = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRelationshipManager = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRelationshipManager = new TableInfo("RelationshipManager", _columnsRelationshipManager, _foreignKeysRelationshipManager, _indicesRelationshipManager);
        final TableInfo _existingRelationshipManager = TableInfo.read(_db, "RelationshipManager");
        if (! _infoRelationshipManager.equals(_existingRelationshipManager)) {
          return new RoomOpenHelper.ValidationResult(false, "RelationshipManager(com.syribex.wcflyakeed.mice_models.relationship_manager.RelationshipManager).\n"
                  + " Expected:\n" + _infoRelationshipManager + "\n"
                  + " Found:\n" + _existingRelationshipManager);
        }
        // Seven BusInstruction entries, each notNull true.
        final HashMap<String, TableInfo.Column> _columnsBusInstruction = new HashMap<String, TableInfo.Column>(7);
        // isArchived comes first in both the CREATE statement and this map. Order does not matter
        // to the comparison, because columns are matched by name.
        _columnsBusInstruction.put("isArchived", new TableInfo.Column("isArchived", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The key position is 1 even though _id is the second column declared. The position counts
        // places within the PRIMARY KEY clause, not within the table.
        _columnsBusInstruction.put("_id", new TableInfo.Column("_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusInstruction.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusInstruction.put("instructions", new TableInfo.Column("instructions", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusInstruction.put("createdAt", new TableInfo.Column("createdAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusInstruction.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // __v is a required INTEGER. A TEXT or nullable live column of that name would fail the
        // check.
        _columnsBusInstruction.put("__v", new TableInfo.Column("__v", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBusInstruction = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBusInstruction = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBusInstruction = new TableInfo("BusInstruction", _columnsBusInstruction, _foreignKeysBusInstruction, _indicesBusInstruction);
        final TableInfo _existingBusInstruction = TableInfo.read(_db, "BusInstruction");
        if (! _infoBusInstruction.equals(_existingBusInstruction)) {
          return new RoomOpenHelper.ValidationResult(false, "BusInstruction(com.syribex.wcflyakeed.mice_models.bus_instruction.BusInstruction).\n"
                  + " Expected:\n" + _infoBusInstruction + "\n"
                  + " Found:\n" + _existingBusInstruction);
        }
        // Reached only when every one of the 23 tables matched, so migrations can be reported as
        // complete.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "4ce2c2427bcd5cf7e593ad50fa89e718", "55a0848fe87289dd474f000e1d438f46");
    // The context and file name come from the builder configuration. A null name, as with an
    // in-memory builder, gives an in-memory database under the framework helper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory is the one set on the builder, with the framework SQLite factory used when none
    // is set. It receives the callback above, so creation, migration and validation run whatever
    // SQLite layer it builds.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // An empty shadow-table map means no full-text tables, whose rows would live in shadow tables,
    // are tracked. An empty view map means no views need invalidation routed through their base
    // tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These 23 names are the only tables observers can watch. A table missing here cannot be
    // observed, and registering an observer for it throws. Changes to listed tables are what
    // trigger re-runs of observed queries.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "UpcomingBookings","HistoryBookings","HotelBookings","Passengers","PassengerMembership","Company","BookingDetails","CreditCardInBookingDetails","ChangeRequestDetails","PaymentDetailsChangeRequest","EsalPaymentDetails","CorporateBookingDetails","CorporatePolicyBookingDetails","BankTransferDetails","OutboundFlight","InboundFlights","PassengersOfBookingDetails","AirlinesFromBookingDetails","CreditCards","HotelBookingHistory","CarDriver","RelationshipManager","BusInstruction");
  }

  /**
   * Empties all 23 tables but keeps their schema and room_master_table. The next open therefore
   * still passes the identity check.
   */
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries,
    // because the deletes, the checkpoint and VACUUM all block.
    super.assertNotMainThread();
    // Asking for the writable database can itself open the file. That runs creation or migration
    // first if this is the first access.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All 23 deletes share one transaction. If any DELETE throws, setTransactionSuccessful is
      // skipped and endTransaction rolls back the deletes already done, so no table is left half
      // cleared.
      super.beginTransaction();
      // No table declares foreign keys, so the order of the deletes has no constraint effect.
      // DELETE keeps the AUTOINCREMENT counters in sqlite_sequence. If PassengerMembership's last
      // _id was 7, the first row inserted after clearing gets 8, not 1.
      _db.execSQL("DELETE FROM `UpcomingBookings`");
      _db.execSQL("DELETE FROM `HistoryBookings`");
      _db.execSQL("DELETE FROM `HotelBookings`");
      _db.execSQL("DELETE FROM `Passengers`");
      _db.execSQL("DELETE FROM `PassengerMembership`");
      _db.execSQL("DELETE FROM `Company`");
      _db.execSQL("DELETE FROM `BookingDetails`");
      _db.execSQL("DELETE FROM `CreditCardInBookingDetails`");
      _db.execSQL("DELETE FROM `ChangeRequestDetails`");
      _db.execSQL("DELETE FROM `PaymentDetailsChangeRequest`");
      _db.execSQL("DELETE FROM `EsalPaymentDetails`");
      _db.execSQL("DELETE FROM `CorporateBookingDetails`");
      _db.execSQL("DELETE FROM `CorporatePolicyBookingDetails`");
      _db.execSQL("DELETE FROM `BankTransferDetails`");
      _db.execSQL("DELETE FROM `OutboundFlight`");
      _db.execSQL("DELETE FROM `InboundFlights`");
      _db.execSQL("DELETE FROM `PassengersOfBookingDetails`");
      _db.execSQL("DELETE FROM `AirlinesFromBookingDetails`");
      _db.execSQL("DELETE FROM `CreditCards`");
      _db.execSQL("DELETE FROM `HotelBookingHistory`");
      _db.execSQL("DELETE FROM `CarDriver`");
      _db.execSQL("DELETE FROM `RelationshipManager`");
      _db.execSQL("DELETE FROM `BusInstruction`");
      // Marked successful only after the last DELETE, so a failure in any earlier statement leads
      // to a rollback.
      super.setTransactionSuccessful();
    } finally {
      // Runs on both success and failure. Room's endTransaction also has the invalidation tracker
      // refresh once the outermost transaction ends, so observers of the emptied tables see the
      // change.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. When the caller already held an outer transaction,
      // endTransaction above closed only the inner level, so VACUUM is skipped instead of failing.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Maps each DAO interface to the converter classes its implementation says it needs. Room checks
   * these against the converters supplied on the builder and throws when a required one is
   * missing. There is one entry for each of the eleven DAO getters below.
   */
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(UpcomingBookingsDao.class, UpcomingBookingsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HistoryBookingsDao.class, HistoryBookingsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HotelBookingsDao.class, HotelBookingsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PassengersDao.class, PassengersDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BookingDetailsDao.class, BookingDetailsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EsalPaymentDetailsDao.class, EsalPaymentDetailsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CreditCardDao.class, CreditCardDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CarDriverDao.class, CarDriverDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RelationshipManagerDao.class, RelationshipManagerDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BusInstructionDao.class, BusInstructionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HotelBookingHistoryDao.class, HotelBookingHistoryDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  /**
   * Double-checked lazy creation. The unlocked read returns the cached DAO on every call after the
   * first. Only early callers take the lock, and the second check inside stops two racing threads
   * from each building an instance.
   */
  @Override
  public UpcomingBookingsDao getUpcomingBookingsDao() {
    if (_upcomingBookingsDao != null) {
      return _upcomingBookingsDao;
    } else {
      synchronized(this) {
        if(_upcomingBookingsDao == null) {
          // The DAO is built with this database and bound to this instance. A second
          // AppDatabase_Impl gets its own, separate DAO.
          _upcomingBookingsDao = new UpcomingBookingsDao_Impl(this);
        }
        // Returns from inside the lock, so the value handed back is the one this block has just
        // ensured is non-null.
        return _upcomingBookingsDao;
      }
    }
  }

  /**
   * Locks on this, the same monitor as the other ten getters. First-time creation of different
   * DAOs is serialised against each other and against any other code that synchronises on this
   * database object.
   */
  @Override
  public HistoryBookingsDao getHistoryBookingsDao() {
    if (_historyBookingsDao != null) {
      return _historyBookingsDao;
    } else {
      synchronized(this) {
        if(_historyBookingsDao == null) {
          _historyBookingsDao = new HistoryBookingsDao_Impl(this);
        }
        return _historyBookingsDao;
      }
    }
  }

  /**
   * After the first call the fast path always returns the same HotelBookingsDao. Callers may keep
   * the reference or fetch it again with the same result.
   */
  @Override
  public HotelBookingsDao getHotelBookingsDao() {
    if (_hotelBookingsDao != null) {
      return _hotelBookingsDao;
    } else {
      synchronized(this) {
        if(_hotelBookingsDao == null) {
          _hotelBookingsDao = new HotelBookingsDao_Impl(this);
        }
        return _hotelBookingsDao;
      }
    }
  }

  /**
   * Nothing in this class clears _passengersDao, so the DAO built here stays cached for as long as
   * this database object exists.
   */
  @Override
  public PassengersDao getPassengersDao() {
    if (_passengersDao != null) {
      return _passengersDao;
    } else {
      synchronized(this) {
        if(_passengersDao == null) {
          _passengersDao = new PassengersDao_Impl(this);
        }
        return _passengersDao;
      }
    }
  }

  /**
   * The cost of building BookingDetailsDao_Impl is paid once, on the first call from whichever
   * thread gets there first. Threads arriving together wait on the monitor, then take the instance
   * already built.
   */
  @Override
  public BookingDetailsDao getBookingDetailsDao() {
    if (_bookingDetailsDao != null) {
      return _bookingDetailsDao;
    } else {
      synchronized(this) {
        if(_bookingDetailsDao == null) {
          _bookingDetailsDao = new BookingDetailsDao_Impl(this);
        }
        return _bookingDetailsDao;
      }
    }
  }

  /**
   * Built the same way as the other DAOs. Its converter needs are listed under the
   * EsalPaymentDetailsDao key in getRequiredTypeConverters, which Room checks when it initialises.
   */
  @Override
  public EsalPaymentDetailsDao getEsalPaymentDetailsDao() {
    if (_esalPaymentDetailsDao != null) {
      return _esalPaymentDetailsDao;
    } else {
      synchronized(this) {
        if(_esalPaymentDetailsDao == null) {
          _esalPaymentDetailsDao = new EsalPaymentDetailsDao_Impl(this);
        }
        return _esalPaymentDetailsDao;
      }
    }
  }

  /**
   * The fast path reads the volatile field once and returns it if set. Only a null read leads into
   * the locked section.
   */
  @Override
  public CreditCardDao getCreditCardDao() {
    if (_creditCardDao != null) {
      return _creditCardDao;
    } else {
      synchronized(this) {
        if(_creditCardDao == null) {
          _creditCardDao = new CreditCardDao_Impl(this);
        }
        return _creditCardDao;
      }
    }
  }

  /**
   * The re-check inside the lock matters. A thread that waited while another thread built
   * CarDriverDao_Impl must reuse that instance rather than overwrite the field.
   */
  @Override
  public CarDriverDao getCarDriverDao() {
    if (_carDriverDao != null) {
      return _carDriverDao;
    } else {
      synchronized(this) {
        if(_carDriverDao == null) {
          _carDriverDao = new CarDriverDao_Impl(this);
        }
        return _carDriverDao;
      }
    }
  }

  /**
   * Like every getter here, it never returns null: the locked branch assigns the field before
   * returning it.
   */
  @Override
  public RelationshipManagerDao getRelationshipManagerDao() {
    if (_relationshipManagerDao != null) {
      return _relationshipManagerDao;
    } else {
      synchronized(this) {
        if(_relationshipManagerDao == null) {
          _relationshipManagerDao = new RelationshipManagerDao_Impl(this);
        }
        return _relationshipManagerDao;
      }
    }
  }

  /**
   * BusInstructionDao_Impl is given this database. The rows it reads and writes are therefore the
   * BusInstruction table checked and cleared by the methods above.
   */
  @Override
  public BusInstructionDao getBusInstructionDao() {
    if (_busInstructionDao != null) {
      return _busInstructionDao;
    } else {
      synchronized(this) {
        if(_busInstructionDao == null) {
          _busInstructionDao = new BusInstructionDao_Impl(this);
        }
        return _busInstructionDao;
      }
    }
  }

  /**
   * The last of the eleven lazy getters. Its implementation's converter list appears under the
   * HotelBookingHistoryDao key in the converter map.
   */
  @Override
  public HotelBookingHistoryDao getHotelBookingHistoryDao() {
    if (_hotelBookingHistoryDao != null) {
      return _hotelBookingHistoryDao;
    } else {
      synchronized(this) {
        if(_hotelBookingHistoryDao == null) {
          _hotelBookingHistoryDao = new HotelBookingHistoryDao_Impl(this);
        }
        return _hotelBookingHistoryDao;
      }
    }
  }
}

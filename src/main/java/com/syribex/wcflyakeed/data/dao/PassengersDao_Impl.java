/*
 * Stores and loads passenger records, their memberships and their linked companies in three SQLite
 * tables through Room. Writes pass each entity through an insertion adapter that binds its fields,
 * by position, into an INSERT OR REPLACE statement. Deletes reuse shared compiled statements.
 * Reads run a SELECT, look up columns by name and rebuild entities row by row from the cursor.
 * Each PassengersDao method is a Kotlin suspend function seen from Java: it takes a Continuation
 * and returns either its result or the coroutine suspension marker. The work runs through
 * CoroutinesRoom.execute or, for the delete-and-save methods, inside
 * RoomDatabaseKt.withTransaction, all against the one RoomDatabase given to the constructor.
 */
package com.syribex.wcflyakeed.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.syribex.wcflyakeed.data.entities.Company;
import com.syribex.wcflyakeed.data.entities.PassengerMembership;
import com.syribex.wcflyakeed.data.entities.Passengers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * The column lists in the INSERT strings, the parameter numbers in each bind method, the names
 * passed to getColumnIndexOrThrow and the argument order of each entity constructor must all
 * agree. Only the name lookup on reads fails loudly when they drift; a wrong bind number or
 * swapped constructor argument still compiles and runs.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PassengersDao_Impl implements PassengersDao {
  // Every adapter, shared statement and transaction below is built on this one instance, so a
  // transaction begun here covers the writes the adapters make.
  private final RoomDatabase __db;

  // Holds the 44-column Passengers insert text together with the bind method that fills its
  // placeholders. One adapter is reused by every savePassengers call.
  private final EntityInsertionAdapter<Passengers> __insertionAdapterOfPassengers;

  // Writes PassengerMembership rows; its insert turns an _id of 0 into NULL before storing, as
  // explained at its createQuery.
  private final EntityInsertionAdapter<PassengerMembership> __insertionAdapterOfPassengerMembership;

  // Writes Company rows with the same 0-to-NULL treatment of _id as the membership adapter.
  private final EntityInsertionAdapter<Company> __insertionAdapterOfCompany;

  // Compiled once and reused by deleteAllPassengers; each acquire must be matched by a release, or
  // the cached statement stays marked as in use.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllPassengers;

  // Reused by deleteAllCompanies under the same acquire and release pairing.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllCompanies;

  // Reused by deleteAllMemberships under the same acquire and release pairing.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllMemberships;

  // The only shared statement with a parameter, the passenger id bound by deletePassenger before
  // each run.
  private final SharedSQLiteStatement __preparedStmtOfDeletePassenger;

  // Creates every adapter and shared statement up front against the given database. No SQL
  // executes here; each statement text is compiled when it is first acquired.
  public PassengersDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // insert(List) on this adapter binds and executes the statement once per element, reusing one
    // compiled statement for the whole list.
    this.__insertionAdapterOfPassengers = new EntityInsertionAdapter<Passengers>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR REPLACE means a row that clashes with an existing one on a unique or primary key
        // constraint replaces it instead of raising an error. The column order here sets the
        // parameter numbers in bind, so adding, removing or moving a column means renumbering
        // every bind call after it.
        return "INSERT OR REPLACE INTO `Passengers` (`passengerid`,`userid`,`type`,`title`,`first_name`,`family_name`,`email`,`nationality`,`preference`,`freq_type`,`alfursan_no`,`dob`,`id_type`,`id_issuing_country`,`country_of_birth`,`id_expiration`,`id_number`,`status`,`need_assistant`,`passport_number`,`passport_issuing_country`,`passport_expiration`,`passport_only`,`date_created`,`date_updated`,`used_counter`,`allowed_to_book`,`message_en`,`message_ar`,`alert_message_en`,`alert_message_ar`,`travel_document`,`travel_document_full`,`travel_document_type`,`age`,`bpassid`,`pax`,`tour_code`,`isSelected`,`isDisabled`,`isFrequent`,`isNew`,`isAddPassengerButton`,`requirements`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Parameters are 1-based and follow the column list: passengerid is 1 and requirements is
      // 44. Each nullable String is tested first so that a null goes to bindNull and is stored as
      // SQL NULL rather than passed to bindString.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final Passengers value) {
        // The same test-then-bind pattern repeats for every text column; only the six boolean
        // fields skip it because they are primitives.
        if (value.getPassengerid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPassengerid());
        }
        if (value.getUserid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserid());
        }
        if (value.getType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getType());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        if (value.getFirst_name() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFirst_name());
        }
        if (value.getFamily_name() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFamily_name());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getEmail());
        }
        if (value.getNationality() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getNationality());
        }
        if (value.getPreference() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPreference());
        }
        if (value.getFreq_type() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getFreq_type());
        }
        if (value.getAlfursan_no() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getAlfursan_no());
        }
        if (value.getDob() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDob());
        }
        if (value.getId_type() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getId_type());
        }
        if (value.getId_issuing_country() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getId_issuing_country());
        }
        if (value.getCountry_of_birth() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getCountry_of_birth());
        }
        if (value.getId_expiration() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getId_expiration());
        }
        if (value.getId_number() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getId_number());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getStatus());
        }
        if (value.getNeed_assistant() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getNeed_assistant());
        }
        if (value.getPassport_number() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getPassport_number());
        }
        if (value.getPassport_issuing_country() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getPassport_issuing_country());
        }
        if (value.getPassport_expiration() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getPassport_expiration());
        }
        if (value.getPassport_only() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getPassport_only());
        }
        if (value.getDate_created() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getDate_created());
        }
        if (value.getDate_updated() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getDate_updated());
        }
        if (value.getUsed_counter() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getUsed_counter());
        }
        // allowed_to_book is a primitive boolean, so it has no null case. It is stored as integer
        // 1 for true and 0 for false, and both read methods turn it back with a nonzero test.
        final int _tmp = value.getAllowed_to_book() ? 1 : 0;
        stmt.bindLong(27, _tmp);
        if (value.getMessage_en() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getMessage_en());
        }
        if (value.getMessage_ar() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getMessage_ar());
        }
        if (value.getAlert_message_en() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getAlert_message_en());
        }
        if (value.getAlert_message_ar() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getAlert_message_ar());
        }
        if (value.getTravel_document() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getTravel_document());
        }
        if (value.getTravel_document_full() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getTravel_document_full());
        }
        if (value.getTravel_document_type() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getTravel_document_type());
        }
        if (value.getAge() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getAge());
        }
        if (value.getBpassid() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getBpassid());
        }
        if (value.getPax() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getPax());
        }
        if (value.getTour_code() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getTour_code());
        }
        // Columns 39 to 43 hold the five flag fields, each stored as 1 or 0 like allowed_to_book;
        // for example an entity with isNew true writes 1 into parameter 42.
        final int _tmp_1 = value.isSelected() ? 1 : 0;
        stmt.bindLong(39, _tmp_1);
        final int _tmp_2 = value.isDisabled() ? 1 : 0;
        stmt.bindLong(40, _tmp_2);
        final int _tmp_3 = value.isFrequent() ? 1 : 0;
        stmt.bindLong(41, _tmp_3);
        final int _tmp_4 = value.isNew() ? 1 : 0;
        stmt.bindLong(42, _tmp_4);
        final int _tmp_5 = value.isAddPassengerButton() ? 1 : 0;
        stmt.bindLong(43, _tmp_5);
        // requirements closes the list at index 44; a new trailing column would need index 45 here
        // and a matching column name and placeholder in createQuery.
        if (value.getRequirements() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getRequirements());
        }
      }
    };
    // Same per-element insert behavior as the Passengers adapter, for the ten-column membership
    // table.
    this.__insertionAdapterOfPassengerMembership = new EntityInsertionAdapter<PassengerMembership>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // nullif(?, 0) gives NULL when the bound _id is 0 and the bound value otherwise. An entity
        // with _id 0 is therefore written with _id NULL, while one with _id 7 is written as 7. The
        // other nine parameters are stored as bound.
        return "INSERT OR REPLACE INTO `PassengerMembership` (`_id`,`ffp_id`,`passengerid`,`passenger_ffpid`,`name`,`id`,`status`,`date_created`,`airline`,`description`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      // _id is a primitive long bound with no null check; the nine text fields follow at 2 to 10
      // in column order. Parameter 6 fills the text column `id`, which is separate from the
      // numeric `_id` at 1.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final PassengerMembership value) {
        // This is the value the statement's nullif compares with 0.
        stmt.bindLong(1, value.get_id());
        if (value.getFfp_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFfp_id());
        }
        if (value.getPassengerid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPassengerid());
        }
        if (value.getPassenger_ffpid() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPassenger_ffpid());
        }
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        // Writing getId here, not get_id, keeps the text `id` column apart from the numeric key.
        if (value.getId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getId());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getStatus());
        }
        if (value.getDate_created() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDate_created());
        }
        if (value.getAirline() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAirline());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDescription());
        }
      }
    };
    // Same per-element insert behavior, for the eight-column Company table.
    this.__insertionAdapterOfCompany = new EntityInsertionAdapter<Company>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Same nullif rule as the membership insert: an _id of 0 is sent as NULL, any other value
        // as given. The column order fixes bind indices 1 to 8, with email last.
        return "INSERT OR REPLACE INTO `Company` (`_id`,`merchant_id`,`passenger_id`,`commercial_name`,`employee_beneficiary_id`,`is_unlink`,`logo`,`email`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final Company value) {
        // A Company whose _id is still 0 reaches the database with NULL in _id because of the
        // nullif in the statement.
        stmt.bindLong(1, value.get_id());
        if (value.getMerchant_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMerchant_id());
        }
        if (value.getPassenger_id() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPassenger_id());
        }
        if (value.getCommercial_name() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCommercial_name());
        }
        if (value.getEmployee_beneficiary_id() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEmployee_beneficiary_id());
        }
        // is_unlink returns a nullable String, not a boolean, so it gets the string null test
        // rather than the 1/0 encoding used for the Passengers flags.
        if (value.is_unlink() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.is_unlink());
        }
        if (value.getLogo() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLogo());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getEmail());
        }
      }
    };
    // None of these delete texts has a placeholder except the last; each is compiled once and
    // handed out again on later calls while no other caller holds it.
    this.__preparedStmtOfDeleteAllPassengers = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // No WHERE clause, so every Passengers row is removed. Only the Passengers table is named
        // here.
        final String _query = "DELETE FROM Passengers";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllCompanies = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes every Company row regardless of passenger_id.
        final String _query = "DELETE FROM Company";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllMemberships = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes every PassengerMembership row regardless of passengerid.
        final String _query = "DELETE FROM PassengerMembership";
        return _query;
      }
    };
    this.__preparedStmtOfDeletePassenger = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The single parameter is compared with =. Binding NULL here matches no row, because NULL
        // = NULL is not true in SQL.
        final String _query = "DELETE FROM Passengers WHERE passengerid = ?";
        return _query;
      }
    };
  }

  // Writes the whole list in one transaction, so either all rows are stored or, if any insert
  // throws, none are. The true flag makes CoroutinesRoom treat the block as a transaction and run
  // it on Room's transaction executor. An empty list commits a transaction that changes nothing.
  @Override
  public Object savePassengers(final List<Passengers> bookings,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Without the enclosing transaction, each per-row insert would commit on its own and a
        // failure halfway would leave the earlier rows written.
        __db.beginTransaction();
        try {
          __insertionAdapterOfPassengers.insert(bookings);
          // Reached only after every insert returned; endTransaction in the finally block then
          // commits. If an insert throws, this line is skipped and endTransaction rolls back
          // instead.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object savePassengersMembership(final List<PassengerMembership> memberships,
      final Continuation<? super Unit> continuation) {
    // Same single-transaction pattern as savePassengers, so a partial list of memberships is never
    // left behind by a failure.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Each element with _id 0 is stored with _id NULL through the adapter's nullif.
          __insertionAdapterOfPassengerMembership.insert(memberships);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object savePassengerCompanies(final List<Company> companies,
      final Continuation<? super Unit> continuation) {
    // Same single-transaction pattern as savePassengers, applied to Company rows.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Rows that clash on a key constraint are replaced, as with the other adapters.
          __insertionAdapterOfCompany.insert(companies);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // The body is the interface's default method, called through PassengersDao.DefaultImpls with
  // this object as the DAO. withTransaction wraps it, so any of this DAO's suspend methods it
  // calls join one transaction and commit together, or roll back together if the body throws.
  @Override
  public Object deleteAndSaveAllPassengers(final List<Passengers> passengers,
      final Continuation<? super Unit> continuation) {
    // __cont is the continuation withTransaction hands to the body; passing it along lets the body
    // suspend while still inside the transaction.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> PassengersDao.DefaultImpls.deleteAndSaveAllPassengers(PassengersDao_Impl.this, passengers, __cont), continuation);
  }

  @Override
  public Object deleteAndSaveAllCompanies(final List<Company> companies,
      final Continuation<? super Unit> continuation) {
    // Same transactional wrapping as deleteAndSaveAllPassengers, around the interface's default
    // body for companies.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> PassengersDao.DefaultImpls.deleteAndSaveAllCompanies(PassengersDao_Impl.this, companies, __cont), continuation);
  }

  @Override
  public Object deleteAndSaveAllMemberships(final List<PassengerMembership> memberships,
      final Continuation<? super Unit> continuation) {
    // Same transactional wrapping as deleteAndSaveAllPassengers, around the interface's default
    // body for memberships.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> PassengersDao.DefaultImpls.deleteAndSaveAllMemberships(PassengersDao_Impl.this, memberships, __cont), continuation);
  }

  @Override
  public Object deleteAllPassengers(final Continuation<? super Unit> continuation) {
    // Empties Passengers inside a write transaction and completes with Unit; the row count from
    // executeUpdateDelete is not returned.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // acquire returns the cached compiled statement when it is free and compiles a new one
        // when another caller holds it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllPassengers.acquire();
        __db.beginTransaction();
        try {
          // The number of deleted rows is discarded; an already empty table simply deletes
          // nothing.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Release comes after endTransaction, so the statement stays reserved until its work is
          // committed or rolled back. It sits in the finally block so that a thrown exception
          // still frees the cached statement.
          __preparedStmtOfDeleteAllPassengers.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAllCompanies(final Continuation<? super Unit> continuation) {
    // Same acquire, transaction and release order as deleteAllPassengers, applied to the Company
    // table.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllCompanies.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Freed on every path, as in deleteAllPassengers.
          __preparedStmtOfDeleteAllCompanies.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAllMemberships(final Continuation<? super Unit> continuation) {
    // Same acquire, transaction and release order as deleteAllPassengers, applied to the
    // PassengerMembership table.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllMemberships.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Freed on every path, as in deleteAllPassengers.
          __preparedStmtOfDeleteAllMemberships.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object deletePassenger(final String passenger_id, final Continuation<? super Unit> continuation) {
    // Deletes the Passengers rows whose passengerid equals passenger_id. A null or unknown id
    // deletes nothing and still completes normally with Unit.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePassenger.acquire();
        // Index 1 is the only placeholder. Binding happens before the transaction begins, which
        // changes the statement object only and not the database.
        int _argIndex = 1;
        if (passenger_id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, passenger_id);
        }
        __db.beginTransaction();
        try {
          // All rows matching the id go in one statement; with no match the count is 0 and nothing
          // else changes.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeletePassenger.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getAllPassengers(final Continuation<? super List<Passengers>> continuation) {
    // No ORDER BY, so the list comes back in whatever order SQLite returns the rows.
    final String _sql = "SELECT * FROM Passengers";
    // The pooled query object is sized for zero arguments. It is returned to the pool in the
    // finally block after the cursor closes and must not be touched after that.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag runs this read outside a transaction. An empty table yields an empty list,
    // never null.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Passengers>>() {
      @Override
      @NonNull
      public List<Passengers> call() throws Exception {
        // false tells DBUtil not to copy the cursor first; rows are read straight from the
        // returned cursor, which the finally block closes.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, so the order in which SELECT * returns them does not
          // matter. getColumnIndexOrThrow throws if a name is missing, which surfaces a schema
          // mismatch before any row is read.
          final int _cursorIndexOfPassengerid = CursorUtil.getColumnIndexOrThrow(_cursor, "passengerid");
          final int _cursorIndexOfUserid = CursorUtil.getColumnIndexOrThrow(_cursor, "userid");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
          final int _cursorIndexOfFamilyName = CursorUtil.getColumnIndexOrThrow(_cursor, "family_name");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfNationality = CursorUtil.getColumnIndexOrThrow(_cursor, "nationality");
          final int _cursorIndexOfPreference = CursorUtil.getColumnIndexOrThrow(_cursor, "preference");
          final int _cursorIndexOfFreqType = CursorUtil.getColumnIndexOrThrow(_cursor, "freq_type");
          final int _cursorIndexOfAlfursanNo = CursorUtil.getColumnIndexOrThrow(_cursor, "alfursan_no");
          final int _cursorIndexOfDob = CursorUtil.getColumnIndexOrThrow(_cursor, "dob");
          final int _cursorIndexOfIdType = CursorUtil.getColumnIndexOrThrow(_cursor, "id_type");
          final int _cursorIndexOfIdIssuingCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "id_issuing_country");
          final int _cursorIndexOfCountryOfBirth = CursorUtil.getColumnIndexOrThrow(_cursor, "country_of_birth");
          final int _cursorIndexOfIdExpiration = CursorUtil.getColumnIndexOrThrow(_cursor, "id_expiration");
          final int _cursorIndexOfIdNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "id_number");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfNeedAssistant = CursorUtil.getColumnIndexOrThrow(_cursor, "need_assistant");
          final int _cursorIndexOfPassportNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "passport_number");
          final int _cursorIndexOfPassportIssuingCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "passport_issuing_country");
          final int _cursorIndexOfPassportExpiration = CursorUtil.getColumnIndexOrThrow(_cursor, "passport_expiration");
          final int _cursorIndexOfPassportOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "passport_only");
          final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "date_created");
          final int _cursorIndexOfDateUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "date_updated");
          final int _cursorIndexOfUsedCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "used_counter");
          final int _cursorIndexOfAllowedToBook = CursorUtil.getColumnIndexOrThrow(_cursor, "allowed_to_book");
          final int _cursorIndexOfMessageEn = CursorUtil.getColumnIndexOrThrow(_cursor, "message_en");
          final int _cursorIndexOfMessageAr = CursorUtil.getColumnIndexOrThrow(_cursor, "message_ar");
          final int _cursorIndexOfAlertMessageEn = CursorUtil.getColumnIndexOrThrow(_cursor, "alert_message_en");
          final int _cursorIndexOfAlertMessageAr = CursorUtil.getColumnIndexOrThrow(_cursor, "alert_message_ar");
          final int _cursorIndexOfTravelDocument = CursorUtil.getColumnIndexOrThrow(_cursor, "travel_document");
          final int _cursorIndexOfTravelDocumentFull = CursorUtil.getColumnIndexOrThrow(_cursor, "travel_document_full");
          final int _cursorIndexOfTravelDocumentType = CursorUtil.getColumnIndexOrThrow(_cursor, "travel_document_type");
          final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
          final int _cursorIndexOfBpassid = CursorUtil.getColumnIndexOrThrow(_cursor, "bpassid");
          final int _cursorIndexOfPax = CursorUtil.getColumnIndexOrThrow(_cursor, "pax");
          final int _cursorIndexOfTourCode = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_code");
          final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
          final int _cursorIndexOfIsDisabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isDisabled");
          final int _cursorIndexOfIsFrequent = CursorUtil.getColumnIndexOrThrow(_cursor, "isFrequent");
          final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
          final int _cursorIndexOfIsAddPassengerButton = CursorUtil.getColumnIndexOrThrow(_cursor, "isAddPassengerButton");
          final int _cursorIndexOfRequirements = CursorUtil.getColumnIndexOrThrow(_cursor, "requirements");
          // Capacity is set from the cursor's row count, so the list does not grow while filling;
          // 0 rows gives an empty list.
          final List<Passengers> _result = new ArrayList<Passengers>(_cursor.getCount());
          // The cursor starts before the first row, so each pass handles one row and the loop ends
          // after the last; with no rows the body never runs.
          while (_cursor.moveToNext()) {
            final Passengers _item;
            final String _tmpPassengerid;
            // A SQL NULL cell becomes a null field, and anything else is read as a String; the
            // same test repeats for each text column below.
            if (_cursor.isNull(_cursorIndexOfPassengerid)) {
              _tmpPassengerid = null;
            } else {
              _tmpPassengerid = _cursor.getString(_cursorIndexOfPassengerid);
            }
            final String _tmpUserid;
            if (_cursor.isNull(_cursorIndexOfUserid)) {
              _tmpUserid = null;
            } else {
              _tmpUserid = _cursor.getString(_cursorIndexOfUserid);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpFirst_name;
            if (_cursor.isNull(_cursorIndexOfFirstName)) {
              _tmpFirst_name = null;
            } else {
              _tmpFirst_name = _cursor.getString(_cursorIndexOfFirstName);
            }
            final String _tmpFamily_name;
            if (_cursor.isNull(_cursorIndexOfFamilyName)) {
              _tmpFamily_name = null;
            } else {
              _tmpFamily_name = _cursor.getString(_cursorIndexOfFamilyName);
            }
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final String _tmpNationality;
            if (_cursor.isNull(_cursorIndexOfNationality)) {
              _tmpNationality = null;
            } else {
              _tmpNationality = _cursor.getString(_cursorIndexOfNationality);
            }
            final String _tmpPreference;
            if (_cursor.isNull(_cursorIndexOfPreference)) {
              _tmpPreference = null;
            } else {
              _tmpPreference = _cursor.getString(_cursorIndexOfPreference);
            }
            final String _tmpFreq_type;
            if (_cursor.isNull(_cursorIndexOfFreqType)) {
              _tmpFreq_type = null;
            } else {
              _tmpFreq_type = _cursor.getString(_cursorIndexOfFreqType);
            }
            final String _tmpAlfursan_no;
            if (_cursor.isNull(_cursorIndexOfAlfursanNo)) {
              _tmpAlfursan_no = null;
            } else {
              _tmpAlfursan_no = _cursor.getString(_cursorIndexOfAlfursanNo);
            }
            final String _tmpDob;
            if (_cursor.isNull(_cursorIndexOfDob)) {
              _tmpDob = null;
            } else {
              _tmpDob = _cursor.getString(_cursorIndexOfDob);
            }
            final String _tmpId_type;
            if (_cursor.isNull(_cursorIndexOfIdType)) {
              _tmpId_type = null;
            } else {
              _tmpId_type = _cursor.getString(_cursorIndexOfIdType);
            }
            final String _tmpId_issuing_country;
            if (_cursor.isNull(_cursorIndexOfIdIssuingCountry)) {
              _tmpId_issuing_country = null;
            } else {
              _tmpId_issuing_country = _cursor.getString(_cursorIndexOfIdIssuingCountry);
            }
            final String _tmpCountry_of_birth;
            if (_cursor.isNull(_cursorIndexOfCountryOfBirth)) {
              _tmpCountry_of_birth = null;
            } else {
              _tmpCountry_of_birth = _cursor.getString(_cursorIndexOfCountryOfBirth);
            }
            final String _tmpId_expiration;
            if (_cursor.isNull(_cursorIndexOfIdExpiration)) {
              _tmpId_expiration = null;
            } else {
              _tmpId_expiration = _cursor.getString(_cursorIndexOfIdExpiration);
            }
            final String _tmpId_number;
            if (_cursor.isNull(_cursorIndexOfIdNumber)) {
              _tmpId_number = null;
            } else {
              _tmpId_number = _cursor.getString(_cursorIndexOfIdNumber);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final String _tmpNeed_assistant;
            if (_cursor.isNull(_cursorIndexOfNeedAssistant)) {
              _tmpNeed_assistant = null;
            } else {
              _tmpNeed_assistant = _cursor.getString(_cursorIndexOfNeedAssistant);
            }
            final String _tmpPassport_number;
            if (_cursor.isNull(_cursorIndexOfPassportNumber)) {
              _tmpPassport_number = null;
            } else {
              _tmpPassport_number = _cursor.getString(_cursorIndexOfPassportNumber);
            }
            final String _tmpPassport_issuing_country;
            if (_cursor.isNull(_cursorIndexOfPassportIssuingCountry)) {
              _tmpPassport_issuing_country = null;
            } else {
              _tmpPassport_issuing_country = _cursor.getString(_cursorIndexOfPassportIssuingCountry);
            }
            final String _tmpPassport_expiration;
            if (_cursor.isNull(_cursorIndexOfPassportExpiration)) {
              _tmpPassport_expiration = null;
            } else {
              _tmpPassport_expiration = _cursor.getString(_cursorIndexOfPassportExpiration);
            }
            final String _tmpPassport_only;
            if (_cursor.isNull(_cursorIndexOfPassportOnly)) {
              _tmpPassport_only = null;
            } else {
              _tmpPassport_only = _cursor.getString(_cursorIndexOfPassportOnly);
            }
            final String _tmpDate_created;
            if (_cursor.isNull(_cursorIndexOfDateCreated)) {
              _tmpDate_created = null;
            } else {
              _tmpDate_created = _cursor.getString(_cursorIndexOfDateCreated);
            }
            final String _tmpDate_updated;
            if (_cursor.isNull(_cursorIndexOfDateUpdated)) {
              _tmpDate_updated = null;
            } else {
              _tmpDate_updated = _cursor.getString(_cursorIndexOfDateUpdated);
            }
            final String _tmpUsed_counter;
            if (_cursor.isNull(_cursorIndexOfUsedCounter)) {
              _tmpUsed_counter = null;
            } else {
              _tmpUsed_counter = _cursor.getString(_cursorIndexOfUsedCounter);
            }
            // No null test on this column: getInt is compared with 0, so a stored 1 gives true, 0
            // gives false and any other nonzero value also gives true.
            final boolean _tmpAllowed_to_book;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfAllowedToBook);
            _tmpAllowed_to_book = _tmp != 0;
            final String _tmpMessage_en;
            if (_cursor.isNull(_cursorIndexOfMessageEn)) {
              _tmpMessage_en = null;
            } else {
              _tmpMessage_en = _cursor.getString(_cursorIndexOfMessageEn);
            }
            final String _tmpMessage_ar;
            if (_cursor.isNull(_cursorIndexOfMessageAr)) {
              _tmpMessage_ar = null;
            } else {
              _tmpMessage_ar = _cursor.getString(_cursorIndexOfMessageAr);
            }
            final String _tmpAlert_message_en;
            if (_cursor.isNull(_cursorIndexOfAlertMessageEn)) {
              _tmpAlert_message_en = null;
            } else {
              _tmpAlert_message_en = _cursor.getString(_cursorIndexOfAlertMessageEn);
            }
            final String _tmpAlert_message_ar;
            if (_cursor.isNull(_cursorIndexOfAlertMessageAr)) {
              _tmpAlert_message_ar = null;
            } else {
              _tmpAlert_message_ar = _cursor.getString(_cursorIndexOfAlertMessageAr);
            }
            final String _tmpTravel_document;
            if (_cursor.isNull(_cursorIndexOfTravelDocument)) {
              _tmpTravel_document = null;
            } else {
              _tmpTravel_document = _cursor.getString(_cursorIndexOfTravelDocument);
            }
            final String _tmpTravel_document_full;
            if (_cursor.isNull(_cursorIndexOfTravelDocumentFull)) {
              _tmpTravel_document_full = null;
            } else {
              _tmpTravel_document_full = _cursor.getString(_cursorIndexOfTravelDocumentFull);
            }
            final String _tmpTravel_document_type;
            if (_cursor.isNull(_cursorIndexOfTravelDocumentType)) {
              _tmpTravel_document_type = null;
            } else {
              _tmpTravel_document_type = _cursor.getString(_cursorIndexOfTravelDocumentType);
            }
            final String _tmpAge;
            if (_cursor.isNull(_cursorIndexOfAge)) {
              _tmpAge = null;
            } else {
              _tmpAge = _cursor.getString(_cursorIndexOfAge);
            }
            final String _tmpBpassid;
            if (_cursor.isNull(_cursorIndexOfBpassid)) {
              _tmpBpassid = null;
            } else {
              _tmpBpassid = _cursor.getString(_cursorIndexOfBpassid);
            }
            final String _tmpPax;
            if (_cursor.isNull(_cursorIndexOfPax)) {
              _tmpPax = null;
            } else {
              _tmpPax = _cursor.getString(_cursorIndexOfPax);
            }
            final String _tmpTour_code;
            if (_cursor.isNull(_cursorIndexOfTourCode)) {
              _tmpTour_code = null;
            } else {
              _tmpTour_code = _cursor.getString(_cursorIndexOfTourCode);
            }
            // The five flag columns follow the same nonzero-is-true rule as allowed_to_book.
            final boolean _tmpIsSelected;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsSelected);
            _tmpIsSelected = _tmp_1 != 0;
            final boolean _tmpIsDisabled;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsDisabled);
            _tmpIsDisabled = _tmp_2 != 0;
            final boolean _tmpIsFrequent;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsFrequent);
            _tmpIsFrequent = _tmp_3 != 0;
            final boolean _tmpIsNew;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsNew);
            _tmpIsNew = _tmp_4 != 0;
            final boolean _tmpIsAddPassengerButton;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsAddPassengerButton);
            _tmpIsAddPassengerButton = _tmp_5 != 0;
            final String _tmpRequirements;
            if (_cursor.isNull(_cursorIndexOfRequirements)) {
              _tmpRequirements = null;
            } else {
              _tmpRequirements = _cursor.getString(_cursorIndexOfRequirements);
            }
            // Arguments are positional in the same order as the insert column list. Swapping two
            // String values here would still compile but put data into the wrong fields.
            _item = new Passengers(_tmpPassengerid,_tmpUserid,_tmpType,_tmpTitle,_tmpFirst_name,_tmpFamily_name,_tmpEmail,_tmpNationality,_tmpPreference,_tmpFreq_type,_tmpAlfursan_no,_tmpDob,_tmpId_type,_tmpId_issuing_country,_tmpCountry_of_birth,_tmpId_expiration,_tmpId_number,_tmpStatus,_tmpNeed_assistant,_tmpPassport_number,_tmpPassport_issuing_country,_tmpPassport_expiration,_tmpPassport_only,_tmpDate_created,_tmpDate_updated,_tmpUsed_counter,_tmpAllowed_to_book,_tmpMessage_en,_tmpMessage_ar,_tmpAlert_message_en,_tmpAlert_message_ar,_tmpTravel_document,_tmpTravel_document_full,_tmpTravel_document_type,_tmpAge,_tmpBpassid,_tmpPax,_tmpTour_code,_tmpIsSelected,_tmpIsDisabled,_tmpIsFrequent,_tmpIsNew,_tmpIsAddPassengerButton,_tmpRequirements);
            _result.add(_item);
          }
          // The list is new for each call, and the cursor and query are released before it reaches
          // the caller.
          return _result;
        } finally {
          // The cursor closes before the query object goes back to the pool, on every path,
          // including a thrown exception.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getPassengerById(final String passengerId,
      final Continuation<? super Passengers> continuation) {
    // Returns one passenger or null. A null passengerId binds NULL, and since NULL = NULL never
    // matches, that also gives null, which is why call is marked @Nullable.
    final String _sql = "SELECT * FROM Passengers WHERE passengerid = ?";
    // The pool entry is sized for one argument, matching the single placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Bound outside the callable, so the value is fixed when execute is called rather than when
    // the work later runs.
    int _argIndex = 1;
    if (passengerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, passengerId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Passengers>() {
      @Override
      @Nullable
      public Passengers call() throws Exception {
        // Same uncopied cursor as getAllPassengers, closed in the finally block.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Same by-name column lookup as getAllPassengers; a missing column throws before the row
          // is read.
          final int _cursorIndexOfPassengerid = CursorUtil.getColumnIndexOrThrow(_cursor, "passengerid");
          final int _cursorIndexOfUserid = CursorUtil.getColumnIndexOrThrow(_cursor, "userid");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
          final int _cursorIndexOfFamilyName = CursorUtil.getColumnIndexOrThrow(_cursor, "family_name");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfNationality = CursorUtil.getColumnIndexOrThrow(_cursor, "nationality");
          final int _cursorIndexOfPreference = CursorUtil.getColumnIndexOrThrow(_cursor, "preference");
          final int _cursorIndexOfFreqType = CursorUtil.getColumnIndexOrThrow(_cursor, "freq_type");
          final int _cursorIndexOfAlfursanNo = CursorUtil.getColumnIndexOrThrow(_cursor, "alfursan_no");
          final int _cursorIndexOfDob = CursorUtil.getColumnIndexOrThrow(_cursor, "dob");
          final int _cursorIndexOfIdType = CursorUtil.getColumnIndexOrThrow(_cursor, "id_type");
          final int _cursorIndexOfIdIssuingCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "id_issuing_country");
          final int _cursorIndexOfCountryOfBirth = CursorUtil.getColumnIndexOrThrow(_cursor, "country_of_birth");
          final int _cursorIndexOfIdExpiration = CursorUtil.getColumnIndexOrThrow(_cursor, "id_expiration");
          final int _cursorIndexOfIdNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "id_number");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfNeedAssistant = CursorUtil.getColumnIndexOrThrow(_cursor, "need_assistant");
          final int _cursorIndexOfPassportNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "passport_number");
          final int _cursorIndexOfPassportIssuingCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "passport_issuing_country");
          final int _cursorIndexOfPassportExpiration = CursorUtil.getColumnIndexOrThrow(_cursor, "passport_expiration");
          final int _cursorIndexOfPassportOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "passport_only");
          final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "date_created");
          final int _cursorIndexOfDateUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "date_updated");
          final int _cursorIndexOfUsedCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "used_counter");
          final int _cursorIndexOfAllowedToBook = CursorUtil.getColumnIndexOrThrow(_cursor, "allowed_to_book");
          final int _cursorIndexOfMessageEn = CursorUtil.getColumnIndexOrThrow(_cursor, "message_en");
          final int _cursorIndexOfMessageAr = CursorUtil.getColumnIndexOrThrow(_cursor, "message_ar");
          final int _cursorIndexOfAlertMessageEn = CursorUtil.getColumnIndexOrThrow(_cursor, "alert_message_en");
          final int _cursorIndexOfAlertMessageAr = CursorUtil.getColumnIndexOrThrow(_cursor, "alert_message_ar");
          final int _cursorIndexOfTravelDocument = CursorUtil.getColumnIndexOrThrow(_cursor, "travel_document");
          final int _cursorIndexOfTravelDocumentFull = CursorUtil.getColumnIndexOrThrow(_cursor, "travel_document_full");
          final int _cursorIndexOfTravelDocumentType = CursorUtil.getColumnIndexOrThrow(_cursor, "travel_document_type");
          final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
          final int _cursorIndexOfBpassid = CursorUtil.getColumnIndexOrThrow(_cursor, "bpassid");
          final int _cursorIndexOfPax = CursorUtil.getColumnIndexOrThrow(_cursor, "pax");
          final int _cursorIndexOfTourCode = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_code");
          final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
          final int _cursorIndexOfIsDisabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isDisabled");
          final int _cursorIndexOfIsFrequent = CursorUtil.getColumnIndexOrThrow(_cursor, "isFrequent");
          final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
          final int _cursorIndexOfIsAddPassengerButton = CursorUtil.getColumnIndexOrThrow(_cursor, "isAddPassengerButton");
          final int _cursorIndexOfRequirements = CursorUtil.getColumnIndexOrThrow(_cursor, "requirements");
          final Passengers _result;
          // moveToFirst reads at most one row. If several rows share the id, only the first one
          // SQLite returns is used. With zero rows it returns false and the result is null.
          if (_cursor.moveToFirst()) {
            final String _tmpPassengerid;
            if (_cursor.isNull(_cursorIndexOfPassengerid)) {
              _tmpPassengerid = null;
            } else {
              _tmpPassengerid = _cursor.getString(_cursorIndexOfPassengerid);
            }
            final String _tmpUserid;
            if (_cursor.isNull(_cursorIndexOfUserid)) {
              _tmpUserid = null;
            } else {
              _tmpUserid = _cursor.getString(_cursorIndexOfUserid);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpFirst_name;
            if (_cursor.isNull(_cursorIndexOfFirstName)) {
              _tmpFirst_name = null;
            } else {
              _tmpFirst_name = _cursor.getString(_cursorIndexOfFirstName);
            }
            final String _tmpFamily_name;
            if (_cursor.isNull(_cursorIndexOfFamilyName)) {
              _tmpFamily_name = null;
            } else {
              _tmpFamily_name = _cursor.getString(_cursorIndexOfFamilyName);
            }
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final String _tmpNationality;
            if (_cursor.isNull(_cursorIndexOfNationality)) {
              _tmpNationality = null;
            } else {
              _tmpNationality = _cursor.getString(_cursorIndexOfNationality);
            }
            final String _tmpPreference;
            if (_cursor.isNull(_cursorIndexOfPreference)) {
              _tmpPreference = null;
            } else {
              _tmpPreference = _cursor.getString(_cursorIndexOfPreference);
            }
            final String _tmpFreq_type;
            if (_cursor.isNull(_cursorIndexOfFreqType)) {
              _tmpFreq_type = null;
            } else {
              _tmpFreq_type = _cursor.getString(_cursorIndexOfFreqType);
            }
            final String _tmpAlfursan_no;
            if (_cursor.isNull(_cursorIndexOfAlfursanNo)) {
              _tmpAlfursan_no = null;
            } else {
              _tmpAlfursan_no = _cursor.getString(_cursorIndexOfAlfursanNo);
            }
            final String _tmpDob;
            if (_cursor.isNull(_cursorIndexOfDob)) {
              _tmpDob = null;
            } else {
              _tmpDob = _cursor.getString(_cursorIndexOfDob);
            }
            final String _tmpId_type;
            if (_cursor.isNull(_cursorIndexOfIdType)) {
              _tmpId_type = null;
            } else {
              _tmpId_type = _cursor.getString(_cursorIndexOfIdType);
            }
            final String _tmpId_issuing_country;
            if (_cursor.isNull(_cursorIndexOfIdIssuingCountry)) {
              _tmpId_issuing_country = null;
            } else {
              _tmpId_issuing_country = _cursor.getString(_cursorIndexOfIdIssuingCountry);
            }
            final String _tmpCountry_of_birth;
            if (_cursor.isNull(_cursorIndexOfCountryOfBirth)) {
              _tmpCountry_of_birth = null;
            } else {
              _tmpCountry_of_birth = _cursor.getString(_cursorIndexOfCountryOfBirth);
            }
            final String _tmpId_expiration;
            if (_cursor.isNull(_cursorIndexOfIdExpiration)) {
              _tmpId_expiration = null;
            } else {
              _tmpId_expiration = _cursor.getString(_cursorIndexOfIdExpiration);
            }
            final String _tmpId_number;
            if (_cursor.isNull(_cursorIndexOfIdNumber)) {
              _tmpId_number = null;
            } else {
              _tmpId_number = _cursor.getString(_cursorIndexOfIdNumber);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final String _tmpNeed_assistant;
            if (_cursor.isNull(_cursorIndexOfNeedAssistant)) {
              _tmpNeed_assistant = null;
            } else {
              _tmpNeed_assistant = _cursor.getString(_cursorIndexOfNeedAssistant);
            }
            final String _tmpPassport_number;
            if (_cursor.isNull(_cursorIndexOfPassportNumber)) {
              _tmpPassport_number = null;
            } else {
              _tmpPassport_number = _cursor.getString(_cursorIndexOfPassportNumber);
            }
            final String _tmpPassport_issuing_country;
            if (_cursor.isNull(_cursorIndexOfPassportIssuingCountry)) {
              _tmpPassport_issuing_country = null;
            } else {
              _tmpPassport_issuing_country = _cursor.getString(_cursorIndexOfPassportIssuingCountry);
            }
            final String _tmpPassport_expiration;
            if (_cursor.isNull(_cursorIndexOfPassportExpiration)) {
              _tmpPassport_expiration = null;
            } else {
              _tmpPassport_expiration = _cursor.getString(_cursorIndexOfPassportExpiration);
            }
            final String _tmpPassport_only;
            if (_cursor.isNull(_cursorIndexOfPassportOnly)) {
              _tmpPassport_only = null;
            } else {
              _tmpPassport_only = _cursor.getString(_cursorIndexOfPassportOnly);
            }
            final String _tmpDate_created;
            if (_cursor.isNull(_cursorIndexOfDateCreated)) {
              _tmpDate_created = null;
            } else {
              _tmpDate_created = _cursor.getString(_cursorIndexOfDateCreated);
            }
            final String _tmpDate_updated;
            if (_cursor.isNull(_cursorIndexOfDateUpdated)) {
              _tmpDate_updated = null;
            } else {
              _tmpDate_updated = _cursor.getString(_cursorIndexOfDateUpdated);
            }
            final String _tmpUsed_counter;
            if (_cursor.isNull(_cursorIndexOfUsedCounter)) {
              _tmpUsed_counter = null;
            } else {
              _tmpUsed_counter = _cursor.getString(_cursorIndexOfUsedCounter);
            }
            // Same nonzero-is-true conversion as in getAllPassengers.
            final boolean _tmpAllowed_to_book;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfAllowedToBook);
            _tmpAllowed_to_book = _tmp != 0;
            final String _tmpMessage_en;
            if (_cursor.isNull(_cursorIndexOfMessageEn)) {
              _tmpMessage_en = null;
            } else {
              _tmpMessage_en = _cursor.getString(_cursorIndexOfMessageEn);
            }
            final String _tmpMessage_ar;
            if (_cursor.isNull(_cursorIndexOfMessageAr)) {
              _tmpMessage_ar = null;
            } else {
              _tmpMessage_ar = _cursor.getString(_cursorIndexOfMessageAr);
            }
            final String _tmpAlert_message_en;
            if (_cursor.isNull(_cursorIndexOfAlertMessageEn)) {
              _tmpAlert_message_en = null;
            } else {
              _tmpAlert_message_en = _cursor.getString(_cursorIndexOfAlertMessageEn);
            }
            final String _tmpAlert_message_ar;
            if (_cursor.isNull(_cursorIndexOfAlertMessageAr)) {
              _tmpAlert_message_ar = null;
            } else {
              _tmpAlert_message_ar = _cursor.getString(_cursorIndexOfAlertMessageAr);
            }
            final String _tmpTravel_document;
            if (_cursor.isNull(_cursorIndexOfTravelDocument)) {
              _tmpTravel_document = null;
            } else {
              _tmpTravel_document = _cursor.getString(_cursorIndexOfTravelDocument);
            }
            final String _tmpTravel_document_full;
            if (_cursor.isNull(_cursorIndexOfTravelDocumentFull)) {
              _tmpTravel_document_full = null;
            } else {
              _tmpTravel_document_full = _cursor.getString(_cursorIndexOfTravelDocumentFull);
            }
            final String _tmpTravel_document_type;
            if (_cursor.isNull(_cursorIndexOfTravelDocumentType)) {
              _tmpTravel_document_type = null;
            } else {
              _tmpTravel_document_type = _cursor.getString(_cursorIndexOfTravelDocumentType);
            }
            final String _tmpAge;
            if (_cursor.isNull(_cursorIndexOfAge)) {
              _tmpAge = null;
            } else {
              _tmpAge = _cursor.getString(_cursorIndexOfAge);
            }
            final String _tmpBpassid;
            if (_cursor.isNull(_cursorIndexOfBpassid)) {
              _tmpBpassid = null;
            } else {
              _tmpBpassid = _cursor.getString(_cursorIndexOfBpassid);
            }
            final String _tmpPax;
            if (_cursor.isNull(_cursorIndexOfPax)) {
              _tmpPax = null;
            } else {
              _tmpPax = _cursor.getString(_cursorIndexOfPax);
            }
            final String _tmpTour_code;
            if (_cursor.isNull(_cursorIndexOfTourCode)) {
              _tmpTour_code = null;
            } else {
              _tmpTour_code = _cursor.getString(_cursorIndexOfTourCode);
            }
            // The five flags convert exactly as in getAllPassengers.
            final boolean _tmpIsSelected;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsSelected);
            _tmpIsSelected = _tmp_1 != 0;
            final boolean _tmpIsDisabled;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsDisabled);
            _tmpIsDisabled = _tmp_2 != 0;
            final boolean _tmpIsFrequent;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsFrequent);
            _tmpIsFrequent = _tmp_3 != 0;
            final boolean _tmpIsNew;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsNew);
            _tmpIsNew = _tmp_4 != 0;
            final boolean _tmpIsAddPassengerButton;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsAddPassengerButton);
            _tmpIsAddPassengerButton = _tmp_5 != 0;
            final String _tmpRequirements;
            if (_cursor.isNull(_cursorIndexOfRequirements)) {
              _tmpRequirements = null;
            } else {
              _tmpRequirements = _cursor.getString(_cursorIndexOfRequirements);
            }
            // The constructor argument order must match the Passengers constructor exactly, as in
            // getAllPassengers.
            _result = new Passengers(_tmpPassengerid,_tmpUserid,_tmpType,_tmpTitle,_tmpFirst_name,_tmpFamily_name,_tmpEmail,_tmpNationality,_tmpPreference,_tmpFreq_type,_tmpAlfursan_no,_tmpDob,_tmpId_type,_tmpId_issuing_country,_tmpCountry_of_birth,_tmpId_expiration,_tmpId_number,_tmpStatus,_tmpNeed_assistant,_tmpPassport_number,_tmpPassport_issuing_country,_tmpPassport_expiration,_tmpPassport_only,_tmpDate_created,_tmpDate_updated,_tmpUsed_counter,_tmpAllowed_to_book,_tmpMessage_en,_tmpMessage_ar,_tmpAlert_message_en,_tmpAlert_message_ar,_tmpTravel_document,_tmpTravel_document_full,_tmpTravel_document_type,_tmpAge,_tmpBpassid,_tmpPax,_tmpTour_code,_tmpIsSelected,_tmpIsDisabled,_tmpIsFrequent,_tmpIsNew,_tmpIsAddPassengerButton,_tmpRequirements);
          } else {
            // No matching row gives null, not an exception.
            _result = null;
          }
          return _result;
        } finally {
          // Cursor first, then the pooled query, on every path.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getSavedPassengersCompanies(final String passengerId,
      final Continuation<? super List<Company>> continuation) {
    // Filters on passenger_id with an underscore; the Passengers and PassengerMembership tables
    // name their column passengerid instead.
    final String _sql = "SELECT * FROM Company WHERE passenger_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null passengerId binds NULL, which matches no row and so yields an empty list.
    if (passengerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, passengerId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Read outside a transaction, returning a new list that may be empty.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Company>>() {
      @Override
      @NonNull
      public List<Company> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // All eight Company columns are resolved by name before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfMerchantId = CursorUtil.getColumnIndexOrThrow(_cursor, "merchant_id");
          final int _cursorIndexOfPassengerId = CursorUtil.getColumnIndexOrThrow(_cursor, "passenger_id");
          final int _cursorIndexOfCommercialName = CursorUtil.getColumnIndexOrThrow(_cursor, "commercial_name");
          final int _cursorIndexOfEmployeeBeneficiaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "employee_beneficiary_id");
          final int _cursorIndexOfIsUnlink = CursorUtil.getColumnIndexOrThrow(_cursor, "is_unlink");
          final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final List<Company> _result = new ArrayList<Company>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Company _item;
            // _id is read as a primitive long with no null test.
            final long _tmp_id;
            _tmp_id = _cursor.getLong(_cursorIndexOfId);
            final String _tmpMerchant_id;
            if (_cursor.isNull(_cursorIndexOfMerchantId)) {
              _tmpMerchant_id = null;
            } else {
              _tmpMerchant_id = _cursor.getString(_cursorIndexOfMerchantId);
            }
            final String _tmpPassenger_id;
            if (_cursor.isNull(_cursorIndexOfPassengerId)) {
              _tmpPassenger_id = null;
            } else {
              _tmpPassenger_id = _cursor.getString(_cursorIndexOfPassengerId);
            }
            final String _tmpCommercial_name;
            if (_cursor.isNull(_cursorIndexOfCommercialName)) {
              _tmpCommercial_name = null;
            } else {
              _tmpCommercial_name = _cursor.getString(_cursorIndexOfCommercialName);
            }
            final String _tmpEmployee_beneficiary_id;
            if (_cursor.isNull(_cursorIndexOfEmployeeBeneficiaryId)) {
              _tmpEmployee_beneficiary_id = null;
            } else {
              _tmpEmployee_beneficiary_id = _cursor.getString(_cursorIndexOfEmployeeBeneficiaryId);
            }
            // is_unlink is text, so it is read as a nullable String like the others and not
            // converted to a boolean.
            final String _tmpIs_unlink;
            if (_cursor.isNull(_cursorIndexOfIsUnlink)) {
              _tmpIs_unlink = null;
            } else {
              _tmpIs_unlink = _cursor.getString(_cursorIndexOfIsUnlink);
            }
            final String _tmpLogo;
            if (_cursor.isNull(_cursorIndexOfLogo)) {
              _tmpLogo = null;
            } else {
              _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
            }
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            // The argument order matches the Company insert column list: _id first, email last.
            _item = new Company(_tmp_id,_tmpMerchant_id,_tmpPassenger_id,_tmpCommercial_name,_tmpEmployee_beneficiary_id,_tmpIs_unlink,_tmpLogo,_tmpEmail);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Cursor first, then the pooled query, on every path.
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getSavedPassengerMemberships(final String passengerId,
      final Continuation<? super List<PassengerMembership>> continuation) {
    // Returns every membership row with this passengerid, or an empty list when none match or the
    // argument is null.
    final String _sql = "SELECT * FROM PassengerMembership WHERE passengerid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (passengerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, passengerId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Read outside a transaction, returning a new list that may be empty.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<PassengerMembership>>() {
      @Override
      @NonNull
      public List<PassengerMembership> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Two different columns are resolved: `_id` into _cursorIndexOf_id and `id` into
          // _cursorIndexOfId. The first is read as a long, the second as a nullable String.
          final int _cursorIndexOf_id = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfFfpId = CursorUtil.getColumnIndexOrThrow(_cursor, "ffp_id");
          final int _cursorIndexOfPassengerid = CursorUtil.getColumnIndexOrThrow(_cursor, "passengerid");
          final int _cursorIndexOfPassengerFfpid = CursorUtil.getColumnIndexOrThrow(_cursor, "passenger_ffpid");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "date_created");
          final int _cursorIndexOfAirline = CursorUtil.getColumnIndexOrThrow(_cursor, "airline");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final List<PassengerMembership> _result = new ArrayList<PassengerMembership>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PassengerMembership _item;
            // __id holds the numeric `_id`; _tmpId below holds the separate text column `id`.
            final long __id;
            __id = _cursor.getLong(_cursorIndexOf_id);
            final String _tmpFfp_id;
            if (_cursor.isNull(_cursorIndexOfFfpId)) {
              _tmpFfp_id = null;
            } else {
              _tmpFfp_id = _cursor.getString(_cursorIndexOfFfpId);
            }
            final String _tmpPassengerid;
            if (_cursor.isNull(_cursorIndexOfPassengerid)) {
              _tmpPassengerid = null;
            } else {
              _tmpPassengerid = _cursor.getString(_cursorIndexOfPassengerid);
            }
            final String _tmpPassenger_ffpid;
            if (_cursor.isNull(_cursorIndexOfPassengerFfpid)) {
              _tmpPassenger_ffpid = null;
            } else {
              _tmpPassenger_ffpid = _cursor.getString(_cursorIndexOfPassengerFfpid);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final String _tmpDate_created;
            if (_cursor.isNull(_cursorIndexOfDateCreated)) {
              _tmpDate_created = null;
            } else {
              _tmpDate_created = _cursor.getString(_cursorIndexOfDateCreated);
            }
            final String _tmpAirline;
            if (_cursor.isNull(_cursorIndexOfAirline)) {
              _tmpAirline = null;
            } else {
              _tmpAirline = _cursor.getString(_cursorIndexOfAirline);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            // The arguments follow the membership insert order: _id, then the nine text columns
            // from ffp_id to description.
            _item = new PassengerMembership(__id,_tmpFfp_id,_tmpPassengerid,_tmpPassenger_ffpid,_tmpName,_tmpId,_tmpStatus,_tmpDate_created,_tmpAirline,_tmpDescription);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Cursor first, then the pooled query, on every path.
          _statement.release();
        }
      }
    }, continuation);
  }

  // Reports no type converters. Every column this DAO touches is written and read as text, a long,
  // or a boolean stored as 1 or 0.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

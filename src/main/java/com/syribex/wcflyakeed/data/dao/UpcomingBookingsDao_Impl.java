/*
 * Implements the UpcomingBookingsDao interface on a Room database, turning UpcomingBookings
 * objects into rows of the 33 columns named here and back again. The three write paths each run
 * inside one transaction, so a failure leaves the table unchanged. Those paths are bulk
 * insert-or-replace, delete-all and delete-then-insert, and each suspends the caller through
 * CoroutinesRoom or withTransaction. Reads either resume a suspend call with a single row or
 * return LiveData, whose query the invalidation tracker runs again whenever the table changes. The
 * insertion adapter and the delete statement are built once in the constructor, and every call
 * reuses them against the one RoomDatabase passed in.
 */
package com.syribex.wcflyakeed.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.syribex.wcflyakeed.data.entities.UpcomingBookings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * Unchecked and deprecation warnings are silenced for the whole class. After the constructor the
 * instance holds no mutable state of its own, only the three final fields, so every call's
 * behaviour depends on its arguments and the database contents.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UpcomingBookingsDao_Impl implements UpcomingBookingsDao {
  // The database that every statement, transaction and cursor in this class runs against. It also
  // supplies the invalidation tracker behind the two LiveData queries, so those queries rerun when
  // writes made through this class commit.
  private final RoomDatabase __db;

  // Holds the INSERT OR REPLACE statement and the bind logic for one entity. It is created once
  // and reused by every saveUpcomingBookings call, so it compiles the SQL once instead of on every
  // insert.
  private final EntityInsertionAdapter<UpcomingBookings> __insertionAdapterOfUpcomingBookings;

  // Reusable DELETE statement. acquire hands out the compiled statement and release gives it back,
  // so repeated deleteAllUpcomingBookings calls share one compiled statement.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllUpcomingBookings;

  // No SQL runs here. The constructor only stores the database and builds the two statement
  // holders, and each holder supplies its SQL text through createQuery when a statement is first
  // needed.
  public UpcomingBookingsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUpcomingBookings = new EntityInsertionAdapter<UpcomingBookings>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that clashes with an existing row on a primary-key or unique
        // constraint makes SQLite delete the old row and insert the new one, so a booking saved
        // twice is overwritten rather than rejected. The 33 placeholders are filled by position in
        // bind. The column order written here, the bind indexes 1 to 33 and the constructor order
        // used by the readers must all stay in step.
        return "INSERT OR REPLACE INTO `UpcomingBookings` (`bookingid`,`date`,`ret_date`,`from`,`to`,`one_or_ret`,`is_time_to_next_day`,`totalpassengers`,`adult`,`children`,`infant`,`rebook_counter`,`payment_gateway`,`status`,`is_favorite`,`has_credit`,`is_purchase`,`airline`,`is_hawk`,`is_ticket_buying`,`has_error`,`error_no`,`currency`,`total`,`is_ticketable`,`version`,`corporate_id`,`purpose_of_travel_id`,`purpose_of_travel_name`,`corp_commercial_name`,`corp_logo`,`from_name`,`to_name`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds one entity into the compiled statement by position. A getter that returns null
      // stores SQL NULL through bindNull. Any other value is bound as text, including counts such
      // as adult and total and flags such as is_favorite, so no numeric conversion happens on the
      // way in. Example: a one-way booking whose getRet_date() is null leaves column 3, ret_date,
      // as NULL, while its date string goes to position 2.
      @Override
      public void bind(SupportSQLiteStatement stmt, UpcomingBookings value) {
        // Position 1 is bookingid, the first column in the INSERT list. Whatever constraint OR
        // REPLACE resolves against decides whether two entities with the same value here overwrite
        // each other.
        if (value.getBookingid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getBookingid());
        }
        if (value.getDate() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDate());
        }
        if (value.getRet_date() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRet_date());
        }
        if (value.getFrom() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFrom());
        }
        if (value.getTo() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTo());
        }
        if (value.getOne_or_ret() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getOne_or_ret());
        }
        // is_time_to_next_day is bound as text at position 7, like every other field. Whatever
        // string the entity holds (for example a word or a digit) is stored unchanged and comes
        // back the same way on read.
        if (value.is_time_to_next_day() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.is_time_to_next_day());
        }
        // Positions 8 to 11 hold the passenger counts as text. Nothing here checks that
        // totalpassengers equals adult plus children plus infant, so the stored values are exactly
        // what the entity carried.
        if (value.getTotalpassengers() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTotalpassengers());
        }
        if (value.getAdult() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAdult());
        }
        if (value.getChildren() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getChildren());
        }
        if (value.getInfant() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getInfant());
        }
        if (value.getRebook_counter() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getRebook_counter());
        }
        if (value.getPayment_gateway() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getPayment_gateway());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getStatus());
        }
        // Positions 15 to 21 are the flag-like fields, all stored as text with null kept as SQL
        // NULL. A reader therefore sees null, not an empty string or "false", for a flag that was
        // never set.
        if (value.is_favorite() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.is_favorite());
        }
        if (value.getHas_credit() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getHas_credit());
        }
        if (value.is_purchase() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.is_purchase());
        }
        if (value.getAirline() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getAirline());
        }
        if (value.is_hawk() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.is_hawk());
        }
        if (value.is_ticket_buying() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.is_ticket_buying());
        }
        if (value.getHas_error() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getHas_error());
        }
        if (value.getError_no() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getError_no());
        }
        if (value.getCurrency() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getCurrency());
        }
        // total is bound as text at position 24. An amount keeps the exact string form it had in
        // the entity, with no rounding or locale formatting applied here. currency at position 23
        // is stored alongside it the same way.
        if (value.getTotal() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getTotal());
        }
        if (value.is_ticketable() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.is_ticketable());
        }
        if (value.getVersion() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getVersion());
        }
        if (value.getCorporate_id() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getCorporate_id());
        }
        if (value.getPurpose_of_travel_id() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getPurpose_of_travel_id());
        }
        if (value.getPurpose_of_travel_name() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getPurpose_of_travel_name());
        }
        if (value.getCorp_commercial_name() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getCorp_commercial_name());
        }
        if (value.getCorp_logo() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getCorp_logo());
        }
        if (value.getFrom_name() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getFrom_name());
        }
        // Position 33 is the last placeholder. Adding a column means extending the INSERT text,
        // this bind method, the column lookups and the constructor calls in every read path
        // together, or the positions fall out of line.
        if (value.getTo_name() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getTo_name());
        }
      }
    };
    // Deletes every row, since the statement has no WHERE clause. It takes no arguments, so
    // nothing is bound before executing it.
    this.__preparedStmtOfDeleteAllUpcomingBookings = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM UpcomingBookings";
        return _query;
      }
    };
  }

  // Suspends the caller while the whole list is inserted, then resumes with Unit once the
  // transaction has committed. The true flag tells CoroutinesRoom the block needs a transaction,
  // so it runs on Room's transaction executor rather than the caller's thread.
  @Override
  public Object saveUpcomingBookings(final List<UpcomingBookings> upcomingBookings,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The explicit transaction makes the batch all-or-nothing. If any insert throws,
        // setTransactionSuccessful is never reached and endTransaction rolls back the rows already
        // written from the same list. An empty list commits with no change to the table.
        __db.beginTransaction();
        try {
          // Inserting the list acquires the shared statement, then binds and executes it once per
          // element in list order. If two elements clash on a constraint, the later one survives
          // through OR REPLACE. Example: saving [A, B, A'] where A and A' clash leaves B and A'.
          __insertionAdapterOfUpcomingBookings.insert(upcomingBookings);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Runs whether or not the insert threw. It commits only when setTransactionSuccessful
          // was called, otherwise it rolls back, and then the exception reaches the caller through
          // the continuation.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Runs the interface's default body for this method inside withTransaction, passing this
  // instance so that the body's DAO calls act on this same database. Everything the body does
  // commits or rolls back as one unit. If a step fails part-way, the table is left as it was
  // before the call.
  @Override
  public Object deleteAndInsertUpcomingBookings(final List<UpcomingBookings> upcomingBookings,
      Continuation<? super Unit> $completion) {
    // __cont is the continuation withTransaction supplies for the block. The caller's $completion
    // resumes only after the transaction has ended, with the block's result or its exception.
    return RoomDatabaseKt.withTransaction(__db, (__cont) ->
        UpcomingBookingsDao.DefaultImpls.deleteAndInsertUpcomingBookings(UpcomingBookingsDao_Impl.this, upcomingBookings, __cont), $completion);
  }

  // Suspends while every row of UpcomingBookings is removed inside a transaction, then resumes
  // with Unit. On an empty table the delete touches nothing and the transaction still commits.
  @Override
  public Object deleteAllUpcomingBookings(Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction begins and released in the finally
        // after it ends. It therefore returns to the shared holder even when the delete throws,
        // and the next call can reuse it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllUpcomingBookings.acquire();
        __db.beginTransaction();
        try {
          // The count of deleted rows that executeUpdateDelete returns is dropped. The method
          // reports only that it finished, so callers cannot tell how many bookings were removed.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllUpcomingBookings.release(_stmt);
        }
      }
    }, $completion);
  }

  // Returns LiveData over all rows, in whatever order SQLite yields them, since the query has no
  // ORDER BY. The query runs when the LiveData becomes active and again after each committed write
  // to UpcomingBookings, including the writes made by this class.
  @Override
  public LiveData<List<UpcomingBookings>> getUpcomingBookings() {
    final String _sql = "SELECT * FROM UpcomingBookings";
    // Zero arguments are bound. The callable holds this RoomSQLiteQuery for the LiveData's whole
    // life, so each rerun executes the same object, and it goes back to Room's pool only in
    // finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table list names the single table the tracker watches, so changes to other tables do not
    // trigger a rerun. The false flag means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"UpcomingBookings"}, false, new Callable<List<UpcomingBookings>>() {
      @Override
      public List<UpcomingBookings> call() throws Exception {
        // Passing false and null means the cursor is not copied into memory first and no
        // cancellation signal is attached. The rows are read straight from the live cursor inside
        // this call.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved by name once per run, not once per row.
          // getColumnIndexOrThrow throws if a name is missing from the result. If a column is
          // renamed in the table but not here, the query fails rather than silently returning
          // nulls.
          final int _cursorIndexOfBookingid = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingid");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfRetDate = CursorUtil.getColumnIndexOrThrow(_cursor, "ret_date");
          final int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "from");
          final int _cursorIndexOfTo = CursorUtil.getColumnIndexOrThrow(_cursor, "to");
          final int _cursorIndexOfOneOrRet = CursorUtil.getColumnIndexOrThrow(_cursor, "one_or_ret");
          final int _cursorIndexOfIsTimeToNextDay = CursorUtil.getColumnIndexOrThrow(_cursor, "is_time_to_next_day");
          final int _cursorIndexOfTotalpassengers = CursorUtil.getColumnIndexOrThrow(_cursor, "totalpassengers");
          final int _cursorIndexOfAdult = CursorUtil.getColumnIndexOrThrow(_cursor, "adult");
          final int _cursorIndexOfChildren = CursorUtil.getColumnIndexOrThrow(_cursor, "children");
          final int _cursorIndexOfInfant = CursorUtil.getColumnIndexOrThrow(_cursor, "infant");
          final int _cursorIndexOfRebookCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "rebook_counter");
          final int _cursorIndexOfPaymentGateway = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_gateway");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "is_favorite");
          final int _cursorIndexOfHasCredit = CursorUtil.getColumnIndexOrThrow(_cursor, "has_credit");
          final int _cursorIndexOfIsPurchase = CursorUtil.getColumnIndexOrThrow(_cursor, "is_purchase");
          final int _cursorIndexOfAirline = CursorUtil.getColumnIndexOrThrow(_cursor, "airline");
          final int _cursorIndexOfIsHawk = CursorUtil.getColumnIndexOrThrow(_cursor, "is_hawk");
          final int _cursorIndexOfIsTicketBuying = CursorUtil.getColumnIndexOrThrow(_cursor, "is_ticket_buying");
          final int _cursorIndexOfHasError = CursorUtil.getColumnIndexOrThrow(_cursor, "has_error");
          final int _cursorIndexOfErrorNo = CursorUtil.getColumnIndexOrThrow(_cursor, "error_no");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
          final int _cursorIndexOfIsTicketable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_ticketable");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfCorporateId = CursorUtil.getColumnIndexOrThrow(_cursor, "corporate_id");
          final int _cursorIndexOfPurposeOfTravelId = CursorUtil.getColumnIndexOrThrow(_cursor, "purpose_of_travel_id");
          final int _cursorIndexOfPurposeOfTravelName = CursorUtil.getColumnIndexOrThrow(_cursor, "purpose_of_travel_name");
          final int _cursorIndexOfCorpCommercialName = CursorUtil.getColumnIndexOrThrow(_cursor, "corp_commercial_name");
          final int _cursorIndexOfCorpLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "corp_logo");
          final int _cursorIndexOfFromName = CursorUtil.getColumnIndexOrThrow(_cursor, "from_name");
          final int _cursorIndexOfToName = CursorUtil.getColumnIndexOrThrow(_cursor, "to_name");
          // Pre-sized to the cursor's row count so the list never grows while filling. An empty
          // table yields an empty list, never null.
          final List<UpcomingBookings> _result = new ArrayList<UpcomingBookings>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final UpcomingBookings _item;
            final String _tmpBookingid;
            // Every column is checked with isNull before getString, so SQL NULL becomes a Java
            // null rather than a placeholder string. The same pattern repeats for all 33 columns
            // below.
            if (_cursor.isNull(_cursorIndexOfBookingid)) {
              _tmpBookingid = null;
            } else {
              _tmpBookingid = _cursor.getString(_cursorIndexOfBookingid);
            }
            final String _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate);
            }
            final String _tmpRet_date;
            if (_cursor.isNull(_cursorIndexOfRetDate)) {
              _tmpRet_date = null;
            } else {
              _tmpRet_date = _cursor.getString(_cursorIndexOfRetDate);
            }
            final String _tmpFrom;
            if (_cursor.isNull(_cursorIndexOfFrom)) {
              _tmpFrom = null;
            } else {
              _tmpFrom = _cursor.getString(_cursorIndexOfFrom);
            }
            final String _tmpTo;
            if (_cursor.isNull(_cursorIndexOfTo)) {
              _tmpTo = null;
            } else {
              _tmpTo = _cursor.getString(_cursorIndexOfTo);
            }
            final String _tmpOne_or_ret;
            if (_cursor.isNull(_cursorIndexOfOneOrRet)) {
              _tmpOne_or_ret = null;
            } else {
              _tmpOne_or_ret = _cursor.getString(_cursorIndexOfOneOrRet);
            }
            final String _tmpIs_time_to_next_day;
            if (_cursor.isNull(_cursorIndexOfIsTimeToNextDay)) {
              _tmpIs_time_to_next_day = null;
            } else {
              _tmpIs_time_to_next_day = _cursor.getString(_cursorIndexOfIsTimeToNextDay);
            }
            final String _tmpTotalpassengers;
            if (_cursor.isNull(_cursorIndexOfTotalpassengers)) {
              _tmpTotalpassengers = null;
            } else {
              _tmpTotalpassengers = _cursor.getString(_cursorIndexOfTotalpassengers);
            }
            final String _tmpAdult;
            if (_cursor.isNull(_cursorIndexOfAdult)) {
              _tmpAdult = null;
            } else {
              _tmpAdult = _cursor.getString(_cursorIndexOfAdult);
            }
            final String _tmpChildren;
            if (_cursor.isNull(_cursorIndexOfChildren)) {
              _tmpChildren = null;
            } else {
              _tmpChildren = _cursor.getString(_cursorIndexOfChildren);
            }
            final String _tmpInfant;
            if (_cursor.isNull(_cursorIndexOfInfant)) {
              _tmpInfant = null;
            } else {
              _tmpInfant = _cursor.getString(_cursorIndexOfInfant);
            }
            final String _tmpRebook_counter;
            if (_cursor.isNull(_cursorIndexOfRebookCounter)) {
              _tmpRebook_counter = null;
            } else {
              _tmpRebook_counter = _cursor.getString(_cursorIndexOfRebookCounter);
            }
            final String _tmpPayment_gateway;
            if (_cursor.isNull(_cursorIndexOfPaymentGateway)) {
              _tmpPayment_gateway = null;
            } else {
              _tmpPayment_gateway = _cursor.getString(_cursorIndexOfPaymentGateway);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final String _tmpIs_favorite;
            if (_cursor.isNull(_cursorIndexOfIsFavorite)) {
              _tmpIs_favorite = null;
            } else {
              _tmpIs_favorite = _cursor.getString(_cursorIndexOfIsFavorite);
            }
            final String _tmpHas_credit;
            if (_cursor.isNull(_cursorIndexOfHasCredit)) {
              _tmpHas_credit = null;
            } else {
              _tmpHas_credit = _cursor.getString(_cursorIndexOfHasCredit);
            }
            final String _tmpIs_purchase;
            if (_cursor.isNull(_cursorIndexOfIsPurchase)) {
              _tmpIs_purchase = null;
            } else {
              _tmpIs_purchase = _cursor.getString(_cursorIndexOfIsPurchase);
            }
            final String _tmpAirline;
            if (_cursor.isNull(_cursorIndexOfAirline)) {
              _tmpAirline = null;
            } else {
              _tmpAirline = _cursor.getString(_cursorIndexOfAirline);
            }
            final String _tmpIs_hawk;
            if (_cursor.isNull(_cursorIndexOfIsHawk)) {
              _tmpIs_hawk = null;
            } else {
              _tmpIs_hawk = _cursor.getString(_cursorIndexOfIsHawk);
            }
            final String _tmpIs_ticket_buying;
            if (_cursor.isNull(_cursorIndexOfIsTicketBuying)) {
              _tmpIs_ticket_buying = null;
            } else {
              _tmpIs_ticket_buying = _cursor.getString(_cursorIndexOfIsTicketBuying);
            }
            final String _tmpHas_error;
            if (_cursor.isNull(_cursorIndexOfHasError)) {
              _tmpHas_error = null;
            } else {
              _tmpHas_error = _cursor.getString(_cursorIndexOfHasError);
            }
            final String _tmpError_no;
            if (_cursor.isNull(_cursorIndexOfErrorNo)) {
              _tmpError_no = null;
            } else {
              _tmpError_no = _cursor.getString(_cursorIndexOfErrorNo);
            }
            final String _tmpCurrency;
            if (_cursor.isNull(_cursorIndexOfCurrency)) {
              _tmpCurrency = null;
            } else {
              _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
            }
            final String _tmpTotal;
            if (_cursor.isNull(_cursorIndexOfTotal)) {
              _tmpTotal = null;
            } else {
              _tmpTotal = _cursor.getString(_cursorIndexOfTotal);
            }
            final String _tmpIs_ticketable;
            if (_cursor.isNull(_cursorIndexOfIsTicketable)) {
              _tmpIs_ticketable = null;
            } else {
              _tmpIs_ticketable = _cursor.getString(_cursorIndexOfIsTicketable);
            }
            final String _tmpVersion;
            if (_cursor.isNull(_cursorIndexOfVersion)) {
              _tmpVersion = null;
            } else {
              _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
            }
            final String _tmpCorporate_id;
            if (_cursor.isNull(_cursorIndexOfCorporateId)) {
              _tmpCorporate_id = null;
            } else {
              _tmpCorporate_id = _cursor.getString(_cursorIndexOfCorporateId);
            }
            final String _tmpPurpose_of_travel_id;
            if (_cursor.isNull(_cursorIndexOfPurposeOfTravelId)) {
              _tmpPurpose_of_travel_id = null;
            } else {
              _tmpPurpose_of_travel_id = _cursor.getString(_cursorIndexOfPurposeOfTravelId);
            }
            final String _tmpPurpose_of_travel_name;
            if (_cursor.isNull(_cursorIndexOfPurposeOfTravelName)) {
              _tmpPurpose_of_travel_name = null;
            } else {
              _tmpPurpose_of_travel_name = _cursor.getString(_cursorIndexOfPurposeOfTravelName);
            }
            final String _tmpCorp_commercial_name;
            if (_cursor.isNull(_cursorIndexOfCorpCommercialName)) {
              _tmpCorp_commercial_name = null;
            } else {
              _tmpCorp_commercial_name = _cursor.getString(_cursorIndexOfCorpCommercialName);
            }
            final String _tmpCorp_logo;
            if (_cursor.isNull(_cursorIndexOfCorpLogo)) {
              _tmpCorp_logo = null;
            } else {
              _tmpCorp_logo = _cursor.getString(_cursorIndexOfCorpLogo);
            }
            final String _tmpFrom_name;
            if (_cursor.isNull(_cursorIndexOfFromName)) {
              _tmpFrom_name = null;
            } else {
              _tmpFrom_name = _cursor.getString(_cursorIndexOfFromName);
            }
            final String _tmpTo_name;
            if (_cursor.isNull(_cursorIndexOfToName)) {
              _tmpTo_name = null;
            } else {
              _tmpTo_name = _cursor.getString(_cursorIndexOfToName);
            }
            // The constructor takes the 33 values by position in the same order as the INSERT
            // column list. Because every argument is a String, swapping two of them would compile
            // but silently swap the two fields.
            _item = new UpcomingBookings(_tmpBookingid,_tmpDate,_tmpRet_date,_tmpFrom,_tmpTo,_tmpOne_or_ret,_tmpIs_time_to_next_day,_tmpTotalpassengers,_tmpAdult,_tmpChildren,_tmpInfant,_tmpRebook_counter,_tmpPayment_gateway,_tmpStatus,_tmpIs_favorite,_tmpHas_credit,_tmpIs_purchase,_tmpAirline,_tmpIs_hawk,_tmpIs_ticket_buying,_tmpHas_error,_tmpError_no,_tmpCurrency,_tmpTotal,_tmpIs_ticketable,_tmpVersion,_tmpCorporate_id,_tmpPurpose_of_travel_id,_tmpPurpose_of_travel_name,_tmpCorp_commercial_name,_tmpCorp_logo,_tmpFrom_name,_tmpTo_name);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in the finally frees the cursor even when a lookup or the constructor throws.
          // The statement itself stays open for the next rerun.
          _cursor.close();
        }
      }

      // Returns the long-lived query to Room's pool once the callable is garbage collected, which
      // can only happen after the LiveData that holds it is no longer reachable.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Suspends until the row whose bookingid equals the argument has been read, then resumes with
  // that booking, or with null when no row matches. The false flag means no transaction is opened
  // for this read. A cancellation signal is created and handed to CoroutinesRoom.execute along
  // with the callable.
  @Override
  public Object getUpcomingBookingByBookingId(final String bookingId,
      Continuation<? super UpcomingBookings> $completion) {
    final String _sql = "SELECT * FROM UpcomingBookings WHERE bookingid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null bookingId is bound as SQL NULL. In SQL, bookingid = NULL is never true, so such a
    // call resumes with null even if a stored row has a null bookingid.
    if (bookingId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bookingId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<UpcomingBookings>() {
      @Override
      public UpcomingBookings call() throws Exception {
        // The statement with its bound argument is run directly. Unlike the LiveData reads, this
        // query runs once, so its statement does not need to outlive the call.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, the same as in the list queries. Here the lookup
          // happens once for at most one row, so a missing column throws before any row is read.
          final int _cursorIndexOfBookingid = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingid");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfRetDate = CursorUtil.getColumnIndexOrThrow(_cursor, "ret_date");
          final int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "from");
          final int _cursorIndexOfTo = CursorUtil.getColumnIndexOrThrow(_cursor, "to");
          final int _cursorIndexOfOneOrRet = CursorUtil.getColumnIndexOrThrow(_cursor, "one_or_ret");
          final int _cursorIndexOfIsTimeToNextDay = CursorUtil.getColumnIndexOrThrow(_cursor, "is_time_to_next_day");
          final int _cursorIndexOfTotalpassengers = CursorUtil.getColumnIndexOrThrow(_cursor, "totalpassengers");
          final int _cursorIndexOfAdult = CursorUtil.getColumnIndexOrThrow(_cursor, "adult");
          final int _cursorIndexOfChildren = CursorUtil.getColumnIndexOrThrow(_cursor, "children");
          final int _cursorIndexOfInfant = CursorUtil.getColumnIndexOrThrow(_cursor, "infant");
          final int _cursorIndexOfRebookCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "rebook_counter");
          final int _cursorIndexOfPaymentGateway = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_gateway");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "is_favorite");
          final int _cursorIndexOfHasCredit = CursorUtil.getColumnIndexOrThrow(_cursor, "has_credit");
          final int _cursorIndexOfIsPurchase = CursorUtil.getColumnIndexOrThrow(_cursor, "is_purchase");
          final int _cursorIndexOfAirline = CursorUtil.getColumnIndexOrThrow(_cursor, "airline");
          final int _cursorIndexOfIsHawk = CursorUtil.getColumnIndexOrThrow(_cursor, "is_hawk");
          final int _cursorIndexOfIsTicketBuying = CursorUtil.getColumnIndexOrThrow(_cursor, "is_ticket_buying");
          final int _cursorIndexOfHasError = CursorUtil.getColumnIndexOrThrow(_cursor, "has_error");
          final int _cursorIndexOfErrorNo = CursorUtil.getColumnIndexOrThrow(_cursor, "error_no");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
          final int _cursorIndexOfIsTicketable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_ticketable");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfCorporateId = CursorUtil.getColumnIndexOrThrow(_cursor, "corporate_id");
          final int _cursorIndexOfPurposeOfTravelId = CursorUtil.getColumnIndexOrThrow(_cursor, "purpose_of_travel_id");
          final int _cursorIndexOfPurposeOfTravelName = CursorUtil.getColumnIndexOrThrow(_cursor, "purpose_of_travel_name");
          final int _cursorIndexOfCorpCommercialName = CursorUtil.getColumnIndexOrThrow(_cursor, "corp_commercial_name");
          final int _cursorIndexOfCorpLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "corp_logo");
          final int _cursorIndexOfFromName = CursorUtil.getColumnIndexOrThrow(_cursor, "from_name");
          final int _cursorIndexOfToName = CursorUtil.getColumnIndexOrThrow(_cursor, "to_name");
          final UpcomingBookings _result;
          // Only the first row is read. If several rows share the bookingid, the rest are ignored,
          // and which one comes first is left to SQLite because the query has no ORDER BY.
          if(_cursor.moveToFirst()) {
            final String _tmpBookingid;
            if (_cursor.isNull(_cursorIndexOfBookingid)) {
              _tmpBookingid = null;
            } else {
              _tmpBookingid = _cursor.getString(_cursorIndexOfBookingid);
            }
            final String _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate);
            }
            final String _tmpRet_date;
            if (_cursor.isNull(_cursorIndexOfRetDate)) {
              _tmpRet_date = null;
            } else {
              _tmpRet_date = _cursor.getString(_cursorIndexOfRetDate);
            }
            final String _tmpFrom;
            if (_cursor.isNull(_cursorIndexOfFrom)) {
              _tmpFrom = null;
            } else {
              _tmpFrom = _cursor.getString(_cursorIndexOfFrom);
            }
            final String _tmpTo;
            if (_cursor.isNull(_cursorIndexOfTo)) {
              _tmpTo = null;
            } else {
              _tmpTo = _cursor.getString(_cursorIndexOfTo);
            }
            final String _tmpOne_or_ret;
            if (_cursor.isNull(_cursorIndexOfOneOrRet)) {
              _tmpOne_or_ret = null;
            } else {
              _tmpOne_or_ret = _cursor.getString(_cursorIndexOfOneOrRet);
            }
            final String _tmpIs_time_to_next_day;
            if (_cursor.isNull(_cursorIndexOfIsTimeToNextDay)) {
              _tmpIs_time_to_next_day = null;
            } else {
              _tmpIs_time_to_next_day = _cursor.getString(_cursorIndexOfIsTimeToNextDay);
            }
            final String _tmpTotalpassengers;
            if (_cursor.isNull(_cursorIndexOfTotalpassengers)) {
              _tmpTotalpassengers = null;
            } else {
              _tmpTotalpassengers = _cursor.getString(_cursorIndexOfTotalpassengers);
            }
            final String _tmpAdult;
            if (_cursor.isNull(_cursorIndexOfAdult)) {
              _tmpAdult = null;
            } else {
              _tmpAdult = _cursor.getString(_cursorIndexOfAdult);
            }
            final String _tmpChildren;
            if (_cursor.isNull(_cursorIndexOfChildren)) {
              _tmpChildren = null;
            } else {
              _tmpChildren = _cursor.getString(_cursorIndexOfChildren);
            }
            final String _tmpInfant;
            if (_cursor.isNull(_cursorIndexOfInfant)) {
              _tmpInfant = null;
            } else {
              _tmpInfant = _cursor.getString(_cursorIndexOfInfant);
            }
            final String _tmpRebook_counter;
            if (_cursor.isNull(_cursorIndexOfRebookCounter)) {
              _tmpRebook_counter = null;
            } else {
              _tmpRebook_counter = _cursor.getString(_cursorIndexOfRebookCounter);
            }
            final String _tmpPayment_gateway;
            if (_cursor.isNull(_cursorIndexOfPaymentGateway)) {
              _tmpPayment_gateway = null;
            } else {
              _tmpPayment_gateway = _cursor.getString(_cursorIndexOfPaymentGateway);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final String _tmpIs_favorite;
            if (_cursor.isNull(_cursorIndexOfIsFavorite)) {
              _tmpIs_favorite = null;
            } else {
              _tmpIs_favorite = _cursor.getString(_cursorIndexOfIsFavorite);
            }
            final String _tmpHas_credit;
            if (_cursor.isNull(_cursorIndexOfHasCredit)) {
              _tmpHas_credit = null;
            } else {
              _tmpHas_credit = _cursor.getString(_cursorIndexOfHasCredit);
            }
            final String _tmpIs_purchase;
            if (_cursor.isNull(_cursorIndexOfIsPurchase)) {
              _tmpIs_purchase = null;
            } else {
              _tmpIs_purchase = _cursor.getString(_cursorIndexOfIsPurchase);
            }
            final String _tmpAirline;
            if (_cursor.isNull(_cursorIndexOfAirline)) {
              _tmpAirline = null;
            } else {
              _tmpAirline = _cursor.getString(_cursorIndexOfAirline);
            }
            final String _tmpIs_hawk;
            if (_cursor.isNull(_cursorIndexOfIsHawk)) {
              _tmpIs_hawk = null;
            } else {
              _tmpIs_hawk = _cursor.getString(_cursorIndexOfIsHawk);
            }
            final String _tmpIs_ticket_buying;
            if (_cursor.isNull(_cursorIndexOfIsTicketBuying)) {
              _tmpIs_ticket_buying = null;
            } else {
              _tmpIs_ticket_buying = _cursor.getString(_cursorIndexOfIsTicketBuying);
            }
            final String _tmpHas_error;
            if (_cursor.isNull(_cursorIndexOfHasError)) {
              _tmpHas_error = null;
            } else {
              _tmpHas_error = _cursor.getString(_cursorIndexOfHasError);
            }
            final String _tmpError_no;
            if (_cursor.isNull(_cursorIndexOfErrorNo)) {
              _tmpError_no = null;
            } else {
              _tmpError_no = _cursor.getString(_cursorIndexOfErrorNo);
            }
            final String _tmpCurrency;
            if (_cursor.isNull(_cursorIndexOfCurrency)) {
              _tmpCurrency = null;
            } else {
              _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
            }
            final String _tmpTotal;
            if (_cursor.isNull(_cursorIndexOfTotal)) {
              _tmpTotal = null;
            } else {
              _tmpTotal = _cursor.getString(_cursorIndexOfTotal);
            }
            final String _tmpIs_ticketable;
            if (_cursor.isNull(_cursorIndexOfIsTicketable)) {
              _tmpIs_ticketable = null;
            } else {
              _tmpIs_ticketable = _cursor.getString(_cursorIndexOfIsTicketable);
            }
            final String _tmpVersion;
            if (_cursor.isNull(_cursorIndexOfVersion)) {
              _tmpVersion = null;
            } else {
              _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
            }
            final String _tmpCorporate_id;
            if (_cursor.isNull(_cursorIndexOfCorporateId)) {
              _tmpCorporate_id = null;
            } else {
              _tmpCorporate_id = _cursor.getString(_cursorIndexOfCorporateId);
            }
            final String _tmpPurpose_of_travel_id;
            if (_cursor.isNull(_cursorIndexOfPurposeOfTravelId)) {
              _tmpPurpose_of_travel_id = null;
            } else {
              _tmpPurpose_of_travel_id = _cursor.getString(_cursorIndexOfPurposeOfTravelId);
            }
            final String _tmpPurpose_of_travel_name;
            if (_cursor.isNull(_cursorIndexOfPurposeOfTravelName)) {
              _tmpPurpose_of_travel_name = null;
            } else {
              _tmpPurpose_of_travel_name = _cursor.getString(_cursorIndexOfPurposeOfTravelName);
            }
            final String _tmpCorp_commercial_name;
            if (_cursor.isNull(_cursorIndexOfCorpCommercialName)) {
              _tmpCorp_commercial_name = null;
            } else {
              _tmpCorp_commercial_name = _cursor.getString(_cursorIndexOfCorpCommercialName);
            }
            final String _tmpCorp_logo;
            if (_cursor.isNull(_cursorIndexOfCorpLogo)) {
              _tmpCorp_logo = null;
            } else {
              _tmpCorp_logo = _cursor.getString(_cursorIndexOfCorpLogo);
            }
            final String _tmpFrom_name;
            if (_cursor.isNull(_cursorIndexOfFromName)) {
              _tmpFrom_name = null;
            } else {
              _tmpFrom_name = _cursor.getString(_cursorIndexOfFromName);
            }
            final String _tmpTo_name;
            if (_cursor.isNull(_cursorIndexOfToName)) {
              _tmpTo_name = null;
            } else {
              _tmpTo_name = _cursor.getString(_cursorIndexOfToName);
            }
            // Built in the same positional order as the list readers, so the three read paths
            // produce identical objects for the same row.
            _result = new UpcomingBookings(_tmpBookingid,_tmpDate,_tmpRet_date,_tmpFrom,_tmpTo,_tmpOne_or_ret,_tmpIs_time_to_next_day,_tmpTotalpassengers,_tmpAdult,_tmpChildren,_tmpInfant,_tmpRebook_counter,_tmpPayment_gateway,_tmpStatus,_tmpIs_favorite,_tmpHas_credit,_tmpIs_purchase,_tmpAirline,_tmpIs_hawk,_tmpIs_ticket_buying,_tmpHas_error,_tmpError_no,_tmpCurrency,_tmpTotal,_tmpIs_ticketable,_tmpVersion,_tmpCorporate_id,_tmpPurpose_of_travel_id,_tmpPurpose_of_travel_name,_tmpCorp_commercial_name,_tmpCorp_logo,_tmpFrom_name,_tmpTo_name);
          } else {
            // Reached when the cursor is empty, so callers must expect a null result for a booking
            // that is not stored.
            _result = null;
          }
          return _result;
        } finally {
          // Both the cursor and the single-use statement are freed here, even on failure. This
          // differs from the LiveData queries, which keep their statement until finalize.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns LiveData over the rows whose status equals the status argument, rerun whenever
  // UpcomingBookings changes. Both arguments are bound once when this method is called. Filtering
  // on a different status needs a new call and a new LiveData.
  @Override
  public LiveData<List<UpcomingBookings>> sortAndFilterUpcomingBookings(final String orderBy,
      final String status) {
    final String _sql = "SELECT * FROM UpcomingBookings WHERE status = ? ORDER BY ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null status binds SQL NULL. Because status = NULL matches no row, the list comes back
    // empty instead of listing the rows whose status is null.
    if (status == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, status);
    }
    // The index is set to 2 explicitly so each value lands on its placeholder in the SQL text's
    // order: status first, then orderBy. This holds even though the method's parameter list names
    // orderBy first.
    _argIndex = 2;
    if (orderBy == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orderBy);
    }
    // Same tracker setup as getUpcomingBookings. The statement, with both arguments already bound,
    // is reused on every rerun and is released only in finalize.
    return __db.getInvalidationTracker().createLiveData(new String[]{"UpcomingBookings"}, false, new Callable<List<UpcomingBookings>>() {
      @Override
      public List<UpcomingBookings> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are found by name once per run, as in the other read paths. A missing
          // column throws before any row is mapped.
          final int _cursorIndexOfBookingid = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingid");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfRetDate = CursorUtil.getColumnIndexOrThrow(_cursor, "ret_date");
          final int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "from");
          final int _cursorIndexOfTo = CursorUtil.getColumnIndexOrThrow(_cursor, "to");
          final int _cursorIndexOfOneOrRet = CursorUtil.getColumnIndexOrThrow(_cursor, "one_or_ret");
          final int _cursorIndexOfIsTimeToNextDay = CursorUtil.getColumnIndexOrThrow(_cursor, "is_time_to_next_day");
          final int _cursorIndexOfTotalpassengers = CursorUtil.getColumnIndexOrThrow(_cursor, "totalpassengers");
          final int _cursorIndexOfAdult = CursorUtil.getColumnIndexOrThrow(_cursor, "adult");
          final int _cursorIndexOfChildren = CursorUtil.getColumnIndexOrThrow(_cursor, "children");
          final int _cursorIndexOfInfant = CursorUtil.getColumnIndexOrThrow(_cursor, "infant");
          final int _cursorIndexOfRebookCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "rebook_counter");
          final int _cursorIndexOfPaymentGateway = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_gateway");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "is_favorite");
          final int _cursorIndexOfHasCredit = CursorUtil.getColumnIndexOrThrow(_cursor, "has_credit");
          final int _cursorIndexOfIsPurchase = CursorUtil.getColumnIndexOrThrow(_cursor, "is_purchase");
          final int _cursorIndexOfAirline = CursorUtil.getColumnIndexOrThrow(_cursor, "airline");
          final int _cursorIndexOfIsHawk = CursorUtil.getColumnIndexOrThrow(_cursor, "is_hawk");
          final int _cursorIndexOfIsTicketBuying = CursorUtil.getColumnIndexOrThrow(_cursor, "is_ticket_buying");
          final int _cursorIndexOfHasError = CursorUtil.getColumnIndexOrThrow(_cursor, "has_error");
          final int _cursorIndexOfErrorNo = CursorUtil.getColumnIndexOrThrow(_cursor, "error_no");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
          final int _cursorIndexOfIsTicketable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_ticketable");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfCorporateId = CursorUtil.getColumnIndexOrThrow(_cursor, "corporate_id");
          final int _cursorIndexOfPurposeOfTravelId = CursorUtil.getColumnIndexOrThrow(_cursor, "purpose_of_travel_id");
          final int _cursorIndexOfPurposeOfTravelName = CursorUtil.getColumnIndexOrThrow(_cursor, "purpose_of_travel_name");
          final int _cursorIndexOfCorpCommercialName = CursorUtil.getColumnIndexOrThrow(_cursor, "corp_commercial_name");
          final int _cursorIndexOfCorpLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "corp_logo");
          final int _cursorIndexOfFromName = CursorUtil.getColumnIndexOrThrow(_cursor, "from_name");
          final int _cursorIndexOfToName = CursorUtil.getColumnIndexOrThrow(_cursor, "to_name");
          // Pre-sized to the matching row count. The list is empty, not null, when no row has the
          // requested status.
          final List<UpcomingBookings> _result = new ArrayList<UpcomingBookings>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final UpcomingBookings _item;
            final String _tmpBookingid;
            if (_cursor.isNull(_cursorIndexOfBookingid)) {
              _tmpBookingid = null;
            } else {
              _tmpBookingid = _cursor.getString(_cursorIndexOfBookingid);
            }
            final String _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate);
            }
            final String _tmpRet_date;
            if (_cursor.isNull(_cursorIndexOfRetDate)) {
              _tmpRet_date = null;
            } else {
              _tmpRet_date = _cursor.getString(_cursorIndexOfRetDate);
            }
            final String _tmpFrom;
            if (_cursor.isNull(_cursorIndexOfFrom)) {
              _tmpFrom = null;
            } else {
              _tmpFrom = _cursor.getString(_cursorIndexOfFrom);
            }
            final String _tmpTo;
            if (_cursor.isNull(_cursorIndexOfTo)) {
              _tmpTo = null;
            } else {
              _tmpTo = _cursor.getString(_cursorIndexOfTo);
            }
            final String _tmpOne_or_ret;
            if (_cursor.isNull(_cursorIndexOfOneOrRet)) {
              _tmpOne_or_ret = null;
            } else {
              _tmpOne_or_ret = _cursor.getString(_cursorIndexOfOneOrRet);
            }
            final String _tmpIs_time_to_next_day;
            if (_cursor.isNull(_cursorIndexOfIsTimeToNextDay)) {
              _tmpIs_time_to_next_day = null;
            } else {
              _tmpIs_time_to_next_day = _cursor.getString(_cursorIndexOfIsTimeToNextDay);
            }
            final String _tmpTotalpassengers;
            if (_cursor.isNull(_cursorIndexOfTotalpassengers)) {
              _tmpTotalpassengers = null;
            } else {
              _tmpTotalpassengers = _cursor.getString(_cursorIndexOfTotalpassengers);
            }
            final String _tmpAdult;
            if (_cursor.isNull(_cursorIndexOfAdult)) {
              _tmpAdult = null;
            } else {
              _tmpAdult = _cursor.getString(_cursorIndexOfAdult);
            }
            final String _tmpChildren;
            if (_cursor.isNull(_cursorIndexOfChildren)) {
              _tmpChildren = null;
            } else {
              _tmpChildren = _cursor.getString(_cursorIndexOfChildren);
            }
            final String _tmpInfant;
            if (_cursor.isNull(_cursorIndexOfInfant)) {
              _tmpInfant = null;
            } else {
              _tmpInfant = _cursor.getString(_cursorIndexOfInfant);
            }
            final String _tmpRebook_counter;
            if (_cursor.isNull(_cursorIndexOfRebookCounter)) {
              _tmpRebook_counter = null;
            } else {
              _tmpRebook_counter = _cursor.getString(_cursorIndexOfRebookCounter);
            }
            final String _tmpPayment_gateway;
            if (_cursor.isNull(_cursorIndexOfPaymentGateway)) {
              _tmpPayment_gateway = null;
            } else {
              _tmpPayment_gateway = _cursor.getString(_cursorIndexOfPaymentGateway);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final String _tmpIs_favorite;
            if (_cursor.isNull(_cursorIndexOfIsFavorite)) {
              _tmpIs_favorite = null;
            } else {
              _tmpIs_favorite = _cursor.getString(_cursorIndexOfIsFavorite);
            }
            final String _tmpHas_credit;
            if (_cursor.isNull(_cursorIndexOfHasCredit)) {
              _tmpHas_credit = null;
            } else {
              _tmpHas_credit = _cursor.getString(_cursorIndexOfHasCredit);
            }
            final String _tmpIs_purchase;
            if (_cursor.isNull(_cursorIndexOfIsPurchase)) {
              _tmpIs_purchase = null;
            } else {
              _tmpIs_purchase = _cursor.getString(_cursorIndexOfIsPurchase);
            }
            final String _tmpAirline;
            if (_cursor.isNull(_cursorIndexOfAirline)) {
              _tmpAirline = null;
            } else {
              _tmpAirline = _cursor.getString(_cursorIndexOfAirline);
            }
            final String _tmpIs_hawk;
            if (_cursor.isNull(_cursorIndexOfIsHawk)) {
              _tmpIs_hawk = null;
            } else {
              _tmpIs_hawk = _cursor.getString(_cursorIndexOfIsHawk);
            }
            final String _tmpIs_ticket_buying;
            if (_cursor.isNull(_cursorIndexOfIsTicketBuying)) {
              _tmpIs_ticket_buying = null;
            } else {
              _tmpIs_ticket_buying = _cursor.getString(_cursorIndexOfIsTicketBuying);
            }
            final String _tmpHas_error;
            if (_cursor.isNull(_cursorIndexOfHasError)) {
              _tmpHas_error = null;
            } else {
              _tmpHas_error = _cursor.getString(_cursorIndexOfHasError);
            }
            final String _tmpError_no;
            if (_cursor.isNull(_cursorIndexOfErrorNo)) {
              _tmpError_no = null;
            } else {
              _tmpError_no = _cursor.getString(_cursorIndexOfErrorNo);
            }
            final String _tmpCurrency;
            if (_cursor.isNull(_cursorIndexOfCurrency)) {
              _tmpCurrency = null;
            } else {
              _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
            }
            final String _tmpTotal;
            if (_cursor.isNull(_cursorIndexOfTotal)) {
              _tmpTotal = null;
            } else {
              _tmpTotal = _cursor.getString(_cursorIndexOfTotal);
            }
            final String _tmpIs_ticketable;
            if (_cursor.isNull(_cursorIndexOfIsTicketable)) {
              _tmpIs_ticketable = null;
            } else {
              _tmpIs_ticketable = _cursor.getString(_cursorIndexOfIsTicketable);
            }
            final String _tmpVersion;
            if (_cursor.isNull(_cursorIndexOfVersion)) {
              _tmpVersion = null;
            } else {
              _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
            }
            final String _tmpCorporate_id;
            if (_cursor.isNull(_cursorIndexOfCorporateId)) {
              _tmpCorporate_id = null;
            } else {
              _tmpCorporate_id = _cursor.getString(_cursorIndexOfCorporateId);
            }
            final String _tmpPurpose_of_travel_id;
            if (_cursor.isNull(_cursorIndexOfPurposeOfTravelId)) {
              _tmpPurpose_of_travel_id = null;
            } else {
              _tmpPurpose_of_travel_id = _cursor.getString(_cursorIndexOfPurposeOfTravelId);
            }
            final String _tmpPurpose_of_travel_name;
            if (_cursor.isNull(_cursorIndexOfPurposeOfTravelName)) {
              _tmpPurpose_of_travel_name = null;
            } else {
              _tmpPurpose_of_travel_name = _cursor.getString(_cursorIndexOfPurposeOfTravelName);
            }
            final String _tmpCorp_commercial_name;
            if (_cursor.isNull(_cursorIndexOfCorpCommercialName)) {
              _tmpCorp_commercial_name = null;
            } else {
              _tmpCorp_commercial_name = _cursor.getString(_cursorIndexOfCorpCommercialName);
            }
            final String _tmpCorp_logo;
            if (_cursor.isNull(_cursorIndexOfCorpLogo)) {
              _tmpCorp_logo = null;
            } else {
              _tmpCorp_logo = _cursor.getString(_cursorIndexOfCorpLogo);
            }
            final String _tmpFrom_name;
            if (_cursor.isNull(_cursorIndexOfFromName)) {
              _tmpFrom_name = null;
            } else {
              _tmpFrom_name = _cursor.getString(_cursorIndexOfFromName);
            }
            final String _tmpTo_name;
            if (_cursor.isNull(_cursorIndexOfToName)) {
              _tmpTo_name = null;
            } else {
              _tmpTo_name = _cursor.getString(_cursorIndexOfToName);
            }
            // Same positional constructor order as the other read paths. Any column added to the
            // entity must be added here as well.
            _item = new UpcomingBookings(_tmpBookingid,_tmpDate,_tmpRet_date,_tmpFrom,_tmpTo,_tmpOne_or_ret,_tmpIs_time_to_next_day,_tmpTotalpassengers,_tmpAdult,_tmpChildren,_tmpInfant,_tmpRebook_counter,_tmpPayment_gateway,_tmpStatus,_tmpIs_favorite,_tmpHas_credit,_tmpIs_purchase,_tmpAirline,_tmpIs_hawk,_tmpIs_ticket_buying,_tmpHas_error,_tmpError_no,_tmpCurrency,_tmpTotal,_tmpIs_ticketable,_tmpVersion,_tmpCorporate_id,_tmpPurpose_of_travel_id,_tmpPurpose_of_travel_name,_tmpCorp_commercial_name,_tmpCorp_logo,_tmpFrom_name,_tmpTo_name);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Frees the cursor on every run, successful or not. The bound statement stays alive for
          // the next invalidation.
          _cursor.close();
        }
      }

      // Returns the long-lived statement to Room's pool once the callable is collected, after the
      // LiveData holding it is gone.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Reports the type converters this DAO depends on. The list is empty because every column is
  // read and written as a plain String and needs no conversion.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

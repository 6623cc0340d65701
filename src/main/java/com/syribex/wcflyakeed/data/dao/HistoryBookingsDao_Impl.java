/*
 * Stores and reads HistoryBookings rows in a Room database, in one table whose 35 columns are all
 * written and read as Java Strings. Writes run on Room's transaction executor inside a
 * transaction. Each write turns an entity into an INSERT OR REPLACE row, or clears the whole
 * table. The suspend reads run once on the query executor and return their pooled statement after
 * that single use. getHistoryBookings instead returns LiveData that reruns the same full-table
 * SELECT whenever the table changes, so it keeps its statement until its callable is finalized.
 * All three readers map columns to the entity constructor by position, so the insert column list,
 * the bind indexes and the constructor argument order must stay in step.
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

import com.syribex.wcflyakeed.data.entities.HistoryBookings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * Silences unchecked and deprecation warnings for the whole class; the annotation has no effect at
 * run time.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class HistoryBookingsDao_Impl implements HistoryBookingsDao {
  // The single database every method here works against. The insertion adapter, the shared delete
  // statement and the LiveData invalidation tracker are all built from this same instance, so they
  // share its connections, its transactions and its change notifications.
  private final RoomDatabase __db;

  // Holds the INSERT OR REPLACE statement and its bind routine. saveHistoryBookings hands it a
  // whole list, and the adapter binds and executes the statement once per entity in iteration
  // order.
  private final EntityInsertionAdapter<HistoryBookings> __insertionAdapterOfHistoryBookings;

  // Reusable compiled DELETE statement. Every acquire must be paired with a release, as
  // deleteAllHistoryBookings does in its finally block, so the next caller can take the statement
  // again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllHistoryBookings;

  // Creates both statement holders once, against the given database, and keeps them for the life
  // of the DAO. Every later write goes through one of these two objects rather than building SQL
  // per call.
  public HistoryBookingsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHistoryBookings = new EntityInsertionAdapter<HistoryBookings>(__db) {
      @Override
      public String createQuery() {
        // The 35 column names and 35 placeholders pair up by position, and bind below fills
        // placeholders 1 to 35 in exactly that order. Adding or removing a column therefore means
        // changing this list, the placeholders and the bind indexes together. With OR REPLACE, a
        // new row that breaks a unique or primary-key constraint of an existing row deletes that
        // row and takes its place instead of failing the insert. The names from and to are
        // back-quoted because both are SQL keywords.
        return "INSERT OR REPLACE INTO `HistoryBookings` (`bookingid`,`date`,`ret_date`,`from`,`to`,`one_or_ret`,`is_time_to_next_day`,`totalpassengers`,`adult`,`children`,`infant`,`rebook_counter`,`payment_gateway`,`status`,`is_favorite`,`has_credit`,`is_purchase`,`airline`,`is_hawk`,`is_ticket_buying`,`has_error`,`error_no`,`currency`,`total`,`is_ticketable`,`version`,`corporate_id`,`purpose_of_travel_id`,`purpose_of_travel_name`,`corp_commercial_name`,`corp_logo`,`from_name`,`to_name`,`error_msg`,`is_expired`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds one entity's fields to placeholders 1 to 35, each one as text, or as SQL NULL when
      // the getter returns null. The explicit null check is needed because bindString does not
      // accept a null value. Placeholder numbers start at 1, not 0. For example, an entity whose
      // ret_date getter returns null gets NULL at placeholder 3, while its date text still goes to
      // placeholder 2.
      @Override
      public void bind(SupportSQLiteStatement stmt, HistoryBookings value) {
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
        // from and to land on the back-quoted columns 4 and 5. The getters here are plain Java
        // names, so no quoting is needed on this side.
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
        // Flag-like values such as this one are bound as text exactly as the getter returns them,
        // with no conversion to an integer or a boolean. The readers below read them back with
        // getString, so a value round-trips unchanged.
        if (value.is_time_to_next_day() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.is_time_to_next_day());
        }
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
        // Like the other is_ fields, this uses the is_ accessor form rather than a get prefix. The
        // value bound is still a String, or NULL when the accessor returns null.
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
        // The amount is bound as the text the entity holds. No numeric parsing or rounding happens
        // here, so the text that goes in is the text a reader gets back.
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
        if (value.getTo_name() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getTo_name());
        }
        if (value.getError_msg() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getError_msg());
        }
        // Index 35 is the last placeholder in createQuery. A bind index past 35 would have no
        // placeholder to fill, and any placeholder left unbound would be stored as NULL.
        if (value.is_expired() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.is_expired());
        }
      }
    };
    // Table-wide delete with no WHERE clause and no arguments. Because nothing is ever bound, one
    // shared statement can serve every call without rebinding.
    this.__preparedStmtOfDeleteAllHistoryBookings = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM HistoryBookings";
        return _query;
      }
    };
  }

  // Suspends until the whole list is written. true sends the callable to Room's transaction
  // executor. The explicit transaction makes the batch all-or-nothing: if any single insert
  // throws, setTransactionSuccessful is skipped and endTransaction rolls back every row already
  // written in this call. An empty list opens and commits an empty transaction and changes
  // nothing. The Object return follows the Kotlin suspend calling convention, carrying either Unit
  // or a suspension marker.
  @Override
  public Object saveHistoryBookings(final List<HistoryBookings> bookings,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Inserts entities in list order. If two entities in the same list clash on a unique or
          // primary key, OR REPLACE lets the later one overwrite the earlier one.
          __insertionAdapterOfHistoryBookings.insert(bookings);
          // Reached only after every entity has been inserted. If endTransaction is reached
          // without this call, the transaction is rolled back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Runs on both success and failure, so the transaction is always closed and the
          // connection is freed for the next writer.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Runs the body that HistoryBookingsDao declares for this method inside
  // RoomDatabaseKt.withTransaction. Any database calls that body makes through this DAO's suspend
  // methods join the same transaction, so they commit together, or are all rolled back if the body
  // throws.
  @Override
  public Object deleteAndInsertHistoryBookings(final List<HistoryBookings> bookings,
      Continuation<? super Unit> continuation) {
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(Continuation<? super Unit> __cont) {
        // DefaultImpls holds the interface's own body for this method. Passing this instance makes
        // that body's calls go to the overrides in this class, which then run inside the
        // surrounding transaction.
        return HistoryBookingsDao.DefaultImpls.deleteAndInsertHistoryBookings(HistoryBookingsDao_Impl.this, bookings, __cont);
      }
    }, continuation);
  }

  // Removes every row with one statement inside a transaction on the transaction executor.
  // Deleting from an already empty table is not an error. Because the table changes, active
  // observers of getHistoryBookings are told through the invalidation tracker and rerun their
  // query.
  @Override
  public Object deleteAllHistoryBookings(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction starts and released only in the finally
        // block, so even a delete that throws hands the statement back for reuse.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllHistoryBookings.acquire();
        __db.beginTransaction();
        try {
          // executeUpdateDelete returns the number of rows removed. That count is discarded, and
          // on success the call resolves to Unit whether zero or many rows went.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // endTransaction runs before release, so the statement is handed back only after the
          // commit or rollback has finished.
          __db.endTransaction();
          __preparedStmtOfDeleteAllHistoryBookings.release(_stmt);
        }
      }
    }, continuation);
  }

  // Returns LiveData that, while observed, runs the full SELECT on a background executor. It runs
  // it again each time the invalidation tracker reports a write to HistoryBookings, for example
  // after saveHistoryBookings or deleteAllHistoryBookings. The query has no ORDER BY, so rows come
  // back in whatever order SQLite produces them.
  @Override
  public LiveData<List<HistoryBookings>> getHistoryBookings() {
    final String _sql = "SELECT * FROM HistoryBookings";
    // Acquired once for the whole lifetime of the LiveData rather than once per run, because the
    // callable below may run many times. The 0 means the query takes no arguments. The statement
    // goes back to the pool in finalize, not after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table-name array is what links writes to HistoryBookings to a rerun. false means each
    // rerun is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"HistoryBookings"}, false, new Callable<List<HistoryBookings>>() {
      @Override
      public List<HistoryBookings> call() throws Exception {
        // false tells DBUtil not to copy the cursor into memory first. null passes no cancellation
        // signal, so a run, once started, reads to the end.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each column index is looked up by name once, before the row loop, so the loop does no
          // name lookups. If any expected column is missing, the lookup throws here and the whole
          // run fails rather than returning partly filled entities. Looking up by name also means
          // the column order of SELECT * does not matter.
          final int _cursorIndexOfBookingid = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingid");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfRetDate = CursorUtil.getColumnIndexOrThrow(_cursor, "ret_date");
          // from and to are looked up by their bare names. The back-quotes used in the INSERT are
          // not part of the column names in the result set.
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
          final int _cursorIndexOfErrorMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "error_msg");
          final int _cursorIndexOfIsExpired = CursorUtil.getColumnIndexOrThrow(_cursor, "is_expired");
          // Sized from the row count, so the list does not have to grow while it fills. An empty
          // table yields an empty list, never null.
          final List<HistoryBookings> _result = new ArrayList<HistoryBookings>(_cursor.getCount());
          // The cursor starts before the first row, so this loop visits every row once. When there
          // are no rows, it skips straight to the return.
          while(_cursor.moveToNext()) {
            final HistoryBookings _item;
            final String _tmpBookingid;
            // Every column is read the same way: an SQL NULL becomes a Java null, and anything
            // else is read with getString. No field is given a substitute value when the column is
            // NULL.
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
            // Read back as text, matching the way bind stores it, so no boolean parsing happens on
            // either side.
            final String _tmp_is_time_to_next_day;
            if (_cursor.isNull(_cursorIndexOfIsTimeToNextDay)) {
              _tmp_is_time_to_next_day = null;
            } else {
              _tmp_is_time_to_next_day = _cursor.getString(_cursorIndexOfIsTimeToNextDay);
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
            // This and the other is_ columns follow the same null-or-string rule as the rest.
            // Callers have to interpret the flag text themselves.
            final String _tmp_is_favorite;
            if (_cursor.isNull(_cursorIndexOfIsFavorite)) {
              _tmp_is_favorite = null;
            } else {
              _tmp_is_favorite = _cursor.getString(_cursorIndexOfIsFavorite);
            }
            final String _tmpHas_credit;
            if (_cursor.isNull(_cursorIndexOfHasCredit)) {
              _tmpHas_credit = null;
            } else {
              _tmpHas_credit = _cursor.getString(_cursorIndexOfHasCredit);
            }
            final String _tmp_is_purchase;
            if (_cursor.isNull(_cursorIndexOfIsPurchase)) {
              _tmp_is_purchase = null;
            } else {
              _tmp_is_purchase = _cursor.getString(_cursorIndexOfIsPurchase);
            }
            final String _tmpAirline;
            if (_cursor.isNull(_cursorIndexOfAirline)) {
              _tmpAirline = null;
            } else {
              _tmpAirline = _cursor.getString(_cursorIndexOfAirline);
            }
            final String _tmp_is_hawk;
            if (_cursor.isNull(_cursorIndexOfIsHawk)) {
              _tmp_is_hawk = null;
            } else {
              _tmp_is_hawk = _cursor.getString(_cursorIndexOfIsHawk);
            }
            final String _tmp_is_ticket_buying;
            if (_cursor.isNull(_cursorIndexOfIsTicketBuying)) {
              _tmp_is_ticket_buying = null;
            } else {
              _tmp_is_ticket_buying = _cursor.getString(_cursorIndexOfIsTicketBuying);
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
            final String _tmp_is_ticketable;
            if (_cursor.isNull(_cursorIndexOfIsTicketable)) {
              _tmp_is_ticketable = null;
            } else {
              _tmp_is_ticketable = _cursor.getString(_cursorIndexOfIsTicketable);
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
            final String _tmpError_msg;
            if (_cursor.isNull(_cursorIndexOfErrorMsg)) {
              _tmpError_msg = null;
            } else {
              _tmpError_msg = _cursor.getString(_cursorIndexOfErrorMsg);
            }
            // Last of the 35 columns. The count here must match both the INSERT column list and
            // the constructor's parameter list.
            final String _tmp_is_expired;
            if (_cursor.isNull(_cursorIndexOfIsExpired)) {
              _tmp_is_expired = null;
            } else {
              _tmp_is_expired = _cursor.getString(_cursorIndexOfIsExpired);
            }
            // Arguments go to the HistoryBookings constructor by position, in the same order as
            // the INSERT column list. Every argument is a String, so swapping two of them would
            // still compile but would silently put one field's text into another.
            _item = new HistoryBookings(_tmpBookingid,_tmpDate,_tmpRet_date,_tmpFrom,_tmpTo,_tmpOne_or_ret,_tmp_is_time_to_next_day,_tmpTotalpassengers,_tmpAdult,_tmpChildren,_tmpInfant,_tmpRebook_counter,_tmpPayment_gateway,_tmpStatus,_tmp_is_favorite,_tmpHas_credit,_tmp_is_purchase,_tmpAirline,_tmp_is_hawk,_tmp_is_ticket_buying,_tmpHas_error,_tmpError_no,_tmpCurrency,_tmpTotal,_tmp_is_ticketable,_tmpVersion,_tmpCorporate_id,_tmpPurpose_of_travel_id,_tmpPurpose_of_travel_name,_tmpCorp_commercial_name,_tmpCorp_logo,_tmpFrom_name,_tmpTo_name,_tmpError_msg,_tmp_is_expired);
            _result.add(_item);
          }
          // Each run builds a fresh list, which becomes the LiveData's next value. Earlier lists
          // are never modified.
          return _result;
        } finally {
          // The cursor is closed on every run, including one that throws. The statement stays
          // acquired so the next rerun can use it.
          _cursor.close();
        }
      }

      // The pooled statement can be returned only once nothing references this callable any more.
      // That keeps the statement usable for every rerun the LiveData triggers before then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // One-shot suspend form of the same full-table SELECT. It reads all rows once and returns them
  // as a list, with no observation of later changes. An empty table gives an empty list, and rows
  // come back in no fixed order.
  @Override
  public Object getHistoryBookingsList(Continuation<? super List<HistoryBookings>> continuation) {
    final String _sql = "SELECT * FROM HistoryBookings";
    // Used for exactly one run, so, unlike the LiveData query above, it is released in the finally
    // block as soon as the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Created here and handed to CoroutinesRoom.execute together with the callable, which links it
    // to the cancellation of the calling coroutine.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false sends this read to Room's query executor rather than the transaction executor, since
    // it writes nothing.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<HistoryBookings>>() {
      @Override
      public List<HistoryBookings> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Same lookup-by-name step as in getHistoryBookings. When a column is added or renamed,
          // this reader, the LiveData reader and getHistoryBookingByBookingId must all be changed
          // together.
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
          final int _cursorIndexOfErrorMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "error_msg");
          final int _cursorIndexOfIsExpired = CursorUtil.getColumnIndexOrThrow(_cursor, "is_expired");
          final List<HistoryBookings> _result = new ArrayList<HistoryBookings>(_cursor.getCount());
          // The loop and the per-column reads mirror the LiveData reader, so both return equal
          // entities for the same table content.
          while(_cursor.moveToNext()) {
            final HistoryBookings _item;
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
            final String _tmp_is_time_to_next_day;
            if (_cursor.isNull(_cursorIndexOfIsTimeToNextDay)) {
              _tmp_is_time_to_next_day = null;
            } else {
              _tmp_is_time_to_next_day = _cursor.getString(_cursorIndexOfIsTimeToNextDay);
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
            final String _tmp_is_favorite;
            if (_cursor.isNull(_cursorIndexOfIsFavorite)) {
              _tmp_is_favorite = null;
            } else {
              _tmp_is_favorite = _cursor.getString(_cursorIndexOfIsFavorite);
            }
            final String _tmpHas_credit;
            if (_cursor.isNull(_cursorIndexOfHasCredit)) {
              _tmpHas_credit = null;
            } else {
              _tmpHas_credit = _cursor.getString(_cursorIndexOfHasCredit);
            }
            final String _tmp_is_purchase;
            if (_cursor.isNull(_cursorIndexOfIsPurchase)) {
              _tmp_is_purchase = null;
            } else {
              _tmp_is_purchase = _cursor.getString(_cursorIndexOfIsPurchase);
            }
            final String _tmpAirline;
            if (_cursor.isNull(_cursorIndexOfAirline)) {
              _tmpAirline = null;
            } else {
              _tmpAirline = _cursor.getString(_cursorIndexOfAirline);
            }
            final String _tmp_is_hawk;
            if (_cursor.isNull(_cursorIndexOfIsHawk)) {
              _tmp_is_hawk = null;
            } else {
              _tmp_is_hawk = _cursor.getString(_cursorIndexOfIsHawk);
            }
            final String _tmp_is_ticket_buying;
            if (_cursor.isNull(_cursorIndexOfIsTicketBuying)) {
              _tmp_is_ticket_buying = null;
            } else {
              _tmp_is_ticket_buying = _cursor.getString(_cursorIndexOfIsTicketBuying);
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
            final String _tmp_is_ticketable;
            if (_cursor.isNull(_cursorIndexOfIsTicketable)) {
              _tmp_is_ticketable = null;
            } else {
              _tmp_is_ticketable = _cursor.getString(_cursorIndexOfIsTicketable);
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
            final String _tmpError_msg;
            if (_cursor.isNull(_cursorIndexOfErrorMsg)) {
              _tmpError_msg = null;
            } else {
              _tmpError_msg = _cursor.getString(_cursorIndexOfErrorMsg);
            }
            final String _tmp_is_expired;
            if (_cursor.isNull(_cursorIndexOfIsExpired)) {
              _tmp_is_expired = null;
            } else {
              _tmp_is_expired = _cursor.getString(_cursorIndexOfIsExpired);
            }
            // Same positional constructor call as in the LiveData reader. The argument order must
            // follow the INSERT column list.
            _item = new HistoryBookings(_tmpBookingid,_tmpDate,_tmpRet_date,_tmpFrom,_tmpTo,_tmpOne_or_ret,_tmp_is_time_to_next_day,_tmpTotalpassengers,_tmpAdult,_tmpChildren,_tmpInfant,_tmpRebook_counter,_tmpPayment_gateway,_tmpStatus,_tmp_is_favorite,_tmpHas_credit,_tmp_is_purchase,_tmpAirline,_tmp_is_hawk,_tmp_is_ticket_buying,_tmpHas_error,_tmpError_no,_tmpCurrency,_tmpTotal,_tmp_is_ticketable,_tmpVersion,_tmpCorporate_id,_tmpPurpose_of_travel_id,_tmpPurpose_of_travel_name,_tmpCorp_commercial_name,_tmpCorp_logo,_tmpFrom_name,_tmpTo_name,_tmpError_msg,_tmp_is_expired);
            _result.add(_item);
          }
          // On success the caller receives this list, which is owned by the caller and is not
          // updated by later writes.
          return _result;
        } finally {
          // The cursor is closed first. Release then returns the statement to RoomSQLiteQuery's
          // pool, after which this run must not use it again.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Looks up one booking by the bookingid column and resolves to that entity, or to null when no
  // row matches. Worked case: with rows whose bookingid values are "a" and "b", passing "b"
  // returns the entity built from the second row, and passing "c" returns null.
  @Override
  public Object getHistoryBookingByBookingId(final String id,
      Continuation<? super HistoryBookings> continuation) {
    final String _sql = "SELECT * FROM HistoryBookings WHERE bookingid = ?";
    // The 1 reserves one argument slot for the single ? in the WHERE clause. It is filled just
    // below, before the callable runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id is bound as SQL NULL. Since bookingid = NULL is never true in SQL, that lookup
    // matches nothing and resolves to null, even if some row has a NULL bookingid.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Runs on the query executor with its own cancellation signal, like getHistoryBookingsList,
    // but reads at most one row.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<HistoryBookings>() {
      @Override
      public HistoryBookings call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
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
          final int _cursorIndexOfErrorMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "error_msg");
          final int _cursorIndexOfIsExpired = CursorUtil.getColumnIndexOrThrow(_cursor, "is_expired");
          final HistoryBookings _result;
          // moveToFirst reads only the first matching row. If several rows share the id, the rest
          // are ignored, and which of them comes first is up to SQLite, because the query has no
          // ORDER BY.
          if (_cursor.moveToFirst()) {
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
            final String _tmp_is_time_to_next_day;
            if (_cursor.isNull(_cursorIndexOfIsTimeToNextDay)) {
              _tmp_is_time_to_next_day = null;
            } else {
              _tmp_is_time_to_next_day = _cursor.getString(_cursorIndexOfIsTimeToNextDay);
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
            final String _tmp_is_favorite;
            if (_cursor.isNull(_cursorIndexOfIsFavorite)) {
              _tmp_is_favorite = null;
            } else {
              _tmp_is_favorite = _cursor.getString(_cursorIndexOfIsFavorite);
            }
            final String _tmpHas_credit;
            if (_cursor.isNull(_cursorIndexOfHasCredit)) {
              _tmpHas_credit = null;
            } else {
              _tmpHas_credit = _cursor.getString(_cursorIndexOfHasCredit);
            }
            final String _tmp_is_purchase;
            if (_cursor.isNull(_cursorIndexOfIsPurchase)) {
              _tmp_is_purchase = null;
            } else {
              _tmp_is_purchase = _cursor.getString(_cursorIndexOfIsPurchase);
            }
            final String _tmpAirline;
            if (_cursor.isNull(_cursorIndexOfAirline)) {
              _tmpAirline = null;
            } else {
              _tmpAirline = _cursor.getString(_cursorIndexOfAirline);
            }
            final String _tmp_is_hawk;
            if (_cursor.isNull(_cursorIndexOfIsHawk)) {
              _tmp_is_hawk = null;
            } else {
              _tmp_is_hawk = _cursor.getString(_cursorIndexOfIsHawk);
            }
            final String _tmp_is_ticket_buying;
            if (_cursor.isNull(_cursorIndexOfIsTicketBuying)) {
              _tmp_is_ticket_buying = null;
            } else {
              _tmp_is_ticket_buying = _cursor.getString(_cursorIndexOfIsTicketBuying);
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
            final String _tmp_is_ticketable;
            if (_cursor.isNull(_cursorIndexOfIsTicketable)) {
              _tmp_is_ticketable = null;
            } else {
              _tmp_is_ticketable = _cursor.getString(_cursorIndexOfIsTicketable);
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
            final String _tmpError_msg;
            if (_cursor.isNull(_cursorIndexOfErrorMsg)) {
              _tmpError_msg = null;
            } else {
              _tmpError_msg = _cursor.getString(_cursorIndexOfErrorMsg);
            }
            final String _tmp_is_expired;
            if (_cursor.isNull(_cursorIndexOfIsExpired)) {
              _tmp_is_expired = null;
            } else {
              _tmp_is_expired = _cursor.getString(_cursorIndexOfIsExpired);
            }
            // The entity is built with the same positional argument order as in the two list
            // readers.
            _result = new HistoryBookings(_tmpBookingid,_tmpDate,_tmpRet_date,_tmpFrom,_tmpTo,_tmpOne_or_ret,_tmp_is_time_to_next_day,_tmpTotalpassengers,_tmpAdult,_tmpChildren,_tmpInfant,_tmpRebook_counter,_tmpPayment_gateway,_tmpStatus,_tmp_is_favorite,_tmpHas_credit,_tmp_is_purchase,_tmpAirline,_tmp_is_hawk,_tmp_is_ticket_buying,_tmpHas_error,_tmpError_no,_tmpCurrency,_tmpTotal,_tmp_is_ticketable,_tmpVersion,_tmpCorporate_id,_tmpPurpose_of_travel_id,_tmpPurpose_of_travel_name,_tmpCorp_commercial_name,_tmpCorp_logo,_tmpFrom_name,_tmpTo_name,_tmpError_msg,_tmp_is_expired);
          } else {
            // No row matched, so the call resolves to null. Callers must handle a null
            // HistoryBookings rather than expect an exception.
            _result = null;
          }
          return _result;
        } finally {
          // Closing and releasing happen on every path, including an exception thrown while
          // reading a column, so the pooled statement is always returned.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Reports that this DAO needs no Room type converters. That holds because every column is bound
  // and read as a plain String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

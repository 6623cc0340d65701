/*
 * Stores and reads hotel booking history rows in the HotelBookingHistory table, with methods that
 * take a Continuation and run their SQL through CoroutinesRoom. Writes go through an insertion
 * adapter that binds eight columns and turns hotel information and payment details into JSON
 * strings using AppDatabaseConverters. Reads parse those two columns back into objects. The
 * converter instance is fetched lazily from the database and shared by reads and writes.
 * deleteAndInsertHistoryBookings runs the interface's default implementation inside one database
 * transaction.
 */
package com.syribex.wcflyakeed.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.syribex.wcflyakeed.ApiModels.multi_pricer_models.history_response.hotels_history.HotelBookingHistory;
import com.syribex.wcflyakeed.ApiModels.multi_pricer_models.history_response.hotels_history.HotelInformation;
import com.syribex.wcflyakeed.ApiModels.multi_pricer_models.history_response.hotels_history.PaymentDetails;
import com.syribex.wcflyakeed.data.converter.AppDatabaseConverters;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

@SuppressWarnings({"unchecked", "deprecation"})
public final class HotelBookingHistoryDao_Impl implements HotelBookingHistoryDao {
  // The database that every query, transaction and converter lookup goes through.
  private final RoomDatabase __db;

  // Binds each HotelBookingHistory to the INSERT OR REPLACE statement and is reused for every
  // save.
  private final EntityInsertionAdapter<HotelBookingHistory> __insertionAdapterOfHotelBookingHistory;

  // Not final because __getAppDatabaseConverters fills it lazily; it stays null until the first
  // bind or read needs it.
  private AppDatabaseConverters __appDatabaseConverters;

  // The delete-all statement is acquired and released on each call, so its compiled form can be
  // reused between calls.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllBookings;

  public HotelBookingHistoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHotelBookingHistory = new EntityInsertionAdapter<HotelBookingHistory>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that conflicts with an existing row's unique key replaces that
        // row instead of making the insert fail.
        return "INSERT OR REPLACE INTO `HotelBookingHistory` (`bookingid`,`status`,`nights`,`hotel_information`,`checkin`,`checkout`,`payment_details`,`corp_logo`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HotelBookingHistory value) {
        if (value.getBookingid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getBookingid());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getStatus());
        }
        if (value.getNights() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNights());
        }
        final String _tmp;
        // Whether NULL is bound depends on the converter's JSON result, not on whether the
        // HotelInformation object is null.
        _tmp = __getAppDatabaseConverters().toHotelInformationJson(value.getHotel_information());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        if (value.getCheckin() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCheckin());
        }
        if (value.getCheckout() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCheckout());
        }
        final String _tmp_1;
        // Payment details follow the same rule: the converter's string output decides between NULL
        // and a JSON value.
        _tmp_1 = __getAppDatabaseConverters().toPaymentDetailsJson(value.getPayment_details());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_1);
        }
        if (value.getCorp_logo() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCorp_logo());
        }
      }
    };
    this.__preparedStmtOfDeleteAllBookings = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM HotelBookingHistory";
        return _query;
      }
    };
  }

  @Override
  public Object saveHotelBookingHistory(final List<HotelBookingHistory> hotelHistory,
      Continuation<? super Unit> continuation) {
    // The true flag marks this as a transactional write, so CoroutinesRoom runs the callable on
    // Room's transaction executor.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // One transaction around the whole list makes the batch all-or-nothing. If any row throws,
        // setTransactionSuccessful is skipped and endTransaction rolls back every row already
        // inserted. An empty list commits nothing.
        __db.beginTransaction();
        try {
          __insertionAdapterOfHotelBookingHistory.insert(hotelHistory);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAndInsertHistoryBookings(final List<HotelBookingHistory> bookings,
      Continuation<? super Unit> continuation) {
    // withTransaction suspends until the inner work finishes. DAO calls made by the default
    // implementation with transactionContinuation join this single transaction.
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(Continuation<? super Unit> transactionContinuation) {
        return HotelBookingHistoryDao.DefaultImpls.deleteAndInsertHistoryBookings(HotelBookingHistoryDao_Impl.this, bookings, transactionContinuation);
      }
    }, continuation);
  }

  @Override
  public Object deleteAllHotelBookingHistory(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction starts and released in finally after
        // endTransaction, so it goes back to the shared pool even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllBookings.acquire();
        __db.beginTransaction();
        try {
          // The count of deleted rows is discarded. On an empty table the delete removes nothing
          // and still commits.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllBookings.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getHotelBookingHistory(Continuation<? super List<HotelBookingHistory>> continuation) {
    final String _sql = "SELECT * FROM HotelBookingHistory";
    // The query has no placeholders, so it takes zero bind arguments. The finally block in the
    // callable releases it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal lets the running query be aborted when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means the read runs without opening a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<HotelBookingHistory>>() {
      @Override
      public List<HotelBookingHistory> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indices are looked up by name once, before the loop, so the order of SELECT *
          // columns does not matter. A missing column throws instead of reading the wrong data.
          final int _cursorIndexOfBookingid = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingid");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfNights = CursorUtil.getColumnIndexOrThrow(_cursor, "nights");
          final int _cursorIndexOfHotelInformation = CursorUtil.getColumnIndexOrThrow(_cursor, "hotel_information");
          final int _cursorIndexOfCheckin = CursorUtil.getColumnIndexOrThrow(_cursor, "checkin");
          final int _cursorIndexOfCheckout = CursorUtil.getColumnIndexOrThrow(_cursor, "checkout");
          final int _cursorIndexOfPaymentDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_details");
          final int _cursorIndexOfCorpLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "corp_logo");
          // The list is pre-sized to the cursor's row count. An empty table yields an empty list,
          // never null.
          final List<HotelBookingHistory> _result = new ArrayList<HotelBookingHistory>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final HotelBookingHistory _item;
            final String _tmpBookingid;
            // Checking isNull before getString keeps NULL columns as null fields, mirroring how
            // the insert bound them.
            if (_cursor.isNull(_cursorIndexOfBookingid)) {
              _tmpBookingid = null;
            } else {
              _tmpBookingid = _cursor.getString(_cursorIndexOfBookingid);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final String _tmpNights;
            if (_cursor.isNull(_cursorIndexOfNights)) {
              _tmpNights = null;
            } else {
              _tmpNights = _cursor.getString(_cursorIndexOfNights);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfHotelInformation)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfHotelInformation);
            }
            final HotelInformation _tmpHotel_information;
            // The raw column text, which may be null, goes straight to the converter, so what a
            // NULL column becomes depends on fromHotelInformationJson.
            _tmpHotel_information = __getAppDatabaseConverters().fromHotelInformationJson(_tmp);
            final String _tmpCheckin;
            if (_cursor.isNull(_cursorIndexOfCheckin)) {
              _tmpCheckin = null;
            } else {
              _tmpCheckin = _cursor.getString(_cursorIndexOfCheckin);
            }
            final String _tmpCheckout;
            if (_cursor.isNull(_cursorIndexOfCheckout)) {
              _tmpCheckout = null;
            } else {
              _tmpCheckout = _cursor.getString(_cursorIndexOfCheckout);
            }
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfPaymentDetails)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfPaymentDetails);
            }
            final PaymentDetails _tmpPayment_details;
            // Payment details are parsed the same way, from the string or null read just above.
            _tmpPayment_details = __getAppDatabaseConverters().fromPaymentDetailsJson(_tmp_1);
            final String _tmpCorp_logo;
            if (_cursor.isNull(_cursorIndexOfCorpLogo)) {
              _tmpCorp_logo = null;
            } else {
              _tmpCorp_logo = _cursor.getString(_cursorIndexOfCorpLogo);
            }
            // The constructor arguments follow the same eight-column order the insert statement
            // binds.
            _item = new HotelBookingHistory(_tmpBookingid,_tmpStatus,_tmpNights,_tmpHotel_information,_tmpCheckin,_tmpCheckout,_tmpPayment_details,_tmpCorp_logo);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the query released even if a column lookup or a converter
          // throws partway through the rows.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Names the converter classes this DAO depends on, so the database can check that an
  // AppDatabaseConverters instance is available.
  public static List<Class<?>> getRequiredConverters() {
    return Arrays.<Class<?>>asList(AppDatabaseConverters.class);
  }

  // synchronized so that reads and writes on different threads share a single instance. After the
  // first lookup returns a non-null converter, later calls reuse the cached field.
  private synchronized AppDatabaseConverters __getAppDatabaseConverters() {
    if (__appDatabaseConverters == null) {
      __appDatabaseConverters = __db.getTypeConverter(AppDatabaseConverters.class);
    }
    return __appDatabaseConverters;
  }
}

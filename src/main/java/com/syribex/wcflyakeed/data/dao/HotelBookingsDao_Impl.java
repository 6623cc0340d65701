/*
 * Stores HotelBookings rows with nineteen nullable text columns and exposes them as LiveData lists
 * that refresh when the table changes. Writes use an INSERT OR REPLACE adapter and a reusable
 * DELETE statement inside explicit transactions on Room's transaction executor.
 * deleteAndInsertHistoryBookings runs the interface's default method in withTransaction, so its
 * inner DAO calls commit together. Both read methods run the same ordered query and share
 * __entityCursorConverter_HotelBookings to turn each row into a HotelBookings. Each returned
 * LiveData keeps its pooled query until the query callable is finalized, because that callable
 * runs again on every invalidation.
 */
package com.syribex.wcflyakeed.data.dao;

import android.database.Cursor;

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

import com.syribex.wcflyakeed.data.entities.HotelBookings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

@SuppressWarnings({"unchecked", "deprecation"})
public final class HotelBookingsDao_Impl implements HotelBookingsDao {
  // Database used by every write, by the LiveData queries and by the invalidation tracker that
  // drives their refresh.
  private final RoomDatabase __db;

  // One adapter reused for every insert; its SQL and bind order must stay in step with the
  // converter's read order.
  private final EntityInsertionAdapter<HotelBookings> __insertionAdapterOfHotelBookings;

  // Reusable compiled DELETE shared by every call to deleteAllHotelBookings.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllHotelBookings;

  public HotelBookingsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHotelBookings = new EntityInsertionAdapter<HotelBookings>(__db) {
      @Override
      public String createQuery() {
        // Nineteen placeholders map by position to the bind calls below, 1 for bookingid through
        // 19 for hotelUrl; a booking that clashes with an existing row's key replaces that row.
        return "INSERT OR REPLACE INTO `HotelBookings` (`bookingid`,`booking_reference`,`checkin`,`checkout`,`status`,`supplier_booking_date`,`supplier_status`,`supplier_hotel_id`,`agent_referrence_no`,`cancelation_date`,`total_charge`,`nights`,`date_created`,`supplier_hotel_information`,`hotelName`,`price`,`currency`,`rooms`,`hotelUrl`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HotelBookings value) {
        // Every field, amounts such as total_charge, price and nights included, is bound as text
        // or NULL; nothing is converted to a number on either the write or the read side.
        if (value.getBookingid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getBookingid());
        }
        if (value.getBooking_reference() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBooking_reference());
        }
        if (value.getCheckin() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCheckin());
        }
        if (value.getCheckout() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCheckout());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getStatus());
        }
        if (value.getSupplier_booking_date() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSupplier_booking_date());
        }
        if (value.getSupplier_status() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSupplier_status());
        }
        if (value.getSupplier_hotel_id() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSupplier_hotel_id());
        }
        if (value.getAgent_referrence_no() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAgent_referrence_no());
        }
        if (value.getCancelation_date() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCancelation_date());
        }
        if (value.getTotal_charge() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getTotal_charge());
        }
        if (value.getNights() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getNights());
        }
        if (value.getDate_created() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getDate_created());
        }
        if (value.getSupplier_hotel_information() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getSupplier_hotel_information());
        }
        if (value.getHotelName() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getHotelName());
        }
        if (value.getPrice() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getPrice());
        }
        if (value.getCurrency() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getCurrency());
        }
        if (value.getRooms() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getRooms());
        }
        if (value.getHotelUrl() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getHotelUrl());
        }
      }
    };
    this.__preparedStmtOfDeleteAllHotelBookings = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM HotelBookings";
        return _query;
      }
    };
  }

  @Override
  public Object saveHotelBookings(final List<HotelBookings> bookings,
      final Continuation<? super Unit> continuation) {
    // Room's transaction executor runs this off the caller's thread; the explicit begin and end
    // below make the whole list one unit.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // A failure partway through skips setTransactionSuccessful, so endTransaction rolls back
          // rows already inserted in this call; an empty list commits nothing.
          __insertionAdapterOfHotelBookings.insert(bookings);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAndInsertHistoryBookings(final List<HotelBookings> bookings,
      final Continuation<? super Unit> continuation) {
    // The default method runs inside one transaction, so its inner DAO calls either all commit or
    // all roll back.
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(Continuation<? super Unit> __continuation) {
        return HotelBookingsDao.DefaultImpls.deleteAndInsertHistoryBookings(HotelBookingsDao_Impl.this, bookings, __continuation);
      }
    }, continuation);
  }

  @Override
  public Object deleteAllHotelBookings(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquired before the transaction and released in finally, so the shared statement returns
        // to reuse even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllHotelBookings.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllHotelBookings.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public LiveData<List<HotelBookings>> getHotelBookings() {
    // Rows come back by checkin, descending; checkin is stored as text, so the values are compared
    // character by character rather than as dates.
    final String _sql = "SELECT * FROM HotelBookings ORDER BY checkin DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData runs the callable again whenever a write invalidates the HotelBookings table,
    // including the inserts and deletes in this class; the false flag keeps the query outside a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"HotelBookings"}, false, new Callable<List<HotelBookings>>() {
      @Override
      public List<HotelBookings> call() throws Exception {
        // The cursor is closed after each run, but _statement is kept, because later invalidations
        // run the same query again.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getCount sizes the list; an empty table gives an empty list, not null.
          final List<HotelBookings> _result = new ArrayList<HotelBookings>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            // Each row goes through the shared converter, which resolves the column indexes again
            // for every row.
            _result.add(__entityCursorConverter_HotelBookings(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query goes back only when the callable is garbage-collected, which keeps it
      // valid for as long as the LiveData can still run it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<HotelBookings>> sortByCheckInDate() {
    // Same SQL, table and row mapping as getHotelBookings, so both give identically ordered lists;
    // each returned LiveData holds its own pooled query.
    final String _sql = "SELECT * FROM HotelBookings ORDER BY checkin DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"HotelBookings"}, false, new Callable<List<HotelBookings>>() {
      @Override
      public List<HotelBookings> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<HotelBookings> _result = new ArrayList<HotelBookings>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_HotelBookings(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Empty because every column maps straight to a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Reads only the cursor's current row; the caller moves the cursor. Each column index is looked
  // up by name on every call, and a missing column makes getColumnIndexOrThrow throw
  // IllegalArgumentException.
  private HotelBookings __entityCursorConverter_HotelBookings(Cursor cursor) {
    final int _cursorIndexOfBookingid = CursorUtil.getColumnIndexOrThrow(cursor, "bookingid");
    // SQL NULL becomes a null field rather than an empty string, mirroring the bindNull branches
    // on the write side.
    final String _tmpBookingid = cursor.isNull(_cursorIndexOfBookingid) ? null : cursor.getString(_cursorIndexOfBookingid);
    final int _cursorIndexOfBookingReference = CursorUtil.getColumnIndexOrThrow(cursor, "booking_reference");
    final String _tmpBooking_reference = cursor.isNull(_cursorIndexOfBookingReference) ? null : cursor.getString(_cursorIndexOfBookingReference);
    final int _cursorIndexOfCheckin = CursorUtil.getColumnIndexOrThrow(cursor, "checkin");
    final String _tmpCheckin = cursor.isNull(_cursorIndexOfCheckin) ? null : cursor.getString(_cursorIndexOfCheckin);
    final int _cursorIndexOfCheckout = CursorUtil.getColumnIndexOrThrow(cursor, "checkout");
    final String _tmpCheckout = cursor.isNull(_cursorIndexOfCheckout) ? null : cursor.getString(_cursorIndexOfCheckout);
    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
    final String _tmpStatus = cursor.isNull(_cursorIndexOfStatus) ? null : cursor.getString(_cursorIndexOfStatus);
    final int _cursorIndexOfSupplierBookingDate = CursorUtil.getColumnIndexOrThrow(cursor, "supplier_booking_date");
    final String _tmpSupplier_booking_date = cursor.isNull(_cursorIndexOfSupplierBookingDate) ? null : cursor.getString(_cursorIndexOfSupplierBookingDate);
    final int _cursorIndexOfSupplierStatus = CursorUtil.getColumnIndexOrThrow(cursor, "supplier_status");
    final String _tmpSupplier_status = cursor.isNull(_cursorIndexOfSupplierStatus) ? null : cursor.getString(_cursorIndexOfSupplierStatus);
    final int _cursorIndexOfSupplierHotelId = CursorUtil.getColumnIndexOrThrow(cursor, "supplier_hotel_id");
    final String _tmpSupplier_hotel_id = cursor.isNull(_cursorIndexOfSupplierHotelId) ? null : cursor.getString(_cursorIndexOfSupplierHotelId);
    final int _cursorIndexOfAgentReferrenceNo = CursorUtil.getColumnIndexOrThrow(cursor, "agent_referrence_no");
    final String _tmpAgent_referrence_no = cursor.isNull(_cursorIndexOfAgentReferrenceNo) ? null : cursor.getString(_cursorIndexOfAgentReferrenceNo);
    final int _cursorIndexOfCancelationDate = CursorUtil.getColumnIndexOrThrow(cursor, "cancelation_date");
    final String _tmpCancelation_date = cursor.isNull(_cursorIndexOfCancelationDate) ? null : cursor.getString(_cursorIndexOfCancelationDate);
    final int _cursorIndexOfTotalCharge = CursorUtil.getColumnIndexOrThrow(cursor, "total_charge");
    final String _tmpTotal_charge = cursor.isNull(_cursorIndexOfTotalCharge) ? null : cursor.getString(_cursorIndexOfTotalCharge);
    final int _cursorIndexOfNights = CursorUtil.getColumnIndexOrThrow(cursor, "nights");
    final String _tmpNights = cursor.isNull(_cursorIndexOfNights) ? null : cursor.getString(_cursorIndexOfNights);
    final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(cursor, "date_created");
    final String _tmpDate_created = cursor.isNull(_cursorIndexOfDateCreated) ? null : cursor.getString(_cursorIndexOfDateCreated);
    final int _cursorIndexOfSupplierHotelInformation = CursorUtil.getColumnIndexOrThrow(cursor, "supplier_hotel_information");
    final String _tmpSupplier_hotel_information = cursor.isNull(_cursorIndexOfSupplierHotelInformation) ? null : cursor.getString(_cursorIndexOfSupplierHotelInformation);
    final int _cursorIndexOfHotelName = CursorUtil.getColumnIndexOrThrow(cursor, "hotelName");
    final String _tmpHotelName = cursor.isNull(_cursorIndexOfHotelName) ? null : cursor.getString(_cursorIndexOfHotelName);
    final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(cursor, "price");
    final String _tmpPrice = cursor.isNull(_cursorIndexOfPrice) ? null : cursor.getString(_cursorIndexOfPrice);
    final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(cursor, "currency");
    final String _tmpCurrency = cursor.isNull(_cursorIndexOfCurrency) ? null : cursor.getString(_cursorIndexOfCurrency);
    final int _cursorIndexOfRooms = CursorUtil.getColumnIndexOrThrow(cursor, "rooms");
    final String _tmpRooms = cursor.isNull(_cursorIndexOfRooms) ? null : cursor.getString(_cursorIndexOfRooms);
    final int _cursorIndexOfHotelUrl = CursorUtil.getColumnIndexOrThrow(cursor, "hotelUrl");
    final String _tmpHotelUrl = cursor.isNull(_cursorIndexOfHotelUrl) ? null : cursor.getString(_cursorIndexOfHotelUrl);
    // Arguments follow the insert's column order, so a saved booking reads back with every field
    // in place.
    return new HotelBookings(_tmpBookingid,_tmpBooking_reference,_tmpCheckin,_tmpCheckout,_tmpStatus,_tmpSupplier_booking_date,_tmpSupplier_status,_tmpSupplier_hotel_id,_tmpAgent_referrence_no,_tmpCancelation_date,_tmpTotal_charge,_tmpNights,_tmpDate_created,_tmpSupplier_hotel_information,_tmpHotelName,_tmpPrice,_tmpCurrency,_tmpRooms,_tmpHotelUrl);
  }
}

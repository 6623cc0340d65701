/*
 * Implements the Esal payment details data-access interface with one write operation on a Room
 * database. The constructor builds an insertion adapter once, which binds the 16 fields of an
 * EsalPaymentDetails in the column order of its INSERT OR REPLACE text. saveEsalPaymentDetails
 * runs that insert through CoroutinesRoom inside a transaction on the shared database handle, so
 * the calling coroutine suspends until the row is written or the transaction rolls back.
 */
package com.syribex.wcflyakeed.data.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.syribex.wcflyakeed.data.entities.EsalPaymentDetails;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EsalPaymentDetailsDao_Impl implements EsalPaymentDetailsDao {
  private final RoomDatabase __db;

  // The insertion adapter is compiled once and reused for every saveEsalPaymentDetails call.
  private final EntityInsertionAdapter<EsalPaymentDetails> __insertionAdapterOfEsalPaymentDetails;

  public EsalPaymentDetailsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEsalPaymentDetails = new EntityInsertionAdapter<EsalPaymentDetails>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores an _id of 0 as NULL, so an entity whose _id is still 0 is inserted
        // without a fixed id. Any other value, for example 7, is written as is, and OR REPLACE
        // overwrites an existing row that conflicts with it.
        return "INSERT OR REPLACE INTO `EsalPaymentDetails` (`_id`,`booking_sadad_id`,`bookingid`,`userid`,`payment_id`,`bill_id`,`bill_expiration`,`esal_biller_name`,`biller_name`,`total`,`status`,`created_at`,`updated_at`,`status_message`,`type`,`currency`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EsalPaymentDetails value) {
        // _id is bound with bindLong and no null check, because get_id is read as a primitive
        // long. The remaining fields are nullable strings and go through bindNull when they are
        // null.
        stmt.bindLong(1, value.get_id());
        if (value.getBooking_sadad_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBooking_sadad_id());
        }
        if (value.getBookingid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBookingid());
        }
        if (value.getUserid() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUserid());
        }
        if (value.getPayment_id() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPayment_id());
        }
        if (value.getBill_id() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBill_id());
        }
        if (value.getBill_expiration() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBill_expiration());
        }
        if (value.getEsal_biller_name() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getEsal_biller_name());
        }
        if (value.getBiller_name() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getBiller_name());
        }
        if (value.getTotal() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTotal());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getStatus());
        }
        if (value.getCreated_at() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCreated_at());
        }
        if (value.getUpdated_at() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getUpdated_at());
        }
        if (value.getStatus_message() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getStatus_message());
        }
        if (value.getType() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getType());
        }
        if (value.getCurrency() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getCurrency());
        }
      }
    };
  }

  @Override
  public Object saveEsalPaymentDetails(final EsalPaymentDetails esalPaymentDetails,
      final Continuation<? super Unit> continuation) {
    // The true flag runs the block on Room's transaction executor. Even a single insert is wrapped
    // in a transaction, so a failure leaves no partial row.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Runs the INSERT OR REPLACE from the adapter with the fields bound above.
          __insertionAdapterOfEsalPaymentDetails.insert(esalPaymentDetails);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Returns an empty list, because every field maps to a String or a long without custom type
  // converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

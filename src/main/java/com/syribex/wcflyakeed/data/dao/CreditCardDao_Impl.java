/*
 * Implements the credit card data-access interface on top of a Room database. The constructor
 * builds one insertion adapter and two reusable delete statements once, and the suspend write
 * methods share them; each write runs through CoroutinesRoom inside its own transaction. Reads
 * turn cursor rows, column by column, into CreditCards or CreditCardInBookingDetails objects. SQL
 * NULL becomes Java null, and the integer isNotAllowed column becomes a nullable Boolean.
 * getPaymentCards returns LiveData that reruns its query whenever the CreditCards table changes,
 * while getCreditCardById runs once and yields either the first matching row or null.
 */
package com.syribex.wcflyakeed.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.syribex.wcflyakeed.data.entities.CreditCardInBookingDetails;
import com.syribex.wcflyakeed.data.entities.CreditCards;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CreditCardDao_Impl implements CreditCardDao {
  // The single database handle that every statement and transaction in this class runs against.
  private final RoomDatabase __db;

  // Compiles the INSERT once and rebinds it for each entity. OR REPLACE means a row that conflicts
  // with an existing key replaces the existing row instead of failing.
  private final EntityInsertionAdapter<CreditCards> __insertionAdapterOfCreditCards;

  // Shared statements are compiled once and reused across calls, so every acquire() must be paired
  // with a release().
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllPaymentCards;

  private final SharedSQLiteStatement __preparedStmtOfDeletePaymentCardByCardId;

  public CreditCardDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // All three statements are bound to the same database, so they take part in the transactions
    // that the methods below open on it.
    this.__insertionAdapterOfCreditCards = new EntityInsertionAdapter<CreditCards>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `CreditCards` (`credit_cardid`,`cc_cvc`,`cc_number`,`cc_name`,`cc_expiration`,`cc_brand`,`verified`,`must_verify`,`is_primary`,`token_gateway`,`isNotAllowed`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CreditCards value) {
        // bindString does not accept null, so each nullable field is checked and bound with
        // bindNull instead. Parameter indices 1 to 11 follow the column order in the INSERT text
        // above, and reordering one without the other would write values into the wrong columns.
        if (value.getCredit_cardid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCredit_cardid());
        }
        if (value.getCc_cvc() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCc_cvc());
        }
        if (value.getCc_number() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCc_number());
        }
        if (value.getCc_name() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCc_name());
        }
        if (value.getCc_expiration() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCc_expiration());
        }
        if (value.getCc_brand() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCc_brand());
        }
        if (value.getVerified() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getVerified());
        }
        if (value.getMust_verify() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMust_verify());
        }
        if (value.is_primary() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.is_primary());
        }
        if (value.getToken_gateway() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getToken_gateway());
        }
        // SQLite has no boolean type, so isNotAllowed is stored as an integer: true binds 1, false
        // binds 0, and null binds NULL.
        final Integer _tmp;
        if (value.isNotAllowed() == null) {
          _tmp = null;
        } else {
          _tmp = value.isNotAllowed() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp);
        }
      }
    };
    // Has no WHERE clause, so it removes every row in CreditCards.
    this.__preparedStmtOfDeleteAllPaymentCards = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM CreditCards";
        return _query;
      }
    };
    this.__preparedStmtOfDeletePaymentCardByCardId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The single placeholder is bound per call in deletePaymentCardByCardId.
        final String _query = "DELETE FROM CreditCards WHERE credit_cardid = ?";
        return _query;
      }
    };
  }

  @Override
  public Object saveAllPaymentCards(final List<CreditCards> creditCards,
      final Continuation<? super Unit> continuation) {
    // The true flag marks the block as transactional, so Room runs it on its transaction executor
    // and suspends the caller until it finishes.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Wrapping the whole list in one transaction makes the batch all-or-nothing. If any insert
        // throws, setTransactionSuccessful is never reached, and endTransaction rolls back the
        // rows already written.
        __db.beginTransaction();
        try {
          __insertionAdapterOfCreditCards.insert(creditCards);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAllPaymentCards(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction and released in the finally block after
        // endTransaction. This returns it to the shared pool even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllPaymentCards.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllPaymentCards.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object deletePaymentCardByCardId(final String cardID,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePaymentCardByCardId.acquire();
        int _argIndex = 1;
        // A null cardID binds NULL. In SQL, credit_cardid = NULL is never true, so the call
        // deletes nothing rather than failing.
        if (cardID == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, cardID);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeletePaymentCardByCardId.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public LiveData<List<CreditCards>> getPaymentCards() {
    final String _sql = "SELECT * FROM CreditCards";
    // The query takes zero bind arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData observes the CreditCards table, and the false flag means the query is not
    // wrapped in a transaction. Each time the table is invalidated, for example after
    // saveAllPaymentCards or a delete, the callable below runs again and emits a fresh list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"CreditCards"}, false,
        new Callable<List<CreditCards>>() {
      @Override
      public List<CreditCards> call() throws Exception {
        // The cursor is closed in the finally block even when mapping throws. The statement itself
        // is kept, because later invalidations reuse it.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per query. If a column is missing from the
          // result, getColumnIndexOrThrow throws instead of reading the wrong data.
          final int _cursorIndexOfCreditCardid = CursorUtil.getColumnIndexOrThrow(_cursor, "credit_cardid");
          final int _cursorIndexOfCcCvc = CursorUtil.getColumnIndexOrThrow(_cursor, "cc_cvc");
          final int _cursorIndexOfCcNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "cc_number");
          final int _cursorIndexOfCcName = CursorUtil.getColumnIndexOrThrow(_cursor, "cc_name");
          final int _cursorIndexOfCcExpiration = CursorUtil.getColumnIndexOrThrow(_cursor, "cc_expiration");
          final int _cursorIndexOfCcBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "cc_brand");
          final int _cursorIndexOfVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "verified");
          final int _cursorIndexOfMustVerify = CursorUtil.getColumnIndexOrThrow(_cursor, "must_verify");
          final int _cursorIndexOfIsPrimary = CursorUtil.getColumnIndexOrThrow(_cursor, "is_primary");
          final int _cursorIndexOfTokenGateway = CursorUtil.getColumnIndexOrThrow(_cursor, "token_gateway");
          final int _cursorIndexOfIsNotAllowed = CursorUtil.getColumnIndexOrThrow(_cursor, "isNotAllowed");
          // The list is presized to the row count so it does not grow while rows are added.
          final List<CreditCards> _result = new ArrayList<CreditCards>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CreditCards _item;
            final String _tmpCredit_cardid;
            if (_cursor.isNull(_cursorIndexOfCreditCardid)) {
              _tmpCredit_cardid = null;
            } else {
              _tmpCredit_cardid = _cursor.getString(_cursorIndexOfCreditCardid);
            }
            final String _tmpCc_cvc;
            if (_cursor.isNull(_cursorIndexOfCcCvc)) {
              _tmpCc_cvc = null;
            } else {
              _tmpCc_cvc = _cursor.getString(_cursorIndexOfCcCvc);
            }
            final String _tmpCc_number;
            if (_cursor.isNull(_cursorIndexOfCcNumber)) {
              _tmpCc_number = null;
            } else {
              _tmpCc_number = _cursor.getString(_cursorIndexOfCcNumber);
            }
            final String _tmpCc_name;
            if (_cursor.isNull(_cursorIndexOfCcName)) {
              _tmpCc_name = null;
            } else {
              _tmpCc_name = _cursor.getString(_cursorIndexOfCcName);
            }
            final String _tmpCc_expiration;
            if (_cursor.isNull(_cursorIndexOfCcExpiration)) {
              _tmpCc_expiration = null;
            } else {
              _tmpCc_expiration = _cursor.getString(_cursorIndexOfCcExpiration);
            }
            final String _tmpCc_brand;
            if (_cursor.isNull(_cursorIndexOfCcBrand)) {
              _tmpCc_brand = null;
            } else {
              _tmpCc_brand = _cursor.getString(_cursorIndexOfCcBrand);
            }
            final String _tmpVerified;
            if (_cursor.isNull(_cursorIndexOfVerified)) {
              _tmpVerified = null;
            } else {
              _tmpVerified = _cursor.getString(_cursorIndexOfVerified);
            }
            final String _tmpMust_verify;
            if (_cursor.isNull(_cursorIndexOfMustVerify)) {
              _tmpMust_verify = null;
            } else {
              _tmpMust_verify = _cursor.getString(_cursorIndexOfMustVerify);
            }
            final String _tmp_primary;
            if (_cursor.isNull(_cursorIndexOfIsPrimary)) {
              _tmp_primary = null;
            } else {
              _tmp_primary = _cursor.getString(_cursorIndexOfIsPrimary);
            }
            final String _tmpToken_gateway;
            if (_cursor.isNull(_cursorIndexOfTokenGateway)) {
              _tmpToken_gateway = null;
            } else {
              _tmpToken_gateway = _cursor.getString(_cursorIndexOfTokenGateway);
            }
            // Reverses the bind mapping: NULL gives null, 0 gives false, and any other integer,
            // such as 1 or 5, gives true.
            final Boolean _tmpIsNotAllowed;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsNotAllowed)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsNotAllowed);
            }
            if (_tmp == null) {
              _tmpIsNotAllowed = null;
            } else {
              _tmpIsNotAllowed = _tmp != 0;
            }
            // Arguments must follow the CreditCards constructor order, which here matches the bind
            // order used on insert.
            _item = new CreditCards(_tmpCredit_cardid,_tmpCc_cvc,_tmpCc_number,_tmpCc_name,_tmpCc_expiration,_tmpCc_brand,_tmpVerified,_tmpMust_verify,_tmp_primary,_tmpToken_gateway,_tmpIsNotAllowed);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query can run many times, so its statement cannot be released after a single run.
      // Instead it is released only when the callable itself is garbage collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object getCreditCardById(final String cardId,
      final Continuation<? super CreditCardInBookingDetails> continuation) {
    // Reads the separate CreditCardInBookingDetails table, not CreditCards. That table adds _id
    // and booking_id columns to the card columns.
    final String _sql = "SELECT * FROM CreditCardInBookingDetails WHERE credit_cardid = ?";
    // Acquires a statement with one bind argument, which is filled with cardId just below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null cardId binds NULL, which matches no row, so the method returns null.
    if (cardId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cardId);
    }
    // The cancellation signal lets cancelling the calling coroutine abort a query that is still
    // running.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means the read runs outside a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<CreditCardInBookingDetails>() {
      @Override
      public CreditCardInBookingDetails call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Looks up the table's own _id and booking_id columns in addition to the card columns.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfCreditCardid = CursorUtil.getColumnIndexOrThrow(_cursor, "credit_cardid");
          final int _cursorIndexOfCcCvc = CursorUtil.getColumnIndexOrThrow(_cursor, "cc_cvc");
          final int _cursorIndexOfCcNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "cc_number");
          final int _cursorIndexOfCcName = CursorUtil.getColumnIndexOrThrow(_cursor, "cc_name");
          final int _cursorIndexOfCcExpiration = CursorUtil.getColumnIndexOrThrow(_cursor, "cc_expiration");
          final int _cursorIndexOfCcBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "cc_brand");
          final int _cursorIndexOfVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "verified");
          final int _cursorIndexOfMustVerify = CursorUtil.getColumnIndexOrThrow(_cursor, "must_verify");
          final int _cursorIndexOfIsPrimary = CursorUtil.getColumnIndexOrThrow(_cursor, "is_primary");
          final int _cursorIndexOfTokenGateway = CursorUtil.getColumnIndexOrThrow(_cursor, "token_gateway");
          final int _cursorIndexOfBookingId = CursorUtil.getColumnIndexOrThrow(_cursor, "booking_id");
          final int _cursorIndexOfIsNotAllowed = CursorUtil.getColumnIndexOrThrow(_cursor, "isNotAllowed");
          final CreditCardInBookingDetails _result;
          // Only the first row is used. Any further matches are ignored, and an empty result gives
          // null.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            // _id is read into a primitive long with no null check, unlike the nullable text
            // columns.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpCredit_cardid;
            if (_cursor.isNull(_cursorIndexOfCreditCardid)) {
              _tmpCredit_cardid = null;
            } else {
              _tmpCredit_cardid = _cursor.getString(_cursorIndexOfCreditCardid);
            }
            final String _tmpCc_cvc;
            if (_cursor.isNull(_cursorIndexOfCcCvc)) {
              _tmpCc_cvc = null;
            } else {
              _tmpCc_cvc = _cursor.getString(_cursorIndexOfCcCvc);
            }
            final String _tmpCc_number;
            if (_cursor.isNull(_cursorIndexOfCcNumber)) {
              _tmpCc_number = null;
            } else {
              _tmpCc_number = _cursor.getString(_cursorIndexOfCcNumber);
            }
            final String _tmpCc_name;
            if (_cursor.isNull(_cursorIndexOfCcName)) {
              _tmpCc_name = null;
            } else {
              _tmpCc_name = _cursor.getString(_cursorIndexOfCcName);
            }
            final String _tmpCc_expiration;
            if (_cursor.isNull(_cursorIndexOfCcExpiration)) {
              _tmpCc_expiration = null;
            } else {
              _tmpCc_expiration = _cursor.getString(_cursorIndexOfCcExpiration);
            }
            final String _tmpCc_brand;
            if (_cursor.isNull(_cursorIndexOfCcBrand)) {
              _tmpCc_brand = null;
            } else {
              _tmpCc_brand = _cursor.getString(_cursorIndexOfCcBrand);
            }
            final String _tmpVerified;
            if (_cursor.isNull(_cursorIndexOfVerified)) {
              _tmpVerified = null;
            } else {
              _tmpVerified = _cursor.getString(_cursorIndexOfVerified);
            }
            final String _tmpMust_verify;
            if (_cursor.isNull(_cursorIndexOfMustVerify)) {
              _tmpMust_verify = null;
            } else {
              _tmpMust_verify = _cursor.getString(_cursorIndexOfMustVerify);
            }
            final String _tmp_primary;
            if (_cursor.isNull(_cursorIndexOfIsPrimary)) {
              _tmp_primary = null;
            } else {
              _tmp_primary = _cursor.getString(_cursorIndexOfIsPrimary);
            }
            final String _tmpToken_gateway;
            if (_cursor.isNull(_cursorIndexOfTokenGateway)) {
              _tmpToken_gateway = null;
            } else {
              _tmpToken_gateway = _cursor.getString(_cursorIndexOfTokenGateway);
            }
            final String _tmpBooking_id;
            if (_cursor.isNull(_cursorIndexOfBookingId)) {
              _tmpBooking_id = null;
            } else {
              _tmpBooking_id = _cursor.getString(_cursorIndexOfBookingId);
            }
            final Boolean _tmpIsNotAllowed;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsNotAllowed)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsNotAllowed);
            }
            if (_tmp == null) {
              _tmpIsNotAllowed = null;
            } else {
              _tmpIsNotAllowed = _tmp != 0;
            }
            // The order of arguments here differs from CreditCards: _id comes first, and
            // booking_id comes before isNotAllowed.
            _result = new CreditCardInBookingDetails(_tmpId,_tmpCredit_cardid,_tmpCc_cvc,_tmpCc_number,_tmpCc_name,_tmpCc_expiration,_tmpCc_brand,_tmpVerified,_tmpMust_verify,_tmp_primary,_tmpToken_gateway,_tmpBooking_id,_tmpIsNotAllowed);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Unlike the LiveData query, this one runs exactly once, so its statement is released
          // together with the cursor.
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns an empty list, because every column maps directly to a String, a long or a Boolean
  // without custom type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

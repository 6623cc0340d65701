/*
 * Persists BusInstruction rows in the BusInstruction table and reads them back through methods
 * that take a Continuation, so Kotlin callers see them as suspend functions. Writes go through an
 * INSERT OR REPLACE adapter and a reusable DELETE statement, each run inside an explicit
 * transaction on Room's transaction executor. deleteAndInsertBusInstructions wraps the interface's
 * default method in withTransaction, so the DAO calls it makes commit together. Reads turn each
 * cursor row into a new BusInstruction by column name. Every field is set once in the constructor
 * and reused by all calls.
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

import com.syribex.wcflyakeed.mice_models.bus_instruction.BusInstruction;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BusInstructionDao_Impl implements BusInstructionDao {
  // Database that every statement, transaction and query in this class runs against; the adapter
  // and delete statement are bound to it as well.
  private final RoomDatabase __db;

  // Built once and reused for every insert: createQuery supplies the SQL and bind fills its
  // placeholders for each entity.
  private final EntityInsertionAdapter<BusInstruction> __insertionAdapterOfBusInstruction;

  // Reusable compiled DELETE; each acquire must be matched by a release so later calls can reuse
  // the statement.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllBusInstructions;

  public BusInstructionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBusInstruction = new EntityInsertionAdapter<BusInstruction>(__db) {
      @Override
      public String createQuery() {
        // Placeholder order fixes the bind indexes below, 1 for isArchived through 7 for __v. OR
        // REPLACE makes an insert that clashes with an existing row's key replace that row instead
        // of failing.
        return "INSERT OR REPLACE INTO `BusInstruction` (`isArchived`,`_id`,`name`,`instructions`,`createdAt`,`updatedAt`,`__v`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BusInstruction value) {
        // The boolean is stored as an integer: true binds 1 and false binds 0, and the read path
        // maps any non-zero value back to true.
        final int _tmp = value.isArchived() ? 1 : 0;
        stmt.bindLong(1, _tmp);
        // Each nullable string has an explicit bindNull branch, so a null getter stores SQL NULL
        // rather than text.
        if (value.get_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.get_id());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getInstructions() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getInstructions());
        }
        if (value.getCreatedAt() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCreatedAt());
        }
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUpdatedAt());
        }
        stmt.bindLong(7, value.get__v());
      }
    };
    this.__preparedStmtOfDeleteAllBusInstructions = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM BusInstruction";
        return _query;
      }
    };
  }

  @Override
  public Object saveAllBusInstructions(final List<BusInstruction> instructions,
      Continuation<? super Unit> continuation) {
    // The true flag selects Room's transaction executor, so the callable runs off the caller's
    // thread and the continuation resumes with Unit once it returns.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The whole list shares one transaction: if any row throws, setTransactionSuccessful is
        // skipped and endTransaction rolls back the rows already written in this call.
        __db.beginTransaction();
        try {
          __insertionAdapterOfBusInstruction.insert(instructions);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAndInsertBusInstructions(final List<BusInstruction> instructions,
      Continuation<? super Unit> continuation) {
    // withTransaction keeps one transaction open across the suspend block, so the interface's
    // default method and the DAO calls it makes commit or roll back together.
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(Continuation<? super Unit> __continuation) {
        return BusInstructionDao.DefaultImpls.deleteAndInsertBusInstructions(BusInstructionDao_Impl.this, instructions, __continuation);
      }
    }, continuation);
  }

  @Override
  public Object deleteAllBusInstructions(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquired before the transaction and released in finally after it ends, so the shared
        // statement is returned even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllBusInstructions.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllBusInstructions.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getAllBusInstructions(Continuation<? super List<BusInstruction>> continuation) {
    // No WHERE and no ORDER BY: every row comes back, in whatever order SQLite yields.
    final String _sql = "SELECT * FROM BusInstruction";
    // Pooled query with zero bind arguments, returned to the pool in the finally block after the
    // cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal lets Room abort the query when the calling coroutine is cancelled; the false flag
    // runs the read outside a transaction.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<BusInstruction>>() {
      @Override
      public List<BusInstruction> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are resolved by name once per query, so the column order of SELECT * does not
          // matter, and a missing column throws.
          final int _cursorIndexOfIsArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "isArchived");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfInstructions = CursorUtil.getColumnIndexOrThrow(_cursor, "instructions");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfV = CursorUtil.getColumnIndexOrThrow(_cursor, "__v");
          // getCount sizes the list; an empty table gives an empty list, not null.
          final List<BusInstruction> _result = new ArrayList<BusInstruction>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final boolean _tmpIsArchived = _cursor.getInt(_cursorIndexOfIsArchived) != 0;
            final String _tmp_id = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId);
            final String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
            final String _tmpInstructions = _cursor.isNull(_cursorIndexOfInstructions) ? null : _cursor.getString(_cursorIndexOfInstructions);
            final String _tmpCreatedAt = _cursor.isNull(_cursorIndexOfCreatedAt) ? null : _cursor.getString(_cursorIndexOfCreatedAt);
            final String _tmpUpdatedAt = _cursor.isNull(_cursorIndexOfUpdatedAt) ? null : _cursor.getString(_cursorIndexOfUpdatedAt);
            final int _tmp__v = _cursor.getInt(_cursorIndexOfV);
            // Arguments follow the insert's column order, so a row saved by saveAllBusInstructions
            // reads back field for field.
            final BusInstruction _item = new BusInstruction(_tmpIsArchived,_tmp_id,_tmpName,_tmpInstructions,_tmpCreatedAt,_tmpUpdatedAt,_tmp__v);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Empty because every column maps directly to a boolean, int or String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

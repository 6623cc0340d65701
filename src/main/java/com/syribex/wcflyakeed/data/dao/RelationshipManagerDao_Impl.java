/*
 * Persists and reads RelationshipManager rows in a Room database, turning the details object into
 * a JSON string column and back through AppDatabaseConverters. The insert and delete-all paths run
 * on CoroutinesRoom.execute inside explicit begin/commit/end transactions. The read path borrows a
 * pooled query, maps every cursor row into a list and releases both in finally.
 * deleteAndInsertRelationshipManager runs the interface's default body inside withTransaction, so
 * every DAO call that body makes commits or rolls back together. The converter is fetched lazily
 * from the database and cached, and both the insert binding and the row mapping share it.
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

import com.syribex.wcflyakeed.data.converter.AppDatabaseConverters;
import com.syribex.wcflyakeed.mice_models.relationship_manager.RelationshipManager;
import com.syribex.wcflyakeed.mice_models.relationship_manager.RelationshipManagerDetails;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RelationshipManagerDao_Impl implements RelationshipManagerDao {
  private final RoomDatabase __db;

  // Binds one RelationshipManager per insert. Built once in the constructor and reused for every
  // saveRelationshipManager call.
  private final EntityInsertionAdapter<RelationshipManager> __insertionAdapterOfRelationshipManager;

  // Null until the first __appDatabaseConverters() call fills it. Read it only through that
  // accessor.
  private AppDatabaseConverters __appDatabaseConverters;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllRelationshipManagers;

  public RelationshipManagerDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRelationshipManager = new EntityInsertionAdapter<RelationshipManager>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a constraint conflict overwrite the existing row instead of failing the
        // insert.
        return "INSERT OR REPLACE INTO `RelationshipManager` (`id`,`has_relationship_manager`,`details`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RelationshipManager value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getHas_relationship_manager());
        final String _tmp;
        // A null JSON result is bound with bindNull rather than bindString, so the column stores
        // SQL NULL. The read path turns that NULL back into a null string.
        _tmp = __appDatabaseConverters().toRelationshipManagerDetailsJson(value.getDetails());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
      }
    };
    // Holds one reusable compiled DELETE. Callers must pair acquire with release.
    this.__preparedStmtOfDeleteAllRelationshipManagers = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM RelationshipManager";
        return _query;
      }
    };
  }

  @Override
  public Object saveRelationshipManager(final RelationshipManager relationshipManager,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // If insert throws, setTransactionSuccessful is skipped, so endTransaction in finally
        // rolls the insert back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfRelationshipManager.insert(relationshipManager);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAndInsertRelationshipManager(final RelationshipManager relationshipManager,
      Continuation<? super Unit> continuation) {
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(Continuation<? super Unit> __continuation) {
        // Passing this DAO to the default body makes its calls go back through this class's own
        // methods while the outer transaction is open.
        return RelationshipManagerDao.DefaultImpls.deleteAndInsertRelationshipManager(RelationshipManagerDao_Impl.this, relationshipManager, __continuation);
      }
    }, continuation);
  }

  @Override
  public Object deleteAllRelationshipManagers(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is taken before the transaction and released only after endTransaction, so
        // it is returned even when the delete fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllRelationshipManagers.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllRelationshipManagers.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getRelationshipManager(Continuation<? super List<RelationshipManager>> continuation) {
    final String _sql = "SELECT * FROM RelationshipManager";
    // The SQL has no placeholders, so the pooled query is acquired with zero arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Lets a cancelled coroutine abort the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag runs this read without wrapping it in a transaction, unlike the write paths.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<RelationshipManager>>() {
      @Override
      public List<RelationshipManager> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each index is looked up once before the loop. A missing column throws here, and the
          // finally block still closes the cursor.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfHasRelationshipManager = CursorUtil.getColumnIndexOrThrow(_cursor, "has_relationship_manager");
          final int _cursorIndexOfDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "details");
          // Sized to the row count, so an empty table returns an empty list, not null.
          final List<RelationshipManager> _result = new ArrayList<RelationshipManager>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpHas_relationship_manager;
            _tmpHas_relationship_manager = _cursor.getInt(_cursorIndexOfHasRelationshipManager);
            final RelationshipManagerDetails _tmpDetails;
            final String _tmp_1;
            // A NULL column is passed to the converter as null rather than read as a string, which
            // mirrors the bindNull branch on insert.
            if (_cursor.isNull(_cursorIndexOfDetails)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfDetails);
            }
            _tmpDetails = __appDatabaseConverters().fromRelationshipManagerDetailsJson(_tmp_1);
            final RelationshipManager _item = new RelationshipManager(_tmpId,_tmpHas_relationship_manager,_tmpDetails);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor and then releasing the query returns the query to Room's pool. Both
          // happen on success and on exception.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Names the converter class that the database must supply for this DAO to work.
  public static List<Class<?>> getRequiredConverters() {
    return Arrays.<Class<?>>asList(AppDatabaseConverters.class);
  }

  // synchronized lets the insert binding and the read mapping run on different threads and still
  // share one instance. The first call asks the database, and later calls return the cached field.
  private synchronized AppDatabaseConverters __appDatabaseConverters() {
    if (__appDatabaseConverters == null) {
      __appDatabaseConverters = this.__db.getTypeConverter(AppDatabaseConverters.class);
    }
    return __appDatabaseConverters;
  }
}

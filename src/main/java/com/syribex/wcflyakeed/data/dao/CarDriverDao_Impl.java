/*
 * Stores CarDriver rows, whose details object is turned into text by AppDatabaseConverters on
 * write and parsed back on read. Writes use an INSERT OR REPLACE adapter and a reusable DELETE
 * statement inside explicit transactions on Room's transaction executor, and
 * deleteAndInsertCarDrivers runs the interface's default method inside withTransaction. The bind
 * path and the read path both reach the converter through one synchronized lazy getter, which
 * caches the instance held by the database on first use.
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
import com.syribex.wcflyakeed.mice_models.car_driver.CarDriver;
import com.syribex.wcflyakeed.mice_models.car_driver.CarDriverDetails;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CarDriverDao_Impl implements CarDriverDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CarDriver> __insertionAdapterOfCarDriver;

  // Not final: it stays null until the first call to __appDatabaseConverters(), so code reads it
  // only through that getter.
  private AppDatabaseConverters __appDatabaseConverters;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllCarDrivers;

  public CarDriverDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCarDriver = new EntityInsertionAdapter<CarDriver>(__db) {
      @Override
      public String createQuery() {
        // Bind order is 1 id, 2 has_car_driver, 3 details text; a save that clashes with an
        // existing row's key replaces that row.
        return "INSERT OR REPLACE INTO `CarDriver` (`id`,`has_car_driver`,`details`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CarDriver value) {
        stmt.bindLong(1, value.getId());
        // Stored as a plain integer and read back with getInt, with no boolean mapping on either
        // side.
        stmt.bindLong(2, value.getHas_car_driver());
        final String _tmp;
        // The converter's text result is bound as is; when it returns null the column gets SQL
        // NULL instead.
        _tmp = __appDatabaseConverters().toCarDriverDetailsJson(value.getDetails());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
      }
    };
    this.__preparedStmtOfDeleteAllCarDrivers = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM CarDriver";
        return _query;
      }
    };
  }

  @Override
  public Object saveCarDriver(final CarDriver carDriver,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Inserts exactly one entity per call inside its own transaction.
          __insertionAdapterOfCarDriver.insert(carDriver);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAndInsertCarDrivers(final CarDriver carDriver,
      Continuation<? super Unit> continuation) {
    // The default method and every DAO call it makes share this one transaction, so the delete and
    // the insert commit or roll back together.
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(Continuation<? super Unit> __continuation) {
        return CarDriverDao.DefaultImpls.deleteAndInsertCarDrivers(CarDriverDao_Impl.this, carDriver, __continuation);
      }
    }, continuation);
  }

  @Override
  public Object deleteAllCarDrivers(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Released in finally after endTransaction, so the shared statement returns even when the
        // delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllCarDrivers.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllCarDrivers.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getCarDriver(Continuation<? super List<CarDriver>> continuation) {
    // Returns every row as a list even though each save writes a single CarDriver; an empty table
    // gives an empty list.
    final String _sql = "SELECT * FROM CarDriver";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<CarDriver>>() {
      @Override
      public List<CarDriver> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfHasCarDriver = CursorUtil.getColumnIndexOrThrow(_cursor, "has_car_driver");
          final int _cursorIndexOfDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "details");
          final List<CarDriver> _result = new ArrayList<CarDriver>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpHas_car_driver;
            _tmpHas_car_driver = _cursor.getInt(_cursorIndexOfHasCarDriver);
            final CarDriverDetails _tmpDetails;
            final String _tmp_1;
            // A NULL details column is still passed to the converter, as null, so the converter's
            // handling of null decides _tmpDetails.
            if (_cursor.isNull(_cursorIndexOfDetails)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfDetails);
            }
            _tmpDetails = __appDatabaseConverters().fromCarDriverDetailsJson(_tmp_1);
            final CarDriver _item = new CarDriver(_tmpId,_tmpHas_car_driver,_tmpDetails);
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

  public static List<Class<?>> getRequiredConverters() {
    // Names AppDatabaseConverters as the single converter class this DAO relies on.
    return Arrays.<Class<?>>asList(AppDatabaseConverters.class);
  }

  // synchronized makes the null check and the assignment atomic, so bind and read calls on
  // different threads share one cached instance, which comes from the database rather than being
  // constructed here.
  private synchronized AppDatabaseConverters __appDatabaseConverters() {
    if (__appDatabaseConverters == null) {
      __appDatabaseConverters = this.__db.getTypeConverter(AppDatabaseConverters.class);
    }
    return __appDatabaseConverters;
  }
}

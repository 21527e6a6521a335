/*
 * Stores and reads one row of eleven text fields in the `bi_data` table through Room. `insert`
 * runs on Room's coroutine executor inside a write transaction, using an INSERT OR REPLACE
 * adapter. `select` runs on the caller's thread and returns the first row, or null when the table
 * is empty. Both methods wrap their database work in a Sentry child span under the current span,
 * if there is one. The span is marked OK or INTERNAL_ERROR along with the outcome.
 */
package com.lorvotro.bi.entity.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lorvotro.bi.entity.model.BiDataEntity;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BiDataDao_Impl implements BiDataDao {
  // Database that every statement in this DAO runs against, and whose transactions `insert` opens
  // and closes.
  private final RoomDatabase __db;

  // Prepared once per DAO instance and reused by each `insert` call.
  private final EntityInsertionAdapter<BiDataEntity> __insertionAdapterOfBiDataEntity;

  public BiDataDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBiDataEntity = new EntityInsertionAdapter<BiDataEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // With OR REPLACE, a row that conflicts on a uniqueness constraint is replaced instead of
        // failing the insert.
        return "INSERT OR REPLACE INTO `bi_data` (`applicationId`,`flavor`,`device`,`deviceId`,`userId`,`advertisingId`,`os`,`osVersion`,`batch_at`,`platform`,`version`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Bind positions 1 to 11 must follow the column order in `createQuery`. Reordering either
      // one alone would write values into the wrong columns. A null getter value is bound as SQL
      // NULL rather than passed to `bindString`.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BiDataEntity value) {
        if (value.getApplicationId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getApplicationId());
        }
        if (value.getFlavor() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getFlavor());
        }
        if (value.getDevice() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getDevice());
        }
        if (value.getDeviceId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getDeviceId());
        }
        if (value.getUserId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getUserId());
        }
        if (value.getAdvertisingId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getAdvertisingId());
        }
        if (value.getOs() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getOs());
        }
        if (value.getOsVersion() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getOsVersion());
        }
        if (value.getBatch_at() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getBatch_at());
        }
        if (value.getPlatform() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getPlatform());
        }
        if (value.getVersion() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getVersion());
        }
      }
    };
  }

  // Every column is a plain string, so no type converters are needed.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Suspending insert. `CoroutinesRoom.execute` with the transaction flag set runs the callable on
  // Room's transaction executor and resumes `$completion` with `Unit`.
  @Override
  public Object insert(final BiDataEntity biDataEntity, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        ISpan _ref = Sentry.getSpan();
        ISpan _ref_child = null;
        if (_ref != null) {
          // The child span uses operation "db" and the DAO interface name as its description. When
          // no span is active, `_refChild0` stays null and every span call below is skipped.
          _ref_child = _ref.startChild("db","com.lorvotro.bi.entity.dao.BiDataDao");
        }
        ISpan _refChild0 = _ref_child;

        // The row is committed only if `setTransactionSuccessful` runs before `endTransaction`. If
        // the insert throws, that call is skipped and the transaction rolls back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfBiDataEntity.insert(biDataEntity);
          __db.setTransactionSuccessful();
          if (_refChild0 != null) {
            _refChild0.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } catch (Exception e) {
          if (_refChild0 != null) {
            _refChild0.setStatus(SpanStatus.INTERNAL_ERROR);
            _refChild0.setThrowable(e);
          }
          throw e;
        } finally {
          // In `finally`, so the transaction is closed and the span finished on both the success
          // and the failure path.
          __db.endTransaction();
          if (_refChild0 != null) {
            _refChild0.finish();
          }
        }
      }
    }, $completion);
  }

  // Synchronous read on the caller's thread. Unlike `insert`, it records the OK status by passing
  // it to `finish` on the success path.
  @Override
  public BiDataEntity select() {
  ISpan _ref = Sentry.getSpan();
ISpan _ref_child = null;
if (_ref != null) {
  _ref_child = _ref.startChild("db","com.lorvotro.bi.entity.dao.BiDataDao");
}
ISpan _refChild0 = _ref_child;

    // There is no ORDER BY, so if the table holds several rows, the query does not fix which one
    // comes back.
    final String _sql = "SELECT * FROM bi_data LIMIT 1";
    // A pooled query object with zero arguments. It is released on both the error path and the
    // success path below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Throws if called from inside a suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    final BiDataEntity _result;
    try {
      try {
        // Each lookup throws if the column is missing from the result. That exception goes through
        // the span-marking catch below.
        final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(_cursor, "applicationId");
        final int _cursorIndexOfFlavor = CursorUtil.getColumnIndexOrThrow(_cursor, "flavor");
        final int _cursorIndexOfDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "device");
        final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
        final int _cursorIndexOfAdvertisingId = CursorUtil.getColumnIndexOrThrow(_cursor, "advertisingId");
        final int _cursorIndexOfOs = CursorUtil.getColumnIndexOrThrow(_cursor, "os");
        final int _cursorIndexOfOsVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "osVersion");
        final int _cursorIndexOfBatchAt = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_at");
        final int _cursorIndexOfPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "platform");
        final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
        // On an empty table `moveToFirst` returns false, and the method returns null instead of
        // throwing.
        if (_cursor.moveToFirst()) {
          final String _tmpApplicationId;
          if (_cursor.isNull(_cursorIndexOfApplicationId)) {
            _tmpApplicationId = null;
          } else {
            _tmpApplicationId = _cursor.getString(_cursorIndexOfApplicationId);
          }
          final String _tmpFlavor;
          if (_cursor.isNull(_cursorIndexOfFlavor)) {
            _tmpFlavor = null;
          } else {
            _tmpFlavor = _cursor.getString(_cursorIndexOfFlavor);
          }
          final String _tmpDevice;
          if (_cursor.isNull(_cursorIndexOfDevice)) {
            _tmpDevice = null;
          } else {
            _tmpDevice = _cursor.getString(_cursorIndexOfDevice);
          }
          final String _tmpDeviceId;
          if (_cursor.isNull(_cursorIndexOfDeviceId)) {
            _tmpDeviceId = null;
          } else {
            _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
          }
          final String _tmpUserId;
          if (_cursor.isNull(_cursorIndexOfUserId)) {
            _tmpUserId = null;
          } else {
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
          }
          final String _tmpAdvertisingId;
          if (_cursor.isNull(_cursorIndexOfAdvertisingId)) {
            _tmpAdvertisingId = null;
          } else {
            _tmpAdvertisingId = _cursor.getString(_cursorIndexOfAdvertisingId);
          }
          final String _tmpOs;
          if (_cursor.isNull(_cursorIndexOfOs)) {
            _tmpOs = null;
          } else {
            _tmpOs = _cursor.getString(_cursorIndexOfOs);
          }
          final String _tmpOsVersion;
          if (_cursor.isNull(_cursorIndexOfOsVersion)) {
            _tmpOsVersion = null;
          } else {
            _tmpOsVersion = _cursor.getString(_cursorIndexOfOsVersion);
          }
          final String _tmpBatch_at;
          if (_cursor.isNull(_cursorIndexOfBatchAt)) {
            _tmpBatch_at = null;
          } else {
            _tmpBatch_at = _cursor.getString(_cursorIndexOfBatchAt);
          }
          final String _tmpPlatform;
          if (_cursor.isNull(_cursorIndexOfPlatform)) {
            _tmpPlatform = null;
          } else {
            _tmpPlatform = _cursor.getString(_cursorIndexOfPlatform);
          }
          final String _tmpVersion;
          if (_cursor.isNull(_cursorIndexOfVersion)) {
            _tmpVersion = null;
          } else {
            _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
          }
          // Argument order must match the entity constructor's parameter order, which mirrors the
          // column list.
          _result = new BiDataEntity(_tmpApplicationId,_tmpFlavor,_tmpDevice,_tmpDeviceId,_tmpUserId,_tmpAdvertisingId,_tmpOs,_tmpOsVersion,_tmpBatch_at,_tmpPlatform,_tmpVersion);
        } else {
          _result = null;
        }
      } catch (Exception e) {
        if (_refChild0 != null) {
          _refChild0.setStatus(SpanStatus.INTERNAL_ERROR);
          _refChild0.setThrowable(e);
        }
        throw e;
      }
    } catch (Throwable e) {
      _cursor.close();
      if (_refChild0 != null) {
        _refChild0.finish();
      }
      _statement.release();
      throw e;
    }
    // Success path: the same cleanup as the failure path, but the span finishes with OK.
    _cursor.close();
    if (_refChild0 != null) {
      _refChild0.finish(SpanStatus.OK);
    }
    _statement.release();
    return _result;
  }
}

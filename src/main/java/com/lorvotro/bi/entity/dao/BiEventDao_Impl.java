/*
 * Stores, reads and deletes event rows in the `bi_event` table through Room. Each row holds a meta
 * object and a string-keyed data map. `MetaEventConverter` and `DataEventConverter` turn these
 * into two text columns when binding and turn the text back when reading. `insert` and `deleteAll`
 * suspend on Room's coroutine executor, while `delete` and `select` run on the caller's thread.
 * Deletion matches rows by the converted meta text, so it only hits rows whose stored meta equals
 * the converter's current output. Each operation is wrapped in a Sentry child span when a parent
 * span exists.
 */
package com.lorvotro.bi.entity.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lorvotro.bi.entity.converter.DataEventConverter;
import com.lorvotro.bi.entity.converter.MetaEventConverter;
import com.lorvotro.bi.entity.model.BiEventEntity;
import com.lorvotro.bi.entity.model.MetaEvent;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BiEventDao_Impl implements BiEventDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<BiEventEntity> __insertionAdapterOfBiEventEntity;

  private final EntityDeletionOrUpdateAdapter<BiEventEntity> __deletionAdapterOfBiEventEntity;

  // Shared DELETE statement, acquired and released on each `deleteAll` call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // One converter instance per DAO, used both to bind values and to rebuild entities in `select`.
  private final MetaEventConverter __metaEventConverter = new MetaEventConverter();

  private final DataEventConverter __dataEventConverter = new DataEventConverter();

  public BiEventDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBiEventEntity = new EntityInsertionAdapter<BiEventEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `bi_event` (`meta`,`data`) VALUES (?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BiEventEntity value) {
        final String _tmp;
        // A null converter result is bound as SQL NULL.
        _tmp = __metaEventConverter.fromObject(value.getMeta());
        if (_tmp == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __dataEventConverter.fromMap(value.getData());
        if (_tmp_1 == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp_1);
        }
      }
    };
    this.__deletionAdapterOfBiEventEntity = new EntityDeletionOrUpdateAdapter<BiEventEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Rows are matched on the converted meta string. A row whose meta is NULL never matches,
        // because `= NULL` is not true in SQL.
        return "DELETE FROM `bi_event` WHERE `meta` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BiEventEntity value) {
        final String _tmp;
        _tmp = __metaEventConverter.fromObject(value.getMeta());
        if (_tmp == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, _tmp);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM bi_event";
        return _query;
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Synchronous batch delete. `handleMultiple` runs the DELETE once per entity inside one
  // transaction. If any entity fails, the deletes already done for the list roll back. An empty
  // list commits an empty transaction.
  @Override
  public void delete(final List<BiEventEntity> list) {
  ISpan _ref = Sentry.getSpan();
ISpan _ref_child = null;
if (_ref != null) {
  _ref_child = _ref.startChild("db","com.lorvotro.bi.entity.dao.BiEventDao");
}
ISpan _refChild0 = _ref_child;

    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfBiEventEntity.handleMultiple(list);
      __db.setTransactionSuccessful();
      if (_refChild0 != null) {
        _refChild0.setStatus(SpanStatus.OK);
      }
    } catch (Exception e) {
      if (_refChild0 != null) {
        _refChild0.setStatus(SpanStatus.INTERNAL_ERROR);
        _refChild0.setThrowable(e);
      }
      throw e;
    } finally {
      __db.endTransaction();
      if (_refChild0 != null) {
        _refChild0.finish();
      }
    }
  }

  // Suspending removal of every row in `bi_event`, run in a write transaction on Room's executor.
  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        ISpan _ref = Sentry.getSpan();
        ISpan _ref_child = null;
        if (_ref != null) {
          _ref_child = _ref.startChild("db","com.lorvotro.bi.entity.dao.BiEventDao");
        }
        ISpan _refChild0 = _ref_child;

        // Acquired before the transaction. It is released in a nested `finally` after
        // `endTransaction`, so the shared statement goes back even if ending the transaction
        // throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        final Unit _unit;
        try {
          // The number of deleted rows returned here is not used.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          if (_refChild0 != null) {
            _refChild0.setStatus(SpanStatus.OK);
          }
          _unit = Unit.INSTANCE;
        } catch (Exception e) {
          if (_refChild0 != null) {
            _refChild0.setStatus(SpanStatus.INTERNAL_ERROR);
            _refChild0.setThrowable(e);
          }
          throw e;
        } finally {
          try {
            __db.endTransaction();
          } finally {
            __preparedStmtOfDeleteAll.release(_stmt);
          }
          if (_refChild0 != null) {
            _refChild0.finish();
          }
        }
        // `_unit` is only set on the success path, and this return is reached only after the
        // `finally` block has run.
        return _unit;
      }
    }, $completion);
  }

  // Suspending insert with the same transaction and span handling as `deleteAll`. Bind order in
  // the insertion adapter follows `meta`, then `data`.
  @Override
  public Object insert(final BiEventEntity biEventEntity,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        ISpan _ref = Sentry.getSpan();
        ISpan _ref_child = null;
        if (_ref != null) {
          _ref_child = _ref.startChild("db","com.lorvotro.bi.entity.dao.BiEventDao");
        }
        ISpan _refChild0 = _ref_child;

        __db.beginTransaction();
        try {
          __insertionAdapterOfBiEventEntity.insert(biEventEntity);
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
          __db.endTransaction();
          if (_refChild0 != null) {
            _refChild0.finish();
          }
        }
      }
    }, $completion);
  }

  // Reads up to `limit` rows on the caller's thread. In SQLite, a limit of 0 yields an empty list
  // and a negative limit means no upper bound.
  @Override
  public List<BiEventEntity> select(final int limit) {
  ISpan _ref = Sentry.getSpan();
ISpan _ref_child = null;
if (_ref != null) {
  _ref_child = _ref.startChild("db","com.lorvotro.bi.entity.dao.BiEventDao");
}
ISpan _refChild0 = _ref_child;

    final String _sql = "SELECT * FROM bi_event LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The limit is bound at position 1, the only placeholder in the query.
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    final List<BiEventEntity> _result;
    try {
      try {
        final int _cursorIndexOfMeta = CursorUtil.getColumnIndexOrThrow(_cursor, "meta");
        final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
        // Pre-sized with the cursor's row count so the list does not grow while rows are added.
        _result = new ArrayList<BiEventEntity>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final BiEventEntity _item;
          final MetaEvent _tmpMeta;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfMeta)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfMeta);
          }
          // A NULL column reaches the converter as null, so what comes back for a missing meta or
          // data value is up to the converters.
          _tmpMeta = __metaEventConverter.fromString(_tmp);
          final Map<String, Object> _tmpData;
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfData)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfData);
          }
          _tmpData = __dataEventConverter.fromString(_tmp_1);
          _item = new BiEventEntity(_tmpMeta,_tmpData);
          _result.add(_item);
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
    // Success path: the cursor is closed, the span finishes as OK and the pooled query is returned
    // before the list is handed back.
    _cursor.close();
    if (_refChild0 != null) {
      _refChild0.finish(SpanStatus.OK);
    }
    _statement.release();
    return _result;
  }
}

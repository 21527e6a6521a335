/*
 * Implements SessionDao over the `bi_session` table, whose two text columns are `id` and `time`,
 * using Room's coroutine runner so that each DAO method hands its work to CoroutinesRoom.execute
 * and finishes through the supplied Continuation. The constructor builds the insert adapter, the
 * update adapter and a delete-all statement once, and every call reuses them against the same
 * database. The three writes (insert, update, delete) each run in their own transaction, while
 * select reads at most one row without one. When a Sentry span is active, every method wraps its
 * work in a child "db" span, marks it OK or INTERNAL_ERROR, and finishes it whether the work
 * succeeds or fails.
 */
package com.lorvotro.bi.entity.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lorvotro.bi.entity.model.BiSessionEntity;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SessionDao_Impl implements SessionDao {
  // Database that owns every adapter and statement below; all transactions in this class begin and
  // end on it.
  private final RoomDatabase __db;

  // Binds id then time; OR REPLACE means a constraint conflict replaces the existing row instead
  // of failing the insert.
  private final EntityInsertionAdapter<BiSessionEntity> __insertionAdapterOfBiSessionEntity;

  // OR ABORT makes a constraint conflict fail this statement; the third placeholder is the WHERE
  // key.
  private final EntityDeletionOrUpdateAdapter<BiSessionEntity> __updateAdapterOfBiSessionEntity;

  // Deletes every row, since the query has no WHERE clause; the compiled statement is shared and
  // must be acquired and released around each use.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public SessionDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBiSessionEntity = new EntityInsertionAdapter<BiSessionEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `bi_session` (`id`,`time`) VALUES (?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BiSessionEntity entity) {
        // Placeholder indexes follow the column list in the query (1 = id, 2 = time), and a
        // missing value is bound as SQL NULL.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getTime() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getTime());
        }
      }
    };
    this.__updateAdapterOfBiSessionEntity = new EntityDeletionOrUpdateAdapter<BiSessionEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "UPDATE OR ABORT `bi_session` SET `id` = ?,`time` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BiSessionEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getTime() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getTime());
        }
        // The WHERE key is bound from the same id, so the row whose id equals the entity's id is
        // the one rewritten; a null id binds `id = NULL`, which matches no row in SQL.
        if (entity.getId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getId());
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM bi_session";
        return _query;
      }
    };
  }

  // Empty because both columns map to plain strings, so no type converters are involved.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Empties the table inside a write transaction and completes with Unit.
  @Override
  public Object delete(final Continuation<? super Unit> $completion) {
    // `true` asks Room to run the callable as a transaction-bound write.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The child span is created only when a Sentry span is already current; every later span
        // call is null-guarded, so the database work is identical with tracing off.
        final ISpan _rootSpan = Sentry.getSpan();
        final ISpan _span;
        if (_rootSpan != null) {
          _span = _rootSpan.startChild("db", "com.lorvotro.bi.entity.dao.SessionDao");
        } else {
          _span = null;
        }
        // The statement is taken before the transaction begins, and the existing finally block
        // gives it back.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        __db.beginTransaction();
        final Unit _result;
        try {
          _stmt.executeUpdateDelete();
          // Marking success before endTransaction is what commits; if an exception skips this
          // line, endTransaction rolls the delete back.
          __db.setTransactionSuccessful();
          if(_span!=null) {
            _span.setStatus(SpanStatus.OK);
          }
          _result = Unit.INSTANCE;
        } catch (Exception _exception) {
          if(_span!=null) {
            _span.setStatus(SpanStatus.INTERNAL_ERROR);
            _span.setThrowable(_exception);
          }
          // Rethrown after the span records it, so the calling coroutine resumes with the failure.
          throw _exception;
        } finally {
          // endTransaction sits in finally so the transaction is closed on both success and
          // failure.
          // The shared statement is handed back only after the transaction has ended.
          try {
            __db.endTransaction();
          } finally {
            __preparedStmtOfDelete.release(_stmt);
          }
          // The span is finished last, so its duration covers the commit or rollback.
          if(_span!=null) {
            _span.finish();
          }
        }
        return _result;
      }
    }, $completion);
  }

  // Writes one entity through the OR REPLACE insert inside its own transaction.
  @Override
  public Object insert(final BiSessionEntity biSessionEntity,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final ISpan _rootSpan = Sentry.getSpan();
        final ISpan _span;
        if (_rootSpan != null) {
          _span = _rootSpan.startChild("db", "com.lorvotro.bi.entity.dao.SessionDao");
        } else {
          _span = null;
        }
        __db.beginTransaction();
        try {
          __insertionAdapterOfBiSessionEntity.insert(biSessionEntity);
          __db.setTransactionSuccessful();
          if(_span!=null) {
            _span.setStatus(SpanStatus.OK);
          }
          // Returning from inside try still runs the finally block first, so the transaction has
          // ended before the caller resumes.
          return Unit.INSTANCE;
        } catch (Exception _exception) {
          if(_span!=null) {
            _span.setStatus(SpanStatus.INTERNAL_ERROR);
            _span.setThrowable(_exception);
          }
          throw _exception;
        } finally {
          __db.endTransaction();
          if(_span!=null) {
            _span.finish();
          }
        }
      }
    }, $completion);
  }

  // Returns the first row or null when the table is empty; with several rows, LIMIT 1 without
  // ORDER BY leaves which row comes back up to SQLite.
  @Override
  public Object select(final Continuation<? super BiSessionEntity> $completion) {
    final String _sql = "SELECT * FROM bi_session LIMIT 1";
    // Pooled query with zero bind arguments; it is released on both the success path and the
    // failure path inside the callable.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // `false` runs this read outside a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<BiSessionEntity>() {
      @Override
      @Nullable
      public BiSessionEntity call() throws Exception {
        final ISpan _rootSpan = Sentry.getSpan();
        final ISpan _span;
        if (_rootSpan != null) {
          _span = _rootSpan.startChild("db", "com.lorvotro.bi.entity.dao.SessionDao");
        } else {
          _span = null;
        }
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        final BiSessionEntity _result;
        try {
          try {
            // Columns are looked up by name, so the column order of `SELECT *` does not matter; a
            // missing column throws here and takes the failure path below.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            // moveToFirst returns false on an empty cursor, which yields the null result.
            if (_cursor.moveToFirst()) {
              final String _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getString(_cursorIndexOfId);
              }
              final String _tmpTime;
              if (_cursor.isNull(_cursorIndexOfTime)) {
                _tmpTime = null;
              } else {
                _tmpTime = _cursor.getString(_cursorIndexOfTime);
              }
              _result = new BiSessionEntity(_tmpId,_tmpTime);
            } else {
              _result = null;
            }
          } catch (Exception _exception) {
            if(_span!=null) {
              _span.setStatus(SpanStatus.INTERNAL_ERROR);
              _span.setThrowable(_exception);
            }
            throw _exception;
          }
        } catch (Throwable _throwable) {
          _cursor.close();
          if(_span!=null) {
            _span.finish();
          }
          _statement.release();
          throw _throwable;
        }
        // Success cleanup is written separately rather than in a finally block because only this
        // path finishes the span with OK.
        _cursor.close();
        if(_span!=null) {
          _span.finish(SpanStatus.OK);
        }
        _statement.release();
        return _result;
      }
    }, $completion);
  }

  // Rewrites the row matching the entity's id; the affected-row count from handle is discarded, so
  // an entity with no matching row changes nothing and raises no error.
  @Override
  public Object update(final BiSessionEntity biSessionEntity,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final ISpan _rootSpan = Sentry.getSpan();
        final ISpan _span;
        if (_rootSpan != null) {
          _span = _rootSpan.startChild("db", "com.lorvotro.bi.entity.dao.SessionDao");
        } else {
          _span = null;
        }
        __db.beginTransaction();
        try {
          // A constraint violation aborts the statement and propagates, and the transaction then
          // rolls back because it was never marked successful.
          __updateAdapterOfBiSessionEntity.handle(biSessionEntity);
          __db.setTransactionSuccessful();
          if(_span!=null) {
            _span.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } catch (Exception _exception) {
          if(_span!=null) {
            _span.setStatus(SpanStatus.INTERNAL_ERROR);
            _span.setThrowable(_exception);
          }
          throw _exception;
        } finally {
          __db.endTransaction();
          if(_span!=null) {
            _span.finish();
          }
        }
      }
    }, $completion);
  }
}

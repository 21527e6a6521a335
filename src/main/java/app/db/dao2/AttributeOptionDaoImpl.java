/*
 * Reads and writes rows of the attribute_option table through Room, wrapping each direct call in a
 * Sentry child span of whatever span is active on the calling thread. Most methods run their query
 * or write on the caller's thread and return the result directly. The three that return a
 * Flowable, Flow or Single only bind a query and hand it to an AttributeOptionQueryCallable, which
 * RxJava or coroutines run later through the database field. Writes and the two delegations to
 * interface defaults run inside one database transaction that is marked successful only after the
 * work returns, so an exception rolls the whole call back.
 */
package app.db.dao2;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lorvotro.core.common.data.db.LorvotroDatabase_Impl;
import com.lorvotro.core.common.data.db.dao.AttributeOptionDao;
import com.lorvotro.core.common.data.db.entity.AttributeOptionEntity;

import app.db.dao.StatementQueries;

import io.reactivex.Flowable;
import io.reactivex.Single;
import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AttributeOptionDaoImpl implements AttributeOptionDao {

  // Shared with AttributeOptionQueryCallable, which reads it to open cursors for the deferred
  // queries; every transaction in this class begins and ends on it.
  public final LorvotroDatabase_Impl database;

  // Writes a batch of entities; insert supplies the transaction around it.
  public final EntityInsertAdapter insertAdapter;

  // Prepared statement reused by removeAll, which acquires it before each use and hands it back
  // afterwards.
  public final StatementQueries removeAllStatement;

  // Builds the insert adapter and the delete statement once, bound to the given database, so later
  // calls reuse them instead of compiling SQL each time.
  public AttributeOptionDaoImpl(@NonNull final LorvotroDatabase_Impl database) {
    this.database = database;
    this.insertAdapter = new EntityInsertAdapter(database, 5);
    this.removeAllStatement = new StatementQueries(database, 13);
  }

  // Inserts the whole list in one transaction: if the adapter throws partway, endTransaction runs
  // without setTransactionSuccessful and none of the batch is kept. The span, when there is one,
  // is marked OK or INTERNAL_ERROR with the exception, which is rethrown unchanged, and is
  // finished in the finally block however the call ends.
  @Override
  public void insert(@NonNull final List<AttributeOptionEntity> attributeOptions) {
    // Stays null when no span is active on this thread, so every span call below is guarded by a
    // null check and tracing becomes a no-op.
    ISpan _rootSpan0;
    _rootSpan0 = null;
    final ISpan _rootSpan1;
    _rootSpan1 = Sentry.getSpan();
    if (_rootSpan1 != null) {
      _rootSpan0 = _rootSpan1.startChild("db", "com.lorvotro.core.common.data.db.dao.AttributeOptionDao");
    }

    // Room throws here if the current thread is inside a suspending transaction.
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      this.insertAdapter.insert(attributeOptions);
      this.database.setTransactionSuccessful();
      if (_rootSpan0 != null) {
        _rootSpan0.setStatus(SpanStatus.OK);
      }
    } catch (Exception ex) {
      if (_rootSpan0 != null) {
        _rootSpan0.setStatus(SpanStatus.INTERNAL_ERROR);
        _rootSpan0.setThrowable(ex);
      }

      throw ex;
    } finally {
      this.database.endTransaction();
      if (_rootSpan0 != null) {
        _rootSpan0.finish();
      }

    }

  }

  // Runs the prepared delete inside its own transaction; the affected-row count returned by
  // executeUpdateDelete is discarded, so callers cannot tell how many rows went.
  @Override
  public void removeAll() {
    ISpan _rootSpan0;
    _rootSpan0 = null;
    final ISpan _rootSpan1;
    _rootSpan1 = Sentry.getSpan();
    if (_rootSpan1 != null) {
      _rootSpan0 = _rootSpan1.startChild("db", "com.lorvotro.core.common.data.db.dao.AttributeOptionDao");
    }

    this.database.assertNotSuspendingTransaction();
    // Acquired before the transaction begins; handed back at the end of the method, after
    // endTransaction has run.
    final SupportSQLiteStatement _stmt = this.removeAllStatement.acquire();
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
      if (_rootSpan0 != null) {
        _rootSpan0.setStatus(SpanStatus.OK);
      }
    } catch (Exception ex) {
      if (_rootSpan0 != null) {
        _rootSpan0.setStatus(SpanStatus.INTERNAL_ERROR);
        _rootSpan0.setThrowable(ex);
      }

      throw ex;
    } finally {
      this.database.endTransaction();
      if (_rootSpan0 != null) {
        _rootSpan0.finish();
      }

    }

    this.removeAllStatement.release(_stmt);
  }

  // Returns a Flowable that Room re-queries whenever attribute_option changes, emitting the full
  // list each time; the acquired query is not released here because the type 0 callable keeps it
  // for every re-run.
  @Override
  @NonNull
  public Flowable<List<AttributeOptionEntity>> selectAll() {
    final String _sql = "SELECT * FROM attribute_option";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false runs each re-query without a wrapping transaction; the table-name array is what Room
    // watches to decide when to re-query.
    return RxRoom.createFlowable(this.database, false, new String[] {"attribute_option"},

        new AttributeOptionQueryCallable(this, _statement, 0));
  }

  // Looks up one option by id on the caller's thread and returns null when no row matches. A null
  // id binds SQL NULL, and id=NULL is never true in SQL, so that case also returns null.
  @Override
  @Nullable
  public AttributeOptionEntity getAttributeOptionSync(@Nullable final Long attributeId) {
    ISpan _rootSpan0;
    _rootSpan0 = null;
    final ISpan _rootSpan1;
    _rootSpan1 = Sentry.getSpan();
    if (_rootSpan1 != null) {
      _rootSpan0 = _rootSpan1.startChild("db", "com.lorvotro.core.common.data.db.dao.AttributeOptionDao");
    }

    final String _sql = "SELECT * FROM attribute_option WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    final int _argIndex = 1;
    if (attributeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, attributeId);
    }

    this.database.assertNotSuspendingTransaction();
    // false turns off Room's copying of the cursor, and null passes no cancellation signal.
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);

    AttributeOptionEntity _returnValue;
    try {
      try {
        // Each column index is resolved by name once before any row is read; if a column is absent
        // the lookup throws, and the handler below records that on the span.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
        final int _cursorIndexOfViewPlaceFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "view_place_filter");
        final int _cursorIndexOfViewPlacePostAd = CursorUtil.getColumnIndexOrThrow(_cursor, "view_place_post_ad");
        AttributeOptionEntity _result = null;
        // Only the first row becomes an entity; any further rows are ignored.
        if (_cursor.moveToFirst()) {
          final long _tmpId = _cursor.getLong(_cursorIndexOfId);
          final String _tmpTitle;
          if (_cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          }

          // Both flag columns hold integers and map to a three-state Boolean: SQL NULL gives null,
          // 0 gives false, and any other value, for example 2, gives true.
          final Boolean _tmpViewPlaceFilter;
          final Integer _tmp;
          if (_cursor.isNull(_cursorIndexOfViewPlaceFilter)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getInt(_cursorIndexOfViewPlaceFilter);
          }

          if (_tmp == null) {
            _tmpViewPlaceFilter = null;
          } else {
            _tmpViewPlaceFilter = _tmp != 0;
          }

          final Boolean _tmpViewPlacePostAd;
          final Integer _tmp_1;
          if (_cursor.isNull(_cursorIndexOfViewPlacePostAd)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getInt(_cursorIndexOfViewPlacePostAd);
          }

          if (_tmp_1 == null) {
            _tmpViewPlacePostAd = null;
          } else {
            _tmpViewPlacePostAd = _tmp_1 != 0;
          }

          _result = new AttributeOptionEntity(_tmpId, _tmpTitle, _tmpViewPlaceFilter, _tmpViewPlacePostAd);
        }

        _returnValue = _result;
      } catch (Exception ex) {
        if (_rootSpan0 != null) {
          _rootSpan0.setStatus(SpanStatus.INTERNAL_ERROR);
          _rootSpan0.setThrowable(ex);
        }

        throw ex;
      }
    } catch (Throwable ex) {
      _cursor.close();
      if (_rootSpan0 != null) {
        _rootSpan0.finish();
      }

      _statement.release();
      throw ex;
    }

    // The success path runs the same cleanup in the same order, but finishes the span with OK.
    _cursor.close();
    if (_rootSpan0 != null) {
      _rootSpan0.finish(SpanStatus.OK);
    }

    _statement.release();
    return _returnValue;
  }

  // Delegates to the interface's default implementation and runs all of it in one transaction. The
  // returned map is handed back only after setTransactionSuccessful, and any exception from the
  // default undoes its database work.
  @NonNull
  @Override
  public Map<Long, List<AttributeOptionEntity>> getOptionsForAttributes(@NonNull final List<Long> attributeIds) {
    ISpan _rootSpan0;
    _rootSpan0 = null;
    final ISpan _rootSpan1;
    _rootSpan1 = Sentry.getSpan();
    if (_rootSpan1 != null) {
      _rootSpan0 = _rootSpan1.startChild("db", "com.lorvotro.core.common.data.db.dao.AttributeOptionDao");
    }

    this.database.beginTransaction();
    try {
      final Map<Long, List<AttributeOptionEntity>> _result = AttributeOptionDao.super.getOptionsForAttributes(attributeIds);
      this.database.setTransactionSuccessful();
      if (_rootSpan0 != null) {
        _rootSpan0.setStatus(SpanStatus.OK);
      }

      return _result;
    } catch (Exception ex) {
      if (_rootSpan0 != null) {
        _rootSpan0.setStatus(SpanStatus.INTERNAL_ERROR);
        _rootSpan0.setThrowable(ex);
      }

      throw ex;
    } finally {
      this.database.endTransaction();
      if (_rootSpan0 != null) {
        _rootSpan0.finish();
      }

    }

  }

  // Returns the options linked to one attribute through the attribute_option_relation join, in the
  // order SQLite yields them. An unknown or null attributeId gives an empty list, never null.
  @NonNull
  @Override
  public List<AttributeOptionEntity> select(@Nullable final Long attributeId) {
    ISpan _rootSpan0;
    _rootSpan0 = null;
    final ISpan _rootSpan1;
    _rootSpan1 = Sentry.getSpan();
    if (_rootSpan1 != null) {
      _rootSpan0 = _rootSpan1.startChild("db", "com.lorvotro.core.common.data.db.dao.AttributeOptionDao");
    }

    final String _sql = "SELECT attribute_option.* FROM attribute_option INNER JOIN attribute_option_relation ON attribute_option.id=attribute_option_relation.attribute_option_id WHERE attribute_option_relation.attribute_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    final int _argIndex = 1;
    if (attributeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, attributeId);
    }

    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);

    List _returnValue;
    try {
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
        final int _cursorIndexOfViewPlaceFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "view_place_filter");
        final int _cursorIndexOfViewPlacePostAd = CursorUtil.getColumnIndexOrThrow(_cursor, "view_place_post_ad");
        // The list is presized from the row count, so a join returning, say, 12 rows fills it
        // without any resizing.
        final List<AttributeOptionEntity> _result = new ArrayList<AttributeOptionEntity>(_cursor.getCount());

        // The loop ends only when moveToNext finds no further row, and that exit is also where the
        // return value is set.
        while (true) {
          if (!_cursor.moveToNext()) {
            _returnValue = _result;
            break;
          }

          final long _tmpId = _cursor.getLong(_cursorIndexOfId);
          final String _tmpTitle;
          if (_cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          }

          final Boolean _tmpViewPlaceFilter;
          final Integer _tmp;
          if (_cursor.isNull(_cursorIndexOfViewPlaceFilter)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getInt(_cursorIndexOfViewPlaceFilter);
          }

          if (_tmp == null) {
            _tmpViewPlaceFilter = null;
          } else {
            _tmpViewPlaceFilter = _tmp != 0;
          }

          final Boolean _tmpViewPlacePostAd;
          final Integer _tmp_1;
          if (_cursor.isNull(_cursorIndexOfViewPlacePostAd)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getInt(_cursorIndexOfViewPlacePostAd);
          }

          if (_tmp_1 == null) {
            _tmpViewPlacePostAd = null;
          } else {
            _tmpViewPlacePostAd = _tmp_1 != 0;
          }

          _result.add(new AttributeOptionEntity(_tmpId, _tmpTitle, _tmpViewPlaceFilter, _tmpViewPlacePostAd));
        }
      } catch (Exception ex) {
        if (_rootSpan0 != null) {
          _rootSpan0.setStatus(SpanStatus.INTERNAL_ERROR);
          _rootSpan0.setThrowable(ex);
        }

        throw ex;
      }
    } catch (Throwable ex) {
      _cursor.close();
      if (_rootSpan0 != null) {
        _rootSpan0.finish();
      }

      _statement.release();
      throw ex;
    }

    _cursor.close();
    if (_rootSpan0 != null) {
      _rootSpan0.finish(SpanStatus.OK);
    }

    _statement.release();
    return _returnValue;
  }

  // Wraps the query in a type 2 callable, which takes its default branch, so the Single fails with
  // EmptyResultSetException when no row has this id instead of yielding null as
  // getAttributeOptionSync does.
  @Override
  @NonNull
  public Single<AttributeOptionEntity> getAttributeOption(final long id) {
    final String _sql = "SELECT * FROM attribute_option WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    final int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return RxRoom.createSingle(new AttributeOptionQueryCallable(this, _statement, 2));
  }

  // Runs the interface's default refresh inside one transaction, so if it throws partway none of
  // its database work is committed.
  @Override
  public void refresh(@NonNull final List<AttributeOptionEntity> attributeOptions) {
    ISpan _rootSpan0;
    _rootSpan0 = null;
    final ISpan _rootSpan1;
    _rootSpan1 = Sentry.getSpan();
    if (_rootSpan1 != null) {
      _rootSpan0 = _rootSpan1.startChild("db", "com.lorvotro.core.common.data.db.dao.AttributeOptionDao");
    }

    this.database.beginTransaction();
    try {
      AttributeOptionDao.super.refresh(attributeOptions);
      this.database.setTransactionSuccessful();
      if (_rootSpan0 != null) {
        _rootSpan0.setStatus(SpanStatus.OK);
      }
    } catch (Exception ex) {
      if (_rootSpan0 != null) {
        _rootSpan0.setStatus(SpanStatus.INTERNAL_ERROR);
        _rootSpan0.setThrowable(ex);
      }

      throw ex;
    } finally {
      this.database.endTransaction();
      if (_rootSpan0 != null) {
        _rootSpan0.finish();
      }

    }

  }

  // Coroutine counterpart of selectAll: the Flow re-runs the same SELECT through a type 1 callable
  // each time attribute_option is invalidated.
  @Override
  @NonNull
  public Flow<List<AttributeOptionEntity>> selectAllFlow() {
    final String _sql = "SELECT * FROM attribute_option";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(this.database, false, new String[] {"attribute_option"},

        new AttributeOptionQueryCallable(this, _statement, 1));
  }
}

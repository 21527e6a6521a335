/*
 * Stores and reads sort options through Room. The write methods insert, refresh and removeAll each
 * run in a transaction and, when a Sentry span is active, inside a child "db" span. The two read
 * methods build a one-argument RoomSQLiteQuery and return it wrapped in an RxJava Single, whose
 * query runs when the Single is subscribed to. Reads and writes share the database instance passed
 * to the constructor.
 */
package app.db.dao2;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.sqlite.db.SupportSQLiteStatement;


import com.lorvotro.core.common.data.db.LorvotroDatabase_Impl;
import com.lorvotro.core.common.data.db.dao.SortOptionDao;

import io.reactivex.Single;
import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.List;

public final class SortOptionDaoImpl
    implements SortOptionDao {
  /**
   * Used directly by the write methods and handed to each query callable through this.
   */
  public final LorvotroDatabase_Impl database;

  public final EntityInsertAdapter insertionAdapter;

  public final MultiTableDeleteStatement removeAllStatement;

  public SortOptionDaoImpl(final LorvotroDatabase_Impl database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertAdapter(database, 28);
    this.removeAllStatement = new MultiTableDeleteStatement(database, 14);
  }

  @Override
  public final void insert(final List list) {
    final ISpan _sentry_tracer = Sentry.getSpan();
    final ISpan _sentry_span = _sentry_tracer != null ? _sentry_tracer.startChild("db", "com.lorvotro.core.common.data.db.dao.SortOptionDao") : null;
    // Rejects the call while a suspending Room transaction is active, before any transaction is
    // opened here.
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      insertionAdapter.insert(list);
      // Without this mark, endTransaction rolls back, so an exception part-way through the list
      // leaves no rows inserted.
      this.database.setTransactionSuccessful();
      if (_sentry_span != null) {
        _sentry_span.setStatus(SpanStatus.OK);
      }
    } catch (Exception _sentry_throwable) {
      if (_sentry_span != null) {
        _sentry_span.setStatus(SpanStatus.INTERNAL_ERROR);
        _sentry_span.setThrowable(_sentry_throwable);
      }
      throw _sentry_throwable;
    } finally {
      this.database.endTransaction();
      if (_sentry_span != null) {
        _sentry_span.finish();
      }
    }
  }

  @Override
  public final void refresh(final List list) {
    final ISpan _sentry_tracer = Sentry.getSpan();
    final ISpan _sentry_span = _sentry_tracer != null ? _sentry_tracer.startChild("db", "com.lorvotro.core.common.data.db.dao.SortOptionDao") : null;
    this.database.beginTransaction();
    try {
      // The default refresh runs inside this transaction, so all of its writes commit or roll back
      // together.
      SortOptionDao.super.refresh(list);
      this.database.setTransactionSuccessful();
      if (_sentry_span != null) {
        _sentry_span.setStatus(SpanStatus.OK);
      }
    } catch (Exception _sentry_throwable) {
      if (_sentry_span != null) {
        _sentry_span.setStatus(SpanStatus.INTERNAL_ERROR);
        _sentry_span.setThrowable(_sentry_throwable);
      }
      throw _sentry_throwable;
    } finally {
      this.database.endTransaction();
      if (_sentry_span != null) {
        _sentry_span.finish();
      }
    }
  }

  @Override
  public final void removeAll() {
    final ISpan _sentry_tracer = Sentry.getSpan();
    final ISpan _sentry_span = _sentry_tracer != null ? _sentry_tracer.startChild("db", "com.lorvotro.core.common.data.db.dao.SortOptionDao") : null;
    this.database.assertNotSuspendingTransaction();
    // Acquired outside the try block; the nested finally below releases it even if endTransaction
    // throws.
    final SupportSQLiteStatement _stmt = removeAllStatement.acquire();
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
      if (_sentry_span != null) {
        _sentry_span.setStatus(SpanStatus.OK);
      }
    } catch (Exception _sentry_throwable) {
      if (_sentry_span != null) {
        _sentry_span.setStatus(SpanStatus.INTERNAL_ERROR);
        _sentry_span.setThrowable(_sentry_throwable);
      }
      throw _sentry_throwable;
    } finally {
      try {
        this.database.endTransaction();
      } finally {
        removeAllStatement.release(_stmt);
      }
      if (_sentry_span != null) {
        _sentry_span.finish();
      }
    }
  }

  @Override
  public final Single select(final long id) {
    // Binding the id as a parameter keeps the SQL text constant for every id.
    final String _sql = "SELECT sort_option.* FROM sort_option WHERE id=?";
    // The second argument is the placeholder count, here the single id. Binding indexes start at
    // 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Nothing is queried yet: RxRoom.createSingle runs the callable only on subscription, once per
    // subscriber.
    return RxRoom.createSingle(new SortOptionQueryCallable(this, _statement, 1));
  }

  @Override
  public final Single selectForCategory(final long categoryId) {
    // The inner join returns one row per matching relation row, so duplicate relation rows for a
    // category give duplicate options, and a category with no relations matches nothing.
    final String _sql = "SELECT sort_option.* FROM sort_option INNER JOIN category_sort_option_relation ON sort_option.id=category_sort_option_relation.option_id WHERE category_sort_option_relation.category_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, categoryId);
    // Same query pattern as select, but with the join SQL and a different last constructor
    // argument for the callable.
    return RxRoom.createSingle(new SortOptionQueryCallable(this, _statement, 0));
  }
}

/*
 * Inserts, refreshes and clears rows through Room, running each of the three operations in one
 * database transaction. When Sentry has an active span on the calling thread, each operation also
 * gets a child "db" span that is set OK, or INTERNAL_ERROR with the exception. insert passes the
 * list to the insertion adapter, refresh calls the interface's default refresh, and removeAll
 * executes a pooled statement with executeUpdateDelete. The database from the constructor is
 * shared by all of them, and each span finishes after its transaction ends.
 */
package app.db.dao2;

import androidx.sqlite.db.SupportSQLiteStatement;


import com.lorvotro.core.common.data.db.LorvotroDatabase_Impl;
import com.lorvotro.core.common.data.db.dao.SortOptionRelationDao;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.List;

public final class SortOptionRelationDaoImpl
    implements SortOptionRelationDao {
  /**
   * Every method in this class begins and ends its transaction on this database, which is also
   * given to the adapter and the statement holder.
   */
  public final LorvotroDatabase_Impl database;

  public final EntityInsertAdapter insertionAdapter;

  public final MultiTableDeleteStatement removeAllStatement;

  public SortOptionRelationDaoImpl(final LorvotroDatabase_Impl database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertAdapter(database, 29);
    this.removeAllStatement = new MultiTableDeleteStatement(database, 15);
  }

  @Override
  public final void insert(final List list) {
    // Null when no span is active; each span call below is then skipped by its null check.
    final ISpan _sentry_tracer = Sentry.getSpan();
    final ISpan _sentry_span = _sentry_tracer != null ? _sentry_tracer.startChild("db", "com.lorvotro.core.common.data.db.dao.SortOptionRelationDao") : null;
    // Fails before a transaction is opened if a suspending Room transaction is in progress.
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      insertionAdapter.insert(list);
      // Not reached when the adapter throws, and in that case endTransaction rolls the inserts
      // back.
      this.database.setTransactionSuccessful();
      if (_sentry_span != null) {
        _sentry_span.setStatus(SpanStatus.OK);
      }
    } catch (Exception _sentry_throwable) {
      if (_sentry_span != null) {
        _sentry_span.setStatus(SpanStatus.INTERNAL_ERROR);
        _sentry_span.setThrowable(_sentry_throwable);
      }
      // The same exception propagates once the finally block has ended the transaction and
      // finished the span.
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
    final ISpan _sentry_span = _sentry_tracer != null ? _sentry_tracer.startChild("db", "com.lorvotro.core.common.data.db.dao.SortOptionRelationDao") : null;
    this.database.beginTransaction();
    try {
      // Runs the interface's default refresh within this transaction, so its writes succeed or
      // fail as a whole.
      SortOptionRelationDao.super.refresh(list);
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
    final ISpan _sentry_span = _sentry_tracer != null ? _sentry_tracer.startChild("db", "com.lorvotro.core.common.data.db.dao.SortOptionRelationDao") : null;
    this.database.assertNotSuspendingTransaction();
    // Taken from the holder before the transaction opens and returned in the finally block.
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
      // endTransaction has its own finally, so the statement is released even when ending the
      // transaction throws.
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
}

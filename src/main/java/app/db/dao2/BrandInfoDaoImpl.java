/*
 * Inserts, refreshes and clears one set of rows through Room, with every operation wrapped in a
 * database transaction. When a Sentry span is active on the calling thread, each operation also
 * runs inside a child "db" span that is marked OK or INTERNAL_ERROR. insert delegates to the
 * insertion adapter, refresh to the interface's default method, and removeAll to a pooled
 * statement run with executeUpdateDelete. All of them share the database given to the constructor,
 * and each span is finished after its transaction ends.
 */
package app.db.dao2;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.db.dao.StatementQueries;

import com.lorvotro.core.common.data.db.LorvotroDatabase_Impl;
import com.lorvotro.core.common.data.db.dao.BrandInfoDao;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.List;

public final class BrandInfoDaoImpl
    implements BrandInfoDao {
  /**
   * Every method begins and ends its transaction on this one database, which the adapter and
   * statement holder also receive.
   */
  public final LorvotroDatabase_Impl database;

  public final EntityInsertAdapter insertionAdapter;

  public final StatementQueries removeAllStatement;

  public BrandInfoDaoImpl(final LorvotroDatabase_Impl database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertAdapter(database, 7);
    this.removeAllStatement = new StatementQueries(database, 15);
  }

  @Override
  public final void insert(final List list) {
    // With no active span this is null, so no child span is created and the span calls below are
    // skipped.
    final ISpan _sentry_tracer = Sentry.getSpan();
    final ISpan _sentry_span = _sentry_tracer != null ? _sentry_tracer.startChild("db", "com.lorvotro.core.common.data.db.dao.BrandInfoDao") : null;
    // Throws before any transaction is opened if a suspending Room transaction is already running.
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      insertionAdapter.insert(list);
      // Skipped when insert throws, so endTransaction then rolls back and none of the list's rows
      // remain.
      this.database.setTransactionSuccessful();
      if (_sentry_span != null) {
        _sentry_span.setStatus(SpanStatus.OK);
      }
    } catch (Exception _sentry_throwable) {
      if (_sentry_span != null) {
        _sentry_span.setStatus(SpanStatus.INTERNAL_ERROR);
        _sentry_span.setThrowable(_sentry_throwable);
      }
      // The span records the exception, then the same exception propagates after the finally block
      // has ended the transaction.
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
    final ISpan _sentry_span = _sentry_tracer != null ? _sentry_tracer.startChild("db", "com.lorvotro.core.common.data.db.dao.BrandInfoDao") : null;
    this.database.beginTransaction();
    try {
      // Running the default refresh inside this transaction makes its whole sequence of writes
      // commit or roll back as one unit.
      BrandInfoDao.super.refresh(list);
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
    final ISpan _sentry_span = _sentry_tracer != null ? _sentry_tracer.startChild("db", "com.lorvotro.core.common.data.db.dao.BrandInfoDao") : null;
    this.database.assertNotSuspendingTransaction();
    // The pooled statement must be released once the transaction has ended, whatever the outcome.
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
      // endTransaction is guarded by its own finally so that a failure there still releases the
      // statement before the span finishes.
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

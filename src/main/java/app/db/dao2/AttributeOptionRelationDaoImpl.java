/*
 * Writes and clears rows through Room, running each operation in a database transaction. When a
 * Sentry span is active on the calling thread, each operation also gets a child "db" span that
 * records success or the thrown exception. insert hands the list to the insertion adapter, refresh
 * runs the interface's default refresh, and removeAll runs one pooled statement through
 * executeUpdateDelete. All three use the single database passed to the constructor, and spans
 * finish only after the transaction has ended.
 */
package app.db.dao2;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.db.dao.StatementQueries;

import com.lorvotro.core.common.data.db.LorvotroDatabase_Impl;
import com.lorvotro.core.common.data.db.dao.AttributeOptionRelationDao;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.List;

public final class AttributeOptionRelationDaoImpl
    implements AttributeOptionRelationDao {
  /**
   * Shared with the adapter and the statement holder below; every method opens and closes its
   * transaction on this instance.
   */
  public final LorvotroDatabase_Impl database;

  public final EntityInsertAdapter insertionAdapter;

  public final StatementQueries removeAllStatement;

  public AttributeOptionRelationDaoImpl(final LorvotroDatabase_Impl database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertAdapter(database, 6);
    this.removeAllStatement = new StatementQueries(database, 14);
  }

  @Override
  public final void insert(final List list) {
    // Sentry.getSpan returns null when no span is active; then no child span is created and every
    // later span step is skipped by its null check.
    final ISpan _sentry_tracer = Sentry.getSpan();
    final ISpan _sentry_span = _sentry_tracer != null ? _sentry_tracer.startChild("db", "com.lorvotro.core.common.data.db.dao.AttributeOptionRelationDao") : null;
    // Fails fast if a suspending Room transaction is in progress, before this method opens a
    // transaction of its own.
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      insertionAdapter.insert(list);
      // Reached only if the whole list was inserted without throwing; without this mark,
      // endTransaction rolls back, so a failure part-way through leaves none of the list written.
      this.database.setTransactionSuccessful();
      if (_sentry_span != null) {
        _sentry_span.setStatus(SpanStatus.OK);
      }
    } catch (Exception _sentry_throwable) {
      if (_sentry_span != null) {
        _sentry_span.setStatus(SpanStatus.INTERNAL_ERROR);
        _sentry_span.setThrowable(_sentry_throwable);
      }
      // Rethrown unchanged after tagging the span, so callers see the original exception while the
      // finally block still rolls back and finishes the span.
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
    final ISpan _sentry_span = _sentry_tracer != null ? _sentry_tracer.startChild("db", "com.lorvotro.core.common.data.db.dao.AttributeOptionRelationDao") : null;
    this.database.beginTransaction();
    try {
      // The interface's default refresh runs inside this transaction, so the writes it makes
      // commit or roll back together.
      AttributeOptionRelationDao.super.refresh(list);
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
    final ISpan _sentry_span = _sentry_tracer != null ? _sentry_tracer.startChild("db", "com.lorvotro.core.common.data.db.dao.AttributeOptionRelationDao") : null;
    this.database.assertNotSuspendingTransaction();
    // Taken before the transaction starts and handed back exactly once in the finally block below.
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
      // The nested finally returns the statement to removeAllStatement even when endTransaction
      // itself throws.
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

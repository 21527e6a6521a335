/*
 * Dispatches on kind to one of three jobs. Kind 2 calls a wrapped Callable and logs, rather than
 * rethrows, anything it throws. Kinds 3 and 4 run a DAO's shared delete statement inside a Room
 * transaction, timed by a Sentry child span when a span is active. Any other kind throws
 * IllegalStateException, and a target of the wrong type for its kind fails the cast.
 */
package app.db.dao;

import app.db.dao2.NotificationDaoImpl;
import app.db.dao2.PostAdDraftDaoImpl;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.adtrace.sdk.AdTraceFactory;
import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.io.IOException;
import java.util.concurrent.Callable;

import kotlin.Unit;


/**
 * Runs one of several jobs chosen by kind: table clears traced with a Sentry
 * child span when a span is active, a wrapped callable whose errors are logged,
 * or a guarded cleanup of a host object.
 */
public final class SentryDbCallable implements Callable {
  /**
   * Selects the branch in call(); only 2, 3 and 4 are handled.
   */
  public final int kind;
  /**
   * Must be a Callable for kind 2, a NotificationDaoImpl for kind 3 and a PostAdDraftDaoImpl for
   * kind 4.
   */
  public final Object target;

  public SentryDbCallable(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override public final Object call() throws IOException {
    switch (kind) {
      case 2:
        Object result3 = null;
        try {
          result3 = ((Callable) target).call();
        } catch (Throwable throwable) {
          AdTraceFactory.getLogger()
            .error("Callable error [%s] of type [%s]", throwable.getMessage(), throwable.getClass().getCanonicalName());
        }
        // Stays null when the call threw, so callers can't tell a failure from a real null result.
        return result3;
      case 3:
        NotificationDaoImpl source = (NotificationDaoImpl) target;
        SharedSQLiteStatement statement3 = source.removeAllStatement;
        // With no active span no child is started, and the null checks below skip every span call.
        ISpan childSpan3 = Sentry.getSpan();
        ISpan span3 = null;
        if (childSpan3 != null) {
          span3 = childSpan3.startChild("db", "com.lorvotro.core.common.data.db.dao.NotificationDao");
        }
        RoomDatabase roomDatabase3 = source.db;
        // The statement is acquired before the transaction begins and released only after it ends.
        SupportSQLiteStatement statement$iv3 = statement3.acquire();
        roomDatabase3.beginTransaction();
        try {
          statement$iv3.executeUpdateDelete();
          // Marking success before endTransaction makes Room commit; if the delete throws, this is
          // skipped and the transaction rolls back.
          roomDatabase3.setTransactionSuccessful();
          if (span3 != null) {
            span3.setStatus(SpanStatus.OK);
          }
        } catch (Exception e) {
          if (span3 != null) {
            span3.setStatus(SpanStatus.INTERNAL_ERROR);
            span3.setThrowable(e);
          }
          // The exception is recorded on the span first and then still reaches the caller.
          throw e;
        } finally {
          // The nested finally returns the statement to its pool even if endTransaction throws;
          // the span finishes after both.
          try {
            roomDatabase3.endTransaction();
          } finally {
            statement3.release(statement$iv3);
          }
          if (span3 != null) {
            span3.finish();
          }
        }
        return null;
      case 4:
        PostAdDraftDaoImpl source2 = (PostAdDraftDaoImpl) target;
        SharedSQLiteStatement statement4 = source2.removeStatement;
        ISpan childSpan4 = Sentry.getSpan();
        ISpan span4 = null;
        if (childSpan4 != null) {
          span4 = childSpan4.startChild("db", "com.lorvotro.core.common.data.db.dao.PostAdDraftDao");
        }
        // Same sequence as kind 3, using the draft DAO's statement and database.
        RoomDatabase roomDatabase4 = source2.database;
        SupportSQLiteStatement statement$iv4 = statement4.acquire();
        roomDatabase4.beginTransaction();
        try {
          statement$iv4.executeUpdateDelete();
          roomDatabase4.setTransactionSuccessful();
          if (span4 != null) {
            span4.setStatus(SpanStatus.OK);
          }
        } catch (Exception e) {
          if (span4 != null) {
            span4.setStatus(SpanStatus.INTERNAL_ERROR);
            span4.setThrowable(e);
          }
          throw e;
        } finally {
          try {
            roomDatabase4.endTransaction();
          } finally {
            statement4.release(statement$iv4);
          }
          if (span4 != null) {
            span4.finish();
          }
        }
        return null;
      default:
        throw new IllegalStateException("Unknown kind " + kind);
    }
  }
}

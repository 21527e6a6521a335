package app.db.dao;

import app.binding.SplitHolder;
import app.binding.TransactionDaoBinding;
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

import pendingMessages.ChartHost;

/**
 * Runs one of several jobs chosen by kind: table clears traced with a Sentry
 * child span when a span is active, a wrapped callable whose errors are logged,
 * or a guarded cleanup of a host object.
 */
public final class SentryDbCallable implements Callable {
  /**
   * Selects the job. The target must be the type its case casts to, or a ClassCastException is
   * thrown.
   */
  public final int kind;
  public final Object target;

  public SentryDbCallable(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override public final Object call() throws IOException {
    switch (kind) {
      case 0:
        TransactionDaoBinding transactionDaoBinding1 = (TransactionDaoBinding) target;
        // A child span is opened only when Sentry has an active span; otherwise the delete runs
        // untraced.
        ISpan childSpan1 = Sentry.getSpan();
        ISpan span1 = null;
        if (childSpan1 != null) {
          span1 = childSpan1.startChild("db", "com.chuckerteam.chucker.internal.data.room.HttpTransactionDao");
        }
        SharedSQLiteStatement statement1 = (StatementQueries) transactionDaoBinding1.tertiary;
        RoomDatabase roomDatabase1 = (RoomDatabase) transactionDaoBinding1.holder;
        // acquire must be paired with release. Release sits in finally, so the statement is
        // returned even when the delete throws.
        SupportSQLiteStatement statement$iv = statement1.acquire();
        // Unless setTransactionSuccessful runs before endTransaction, the delete is rolled back.
        roomDatabase1.beginTransaction();
        try {
          statement$iv.executeUpdateDelete();
          roomDatabase1.setTransactionSuccessful();
          if (span1 != null) {
            span1.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } catch (Exception e) {
          if (span1 != null) {
            span1.setStatus(SpanStatus.INTERNAL_ERROR);
            span1.setThrowable(e);
          }
          // The span records the failure first, then the exception goes on to the caller.
          throw e;
        } finally {
          // endTransaction runs before the span finishes, so the span covers the commit or
          // rollback.
          roomDatabase1.endTransaction();
          if (span1 != null) {
            span1.finish();
          }
          statement1.release(statement$iv);
        }
      case 1:
        SplitHolder dataParseNode1 = (SplitHolder) target;
        ISpan childSpan2 = Sentry.getSpan();
        ISpan span2 = null;
        if (childSpan2 != null) {
          span2 = childSpan2.startChild("db", "com.chuckerteam.chucker.internal.data.room.RecordedThrowableDao");
        }
        // Same steps as the case above, using the throwables holder's statement and database.
        SharedSQLiteStatement statement2 = (StatementQueries) dataParseNode1.secondary;
        RoomDatabase roomDatabase2 = (RoomDatabase) dataParseNode1.owner;
        SupportSQLiteStatement statement$iv2 = statement2.acquire();
        roomDatabase2.beginTransaction();
        try {
          statement$iv2.executeUpdateDelete();
          roomDatabase2.setTransactionSuccessful();
          if (span2 != null) {
            span2.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } catch (Exception e) {
          if (span2 != null) {
            span2.setStatus(SpanStatus.INTERNAL_ERROR);
            span2.setThrowable(e);
          }
          throw e;
        } finally {
          roomDatabase2.endTransaction();
          if (span2 != null) {
            span2.finish();
          }
          statement2.release(statement$iv2);
        }
      case 2:
        Object result3 = null;
        try {
          // Any Throwable, including Errors, is logged and swallowed, and the call then returns
          // null.
          result3 = ((Callable) target).call();
        } catch (Throwable throwable) {
          AdTraceFactory.getLogger()
            .error("Callable error [%s] of type [%s]", throwable.getMessage(), throwable.getClass().getCanonicalName());
        }
        return result3;
      case 3:
        // Same traced delete, using the DAO's own removeAllStatement and database.
        NotificationDaoImpl source = (NotificationDaoImpl) target;
        SharedSQLiteStatement statement3 = source.removeAllStatement;
        ISpan childSpan3 = Sentry.getSpan();
        ISpan span3 = null;
        if (childSpan3 != null) {
          span3 = childSpan3.startChild("db", "com.lorvotro.core.common.data.db.dao.NotificationDao");
        }
        RoomDatabase roomDatabase3 = source.db;
        SupportSQLiteStatement statement$iv3 = statement3.acquire();
        roomDatabase3.beginTransaction();
        try {
          statement$iv3.executeUpdateDelete();
          roomDatabase3.setTransactionSuccessful();
          if (span3 != null) {
            span3.setStatus(SpanStatus.OK);
          }
        } catch (Exception e) {
          if (span3 != null) {
            span3.setStatus(SpanStatus.INTERNAL_ERROR);
            span3.setThrowable(e);
          }
          throw e;
        } finally {
          roomDatabase3.endTransaction();
          if (span3 != null) {
            span3.finish();
          }
        }
        statement3.release(statement$iv3);
        return null;
      case 4:
        PostAdDraftDaoImpl source2 = (PostAdDraftDaoImpl) target;
        SharedSQLiteStatement statement4 = source2.removeStatement;
        ISpan childSpan4 = Sentry.getSpan();
        ISpan span4 = null;
        if (childSpan4 != null) {
          span4 = childSpan4.startChild("db", "com.lorvotro.core.common.data.db.dao.PostAdDraftDao");
        }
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
          roomDatabase4.endTransaction();
          if (span4 != null) {
            span4.finish();
          }
        }
        statement4.release(statement$iv4);
        return null;
      default:
        ChartHost chartHost = (ChartHost) target;
        // Holding the host's lock keeps trim and rebuild from interleaving with other code
        // synchronized on it.
        synchronized(chartHost) {
          ChartHost $this$executorService_u24lambda_u241 = (ChartHost) target;
          // Nothing happens while application is null.
          if ($this$executorService_u24lambda_u241.application != null) {
            $this$executorService_u24lambda_u241.trim();
            // After a rebuild, connectionStatusSubject is reset to 0.
            if (((ChartHost) target).needsRebuild()) {
              ((ChartHost) target).rebuild();
              ((ChartHost) target).connectionStatusSubject = 0;
            }
          }
          return null;
        }
    }
  }
}

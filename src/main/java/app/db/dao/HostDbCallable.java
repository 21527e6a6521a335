/*
 * Runs one of three jobs chosen by kind. Kinds 0 and 1 execute a shared update/delete statement
 * inside a Room transaction and return Unit, traced as a Sentry "db" child span when a span is
 * active. Any other kind locks the ChartHost and, if it has an application, trims it and then
 * rebuilds it when it reports the need.
 */
package app.db.dao;

import app.binding.SplitHolder;
import app.binding.TransactionDaoBinding;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.io.IOException;
import java.util.concurrent.Callable;

import kotlin.Unit;

import pendingMessages.ChartHost;

/**
 * The jobs that the shrinker had merged into SentryDbCallable for the HTTP inspector and the chart
 * host: kind 0 clears the stored transactions, kind 1 the recorded throwables, any other kind
 * trims the chart host and rebuilds it when needed.
 */
public final class HostDbCallable implements Callable {
  public final int kind;
  /**
   * target must be a TransactionDaoBinding for kind 0, a SplitHolder for kind 1, or a ChartHost
   * otherwise, or the cast throws.
   */
  public final Object target;

  public HostDbCallable(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override public final Object call() throws IOException {
    switch (kind) {
      case 0:
        TransactionDaoBinding transactionDaoBinding1 = (TransactionDaoBinding) target;
        ISpan childSpan1 = Sentry.getSpan();
        ISpan span1 = null;
        if (childSpan1 != null) {
          span1 = childSpan1.startChild("db", "com.chuckerteam.chucker.internal.data.room.HttpTransactionDao");
        }
        // The statement is taken from the binding's fourth slot and the database from its first.
        SharedSQLiteStatement statement1 = (StatementQueries) transactionDaoBinding1.fourth;
        RoomDatabase roomDatabase1 = (RoomDatabase) transactionDaoBinding1.first;
        // Acquiring takes Room's shared compiled statement, and the release in finally hands it
        // back even after a failure.
        SupportSQLiteStatement statement$iv = statement1.acquire();
        roomDatabase1.beginTransaction();
        try {
          statement$iv.executeUpdateDelete();
          // Reached only if the statement ran without throwing, so a failure rolls back.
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
          // The exception is recorded on the span, then rethrown to the caller.
          throw e;
        } finally {
          roomDatabase1.endTransaction();
          if (span1 != null) {
            span1.finish();
          }
          // The release comes after the transaction ends, so the statement is not reused
          // mid-transaction.
          statement1.release(statement$iv);
        }
      case 1:
        SplitHolder dataParseNode1 = (SplitHolder) target;
        ISpan childSpan2 = Sentry.getSpan();
        ISpan span2 = null;
        if (childSpan2 != null) {
          span2 = childSpan2.startChild("db", "com.chuckerteam.chucker.internal.data.room.RecordedThrowableDao");
        }
        // For throwables, the statement is the holder's secondary slot and the database its owner.
        SharedSQLiteStatement statement2 = (StatementQueries) dataParseNode1.secondary;
        RoomDatabase roomDatabase2 = (RoomDatabase) dataParseNode1.owner;
        SupportSQLiteStatement statement$iv2 = statement2.acquire();
        roomDatabase2.beginTransaction();
        try {
          statement$iv2.executeUpdateDelete();
          // Commits only after executeUpdateDelete returns.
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
          // Returns the statement to Room's pool on every path.
          statement2.release(statement$iv2);
        }
      default:
        ChartHost chartHost = (ChartHost) target;
        // Holding the host's lock keeps trim and rebuild from interleaving with other code that
        // locks the same host.
        synchronized(chartHost) {
          ChartHost $this$executorService_u24lambda_u241 = (ChartHost) target;
          // A host with a null application is left as it is, and null is returned.
          if ($this$executorService_u24lambda_u241.application != null) {
            $this$executorService_u24lambda_u241.trim();
            // After a rebuild, connectionStatusSubject is set back to 0; without a rebuild the
            // field is left as it is.
            if (((ChartHost) target).needsRebuild()) {
              ((ChartHost) target).rebuild();
              ((ChartHost) target).connectionStatusSubject = 0;
            }
          }
          // This path returns null, where kinds 0 and 1 return Unit.
          return null;
        }
    }
  }
}

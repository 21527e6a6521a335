/*
 * Inserts one entity in a Room transaction and returns its row id as a Long. When a Sentry span is
 * active, the insert is traced as a "db" child span. kind 0 takes the database and adapter from a
 * TransactionDaoBinding (first, second), and any other kind takes them from a SplitHolder (owner,
 * primary). On failure the span records the error and the exception is rethrown to the caller.
 */
package app.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import app.binding.SplitHolder;
import app.binding.TransactionDaoBinding;

import com.chuckerteam.chucker.internal.data.entity.HttpTransaction;
import com.chuckerteam.chucker.internal.data.entity.RecordedThrowable;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.concurrent.Callable;

/**
 * The HTTP-inspector inserts that the shrinker had merged into RoomDaoCallable as its kinds 0 and
 * 1: kind 0 inserts an HttpTransaction, kind 1 a RecordedThrowable, each returning the row id.
 */
public final class ChuckerInsertCallable implements Callable {
    /**
     * 0 selects the transaction path and any other value the throwable path, so dao and argument
     * must be of the matching types.
     */
    public final int kind;
    public final Object dao;
    public final Object argument;

    public ChuckerInsertCallable(int i, Object obj, Object obj2) {
        this.kind = i;
        this.dao = obj;
        this.argument = obj2;
    }

    @Override
    public final Object call() throws Exception {
        switch (this.kind) {
            case 0: {
                TransactionDaoBinding transactionDaoBinding = (TransactionDaoBinding) this.dao;
                // With no active span, nothing is traced, but the insert still runs.
                ISpan span = Sentry.getSpan();
                ISpan iSpan = null;
                if (span != null) {
                    iSpan = span.startChild("db", "com.chuckerteam.chucker.internal.data.room.HttpTransactionDao");
                }
                RoomDatabase database = (RoomDatabase) transactionDaoBinding.first;
                // The transaction must begin before the insert, so that endTransaction can commit
                // or roll it back.
                database.beginTransaction();
                try {
                    long insertAndReturnId = ((EntityInsertionAdapter) transactionDaoBinding.second).insertAndReturnId((HttpTransaction) this.argument);
                    // Success is marked only after the insert returns, so an exception skips this
                    // line and endTransaction rolls back.
                    database.setTransactionSuccessful();
                    if (iSpan != null) {
                        iSpan.setStatus(SpanStatus.OK);
                    }
                    // The row id comes from the adapter's insertAndReturnId and is boxed for the
                    // Callable result.
                    return Long.valueOf(insertAndReturnId);
                } catch (Exception e2) {
                    if (iSpan != null) {
                        iSpan.setStatus(SpanStatus.INTERNAL_ERROR);
                        iSpan.setThrowable(e2);
                    }
                    // The exception is rethrown after being recorded, so the caller still sees the
                    // failure.
                    throw e2;
                } finally {
                    // finally ends the transaction on both paths and finishes the span, so neither
                    // is left open after an error.
                    database.endTransaction();
                    if (iSpan != null) {
                        iSpan.finish();
                    }
                }
            }
            // Same steps as kind 0, but with the SplitHolder's owner database and primary adapter.
            default: {
                SplitHolder splitHolder = (SplitHolder) this.dao;
                ISpan span2 = Sentry.getSpan();
                ISpan iSpan1 = null;
                if (span2 != null) {
                    iSpan1 = span2.startChild("db", "com.chuckerteam.chucker.internal.data.room.RecordedThrowableDao");
                }
                RoomDatabase database = (RoomDatabase) splitHolder.owner;
                database.beginTransaction();
                try {
                    long insertAndReturnId = ((EntityInsertionAdapter) splitHolder.primary).insertAndReturnId((RecordedThrowable) this.argument);
                    // As in kind 0, the transaction commits only if the insert returned.
                    database.setTransactionSuccessful();
                    if (iSpan1 != null) {
                        iSpan1.setStatus(SpanStatus.OK);
                    }
                    return Long.valueOf(insertAndReturnId);
                } catch (Exception e3) {
                    if (iSpan1 != null) {
                        iSpan1.setStatus(SpanStatus.INTERNAL_ERROR);
                        iSpan1.setThrowable(e3);
                    }
                    throw e3;
                } finally {
                    // The transaction is ended and the span finished whether or not the insert
                    // threw.
                    database.endTransaction();
                    if (iSpan1 != null) {
                        iSpan1.finish();
                    }
                }
            }
        }
    }
}

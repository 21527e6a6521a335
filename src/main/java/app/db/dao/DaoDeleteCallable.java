/*
 * Deletes one database row by id as a Callable, choosing between two DAO bindings by type. Both
 * branches follow the same steps. They open a child "db" span under the current Sentry span when
 * one exists, acquire the DAO's shared delete statement, bind the id and run the delete inside a
 * Room transaction. Whether or not the delete fails, they then end the transaction, finish the
 * span and release the statement.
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

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DaoDeleteCallable implements Callable {
    // 0: HTTP transaction DAO, otherwise recorded throwable DAO
    public final int type;
    /**
     * Cast in call() to TransactionDaoBinding when type is 0 and to SplitHolder otherwise, so a
     * mismatched pair fails with ClassCastException.
     */
    public final Object dao;
    /**
     * Row id bound to the first placeholder of the delete statement.
     */
    public final long id;

    public DaoDeleteCallable(Object dao, long id, int type) {
        this.type = type;
        this.dao = dao;
        this.id = id;
    }

    @Override
    public final Object call() {
        switch (this.type) {
            case 0:
                ISpan iSpan;
                ISpan span = Sentry.getSpan();
                if (span != null) {
                    iSpan = span.startChild("db", "com.chuckerteam.chucker.internal.data.room.HttpTransactionDao");
                } else {
                    iSpan = null;
                }
                TransactionDaoBinding transactionDaoBinding = (TransactionDaoBinding) this.dao;
                SharedSQLiteStatement sharedSQLiteStatement = (StatementQueries) transactionDaoBinding.fifth;
                RoomDatabase roomDatabase = (RoomDatabase) transactionDaoBinding.first;
                // The shared statement is reused across calls; the release in the finally block
                // hands it back so later deletes can acquire it again.
                SupportSQLiteStatement acquire = sharedSQLiteStatement.acquire();
                acquire.bindLong(1, this.id);
                // endTransaction in the finally block commits only if setTransactionSuccessful was
                // reached, so a throwing executeUpdateDelete leaves the delete rolled back.
                roomDatabase.beginTransaction();
                try {
                    acquire.executeUpdateDelete();
                    roomDatabase.setTransactionSuccessful();
                    if (iSpan != null) {
                        iSpan.setStatus(SpanStatus.OK);
                    }
                    // Unit.INSTANCE gives Kotlin callers a Unit result; the finally block still
                    // runs before the value is returned.
                    return Unit.INSTANCE;
                } catch (Exception e) {
                    if (iSpan != null) {
                        iSpan.setStatus(SpanStatus.INTERNAL_ERROR);
                        iSpan.setThrowable(e);
                    }
                    // Rethrown after being attached to the span, so callers still see the failure.
                    throw e;
                } finally {
                    roomDatabase.endTransaction();
                    if (iSpan != null) {
                        iSpan.finish();
                    }
                    sharedSQLiteStatement.release(acquire);
                }
            // Same sequence as case 0, but the statement comes from the holder's tertiary field
            // and the database from its owner field.
            default:
                ISpan recordedSpan;
                ISpan recordedParentSpan = Sentry.getSpan();
                if (recordedParentSpan != null) {
                    recordedSpan = recordedParentSpan.startChild("db", "com.chuckerteam.chucker.internal.data.room.RecordedThrowableDao");
                } else {
                    recordedSpan = null;
                }
                SplitHolder splitHolder = (SplitHolder) this.dao;
                SharedSQLiteStatement recordedStatement = (StatementQueries) splitHolder.tertiary;
                RoomDatabase recordedDatabase = (RoomDatabase) splitHolder.owner;
                SupportSQLiteStatement recordedAcquire = recordedStatement.acquire();
                recordedAcquire.bindLong(1, this.id);
                recordedDatabase.beginTransaction();
                try {
                    recordedAcquire.executeUpdateDelete();
                    recordedDatabase.setTransactionSuccessful();
                    if (recordedSpan != null) {
                        recordedSpan.setStatus(SpanStatus.OK);
                    }
                    return Unit.INSTANCE;
                } catch (Exception e) {
                    if (recordedSpan != null) {
                        recordedSpan.setStatus(SpanStatus.INTERNAL_ERROR);
                        recordedSpan.setThrowable(e);
                    }
                    throw e;
                } finally {
                    recordedDatabase.endTransaction();
                    if (recordedSpan != null) {
                        recordedSpan.finish();
                    }
                    recordedStatement.release(recordedAcquire);
                }
        }
    }
}

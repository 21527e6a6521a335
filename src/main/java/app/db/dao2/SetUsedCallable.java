/*
 * Writes the used flag for one listing through the DAO implementation's shared set-used statement
 * inside a transaction, traced as a Sentry child span when a span is active. The statement is
 * acquired before the transaction begins and released after it ends, on success or failure, and
 * the call always returns null.
 */
package app.db.dao2;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.concurrent.Callable;

public final class SetUsedCallable implements Callable {
    public final AdDetailsCallCountDao_Impl dao;
    public final boolean isUsed;
    public final long listingId;

    public SetUsedCallable(AdDetailsCallCountDao_Impl adDetailsCallCountDao_Impl, boolean isUsed, long listingId) {
        this.dao = adDetailsCallCountDao_Impl;
        this.isUsed = isUsed;
        this.listingId = listingId;
    }

    @Override
    public final Object call() {
        AdDetailsCallCountDao_Impl daoImpl = this.dao;
        SharedSQLiteStatement setUsedStatement = daoImpl.__updateStatementOfSetUsed;
        ISpan span = Sentry.getSpan();
        ISpan childSpan = span != null ? span.startChild("db", "com.lorvotro.core.common.data.db.dao.AdDetailsCallCountDao") : null;
        RoomDatabase roomDatabase = daoImpl.__db;
        SupportSQLiteStatement statement = setUsedStatement.acquire();
        // SQLite has no boolean type, so the flag is bound as 1 for true and 0 for false, in the
        // position before the listing id to match :isUsed preceding :listingId in the query.
        statement.bindLong(1, this.isUsed ? 1L : 0L);
        statement.bindLong(2, this.listingId);
        roomDatabase.beginTransaction();
        try {
            try {
                // A listing id with no row changes nothing and the transaction still commits.
                statement.executeUpdateDelete();
                roomDatabase.setTransactionSuccessful();
                if (childSpan != null) {
                    childSpan.setStatus(SpanStatus.OK);
                }
            } catch (Exception e) {
                if (childSpan != null) {
                    childSpan.setStatus(SpanStatus.INTERNAL_ERROR);
                    childSpan.setThrowable(e);
                }
                throw e;
            }
        } finally {
            // The nested finally returns the statement even if endTransaction throws; the span is
            // finished last, after both.
            try {
                roomDatabase.endTransaction();
            } finally {
                setUsedStatement.release(statement);
            }
            if (childSpan != null) {
                childSpan.finish();
            }
        }
        return null;
    }
}

/*
 * Runs the DAO implementation's shared increase statement for one listing: it binds the current
 * time and listing id, executes the update in a transaction, and reports it as a Sentry child span
 * when a span is active. The statement is borrowed from the shared statement and handed back after
 * the transaction ends, whether the update succeeded or failed.
 */
package app.db.dao2;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.concurrent.Callable;

public final class IncreaseCallCountCallable implements Callable {
    public final AdDetailsCallCountDao_Impl dao;
    public final long currentTime;
    public final long listingId;

    /**
     * The time comes before the listing id here, and the same order is used when binding.
     */
    public IncreaseCallCountCallable(AdDetailsCallCountDao_Impl adDetailsCallCountDao_Impl, long currentTime, long listingId) {
        this.dao = adDetailsCallCountDao_Impl;
        this.currentTime = currentTime;
        this.listingId = listingId;
    }

    @Override
    public final Object call() {
        AdDetailsCallCountDao_Impl daoImpl = this.dao;
        SharedSQLiteStatement increaseStatement = daoImpl.__updateStatementOfIncrease;
        ISpan span = Sentry.getSpan();
        ISpan childSpan = span != null ? span.startChild("db", "com.lorvotro.core.common.data.db.dao.AdDetailsCallCountDao") : null;
        RoomDatabase roomDatabase = daoImpl.__db;
        SupportSQLiteStatement statement = increaseStatement.acquire();
        // Positions follow the increase query, which names :currentTime before :listingId, so
        // swapping these binds would write the id as the timestamp.
        statement.bindLong(1, this.currentTime);
        statement.bindLong(2, this.listingId);
        roomDatabase.beginTransaction();
        try {
            try {
                // A listing id with no row updates nothing and the transaction still commits
                // without error.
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
            // The nested finally returns the statement even if endTransaction throws, so the
            // shared statement is not left held.
            try {
                roomDatabase.endTransaction();
            } finally {
                increaseStatement.release(statement);
            }
            if (childSpan != null) {
                childSpan.finish();
            }
        }
        return null;
    }
}

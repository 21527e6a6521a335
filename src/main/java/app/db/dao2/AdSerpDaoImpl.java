/*
 * Writes and reads rows of the serp table through Room, wrapping each write in a database
 * transaction and, when a Sentry span is active, in a child "db" span that records success or the
 * thrown exception. Inserts go through a shared insertion adapter, while the single-row and
 * all-row deletes reuse precompiled shared statements that each call acquires, executes and
 * releases. Reads are built as RoomSQLiteQuery objects and handed to AdSerpQueryCallable, which
 * runs them when the returned Single or Flowable is subscribed. Each write method asserts first
 * that it is not inside a suspending transaction.
 */
package app.db.dao2;

import app.db.dao.StatementQueries;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lorvotro.core.common.data.db.LorvotroDatabase_Impl;
import com.lorvotro.core.common.data.db.converter.ShopConsultantConverter;
import com.lorvotro.core.common.data.db.dao.AdSerpDao;

import io.reactivex.Flowable;
import io.reactivex.Single;
import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.List;


public final class AdSerpDaoImpl implements AdSerpDao {
    public final LorvotroDatabase_Impl database;
    public final DbEntityInsertionAdapter insertAdapter;
    public final StatementQueries removeAllStatement;
    public final StatementQueries removeStatement;
    public final ShopConsultantConverter converter = new ShopConsultantConverter();

    /**
     * All three helpers are bound to the same database passed in, the one whose transactions the
     * write methods open.
     */
    public AdSerpDaoImpl(LorvotroDatabase_Impl roomDatabase) {
        this.database = roomDatabase;
        this.insertAdapter = new DbEntityInsertionAdapter(this, roomDatabase, 1);
        this.removeAllStatement = new StatementQueries(roomDatabase, 9);
        this.removeStatement = new StatementQueries(roomDatabase, 10);
    }

    @Override
    public final void insert(List list) {
        ISpan childSpan;
        ISpan span = Sentry.getSpan();
        if (span != null) {
            childSpan = span.startChild("db", "com.lorvotro.core.common.data.db.dao.AdSerpDao");
        } else {
            childSpan = null;
        }

        // Room's guard against running this blocking write inside a suspending transaction; it
        // runs before the transaction opens, so a failure here leaves nothing to roll back.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertAdapter.insert(list);
            // The transaction is marked successful only after the adapter returns; if insert
            // throws, endTransaction in the finally rolls the whole list back, so a partial list
            // is never committed.
            this.database.setTransactionSuccessful();
            if (childSpan != null) {
                childSpan.setStatus(SpanStatus.OK);
            }
        } catch (Exception e) {
            if (childSpan != null) {
                childSpan.setStatus(SpanStatus.INTERNAL_ERROR);
                childSpan.setThrowable(e);
            }
            throw e;
        } finally {
            this.database.endTransaction();
            if (childSpan != null) {
                childSpan.finish();
            }
        }
    }

    @Override
    public final void remove(long id) {
        ISpan childSpan;
        ISpan span = Sentry.getSpan();
        if (span != null) {
            childSpan = span.startChild("db", "com.lorvotro.core.common.data.db.dao.AdSerpDao");
        } else {
            childSpan = null;
        }

        this.database.assertNotSuspendingTransaction();
        SharedSQLiteStatement sharedSQLiteStatement = this.removeStatement;
        SupportSQLiteStatement acquire = sharedSQLiteStatement.acquire();
        // SQLite parameters are 1-based, so index 1 binds the first placeholder of the compiled
        // delete.
        acquire.bindLong(1, id);
        this.database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            if (childSpan != null) {
                childSpan.setStatus(SpanStatus.OK);
            }
        } catch (Exception e) {
            if (childSpan != null) {
                childSpan.setStatus(SpanStatus.INTERNAL_ERROR);
                childSpan.setThrowable(e);
            }
            throw e;
        } finally {
            // The nested finally releases the shared statement even if endTransaction throws, so
            // the next caller can acquire it again.
            try {
                this.database.endTransaction();
            } finally {
                sharedSQLiteStatement.release(acquire);
            }
            if (childSpan != null) {
                childSpan.finish();
            }
        }
    }

    @Override
    public final void removeAll() {
        ISpan childSpan;
        ISpan span = Sentry.getSpan();
        if (span != null) {
            childSpan = span.startChild("db", "com.lorvotro.core.common.data.db.dao.AdSerpDao");
        } else {
            childSpan = null;
        }

        this.database.assertNotSuspendingTransaction();
        SharedSQLiteStatement sharedSQLiteStatement = this.removeAllStatement;
        // No arguments are bound; the statement runs exactly as compiled.
        SupportSQLiteStatement acquire = sharedSQLiteStatement.acquire();
        this.database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            if (childSpan != null) {
                childSpan.setStatus(SpanStatus.OK);
            }
        } catch (Exception e) {
            if (childSpan != null) {
                childSpan.setStatus(SpanStatus.INTERNAL_ERROR);
                childSpan.setThrowable(e);
            }
            throw e;
        } finally {
            try {
                this.database.endTransaction();
            } finally {
                sharedSQLiteStatement.release(acquire);
            }
            if (childSpan != null) {
                childSpan.finish();
            }
        }
    }

    @Override
    public final Single select(long id) {
        // The second argument is the number of bind arguments the query takes, here one for id.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM serp WHERE id=?", 1);
        acquire.bindLong(1, id);
        // select itself does no database work; the callable runs the query only when the Single is
        // subscribed.
        return RxRoom.createSingle(new AdSerpQueryCallable(this, acquire, 1));
    }

    @Override
    public final Flowable selectAll() {
        // The Flowable watches the serp table and re-runs the query whenever Room reports that
        // table changed, emitting rows ordered by ad_id ascending; false means the query is not
        // wrapped in a transaction.
        return RxRoom.createFlowable(this.database, false, new String[]{"serp"}, new AdSerpQueryCallable(this, RoomSQLiteQuery.acquire("SELECT * FROM serp ORDER BY ad_id ASC", 0), 0));
    }
}

/*
 * Implements the ad DAO on top of Room. Reads from the ads table are returned as RxJava Single or
 * Flowable values built from AdEntityQuery callables. Writes run synchronously inside a database
 * transaction. insert hands the list to a DbEntityInsertionAdapter in ads mode, which reaches back
 * into this object for its converters, while remove and removeAll run StatementQueries statements.
 * Each write is wrapped in a Sentry child span when a parent span is active, and that span records
 * the outcome and the duration.
 */
package app.db.dao2;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.db.dao.StatementQueries;
import com.lorvotro.core.common.data.db.LorvotroDatabase_Impl;
import com.lorvotro.core.common.data.db.converter.LocationOnMapConverter;
import com.lorvotro.core.common.data.db.converter.ShopConsultantConverter;
import com.lorvotro.core.common.data.db.dao.AdDao;

import io.reactivex.Flowable;
import io.reactivex.Single;
import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.List;

public final class AdDaoImpl implements AdDao {
    public final LorvotroDatabase_Impl db;
    public final DbEntityInsertionAdapter insertionAdapter;
    /**
     * Both converters are public because the insertion adapter, given this object as owner, reads
     * them while binding the shop_consultant and location_on_map columns.
     */
    public final ShopConsultantConverter shopConsultantConverter = new ShopConsultantConverter();
    public final LocationOnMapConverter locationOnMapConverter = new LocationOnMapConverter();
    public final StatementQueries removeAllStatement;
    public final StatementQueries removeStatement;

    public AdDaoImpl(LorvotroDatabase_Impl db) {
        this.db = db;
        // Passing this as owner with kind 0 makes the adapter write ads rows using the converters
        // above; the owner must be an AdDaoImpl or binding throws ClassCastException.
        this.insertionAdapter = new DbEntityInsertionAdapter(this, db, 0);
        // StatementQueries receives 4 here and 5 below; removeAll executes the first with no
        // arguments, and remove binds one id into the second.
        this.removeAllStatement = new StatementQueries(db, 4);
        this.removeStatement = new StatementQueries(db, 5);
    }

    @Override
    public final Single countAds() {
        // COUNT(*) always yields exactly one row, which fits a Single; the query has no arguments,
        // hence the 0.
        RoomSQLiteQuery sql = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM ads", 0);
        // The last argument to AdEntityQuery is the only thing that differs between the callables
        // built in this class: 2 here, 0 in selectAll, 1 in select.
        return RxRoom.createSingle(new AdEntityQuery(this, sql, 2));
    }

    @Override
    public final Flowable selectAll() {
        RoomSQLiteQuery sql = RoomSQLiteQuery.acquire("SELECT * FROM ads ORDER BY ad_id ASC", 0);
        AdEntityQuery callable = new AdEntityQuery(this, sql, 0);
        // Listing "ads" as the observed table makes Room rerun the callable and emit a fresh list
        // whenever that table changes, including changes from insert, remove and removeAll here;
        // false means the read is not wrapped in a transaction.
        return RxRoom.createFlowable(db, false, new String[]{"ads"}, callable);
    }

    @Override
    public final Single select(long id) {
        // Filters on the id column, not ad_id, which is the column selectAll sorts by.
        RoomSQLiteQuery sql = RoomSQLiteQuery.acquire("SELECT * FROM ads WHERE id=?", 1);
        // Bind indexes start at 1; the 1 passed to acquire above reserves this single argument.
        sql.bindLong(1, id);
        return RxRoom.createSingle(new AdEntityQuery(this, sql, 1));
    }

    @Override
    public final void insert(List list) {
        // When no span is active this is null, so no child span is created and every span call
        // below is skipped.
        ISpan span = Sentry.getSpan();
        ISpan childSpan = null;
        if (span != null) {
            childSpan = span.startChild("db", "com.lorvotro.core.common.data.db.dao.AdDao");
        }
        // Room's check that this blocking transaction is not started from within a suspending
        // transaction.
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // All entities are inserted inside one transaction, so either every row commits or
            // none do; rows that hit a constraint conflict are skipped by the adapter's INSERT OR
            // IGNORE.
            insertionAdapter.insert(list);
            // Reached only after every row is written; an exception skips this, so endTransaction
            // rolls back.
            db.setTransactionSuccessful();
            if (childSpan != null) {
                childSpan.setStatus(SpanStatus.OK);
            }
        } catch (Exception e) {
            if (childSpan != null) {
                childSpan.setStatus(SpanStatus.INTERNAL_ERROR);
                childSpan.setThrowable(e);
            }
            // Rethrown after it is recorded on the span, so callers still receive the failure.
            throw e;
        } finally {
            // endTransaction commits or rolls back depending on whether setTransactionSuccessful
            // ran; the span finishes afterwards, so its duration includes the commit.
            db.endTransaction();
            if (childSpan != null) {
                childSpan.finish();
            }
        }
    }
    
    @Override
    public final void remove(long id) {
        ISpan span = Sentry.getSpan();
        ISpan childSpan = null;
        if (span != null) {
            childSpan = span.startChild("db", "com.lorvotro.core.common.data.db.dao.AdDao");
        }
        db.assertNotSuspendingTransaction();
        // The statement is acquired and bound to the id before the transaction starts; it must
        // always be handed back to removeStatement in the finally below.
        SupportSQLiteStatement stmt = removeStatement.acquire();
        stmt.bindLong(1, id);
        db.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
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
            // The nested finally releases the statement even if endTransaction throws.
            try {
                db.endTransaction();
            } finally {
                removeStatement.release(stmt);
            }
            if (childSpan != null) {
                 childSpan.finish();
            }
        }
    }

    @Override
    public final void removeAll() {
        ISpan span = Sentry.getSpan();
        ISpan childSpan = null;
        if (span != null) {
            childSpan = span.startChild("db", "com.lorvotro.core.common.data.db.dao.AdDao");
        }
        db.assertNotSuspendingTransaction();
        // Nothing is bound; the statement runs exactly as acquired.
        SupportSQLiteStatement stmt = removeAllStatement.acquire();
        db.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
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
                db.endTransaction();
            } finally {
                removeAllStatement.release(stmt);
            }
            if (childSpan != null) {
                 childSpan.finish();
            }
        }
    }
}

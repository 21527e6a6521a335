/*
 * Writes and reads top filter rows for a category. insert and removeAll run synchronously in a
 * transaction wrapped in an optional Sentry span, and they roll back if the work throws. count and
 * topFilters only bind a query and return a Single whose work is done by TopFilterQueryCallable,
 * with the mode argument choosing the branch. Each query is acquired here but released by that
 * callable, not by this class.
 */
package app.db.dao2;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lorvotro.core.common.data.db.LorvotroDatabase_Impl;
import com.lorvotro.core.common.data.db.dao.TopFilterDao;
import com.lorvotro.core.common.data.db.entity.TopFilterEntity;

import io.reactivex.Single;
import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.List;

public final class TopFilterDaoImpl implements TopFilterDao {
    public final LorvotroDatabase_Impl database;
    public final MultiEntityInsertAdapter insertAdapter;
    public final MultiTableDeleteStatement removeAllStatement;

    public TopFilterDaoImpl(LorvotroDatabase_Impl __db) {
        this.database = __db;
        this.insertAdapter = new MultiEntityInsertAdapter(__db, 3);
        this.removeAllStatement = new MultiTableDeleteStatement(__db, 19);
    }



    @Override // com.lorvotro.core.common.data.db.dao.TopFilterDao
    public final void insert(final List<TopFilterEntity> models) {
        ISpan sentryUtilGetSpan = Sentry.getSpan();
        final ISpan sentryTracer = sentryUtilGetSpan != null ? sentryUtilGetSpan.startChild("db", "com.lorvotro.core.common.data.db.dao.TopFilterDao") : null;
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            try {
                // All rows go in within one transaction, and success is set only if insert
                // returns, so a throw leaves none of the list stored.
                this.insertAdapter.insert(models);
                this.database.setTransactionSuccessful();
                if (sentryTracer != null) {
                    sentryTracer.setStatus(SpanStatus.OK);
                }
            } catch (Exception th) {
                if (sentryTracer != null) {
                    sentryTracer.setStatus(SpanStatus.INTERNAL_ERROR);
                    sentryTracer.setThrowable(th);
                }
                throw th;
            }
        } finally {
            this.database.endTransaction();
            if (sentryTracer != null) {
                sentryTracer.finish();
            }
        }
    }

    @Override // com.lorvotro.core.common.data.db.dao.TopFilterDao
    public final void removeAll() {
        ISpan sentryUtilGetSpan = Sentry.getSpan();
        final ISpan sentryTracer = sentryUtilGetSpan != null ? sentryUtilGetSpan.startChild("db", "com.lorvotro.core.common.data.db.dao.TopFilterDao") : null;
        this.database.assertNotSuspendingTransaction();
        // The statement is checked out before the transaction and returned in the inner finally,
        // even when endTransaction throws.
        SupportSQLiteStatement statementAcquire = this.removeAllStatement.acquire();
        this.database.beginTransaction();
        try {
            try {
                statementAcquire.executeUpdateDelete();
                this.database.setTransactionSuccessful();
                if (sentryTracer != null) {
                    sentryTracer.setStatus(SpanStatus.OK);
                }
            } catch (Exception th) {
                if (sentryTracer != null) {
                    sentryTracer.setStatus(SpanStatus.INTERNAL_ERROR);
                    sentryTracer.setThrowable(th);
                }
                throw th;
            }
        } finally {
            try {
                this.database.endTransaction();
            } finally {
                this.removeAllStatement.release(statementAcquire);
            }
            if (sentryTracer != null) {
                sentryTracer.finish();
            }
        }
    }

    @Override // com.lorvotro.core.common.data.db.dao.TopFilterDao
    public final Single<Integer> count(long categoryId) {
        // Nothing is read here. The bound query goes to the callable, mode 1 routes it to the
        // count branch, and the database is queried when the Single is subscribed. A category with
        // no rows yields 0, not an error.
        final RoomSQLiteQuery roomSQLiteQueryAcquire = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM top_filter WHERE category_id=?", 1);
        roomSQLiteQueryAcquire.bindLong(1, categoryId);
        return RxRoom.createSingle(new TopFilterQueryCallable(this, roomSQLiteQueryAcquire, 1));
    }

    @Override // com.lorvotro.core.common.data.db.dao.TopFilterDao
    public final Single<List<TopFilterEntity>> topFilters(long categoryId) {
        // Mode 0 routes to the row-mapping branch, and the emitted list is empty when the category
        // has no top filters.
        final RoomSQLiteQuery roomSQLiteQueryAcquire = RoomSQLiteQuery.acquire("SELECT * FROM top_filter WHERE category_id=?", 1);
        roomSQLiteQueryAcquire.bindLong(1, categoryId);
        return RxRoom.createSingle(new TopFilterQueryCallable(this, roomSQLiteQueryAcquire, 0));
    }
}

/*
 * Implements the complaint data-access interface on a Room database. A batch insert and a
 * delete-all each run in their own transaction. Each is traced as a child of the current Sentry
 * span when one exists, with its status set to OK or INTERNAL_ERROR before the span is finished. A
 * reactive read returns the whole complaint table and re-emits when that table changes.
 */
package app.db.dao2;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.db.dao.RoomDaoCallable;
import app.db.dao.StatementQueries;

import com.lorvotro.core.common.data.db.LorvotroDatabase_Impl;
import com.lorvotro.core.common.data.db.dao.ComplaintDao;

import io.reactivex.Flowable;
import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.List;

public final class ComplaintDaoImpl implements ComplaintDao {

    /**
     * Every method runs its transactions and its reactive query against this database.
     */
    public final LorvotroDatabase_Impl __db;
    public final EntityInsertAdapter __insertionAdapterOfComplaintEntity;
    public final StatementQueries __removeAllStatement;

    public ComplaintDaoImpl(LorvotroDatabase_Impl __db) {
        this.__db = __db;
        // the adapter and statement classes are shared between DAOs; the int picks the variant
        this.__insertionAdapterOfComplaintEntity = new EntityInsertAdapter(__db, 15);
        this.__removeAllStatement = new StatementQueries(__db, 28);
    }

    @Override
    public final void insert(List complaints) {
        ISpan span = Sentry.getSpan();
        ISpan span1 = null;
        if (span != null) {
            span1 = span.startChild("db", "com.lorvotro.core.common.data.db.dao.ComplaintDao");
        }
        RoomDatabase file = this.__db;
        file.assertNotSuspendingTransaction();
        file.beginTransaction();
        try {
            this.__insertionAdapterOfComplaintEntity.insert(complaints);
            file.setTransactionSuccessful();
            if (span1 != null) {
                SpanStatus status = SpanStatus.OK;
                span1.setStatus(status);
            }
        } catch (Exception error) {
            if (span1 != null) {
                SpanStatus status2 = SpanStatus.INTERNAL_ERROR;
                span1.setStatus(status2);
                span1.setThrowable(error);
            }
            throw error;
        } finally {
            // The commit or rollback happens here, before the span is finished, so the span covers
            // the whole transaction.
            file.endTransaction();
            if (span1 != null) {
                span1.finish();
            }
        }
    }

    @Override
    public final void removeAll() {
        ISpan span = Sentry.getSpan();
        ISpan span1 = null;
        if (span != null) {
            span1 = span.startChild("db", "com.lorvotro.core.common.data.db.dao.ComplaintDao");
        }
        RoomDatabase file = this.__db;
        file.assertNotSuspendingTransaction();
        SharedSQLiteStatement __preparedStmtOfRemoveAll = this.__removeAllStatement;
        // The shared delete statement is acquired before the transaction. It is released once the
        // transaction has ended, also when it throws.
        SupportSQLiteStatement acquire = __preparedStmtOfRemoveAll.acquire();
        file.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            file.setTransactionSuccessful();
            if (span1 != null) {
                SpanStatus status = SpanStatus.OK;
                span1.setStatus(status);
            }
        } catch (Exception error) {
            if (span1 != null) {
                SpanStatus status2 = SpanStatus.INTERNAL_ERROR;
                span1.setStatus(status2);
                span1.setThrowable(error);
            }
            throw error;
        } finally {
            try {
                // Because of the nested finally, the statement is released even when
                // endTransaction throws.
                file.endTransaction();
            } finally {
                __preparedStmtOfRemoveAll.release(acquire);
            }
            if (span1 != null) {
                span1.finish();
            }
        }
    }

    @Override
    public final Flowable selectAll() {
        RoomSQLiteQuery roomSqliteQueryAcquire = RoomSQLiteQuery.acquire("SELECT * FROM complaint", 0);
        return RxRoom.createFlowable(this.__db, false, new String[]{"complaint"}, new RoomDaoCallable(4, this, roomSqliteQueryAcquire));
    }
}

/*
 * Writes, clears and observes the feedback table through Room. Blocking writes each run in their
 * own transaction and, when a Sentry span is active, inside a child "db" span that is marked OK or
 * records the thrown error. Reads are returned as a Flowable that runs again when the table
 * changes.
 */
package app.db.dao2;

import app.db.dao.RoomDaoCallable;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lorvotro.core.common.data.db.LorvotroDatabase_Impl;
import com.lorvotro.core.common.data.db.dao.FeedbackDao;

import io.reactivex.Flowable;
import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.List;

public final class FeedbackDaoImpl implements FeedbackDao {
    public final LorvotroDatabase_Impl db;

    public final EntityInsertAdapter insertAdapter;

    public final MultiTableDeleteStatement deleteAllStatement;

    public FeedbackDaoImpl(LorvotroDatabase_Impl _db) {
        this.db = _db;
        this.insertAdapter = new EntityInsertAdapter(_db, 19);
        this.deleteAllStatement = new MultiTableDeleteStatement(_db, 3);
    }

    @Override
    public void insert(final List feedbackList) {
        final ISpan _tmp = Sentry.getSpan();
        ISpan _sqlSpan = null;
        if (_tmp != null) {
            _sqlSpan = _tmp.startChild("db", "com.lorvotro.core.common.data.db.dao.FeedbackDao");
        }
        final RoomDatabase _db = this.db;
        _db.assertNotSuspendingTransaction();
        _db.beginTransaction();
        try {
            this.insertAdapter.insert(feedbackList);
            _db.setTransactionSuccessful();
            if (_sqlSpan != null) {
                _sqlSpan.setStatus(SpanStatus.OK);
            }
        } catch (Exception _ex) {
            if (_sqlSpan != null) {
                _sqlSpan.setStatus(SpanStatus.INTERNAL_ERROR);
                _sqlSpan.setThrowable(_ex);
            }
            throw _ex;
        } finally {
            _db.endTransaction();
            if (_sqlSpan != null) {
                _sqlSpan.finish();
            }
        }
    }

    @Override
    public void removeAll() {
        final ISpan _tmp = Sentry.getSpan();
        ISpan _sqlSpan = null;
        if (_tmp != null) {
            _sqlSpan = _tmp.startChild("db", "com.lorvotro.core.common.data.db.dao.FeedbackDao");
        }
        final RoomDatabase _db = this.db;
        _db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.deleteAllStatement.acquire();
        _db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            _db.setTransactionSuccessful();
            if (_sqlSpan != null) {
                _sqlSpan.setStatus(SpanStatus.OK);
            }
        } catch (Exception _ex) {
            if (_sqlSpan != null) {
                _sqlSpan.setStatus(SpanStatus.INTERNAL_ERROR);
                _sqlSpan.setThrowable(_ex);
            }
            throw _ex;
        } finally {
            try {
                _db.endTransaction();
            } finally {
                this.deleteAllStatement.release(_stmt);
            }
            if (_sqlSpan != null) {
                _sqlSpan.finish();
            }
        }
    }

    @Override
    public Flowable selectAll() {
        final String _sql = "SELECT * FROM feedback";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return RxRoom.createFlowable(db, false, new String[]{"feedback"}, new RoomDaoCallable(6, this, _statement));
    }
}

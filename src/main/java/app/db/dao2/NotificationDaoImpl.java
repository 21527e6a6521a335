/*
 * Writes notification rows through the Room database and serves reads as RxJava streams. Both
 * insert methods wrap the shared insertion adapter in a transaction and a child Sentry "db" span,
 * and roll back and rethrow on failure. readAll defers its work to a callable. selectAll and
 * unreadCount each hand a NotificationQuery to Room's Flowable builder, which watches the
 * notifications table, so both emit again after that table changes.
 */
package app.db.dao2;

import app.db.dao.SentryDbCallable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import com.lorvotro.core.common.data.db.LorvotroDatabase_Impl;
import com.lorvotro.core.common.data.db.dao.NotificationDao;
import com.lorvotro.core.common.data.db.entity.NotificationEntity;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.List;

public final class NotificationDaoImpl implements NotificationDao {
    public final LorvotroDatabase_Impl db;

    public final EntityInsertAdapter insertAdapter;

    public final MultiTableDeleteStatement removeAllStatement;

    public NotificationDaoImpl(LorvotroDatabase_Impl __db) {
        this.db = __db;
        this.insertAdapter = new EntityInsertAdapter(__db, 21);
        this.removeAllStatement = new MultiTableDeleteStatement(__db, 7);
    }

    @Override
    public void insert(NotificationEntity notification) {
        ISpan _performanceSpan = Sentry.getSpan();
        ISpan _dbSpan = null;
        if (_performanceSpan != null) {
            _dbSpan = _performanceSpan.startChild("db", "com.lorvotro.core.common.data.db.dao.NotificationDao");
        }
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            this.insertAdapter.insert(notification);
            // Committed only if the adapter returned; otherwise endTransaction in finally rolls
            // the row back.
            this.db.setTransactionSuccessful();
            if (_dbSpan != null) {
                _dbSpan.setStatus(SpanStatus.OK);
            }
        } catch (Exception e) {
            if (_dbSpan != null) {
                _dbSpan.setStatus(SpanStatus.INTERNAL_ERROR);
                _dbSpan.setThrowable(e);
            }
            throw e;
        } finally {
            this.db.endTransaction();
            if (_dbSpan != null) {
                _dbSpan.finish();
            }
        }
    }

    /**
     * The whole list is inserted in one transaction, so one failing entity rolls back every entity
     * this call wrote before it.
     */
    @Override
    public void insertAll(List<NotificationEntity> notifications) {
        ISpan _performanceSpan = Sentry.getSpan();
        ISpan _dbSpan = null;
        if (_performanceSpan != null) {
            _dbSpan = _performanceSpan.startChild("db", "com.lorvotro.core.common.data.db.dao.NotificationDao");
        }
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            this.insertAdapter.insert(notifications);
            this.db.setTransactionSuccessful();
            if (_dbSpan != null) {
                _dbSpan.setStatus(SpanStatus.OK);
            }
        } catch (Exception e) {
            if (_dbSpan != null) {
                _dbSpan.setStatus(SpanStatus.INTERNAL_ERROR);
                _dbSpan.setThrowable(e);
            }
            throw e;
        } finally {
            this.db.endTransaction();
            if (_dbSpan != null) {
                _dbSpan.finish();
            }
        }
    }

    /**
     * Completable.fromCallable calls the callable on each subscription and ignores its return
     * value. Returning from this method does no work, and every subscriber triggers its own run.
     */
    @Override
    public Completable readAll() {
        final SentryDbCallable readAllCallable = new SentryDbCallable(this, 3);
        return Completable.fromCallable(readAllCallable);
    }

    /**
     * Newest first, by time_stamp descending. Kind 0 makes NotificationQuery map each row into a
     * NotificationEntity list.
     */
    @Override
    public Flowable<List<NotificationEntity>> selectAll() {
        final String _sql = "SELECT * FROM notifications ORDER BY time_stamp DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final NotificationQuery notificationQuery = new NotificationQuery(this, _statement, 0);
        return RxRoom.createFlowable(this.db, false, new String[]{"notifications"}, notificationQuery);
    }

    /**
     * Counts rows whose is_read is 0. Kind 1 sends NotificationQuery to its count branch, which
     * reads the first column of the single result row as an Integer.
     */
    @Override
    public Flowable<Integer> unreadCount() {
        final String _sql = "SELECT COUNT(*) FROM notifications WHERE is_read=0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final NotificationQuery notificationQuery = new NotificationQuery(this, _statement, 1);
        return RxRoom.createFlowable(this.db, false, new String[]{"notifications"}, notificationQuery);
    }
}

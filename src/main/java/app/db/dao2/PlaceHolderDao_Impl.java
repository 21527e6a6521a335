/*
 * Reads and writes the place_holder table behind the PlaceHolderDao interface. refresh runs the
 * interface's default body inside one transaction. insert writes a list through the insert
 * adapter, and removeAll executes a reusable delete statement. selectByCategory reads one row
 * synchronously, while selectAll returns a Flowable that queries again when the table changes.
 * Each synchronous method opens a Sentry child span when a parent span is active, sets OK or
 * INTERNAL_ERROR on it and finishes it in finally. Every transaction is marked successful only
 * after its work completes and is always ended, so an exception rolls the work back.
 */
package app.db.dao2;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.db.dao.RoomDaoCallable;

import com.lorvotro.core.common.data.db.LorvotroDatabase_Impl;
import com.lorvotro.core.common.data.db.dao.PlaceHolderDao;
import com.lorvotro.core.common.data.db.entity.PlaceHolderEntity;

import io.reactivex.Flowable;
import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.List;

@SuppressWarnings("unchecked")
public final class PlaceHolderDao_Impl implements PlaceHolderDao {
    public final LorvotroDatabase_Impl __db;
    public final EntityInsertAdapter __insertAdapterOfPlaceHolderEntity;
    /**
     * Prepared once per DAO; removeAll acquires it for each call and hands it back in finally.
     */
    public final MultiTableDeleteStatement placeHolderRemoveAll;

    public PlaceHolderDao_Impl(final LorvotroDatabase_Impl __db) {
        this.__db = __db;
        // The number picks the adapter or statement variant for this table.
        this.__insertAdapterOfPlaceHolderEntity = new EntityInsertAdapter(__db, 24);
        this.placeHolderRemoveAll = new MultiTableDeleteStatement(__db, 10);
    }

    @Override
    public void refresh(final List<PlaceHolderEntity> placeHolders) {
        final ISpan _sentry_tracer = Sentry.getSpan();
        final ISpan _sentry_span =
                _sentry_tracer != null ? _sentry_tracer.startChild("db",
                                "com.lorvotro.core.common.data.db.dao.PlaceHolderDao") :
                        null;
        __db.beginTransaction();
        try {
            // Database work done by the default body joins the transaction begun above, so an
            // exception anywhere in it skips setTransactionSuccessful, and endTransaction undoes
            // all of it.
            PlaceHolderDao.super.refresh(placeHolders);
            __db.setTransactionSuccessful();
            if (_sentry_span != null) {
                _sentry_span.setStatus(SpanStatus.OK);
            }
        } catch (java.lang.Exception _exception) {
            if (_sentry_span != null) {
                _sentry_span.setStatus(SpanStatus.INTERNAL_ERROR);
                _sentry_span.setThrowable(_exception);
            }
            throw _exception;
        } finally {
            __db.endTransaction();
            if (_sentry_span != null) {
                _sentry_span.finish();
            }
        }
    }

    @Override
    public void insert(final List<PlaceHolderEntity> placeHolders) {
        final ISpan _sentry_tracer = Sentry.getSpan();
        final ISpan _sentry_span =
                _sentry_tracer != null ? _sentry_tracer.startChild("db",
                                "com.lorvotro.core.common.data.db.dao.PlaceHolderDao") :
                        null;
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Every row in the list is written under this one transaction, so a failure on any row
            // also discards the rows written before it.
            __insertAdapterOfPlaceHolderEntity.insert(placeHolders);
            __db.setTransactionSuccessful();
            if (_sentry_span != null) {
                _sentry_span.setStatus(SpanStatus.OK);
            }
        } catch (java.lang.Exception _exception) {
            if (_sentry_span != null) {
                _sentry_span.setStatus(SpanStatus.INTERNAL_ERROR);
                _sentry_span.setThrowable(_exception);
            }
            throw _exception;
        } finally {
            __db.endTransaction();
            if (_sentry_span != null) {
                _sentry_span.finish();
            }
        }
    }

    @Override
    public void removeAll() {
        final ISpan _sentry_tracer = Sentry.getSpan();
        final ISpan _sentry_span =
                _sentry_tracer != null ? _sentry_tracer.startChild("db",
                                "com.lorvotro.core.common.data.db.dao.PlaceHolderDao") :
                        null;
        __db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction starts and released only after it ends,
        // so one call holds it for the whole delete.
        final SupportSQLiteStatement _stmt = placeHolderRemoveAll.acquire();
        __db.beginTransaction();
        try {
            // The number of deleted rows is discarded; the method gives no sign of whether the
            // table was already empty.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            if (_sentry_span != null) {
                _sentry_span.setStatus(SpanStatus.OK);
            }
        } catch (java.lang.Exception _exception) {
            if (_sentry_span != null) {
                _sentry_span.setStatus(SpanStatus.INTERNAL_ERROR);
                _sentry_span.setThrowable(_exception);
            }
            throw _exception;
        } finally {
            // endTransaction runs in its own try so that a failure there still returns the
            // statement in the inner finally.
            try {
                __db.endTransaction();
            } finally {
                placeHolderRemoveAll.release(_stmt);
            }
            if (_sentry_span != null) {
                _sentry_span.finish();
            }
        }
    }

    @Override
    public PlaceHolderEntity selectByCategory(final long categoryId) {
        final ISpan _sentry_tracer = Sentry.getSpan();
        final ISpan _sentry_span =
                _sentry_tracer != null ? _sentry_tracer.startChild("db",
                                "com.lorvotro.core.common.data.db.dao.PlaceHolderDao") :
                        null;
        // LIMIT 1 returns at most one row even if a category has several; without ORDER BY, which
        // row that is is up to SQLite.
        final String _sql = "SELECT * FROM place_holder WHERE category_id=? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        var _argIndex = 1;
        _statement.bindLong(_argIndex, categoryId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfCategoryId =
                    CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfDescription =
                    CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
            final PlaceHolderEntity _result;
            // A missing column would throw while the indexes are looked up, inside the try, so it
            // is recorded on the span like a query error.
            if (_cursor.moveToFirst()) {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final long _tmpCategoryId;
                _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
                final String _tmpTitle;
                // The three text columns may hold NULL, which becomes a null field; id and
                // category_id are read with getLong.
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                final String _tmpDescription;
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                    _tmpDescription = null;
                } else {
                    _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                }
                final String _tmpImage;
                if (_cursor.isNull(_cursorIndexOfImage)) {
                    _tmpImage = null;
                } else {
                    _tmpImage = _cursor.getString(_cursorIndexOfImage);
                }
                _result = new PlaceHolderEntity(_tmpId,_tmpCategoryId,_tmpTitle,_tmpDescription,_tmpImage);
            } else {
                // With no row for the category, the caller gets null rather than an exception.
                _result = null;
            }
            if (_sentry_span != null) {
                _sentry_span.setStatus(SpanStatus.OK);
            }
            return _result;
        } catch (java.lang.Exception _exception) {
            if (_sentry_span != null) {
                _sentry_span.setStatus(SpanStatus.INTERNAL_ERROR);
                _sentry_span.setThrowable(_exception);
            }
            throw _exception;
        } finally {
            // The cursor, span and query are cleaned up whether the method returns or throws.
            _cursor.close();
            if (_sentry_span != null) {
                _sentry_span.finish();
            }
            _statement.release();
        }
    }

    @Override
    public Flowable<List<PlaceHolderEntity>> selectAll() {
        final String _sql = "SELECT * FROM place_holder";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The table list tells Room that any change to place_holder should run the callable again
        // and emit a fresh list; false means the query is not wrapped in a transaction.
        return RxRoom.createFlowable(__db, false, new String[]{"place_holder"},
                new RoomDaoCallable(10, this, _statement));
    }
}

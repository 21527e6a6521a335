/*
 * Runs one of two notification queries for a Room Flowable and turns the cursor into the emitted
 * value. Kind 0 yields a list of NotificationEntity rows, and any other kind yields one Integer
 * from the first column. Each run opens a child "db" span of the current Sentry span, when one
 * exists, and closes the cursor and finishes the span whether it succeeds or throws. The query is
 * kept for the life of this object and released only in finalize, so it is still usable when call
 * runs again.
 */
package app.db.dao2;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.lorvotro.core.common.data.db.entity.NotificationEntity;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class NotificationQuery implements Callable {
    /**
     * Only its db field is read, as the database the query runs against.
     */
    public final NotificationDaoImpl dao;

    public final RoomSQLiteQuery query;

    // 0 reads the notification list, any other value reads the unread count
    public final int kind;

    public NotificationQuery(NotificationDaoImpl dao, RoomSQLiteQuery query, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.query = query;
    }

    /**
     * Returns Object because the two branches return different types, so the caller must cast to
     * match the kind it chose.
     */
    @Override
    public final Object call() {
        switch (this.kind) {
            case 0: {
                ISpan _performanceSpan = Sentry.getSpan();
                ISpan _dbSpan = null;
                if (_performanceSpan != null) {
                    _dbSpan = _performanceSpan.startChild("db", "com.lorvotro.core.common.data.db.dao.NotificationDao");
                }
                Cursor _cursor = DBUtil.query(this.dao.db, this.query, false, null);
                ArrayList<NotificationEntity> arrayList;
                try {
                    try {
                        // message_id feeds the entity's first argument. Every index is found by
                        // name, so a missing column throws before any row is mapped.
                        int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "message_id");
                        int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                        int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
                        int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                        int _cursorIndexOfButtonJsons = CursorUtil.getColumnIndexOrThrow(_cursor, "button_jsons");
                        int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "is_read");
                        int _cursorIndexOfExtras = CursorUtil.getColumnIndexOrThrow(_cursor, "extras");
                        int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "time_stamp");
                        arrayList = new ArrayList<NotificationEntity>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            String _tmpTitle, _tmpImage, _tmpButtonJsons, _tmpExtras;
                            boolean _tmpIsRead;
                            long _tmpMessageId = _cursor.getLong(_cursorIndexOfId);
                            if (_cursor.isNull(_cursorIndexOfTitle)) {
                                _tmpTitle = null;
                            } else {
                                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                            }
                            if (_cursor.isNull(_cursorIndexOfImage)) {
                                _tmpImage = null;
                            } else {
                                _tmpImage = _cursor.getString(_cursorIndexOfImage);
                            }
                            int _tmpType = _cursor.getInt(_cursorIndexOfType);
                            if (_cursor.isNull(_cursorIndexOfButtonJsons)) {
                                _tmpButtonJsons = null;
                            } else {
                                _tmpButtonJsons = _cursor.getString(_cursorIndexOfButtonJsons);
                            }
                            // is_read is stored as an integer: 0 becomes false, and any other
                            // value, such as 1, becomes true.
                            if (_cursor.getInt(_cursorIndexOfIsRead) != 0) {
                                _tmpIsRead = true;
                            } else {
                                _tmpIsRead = false;
                            }
                            if (_cursor.isNull(_cursorIndexOfExtras)) {
                                _tmpExtras = null;
                            } else {
                                _tmpExtras = _cursor.getString(_cursorIndexOfExtras);
                            }
                            long _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
                            NotificationEntity _item = new NotificationEntity(_tmpMessageId, _tmpTitle, _tmpImage, _tmpType, _tmpButtonJsons, _tmpIsRead, _tmpExtras, _tmpTimeStamp);
                            arrayList.add(_item);
                        }
                    } catch (Exception e) {
                        if (_dbSpan != null) {
                            _dbSpan.setStatus(SpanStatus.INTERNAL_ERROR);
                            _dbSpan.setThrowable(e);
                        }
                        throw e;
                    }
                } catch (Throwable e) {
                    _cursor.close();
                    if (_dbSpan != null) { _dbSpan.finish(); }
                    throw e;
                }
                // The query is not released here, so the same query can serve the next call.
                _cursor.close();
                if (_dbSpan != null) { _dbSpan.finish(SpanStatus.OK); }
                return arrayList;
            }
            // Reached for any kind other than 0. SELECT COUNT(*) without GROUP BY returns exactly
            // one row with a non-null value. With three unread notifications, the cursor holds one
            // row of 3 and 3 is returned; with none, 0 is returned. Null comes back only if the
            // cursor has no first row or its first column is NULL.
            default: {
                ISpan _performanceSpan2 = Sentry.getSpan();
                Integer _tmpInteger = null;
                ISpan _dbSpan2 = null;
                if (_performanceSpan2 != null) {
                    _dbSpan2 = _performanceSpan2.startChild("db", "com.lorvotro.core.common.data.db.dao.NotificationDao");
                }
                Cursor _cursor2 = DBUtil.query(this.dao.db, this.query, false, null);
                try {
                    try {
                        if (_cursor2.moveToFirst()) {
                            boolean isNull = _cursor2.isNull(0);
                            if (!isNull) {
                                _tmpInteger = _cursor2.getInt(0);
                            }
                        }
                    } catch (Exception e) {
                        if (_dbSpan2 != null) {
                            _dbSpan2.setStatus(SpanStatus.INTERNAL_ERROR);
                            _dbSpan2.setThrowable(e);
                        }
                        throw e;
                    }
                } catch (Throwable e) {
                    _cursor2.close();
                    if (_dbSpan2 != null) { _dbSpan2.finish(); }
                    throw e;
                }
                _cursor2.close();
                if (_dbSpan2 != null) { _dbSpan2.finish(SpanStatus.OK); }
                return _tmpInteger;
            }
        }
    }

    /**
     * The garbage collector calls this before reclaiming the object. Both kinds release the held
     * query here, the only release in this class.
     */
    @Override
    public final void finalize() {
        switch (this.kind) {
            case 0:
                this.query.release();
                return;
            default:
                this.query.release();
                return;
        }
    }
}

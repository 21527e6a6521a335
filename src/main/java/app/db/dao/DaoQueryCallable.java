/*
 * Runs Room queries against the recorded throwable columns and maps cursor rows to objects, with
 * type choosing between a list of summary tuples and a single full entity. Each call opens a child
 * "db" span under the current Sentry span when one exists, queries the database held in the
 * holder's owner field and resolves columns by name. It closes the cursor and finishes the span on
 * both the success and failure paths. Errors mark the span INTERNAL_ERROR and are rethrown, while
 * success finishes it with OK. call() never releases the query; finalize does.
 */
package app.db.dao;

import app.binding.SplitHolder;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.chuckerteam.chucker.internal.data.entity.RecordedThrowable;

import data.model.RecordedThrowableTuple;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class DaoQueryCallable implements Callable {
    // 0: list of tuples, otherwise a single recorded throwable
    public final int type;
    /**
     * Its owner field must hold the RoomDatabase the query runs against.
     */
    public final SplitHolder dao;
    /**
     * Bound query shared by every call on this object; it must return id, tag, date, clazz and
     * message columns, plus content for the single-entity branch, or getColumnIndexOrThrow throws.
     */
    public final RoomSQLiteQuery query;

    public DaoQueryCallable(SplitHolder splitHolder, RoomSQLiteQuery roomSQLiteQuery, int i) {
        this.type = i;
        this.dao = splitHolder;
        this.query = roomSQLiteQuery;
    }

    @Override
    public final void finalize() {
        switch (this.type) {
            case 0:
                this.query.release();
                return;
            default:
                this.query.release();
                return;
        }
    }

    @Override
    public final Object call() {
        switch (this.type) {
            case 0: {
                ISpan iSpan;
                ISpan span = Sentry.getSpan();
                if (span != null) {
                    iSpan = span.startChild("db", "com.chuckerteam.chucker.internal.data.room.RecordedThrowableDao");
                } else {
                    iSpan = null;
                }
                // false means the cursor is not copied into memory first, and null passes no
                // cancellation signal.
                Cursor cursor = DBUtil.query((RoomDatabase) this.dao.owner, this.query, false, null);
                ArrayList list;
                try {
                    try {
                        // Indices are looked up once before iterating; a missing column throws
                        // IllegalArgumentException, which the catch below records on the span.
                        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        int tagIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tag");
                        int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
                        int clazzIndex = CursorUtil.getColumnIndexOrThrow(cursor, "clazz");
                        int messageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "message");
                        // Presized to the row count; an empty result returns an empty list, not
                        // null.
                        list = new ArrayList(cursor.getCount());
                        while (cursor.moveToNext()) {
                            // Each column is checked with isNull first so SQL NULL stays null
                            // instead of becoming 0; a row with id 7 and a NULL tag yields
                            // recordId 7 and tag null.
                            Long id = cursor.isNull(idIndex) ? null : Long.valueOf(cursor.getLong(idIndex));
                            String tag = cursor.isNull(tagIndex) ? null : cursor.getString(tagIndex);
                            Long date = cursor.isNull(dateIndex) ? null : Long.valueOf(cursor.getLong(dateIndex));
                            String clazz = cursor.isNull(clazzIndex) ? null : cursor.getString(clazzIndex);
                            String message = cursor.isNull(messageIndex) ? null : cursor.getString(messageIndex);
                            RecordedThrowableTuple tuple = new RecordedThrowableTuple();
                            tuple.setRecordId(id);
                            tuple.setTag(tag);
                            tuple.setDate(date);
                            tuple.setClazz(clazz);
                            tuple.setMessage(message);
                            list.add(tuple);
                        }
                    } catch (Exception e) {
                        if (iSpan != null) {
                            iSpan.setStatus(SpanStatus.INTERNAL_ERROR);
                            iSpan.setThrowable(e);
                        }
                        throw e;
                    }
                } catch (Throwable e) {
                    // Failure cleanup mirrors the success path so the cursor is closed, but the
                    // span finishes without the OK status.
                    cursor.close();
                    if (iSpan != null) {
                        iSpan.finish();
                    }
                    throw e;
                }
                cursor.close();
                if (iSpan != null) {
                    // Sets OK and ends the span in one call.
                    iSpan.finish(SpanStatus.OK);
                }
                return list;
            }
            default: {
                ISpan span = Sentry.getSpan();
                String content = null;
                Object result = null;
                ISpan iSpan;
                if (span != null) {
                    iSpan = span.startChild("db", "com.chuckerteam.chucker.internal.data.room.RecordedThrowableDao");
                } else {
                    iSpan = null;
                }
                Cursor cursor = DBUtil.query((RoomDatabase) this.dao.owner, this.query, false, null);
                try {
                    try {
                        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        int tagIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tag");
                        int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
                        int clazzIndex = CursorUtil.getColumnIndexOrThrow(cursor, "clazz");
                        int messageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "message");
                        int contentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "content");
                        // Only the first row is read and any further rows are ignored; an empty
                        // result leaves result null, so the call returns null.
                        if (cursor.moveToFirst()) {
                            Long id = cursor.isNull(idIndex) ? null : Long.valueOf(cursor.getLong(idIndex));
                            String tag = cursor.isNull(tagIndex) ? null : cursor.getString(tagIndex);
                            Long date = cursor.isNull(dateIndex) ? null : Long.valueOf(cursor.getLong(dateIndex));
                            String clazz = cursor.isNull(clazzIndex) ? null : cursor.getString(clazzIndex);
                            String message = cursor.isNull(messageIndex) ? null : cursor.getString(messageIndex);
                            if (!cursor.isNull(contentIndex)) {
                                content = cursor.getString(contentIndex);
                                result = content;
                            }
                            // content stays null when its column is NULL, and the entity receives
                            // it as is.
                            result = new RecordedThrowable(id, tag, date, clazz, message, content);
                        }
                    } catch (Exception e) {
                        if (iSpan != null) {
                            iSpan.setStatus(SpanStatus.INTERNAL_ERROR);
                            iSpan.setThrowable(e);
                        }
                        throw e;
                    }
                } catch (Throwable e) {
                    cursor.close();
                    if (iSpan != null) {
                        iSpan.finish();
                    }
                    throw e;
                }
                cursor.close();
                if (iSpan != null) {
                    iSpan.finish(SpanStatus.OK);
                }
                // Either a RecordedThrowable or null when no row matched.
                return result;
            }
        }
    }
}

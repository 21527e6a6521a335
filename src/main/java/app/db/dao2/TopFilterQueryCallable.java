/*
 * Runs a bound top filter query on behalf of a Single and maps its cursor to a result. The mode
 * fixed at construction picks the branch: 0 maps every row to a TopFilterEntity list, and any
 * other value reads one integer count. Both branches open an optional Sentry child span, close the
 * cursor on every exit, and finish the span as OK only on success. The query belongs to this
 * object and is released when the object is finalized.
 */
package app.db.dao2;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.lorvotro.core.common.data.db.entity.TopFilterEntity;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class TopFilterQueryCallable implements Callable {
    // 0 reads the top filter rows, any other value reads a single count
    public final int mode;
    /**
     * Owned by this callable from construction; since it is released only in finalize, call can
     * run it again on each invocation until then.
     */
    public final RoomSQLiteQuery _statement;
    public final TopFilterDaoImpl dao;

    public TopFilterQueryCallable( final TopFilterDaoImpl topFilterDaoImpl,  final RoomSQLiteQuery roomSQLiteQueryAcquire, int mode) {
        this.mode = mode;
        this.dao = topFilterDaoImpl;
        this._statement = roomSQLiteQueryAcquire;
    }

    @Override
    public final void finalize() {
        this._statement.release();
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.mode) {
            case 0: {
                ISpan sentryUtilGetSpan = Sentry.getSpan();
                final ISpan sentryTracer = sentryUtilGetSpan != null ? sentryUtilGetSpan.startChild("db", "com.lorvotro.core.common.data.db.dao.TopFilterDao") : null;
                // Queried without a transaction; the cursor is closed by both exits below.
                final Cursor cursorQuery = DBUtil.query(this.dao.database, this._statement, false, null);
                ArrayList arrayList;
                try {
                    try {
                        int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursorQuery, "id");
                        int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "category_id");
                        int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "title");
                        int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "popup_title");
                        int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "type");
                        // Column indexes are looked up once and a missing column throws before any
                        // row is read. title and popup_title may map to null, while id,
                        // category_id and type are read as numbers.
                        arrayList = new ArrayList(cursorQuery.getCount());
                        while (cursorQuery.moveToNext()) {
                            arrayList.add(new TopFilterEntity(cursorQuery.getLong(columnIndexOrThrow), cursorQuery.getLong(columnIndexOrThrow2), cursorQuery.isNull(columnIndexOrThrow3) ? null : cursorQuery.getString(columnIndexOrThrow3), cursorQuery.isNull(columnIndexOrThrow4) ? null : cursorQuery.getString(columnIndexOrThrow4), cursorQuery.getInt(columnIndexOrThrow5)));
                        }
                    } catch (Exception th) {
                        if (sentryTracer != null) {
                            sentryTracer.setStatus(SpanStatus.INTERNAL_ERROR);
                            sentryTracer.setThrowable(th);
                        }
                        throw th;
                    }
                } catch (Throwable th2) {
                    // Failure path closes the cursor and finishes the span, keeping the error
                    // status set by the inner catch.
                    cursorQuery.close();
                    if (sentryTracer != null) {
                        sentryTracer.finish();
                    }
                    throw th2;
                }
                cursorQuery.close();
                if (sentryTracer != null) {
                    sentryTracer.finish(SpanStatus.OK);
                }
                return arrayList;
            }
            default: {
                ISpan sentryUtilGetSpan = Sentry.getSpan();
                Integer count = null;
                final ISpan sentryTracer = sentryUtilGetSpan != null ? sentryUtilGetSpan.startChild("db", "com.lorvotro.core.common.data.db.dao.TopFilterDao") : null;
                final Cursor cursorQuery = DBUtil.query(this.dao.database, this._statement, false, null);
                try {
                    try {
                        // Only the first column of the first row is read. COUNT(*) always yields
                        // one row, so a category without filters gives 0 and returns normally.
                        if (cursorQuery.moveToFirst() && !cursorQuery.isNull(0)) {
                            count = cursorQuery.getInt(0);
                        }
                        // Null here means there was no row or the value was NULL; either becomes
                        // an EmptyResultSetException naming the SQL, which the Single delivers as
                        // an error.
                        if (count == null) {
                            throw new EmptyResultSetException("Query returned empty result set: " + this._statement.getSql());
                        }
                    } catch (Exception th) {
                        if (sentryTracer != null) {
                            sentryTracer.setStatus(SpanStatus.INTERNAL_ERROR);
                            sentryTracer.setThrowable(th);
                        }
                        throw th;
                    }
                } catch (Throwable th2) {
                    cursorQuery.close();
                    if (sentryTracer != null) {
                        sentryTracer.finish();
                    }
                    throw th2;
                }
                cursorQuery.close();
                if (sentryTracer != null) {
                    sentryTracer.finish(SpanStatus.OK);
                }
                // The boxed Integer is returned as Object, and the caller's Single types it as
                // Integer.
                return count;
            }
        }
    }
}

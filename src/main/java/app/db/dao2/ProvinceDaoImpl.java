/*
 * Reads and writes the province table through Room for the ProvinceDao interface, and wraps each
 * blocking call in a Sentry child span when a parent span is active. Each write runs in its own
 * transaction. The insert methods hand the entity or the whole list to the shared insert adapter.
 * removeAll acquires the shared delete statement, executes it and releases it. Blocking reads take
 * a pooled RoomSQLiteQuery and map each cursor row to a ProvinceEntity by column name, then close
 * the cursor, finish the span and release the query in that order, on success and on failure. The
 * observable reads only build and bind the query and pass it to a ProvinceQueryTask: select runs
 * it once per subscription, while the Flowable and Flow variants re-run it whenever the province
 * table changes.
 */
package app.db.dao2;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;


import com.lorvotro.core.common.data.db.LorvotroDatabase_Impl;
import com.lorvotro.core.common.data.db.dao.ProvinceDao;
import com.lorvotro.core.common.data.db.entity.ProvinceEntity;

import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlinx.coroutines.flow.Flow;

/**
 * Keeps one insert adapter and one delete statement for its whole life, so every insert and
 * removeAll call on an instance goes through the same two objects.
 */
public final class ProvinceDaoImpl implements ProvinceDao {
    public final LorvotroDatabase_Impl db;
    /**
     * Created once from the database; both insert overloads pass their argument to it, either a
     * single entity or a whole list.
     */
    public final EntityInsertAdapter insertionAdapter;
    /**
     * Source of the statement that removeAll runs; each call acquires it and releases it
     * afterwards so the next call can reuse it.
     */
    public final MultiTableDeleteStatement removeAllStatement;

    public ProvinceDaoImpl(LorvotroDatabase_Impl lorvotroDatabase_Impl) {
        this.db = lorvotroDatabase_Impl;
        this.insertionAdapter = new EntityInsertAdapter(lorvotroDatabase_Impl, 26);
        this.removeAllStatement = new MultiTableDeleteStatement(lorvotroDatabase_Impl, 12);
    }

    @Override
    public final void insert(ProvinceEntity provinceEntity) {
        ISpan startChild;
        // Sentry.getSpan returns the active span or null; with no active span no child is started,
        // and every later span call is skipped by the null checks.
        ISpan span = Sentry.getSpan();
        if (span != null) {
            startChild = span.startChild("db", "com.lorvotro.core.common.data.db.dao.ProvinceDao");
        } else {
            startChild = null;
        }
        LorvotroDatabase_Impl lorvotroDatabase_Impl = this.db;
        // Room rejects this blocking call when the current thread is running a suspending
        // transaction.
        lorvotroDatabase_Impl.assertNotSuspendingTransaction();
        lorvotroDatabase_Impl.beginTransaction();
        try {
            this.insertionAdapter.insert(provinceEntity);
            // Marking success before endTransaction is what commits; if the insert throws, this
            // line is skipped and endTransaction rolls the write back.
            lorvotroDatabase_Impl.setTransactionSuccessful();
            if (startChild != null) {
                startChild.setStatus(SpanStatus.OK);
            }
        } catch (Exception e) {
            if (startChild != null) {
                startChild.setStatus(SpanStatus.INTERNAL_ERROR);
                startChild.setThrowable(e);
            }
            // The exception is rethrown unchanged after it is recorded on the span, so callers
            // still see the original failure.
            throw e;
        } finally {
            // The finally block closes the transaction on both paths, and the span finishes only
            // after endTransaction returns, so its timing includes the commit or rollback.
            lorvotroDatabase_Impl.endTransaction();
            if (startChild != null) {
                startChild.finish();
            }
        }
    }

    @Override
    public final void insertAll(List list) {
        ISpan startChild;
        ISpan span = Sentry.getSpan();
        if (span != null) {
            startChild = span.startChild("db", "com.lorvotro.core.common.data.db.dao.ProvinceDao");
        } else {
            startChild = null;
        }
        LorvotroDatabase_Impl lorvotroDatabase_Impl = this.db;
        lorvotroDatabase_Impl.assertNotSuspendingTransaction();
        lorvotroDatabase_Impl.beginTransaction();
        try {
            // The whole list goes in under one transaction, so either every row is committed or,
            // on any exception, none are.
            this.insertionAdapter.insert(list);
            lorvotroDatabase_Impl.setTransactionSuccessful();
            if (startChild != null) {
                startChild.setStatus(SpanStatus.OK);
            }
        } catch (Exception e) {
            if (startChild != null) {
                startChild.setStatus(SpanStatus.INTERNAL_ERROR);
                startChild.setThrowable(e);
            }
            throw e;
        } finally {
            lorvotroDatabase_Impl.endTransaction();
            if (startChild != null) {
                startChild.finish();
            }
        }
    }

    @Override
    public final void removeAll() {
        ISpan startChild;
        ISpan span = Sentry.getSpan();
        if (span != null) {
            startChild = span.startChild("db", "com.lorvotro.core.common.data.db.dao.ProvinceDao");
        } else {
            startChild = null;
        }
        LorvotroDatabase_Impl lorvotroDatabase_Impl = this.db;
        lorvotroDatabase_Impl.assertNotSuspendingTransaction();
        MultiTableDeleteStatement multiTableDeleteStatement = this.removeAllStatement;
        // The statement is acquired before the transaction starts and released in the innermost
        // finally after endTransaction, so it goes back to its owner even if endTransaction itself
        // throws.
        SupportSQLiteStatement acquire = multiTableDeleteStatement.acquire();
        lorvotroDatabase_Impl.beginTransaction();
        try {
            // The count of deleted rows is discarded here, because this method returns nothing.
            acquire.executeUpdateDelete();
            lorvotroDatabase_Impl.setTransactionSuccessful();
            if (startChild != null) {
                startChild.setStatus(SpanStatus.OK);
            }
        } catch (Exception e) {
            if (startChild != null) {
                startChild.setStatus(SpanStatus.INTERNAL_ERROR);
                startChild.setThrowable(e);
            }
            throw e;
        } finally {
            try {
                lorvotroDatabase_Impl.endTransaction();
            } finally {
                multiTableDeleteStatement.release(acquire);
            }
            if (startChild != null) {
                startChild.finish();
            }
        }
    }

    @Override
    public final Maybe select(long id) {
        // The query is built and bound at call time but only runs when the Maybe is subscribed;
        // Maybe.fromCallable completes empty rather than emitting if the task returns null.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM province WHERE id=?", 1);
        acquire.bindLong(1, id);
        return Maybe.fromCallable(new ProvinceQueryTask(this, acquire, 3));
    }

    @Override
    public final Flowable selectAll() {
        // is_top DESC puts rows with a nonzero is_top first, and names within each group follow
        // the UNICODE collation; rows (B, 0), (A, 0) and (C, 1) come out as C, A, B.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM province ORDER BY `is_top` DESC, name COLLATE UNICODE", 0);
        // false means no transaction around each run, and the province table name lets RxRoom
        // re-run the task and emit again whenever that table is invalidated.
        return RxRoom.createFlowable(this.db, false, new String[]{"province"}, new ProvinceQueryTask(this, acquire, 0));
    }

    @Override
    public final Flow selectAllFlow() {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM province ORDER BY `is_top` DESC, name COLLATE UNICODE", 0);
        // Same query and ordering as selectAll, exposed as a Kotlin Flow through CoroutinesRoom,
        // which also re-emits on changes to province.
        return CoroutinesRoom.createFlow(this.db, false, new String[]{"province"}, new ProvinceQueryTask(this, acquire, 2));
    }

    @Override
    public final List selectByNameSync(String namePattern, String otherNamePattern) {
        ISpan startChild;
        ISpan span = Sentry.getSpan();
        if (span != null) {
            startChild = span.startChild("db", "com.lorvotro.core.common.data.db.dao.ProvinceDao");
        } else {
            startChild = null;
        }
        // Patterns are bound as given, so callers supply their own LIKE wildcards, and a row
        // matching both patterns still appears once. A null pattern binds NULL, and name LIKE NULL
        // is never true, so that side matches nothing.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM province WHERE  name LIKE ? OR name LIKE ?", 2);
        if (namePattern == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, namePattern);
        }
        if (otherNamePattern == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, otherNamePattern);
        }
        LorvotroDatabase_Impl lorvotroDatabase_Impl = this.db;
        lorvotroDatabase_Impl.assertNotSuspendingTransaction();
        // Runs the query immediately on the calling thread; false tells DBUtil not to copy the
        // cursor, and null means there is no cancellation signal.
        Cursor cursor = DBUtil.query(lorvotroDatabase_Impl, acquire, false, null);
        ArrayList arrayList;
        try {
            try {
                // Columns are found by name, and getColumnIndexOrThrow throws if one is missing;
                // that exception reaches the catch below and marks the span failed.
                int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                int slugIndex = CursorUtil.getColumnIndexOrThrow(cursor, "slug");
                int allowedToFilterByCityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "allowed_to_filter_by_city");
                int isTopIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_top");
                // Sized to the row count so the list never grows; with no matches the result is an
                // empty list, not null.
                arrayList = new ArrayList(cursor.getCount());
                while (cursor.moveToNext()) {
                    long id = cursor.getLong(idIndex);
                    // Text columns keep SQL NULL as Java null instead of converting it.
                    String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                    String slug = cursor.isNull(slugIndex) ? null : cursor.getString(slugIndex);
                    // The flag is stored as an integer: 0 reads as false, and any nonzero value
                    // such as 1 or 2 reads as true.
                    boolean allowedToFilterByCity = cursor.getInt(allowedToFilterByCityIndex) != 0;
                    boolean isTop = cursor.getInt(isTopIndex) != 0;
                    arrayList.add(new ProvinceEntity(id, name, slug, allowedToFilterByCity, isTop));
                }
            } catch (Exception e) {
                if (startChild != null) {
                    startChild.setStatus(SpanStatus.INTERNAL_ERROR);
                    startChild.setThrowable(e);
                }
                throw e;
            }
        } catch (Throwable t) {
            // Failure cleanup runs in a fixed order: close the cursor, finish the span, return the
            // query to the pool, then rethrow.
            cursor.close();
            if (startChild != null) {
                startChild.finish();
            }
            acquire.release();
            throw t;
        }
        // The success path repeats the same cleanup and finishes the span with OK.
        cursor.close();
        if (startChild != null) {
            startChild.finish(SpanStatus.OK);
        }
        acquire.release();
        return arrayList;
    }

    @Override
    public final ProvinceEntity selectSync(long id) {
        ISpan startChild;
        ISpan span = Sentry.getSpan();
        if (span != null) {
            startChild = span.startChild("db", "com.lorvotro.core.common.data.db.dao.ProvinceDao");
        } else {
            startChild = null;
        }
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM province WHERE id=?", 1);
        acquire.bindLong(1, id);
        LorvotroDatabase_Impl lorvotroDatabase_Impl = this.db;
        lorvotroDatabase_Impl.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(lorvotroDatabase_Impl, acquire, false, null);
        ProvinceEntity provinceEntity = null;
        try {
            try {
                int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                int slugIndex = CursorUtil.getColumnIndexOrThrow(cursor, "slug");
                int allowedToFilterByCityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "allowed_to_filter_by_city");
                int isTopIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_top");
                // Only the first row is read; if the query returns no row, provinceEntity stays
                // null and null is returned.
                if (cursor.moveToFirst()) {
                    long provinceId = cursor.getLong(idIndex);
                    String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                    String slug = cursor.isNull(slugIndex) ? null : cursor.getString(slugIndex);
                    boolean allowedToFilterByCity = cursor.getInt(allowedToFilterByCityIndex) != 0;
                    boolean isTop = cursor.getInt(isTopIndex) != 0;
                    provinceEntity = new ProvinceEntity(provinceId, name, slug, allowedToFilterByCity, isTop);
                }
            } catch (Exception e) {
                if (startChild != null) {
                    startChild.setStatus(SpanStatus.INTERNAL_ERROR);
                    startChild.setThrowable(e);
                }
                throw e;
            }
        } catch (Throwable t) {
            cursor.close();
            if (startChild != null) {
                startChild.finish();
            }
            acquire.release();
            throw t;
        }
        cursor.close();
        if (startChild != null) {
            startChild.finish(SpanStatus.OK);
        }
        acquire.release();
        return provinceEntity;
    }

    @Override
    public final Flowable selectAll(List list) {
        StringBuilder newStringBuilder = StringUtil.newStringBuilder();
        newStringBuilder.append("SELECT * FROM province WHERE id IN (");
        // One placeholder is appended per element, so a list of three ids gives IN (?,?,?) and a
        // query acquired with three bind slots.
        int size = list.size();
        StringUtil.appendPlaceholders(newStringBuilder, size);
        // Unlike the no-argument selectAll, this result is ordered by name only and ignores
        // is_top.
        newStringBuilder.append(") ORDER BY name COLLATE UNICODE");
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(newStringBuilder.toString(), size);
        Iterator it = list.iterator();
        // Bind positions start at 1, so index is the list position plus one. For [5, null, 9], 5
        // binds to 1, NULL to 2 and 9 to 3; a NULL inside IN matches no row. Each element is cast
        // to Long, so any other type throws ClassCastException.
        int index = 1;
        while (it.hasNext()) {
            Long id = (Long) it.next();
            if (id == null) {
                acquire.bindNull(index);
            } else {
                acquire.bindLong(index, id.longValue());
            }
            index++;
        }
        // Values are bound once here, and RxRoom re-runs this same bound query on each province
        // change, so later edits to the list do not alter it.
        return RxRoom.createFlowable(this.db, false, new String[]{"province"}, new ProvinceQueryTask(this, acquire, 1));
    }
}

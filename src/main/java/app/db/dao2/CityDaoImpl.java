/*
 * Implements the city data-access interface on top of a Room database. Each write and each
 * blocking read is wrapped in a child of the current Sentry span when one exists; the span is
 * marked OK or INTERNAL_ERROR and then finished. Writes run inside one database transaction per
 * call. Reactive reads bind a pooled RoomSQLiteQuery and pass it, with an integer variant, to a
 * CityQueryCallable that Room runs on subscription and again when the city table changes. Blocking
 * reads run the query at once, map rows into CityEntity objects, and then close the cursor, finish
 * the span and release the query, on success and on failure alike.
 */
package app.db.dao2;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.db.dao.StatementQueries;

import com.lorvotro.core.common.data.db.LorvotroDatabase_Impl;
import com.lorvotro.core.common.data.db.dao.CityDao;
import com.lorvotro.core.common.data.db.entity.CityEntity;

import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.flow.Flow;

public final class CityDaoImpl implements CityDao {

    /**
     * Every method runs its transactions, queries and reactive observation against this database.
     */
    public final LorvotroDatabase_Impl __db;
    /**
     * Both insert methods write through this one adapter, so their behaviour on conflicts is the
     * same.
     */
    public final EntityInsertAdapter __insertionAdapterOfCityEntity;
    /**
     * removeAll acquires and releases this shared statement on each call rather than preparing new
     * SQL.
     */
    public final StatementQueries __removeAllStatement;

    public CityDaoImpl(LorvotroDatabase_Impl __db) {
        this.__db = __db;
        // the adapter and statement classes are shared between DAOs; the int picks the variant
        this.__insertionAdapterOfCityEntity = new EntityInsertAdapter(__db, 14);
        this.__removeAllStatement = new StatementQueries(__db, 27);
    }

    @Override
    public final void insert(CityEntity city) {
        // Sentry.getSpan returns null when there is no current span. In that case no child is
        // created, and every later span call in the method is skipped by its null check.
        ISpan span = Sentry.getSpan();
        ISpan span1 = null;
        if (span != null) {
            span1 = span.startChild("db", "com.lorvotro.core.common.data.db.dao.CityDao");
        }
        RoomDatabase file = this.__db;
        // Room throws here if the thread is inside a coroutine-based transaction, which this
        // blocking transaction would not join.
        file.assertNotSuspendingTransaction();
        file.beginTransaction();
        try {
            this.__insertionAdapterOfCityEntity.insert(city);
            // This is reached only if the adapter did not throw. Without it, endTransaction in the
            // finally block rolls the insert back.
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
            // The exception is recorded on the span and then rethrown unchanged, so callers still
            // see the original failure.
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

    /**
     * Every entity in the list is written inside one transaction. A failure on any element rolls
     * back the ones already inserted in this call.
     */
    @Override
    public final void insertAll(List cityList) {
        ISpan span = Sentry.getSpan();
        ISpan span1 = null;
        if (span != null) {
            span1 = span.startChild("db", "com.lorvotro.core.common.data.db.dao.CityDao");
        }
        RoomDatabase room = this.__db;
        room.assertNotSuspendingTransaction();
        room.beginTransaction();
        try {
            this.__insertionAdapterOfCityEntity.insert(cityList);
            room.setTransactionSuccessful();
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
            room.endTransaction();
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
            span1 = span.startChild("db", "com.lorvotro.core.common.data.db.dao.CityDao");
        }
        RoomDatabase file = this.__db;
        file.assertNotSuspendingTransaction();
        SharedSQLiteStatement __preparedStmtOfRemoveAll = this.__removeAllStatement;
        // The statement is taken before the transaction begins. From then on, every exit path has
        // to hand it back.
        SupportSQLiteStatement acquire = __preparedStmtOfRemoveAll.acquire();
        file.beginTransaction();
        try {
            // The count of affected rows that executeUpdateDelete returns is not used.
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
            // The statement goes back to the shared slot only after the transaction ends.
            try {
                file.endTransaction();
            } finally {
                // Because of the nested finally, the statement is released even when
                // endTransaction itself throws.
                __preparedStmtOfRemoveAll.release(acquire);
            }
            if (span1 != null) {
                span1.finish();
            }
        }
    }

    /**
     * The id is bound now, but the SELECT only runs when the returned Maybe is subscribed, through
     * callable variant 3.
     */
    @Override
    public final Maybe select(long id) {
        RoomSQLiteQuery roomSqliteQueryAcquire = RoomSQLiteQuery.acquire("SELECT * FROM city WHERE id=?", 1);
        long j = id;
        roomSqliteQueryAcquire.bindLong(1, j);
        return Maybe.fromCallable(new CityQueryCallable(this, roomSqliteQueryAcquire, 3));
    }

    @Override
    public final Flowable selectAll(long provinceId) {
        // Rows are sorted by name with the UNICODE collation rather than by plain byte order.
        RoomSQLiteQuery roomSqliteQueryAcquire = RoomSQLiteQuery.acquire("SELECT * FROM city WHERE province_id=? ORDER BY name COLLATE UNICODE", 1);
        roomSqliteQueryAcquire.bindLong(1, provinceId);
        // The false argument means the callable is not run inside a transaction. Naming the city
        // table makes Room re-run the query after any change to that table.
        return RxRoom.createFlowable(this.__db, false, new String[]{"city"}, new CityQueryCallable(this, roomSqliteQueryAcquire, 0));
    }

    @Override
    public final Flow selectAllFlow(long provinceId) {
        RoomSQLiteQuery roomSqliteQueryAcquire = RoomSQLiteQuery.acquire("SELECT * FROM city WHERE province_id=? ORDER BY name COLLATE UNICODE", 1);
        roomSqliteQueryAcquire.bindLong(1, provinceId);
        // This uses the same SQL and binding as the Flowable overload, but the results come as a
        // coroutine Flow built with callable variant 2.
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"city"}, new CityQueryCallable(this, roomSqliteQueryAcquire, 2));
    }

    @Override
    public final Observable selectByName(String str, String str2) {
        // A name matches if it fits either LIKE pattern. For example, "Ber%" and "%burg" return
        // both Berlin and Hamburg.
        RoomSQLiteQuery roomSqliteQueryAcquire = RoomSQLiteQuery.acquire("SELECT * FROM city WHERE  name LIKE ? OR name LIKE ?", 2);
        // A null pattern is bound as SQL NULL. LIKE NULL is never true, so only the other pattern
        // can match.
        if (str == null) {
            roomSqliteQueryAcquire.bindNull(1);
        } else {
            roomSqliteQueryAcquire.bindString(1, str);
        }
        if (str2 == null) {
            roomSqliteQueryAcquire.bindNull(2);
        } else {
            roomSqliteQueryAcquire.bindString(2, str2);
        }
        return RxRoom.createObservable(this.__db, false, new String[]{"city"}, new CityQueryCallable(this, roomSqliteQueryAcquire, 4));
    }

    @Override
    public final List selectByNameAndIdSync(String str, String str2, Long id) {
        ISpan span1 = Sentry.getSpan();
        ISpan span2 = null;
        if (span1 != null) {
            span2 = span1.startChild("db", "com.lorvotro.core.common.data.db.dao.CityDao");
        }
        // Placeholder 1 takes the province id even though id is the last argument. The two
        // patterns fill placeholders 2 and 3.
        RoomSQLiteQuery roomSqliteQueryAcquire = RoomSQLiteQuery.acquire("SELECT * FROM city WHERE  province_id = ? AND (name LIKE ? OR name LIKE ?)", 3);
        // A null id binds NULL, and province_id = NULL is never true, so the method then returns
        // an empty list.
        if (id == null) {
            roomSqliteQueryAcquire.bindNull(1);
        } else {
            roomSqliteQueryAcquire.bindLong(1, id.longValue());
        }
        if (str == null) {
            roomSqliteQueryAcquire.bindNull(2);
        } else {
            roomSqliteQueryAcquire.bindString(2, str);
        }
        if (str2 == null) {
            roomSqliteQueryAcquire.bindNull(3);
        } else {
            roomSqliteQueryAcquire.bindString(3, str2);
        }
        RoomDatabase room = this.__db;
        room.assertNotSuspendingTransaction();
        // The false argument asks for no cursor copy and the null argument gives no cancellation
        // signal. The query runs on the calling thread.
        Cursor cursorQuery = DBUtil.query(room, roomSqliteQueryAcquire, false, null);
        ArrayList arrayList;
        try {
            try {
                // Each lookup throws if the result has no such column. That exception takes the
                // INTERNAL_ERROR path below.
                int columnIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "id");
                int columnIndex2 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "province_id");
                int columnIndex3 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "province_name");
                int columnIndex4 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "name");
                int columnIndex5 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "slug");
                int columnIndex6 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "is_capital");
                int columnIndex7 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "allowed_to_filter_by_district");
                int columnIndex8 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "lat");
                int columnIndex9 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "lon");
                int columnIndex10 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "allowed_to_post_in_district");
                // The list is pre-sized to the row count. It is empty, not null, when nothing
                // matches.
                arrayList = new ArrayList(cursorQuery.getCount());
                while (cursorQuery.moveToNext()) {
                    long j = cursorQuery.getLong(columnIndex);
                    long j2 = cursorQuery.getLong(columnIndex2);
                    // Text columns come back as null when the stored value is SQL NULL, not as an
                    // empty string.
                    String string = cursorQuery.isNull(columnIndex3) ? null : cursorQuery.getString(columnIndex3);
                    String string2 = cursorQuery.isNull(columnIndex4) ? null : cursorQuery.getString(columnIndex4);
                    String string3 = cursorQuery.isNull(columnIndex5) ? null : cursorQuery.getString(columnIndex5);
                    // Boolean flags are stored as integers, and any nonzero value counts as true.
                    // For example, 2 reads as true and 0 as false.
                    boolean z = cursorQuery.getInt(columnIndex6) != 0;
                    boolean z2 = cursorQuery.getInt(columnIndex7) != 0;
                    String string4 = cursorQuery.isNull(columnIndex8) ? null : cursorQuery.getString(columnIndex8);
                    String string5 = cursorQuery.isNull(columnIndex9) ? null : cursorQuery.getString(columnIndex9);
                    boolean z3 = cursorQuery.getInt(columnIndex10) != 0;
                    // The arguments follow the order in which the column indexes were looked up
                    // above.
                    arrayList.add(new CityEntity(j, j2, string, string2, string3, z, z2, string4, string5, z3));
                }
            } catch (Exception error) {
                if (span2 != null) {
                    SpanStatus status2 = SpanStatus.INTERNAL_ERROR;
                    span2.setStatus(status2);
                    span2.setThrowable(error);
                }
                throw error;
            }
        } catch (Throwable th) {
            // On failure, the cursor is closed first, then the span is finished without a new
            // status, and the query goes back to the pool before the rethrow.
            cursorQuery.close();
            if (span2 != null) {
                span2.finish();
            }
            roomSqliteQueryAcquire.release();
            throw th;
        }
        cursorQuery.close();
        if (span2 != null) {
            SpanStatus status = SpanStatus.OK;
            // finish(status) sets OK and ends the span in one call on the success path.
            span2.finish(status);
        }
        roomSqliteQueryAcquire.release();
        return arrayList;
    }

    @Override
    public final List selectByNameSync(String str, String str2) {
        ISpan span1 = Sentry.getSpan();
        ISpan span2 = null;
        if (span1 != null) {
            span2 = span1.startChild("db", "com.lorvotro.core.common.data.db.dao.CityDao");
        }
        RoomSQLiteQuery roomSqliteQueryAcquire = RoomSQLiteQuery.acquire("SELECT * FROM city WHERE  name LIKE ? OR name LIKE ?", 2);
        if (str == null) {
            roomSqliteQueryAcquire.bindNull(1);
        } else {
            roomSqliteQueryAcquire.bindString(1, str);
        }
        if (str2 == null) {
            roomSqliteQueryAcquire.bindNull(2);
        } else {
            roomSqliteQueryAcquire.bindString(2, str2);
        }
        RoomDatabase room = this.__db;
        room.assertNotSuspendingTransaction();
        Cursor cursorQuery = DBUtil.query(room, roomSqliteQueryAcquire, false, null);
        ArrayList arrayList;
        try {
            try {
                int columnIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "id");
                int columnIndex2 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "province_id");
                int columnIndex3 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "province_name");
                int columnIndex4 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "name");
                int columnIndex5 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "slug");
                int columnIndex6 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "is_capital");
                int columnIndex7 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "allowed_to_filter_by_district");
                int columnIndex8 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "lat");
                int columnIndex9 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "lon");
                int columnIndex10 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "allowed_to_post_in_district");
                arrayList = new ArrayList(cursorQuery.getCount());
                while (cursorQuery.moveToNext()) {
                    long j = cursorQuery.getLong(columnIndex);
                    long j2 = cursorQuery.getLong(columnIndex2);
                    String string = cursorQuery.isNull(columnIndex3) ? null : cursorQuery.getString(columnIndex3);
                    String string2 = cursorQuery.isNull(columnIndex4) ? null : cursorQuery.getString(columnIndex4);
                    String string3 = cursorQuery.isNull(columnIndex5) ? null : cursorQuery.getString(columnIndex5);
                    boolean z = cursorQuery.getInt(columnIndex6) != 0;
                    boolean z2 = cursorQuery.getInt(columnIndex7) != 0;
                    String string4 = cursorQuery.isNull(columnIndex8) ? null : cursorQuery.getString(columnIndex8);
                    String string5 = cursorQuery.isNull(columnIndex9) ? null : cursorQuery.getString(columnIndex9);
                    boolean z3 = cursorQuery.getInt(columnIndex10) != 0;
                    arrayList.add(new CityEntity(j, j2, string, string2, string3, z, z2, string4, string5, z3));
                }
            } catch (Exception error) {
                if (span2 != null) {
                    SpanStatus status2 = SpanStatus.INTERNAL_ERROR;
                    span2.setStatus(status2);
                    span2.setThrowable(error);
                }
                throw error;
            }
        } catch (Throwable th) {
            cursorQuery.close();
            if (span2 != null) {
                span2.finish();
            }
            roomSqliteQueryAcquire.release();
            throw th;
        }
        cursorQuery.close();
        if (span2 != null) {
            SpanStatus status = SpanStatus.OK;
            span2.finish(status);
        }
        roomSqliteQueryAcquire.release();
        return arrayList;
    }

    @Override
    public final Observable selectMatchCaseSync(String str) {
        RoomSQLiteQuery roomSqliteQueryAcquire = RoomSQLiteQuery.acquire("SELECT * FROM city WHERE  name = ?", 1);
        if (str == null) {
            roomSqliteQueryAcquire.bindNull(1);
        } else {
            roomSqliteQueryAcquire.bindString(1, str);
        }
        return RxRoom.createObservable(this.__db, false, new String[]{"city"}, new CityQueryCallable(this, roomSqliteQueryAcquire, 5));
    }

    @Override
    public final CityEntity selectSync(long id) {
        ISpan span1 = Sentry.getSpan();
        ISpan span2 = null;
        if (span1 != null) {
            span2 = span1.startChild("db", "com.lorvotro.core.common.data.db.dao.CityDao");
        }
        RoomSQLiteQuery roomSqliteQueryAcquire = RoomSQLiteQuery.acquire("SELECT * FROM city WHERE id=?", 1);
        long j = id;
        roomSqliteQueryAcquire.bindLong(1, j);
        RoomDatabase room = this.__db;
        room.assertNotSuspendingTransaction();
        Cursor cursorQuery = DBUtil.query(room, roomSqliteQueryAcquire, false, null);
        CityEntity cityEntity = null;
        try {
            try {
                int iColumnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursorQuery, "id");
                int iColumnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "province_id");
                int iColumnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "province_name");
                int iColumnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "name");
                int iColumnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "slug");
                int iColumnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "is_capital");
                int iColumnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "allowed_to_filter_by_district");
                int iColumnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "lat");
                int iColumnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "lon");
                int iColumnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "allowed_to_post_in_district");
                // When moveToFirst finds no row, cityEntity stays null. When several rows come
                // back, only the first one is mapped.
                if (cursorQuery.moveToFirst()) {
                    long j2 = cursorQuery.getLong(iColumnIndexOrThrow);
                    long j3 = cursorQuery.getLong(iColumnIndexOrThrow2);
                    String string = cursorQuery.isNull(iColumnIndexOrThrow3) ? null : cursorQuery.getString(iColumnIndexOrThrow3);
                    String string2 = cursorQuery.isNull(iColumnIndexOrThrow4) ? null : cursorQuery.getString(iColumnIndexOrThrow4);
                    String string3 = cursorQuery.isNull(iColumnIndexOrThrow5) ? null : cursorQuery.getString(iColumnIndexOrThrow5);
                    boolean z = cursorQuery.getInt(iColumnIndexOrThrow6) != 0;
                    boolean z2 = cursorQuery.getInt(iColumnIndexOrThrow7) != 0;
                    String string4 = cursorQuery.isNull(iColumnIndexOrThrow8) ? null : cursorQuery.getString(iColumnIndexOrThrow8);
                    String string5 = cursorQuery.isNull(iColumnIndexOrThrow9) ? null : cursorQuery.getString(iColumnIndexOrThrow9);
                    boolean z3 = cursorQuery.getInt(iColumnIndexOrThrow10) != 0;
                    cityEntity = new CityEntity(j2, j3, string, string2, string3, z, z2, string4, string5, z3);
                }
            } catch (Exception e) {
                if (span2 != null) {
                    SpanStatus status2 = SpanStatus.INTERNAL_ERROR;
                    span2.setStatus(status2);
                    span2.setThrowable(e);
                }
                throw e;
            }
        } catch (Throwable th) {
            cursorQuery.close();
            if (span2 != null) {
                span2.finish();
            }
            roomSqliteQueryAcquire.release();
            throw th;
        }
        cursorQuery.close();
        if (span2 != null) {
            SpanStatus status = SpanStatus.OK;
            span2.finish(status);
        }
        roomSqliteQueryAcquire.release();
        return cityEntity;
    }

    @Override
    public final Flowable selectAll(List list) {
        StringBuilder sbNewStringBuilder = StringUtil.newStringBuilder();
        sbNewStringBuilder.append("SELECT * FROM city WHERE province_id IN (");
        int size = list.size();
        // One placeholder is added per element. For example, three ids produce "IN (?,?,?)", and
        // the elements are bound at indexes 1 to 3.
        StringUtil.appendPlaceholders(sbNewStringBuilder, size);
        sbNewStringBuilder.append(") ORDER BY name COLLATE UNICODE");
        RoomSQLiteQuery roomSqliteQueryAcquire = RoomSQLiteQuery.acquire(sbNewStringBuilder.toString(), size);
        int i = 1;
        for (Long l : (List<Long>) list) {
            // A null element is bound as NULL. It never satisfies IN, so it adds no rows.
            if (l == null) {
                roomSqliteQueryAcquire.bindNull(i);
            } else {
                roomSqliteQueryAcquire.bindLong(i, l.longValue());
            }
            i++;
        }
        // This uses callable variant 1 and re-emits whenever the city table changes.
        return RxRoom.createFlowable(this.__db, false, new String[]{"city"}, new CityQueryCallable(this, roomSqliteQueryAcquire, 1));
    }
}

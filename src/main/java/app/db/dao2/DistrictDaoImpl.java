/*
 * Reads and writes the district table through Room. Writes run inside a database transaction.
 * Reads either run a cursor query on the calling thread, or bind a query and hand it to a callable
 * that an Rx or coroutine wrapper runs later. Every blocking method wraps its work in a Sentry
 * child span under the current span, when one exists, marks it OK or INTERNAL_ERROR, and finishes
 * it on both success and failure. The three fields are built once in the constructor from the same
 * database and shared by every call. The blocking readers build each DistrictEntity from the eight
 * district columns, looked up by name.
 */
package app.db.dao2;

import app.db.dao.StatementQueries;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lorvotro.core.common.data.db.LorvotroDatabase_Impl;
import com.lorvotro.core.common.data.db.dao.DistrictDao;
import com.lorvotro.core.common.data.db.entity.DistrictEntity;

import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.flow.Flow;

public final class DistrictDaoImpl implements DistrictDao {
    /**
     * Room database used by every method for transactions, direct queries and change tracking of
     * the district table.
     */
    public final LorvotroDatabase_Impl db;
    /**
     * Built once and reused by both insert and insertAll; its inserts always run inside the
     * transaction those methods open.
     */
    public final EntityInsertAdapter insertionAdapter;
    /**
     * Statement holder for removeAll; each call acquires a statement from it and must hand it back
     * through release.
     */
    public final StatementQueries deleteAllStatement;

    public DistrictDaoImpl(LorvotroDatabase_Impl roomDatabase) {
        this.db = roomDatabase;
        this.insertionAdapter = new EntityInsertAdapter(roomDatabase, 16);
        this.deleteAllStatement = new StatementQueries(roomDatabase, 29);
    }

    @Override
    public final void insert(DistrictEntity districtEntity) {
        // Sentry.getSpan gives the active span, or null when nothing is being traced; in that case
        // no child span is made and every later span call is skipped.
        ISpan span = Sentry.getSpan();
        ISpan childSpan;
        if (span != null) {
            // The child span uses the operation "db" and the DAO interface name as its
            // description, so all district calls group together in traces.
            childSpan = span.startChild("db", "com.lorvotro.core.common.data.db.dao.DistrictDao");
        } else {
            childSpan = null;
        }
        // Room rejects a blocking call made inside a suspending transaction; checking before
        // beginTransaction makes that misuse fail before anything is written.
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            insertionAdapter.insert(districtEntity);
            // This is reached only if the insert did not throw, so endTransaction below commits on
            // success and rolls back otherwise.
            db.setTransactionSuccessful();
            if (childSpan != null) {
                childSpan.setStatus(SpanStatus.OK);
            }
        } catch (Exception e) {
            if (childSpan != null) {
                childSpan.setStatus(SpanStatus.INTERNAL_ERROR);
                childSpan.setThrowable(e);
            }
            // The exception is recorded on the span and then rethrown unchanged, so callers still
            // see the original database failure.
            throw e;
        } finally {
            // Runs on both paths, commit or rollback, before the span is finished, so the span's
            // duration covers the whole transaction.
            db.endTransaction();
            if (childSpan != null) {
                childSpan.finish();
            }
        }
    }

    @Override
    public final void insertAll(List<DistrictEntity> list) {
        ISpan span = Sentry.getSpan();
        ISpan childSpan;
        if (span != null) {
            childSpan = span.startChild("db", "com.lorvotro.core.common.data.db.dao.DistrictDao");
        } else {
            childSpan = null;
        }
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            insertionAdapter.insert(list);
            db.setTransactionSuccessful();
            if (childSpan != null) {
                childSpan.setStatus(SpanStatus.OK);
            }
        } catch (Exception e) {
            if (childSpan != null) {
                childSpan.setStatus(SpanStatus.INTERNAL_ERROR);
                childSpan.setThrowable(e);
            }
            throw e;
        } finally {
            db.endTransaction();
            if (childSpan != null) {
                childSpan.finish();
            }
        }
    }

    @Override
    public final void removeAll() {
        ISpan span = Sentry.getSpan();
        ISpan childSpan;
        if (span != null) {
            childSpan = span.startChild("db", "com.lorvotro.core.common.data.db.dao.DistrictDao");
        } else {
            childSpan = null;
        }
        db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction opens and is released in the nested
        // finally below, which still runs if endTransaction itself throws.
        SupportSQLiteStatement statement = deleteAllStatement.acquire();
        db.beginTransaction();
        try {
            // The count of deleted rows is discarded; callers learn only whether the delete
            // succeeded or threw.
            statement.executeUpdateDelete();
            db.setTransactionSuccessful();
            if (childSpan != null) {
                childSpan.setStatus(SpanStatus.OK);
            }
        } catch (Exception e) {
            if (childSpan != null) {
                childSpan.setStatus(SpanStatus.INTERNAL_ERROR);
                childSpan.setThrowable(e);
            }
            throw e;
        } finally {
            try {
                db.endTransaction();
            } finally {
                // Returning the statement here, after endTransaction, keeps it from being reused
                // while its transaction is still open.
                deleteAllStatement.release(statement);
            }
            if (childSpan != null) {
                childSpan.finish();
            }
        }
    }

    @Override
    public final Maybe<DistrictEntity> select(long id) {
        // SQLite parameter positions start at 1, so the id fills the single placeholder at
        // position 1.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM district WHERE id=?", 1);
        acquire.bindLong(1, id);
        // The query is built and bound now but runs only when the Maybe is subscribed;
        // Maybe.fromCallable completes empty if the callable returns null.
        return Maybe.fromCallable(new DistrictQueryCallable(this, acquire, 2));
    }

    @Override
    public final Flowable<List<DistrictEntity>> selectAll(long cityId) {
        // Lists one city's districts in name order under Android's UNICODE collation. RxRoom
        // re-runs the callable and emits a fresh list whenever the district table is invalidated.
        // The false argument means the read is not wrapped in a transaction.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM district WHERE city_id=? ORDER BY name COLLATE UNICODE", 1);
        acquire.bindLong(1, cityId);
        return RxRoom.createFlowable(this.db, false, new String[]{"district"}, new DistrictQueryCallable(this, acquire, 0));
    }

    @Override
    public final Flow<List<DistrictEntity>> selectAllFlow(long cityId) {
        // Same query and binding as selectAll, exposed as a coroutine Flow that CoroutinesRoom
        // re-emits after changes to the district table.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM district WHERE city_id=? ORDER BY name COLLATE UNICODE", 1);
        acquire.bindLong(1, cityId);
        return CoroutinesRoom.createFlow(this.db, false, new String[]{"district"}, new DistrictQueryCallable(this, acquire, 1));
    }

    @Override
    public final List<DistrictEntity> selectByCityId(Long cityId, String namePattern, String secondNamePattern) {
        ISpan span = Sentry.getSpan();
        ISpan childSpan;
        if (span != null) {
            childSpan = span.startChild("db", "com.lorvotro.core.common.data.db.dao.DistrictDao");
        } else {
            childSpan = null;
        }
        // Each nullable argument is bound as SQL NULL when absent. city_id=NULL is never true, so
        // a null cityId yields an empty list, while a null pattern only drops that LIKE
        // alternative. Example: cityId 5 with 'Al%' and '%al' returns city 5 districts whose names
        // start with Al or end with al.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM district WHERE city_id=? AND (name LIKE ? OR name LIKE ?)", 3);
        if (cityId == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindLong(1, cityId);
        }
        if (namePattern == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, namePattern);
        }
        if (secondNamePattern == null) {
            acquire.bindNull(3);
        } else {
            acquire.bindString(3, secondNamePattern);
        }
        db.assertNotSuspendingTransaction();
        // Runs the statement on the calling thread. false requests no cursor copy and null passes
        // no cancellation signal.
        Cursor query = DBUtil.query(db, acquire, false, null);
        ArrayList<DistrictEntity> arrayList;
        try {
            try {
                // Column positions are resolved once by name before the loop, so the column order
                // of SELECT * does not matter; a missing column throws here.
                int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "name");
                int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "city_id");
                int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "city_name");
                int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "province_id");
                int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "province_name");
                int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "show_in_post_listing");
                int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "show_in_filters");
                // The list is sized to the row count, so it never grows while filling.
                arrayList = new ArrayList<>(query.getCount());
                while (query.moveToNext()) {
                    // Nullable text columns stay null when NULL. Each flag column becomes true for
                    // any nonzero integer, e.g. 1 or 2 give true and 0 gives false.
                    arrayList.add(new DistrictEntity(query.getLong(columnIndexOrThrow), query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2), query.getLong(columnIndexOrThrow3), query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4), query.getLong(columnIndexOrThrow5), query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6), query.getInt(columnIndexOrThrow7) != 0, query.getInt(columnIndexOrThrow8) != 0));
                }
            } catch (Exception e) {
                if (childSpan != null) {
                    childSpan.setStatus(SpanStatus.INTERNAL_ERROR);
                    childSpan.setThrowable(e);
                }
                throw e;
            }
        } catch (Throwable t) {
            // This also catches non-Exception throwables, so the cursor is closed, the span
            // finished and the query released on any failure before rethrowing. Such throwables
            // reach here without an error status on the span.
            query.close();
            if (childSpan != null) {
                childSpan.finish();
            }
            acquire.release();
            throw t;
        }
        // Success order: close the cursor, finish the span with OK, then release the query, which
        // must not be touched after release.
        query.close();
        if (childSpan != null) {
            childSpan.finish(SpanStatus.OK);
        }
        acquire.release();
        return arrayList;
    }

    @Override
    public final Observable<List<DistrictEntity>> selectByCityIdSync(Long cityId, String namePattern, String secondNamePattern) {
        // Binds exactly as selectByCityId, but defers execution to an Observable that RxRoom
        // re-runs whenever the district table changes.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM district WHERE city_id=? AND (name LIKE ? OR name LIKE ?)", 3);
        if (cityId == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindLong(1, cityId);
        }
        if (namePattern == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, namePattern);
        }
        if (secondNamePattern == null) {
            acquire.bindNull(3);
        } else {
            acquire.bindString(3, secondNamePattern);
        }
        return RxRoom.createObservable(this.db, false, new String[]{"district"}, new DistrictQueryCallable(this, acquire, 3));
    }

    @Override
    public final List<DistrictEntity> selectByNameAndIdSync(String namePattern, String secondNamePattern, Long provinceId) {
        ISpan span = Sentry.getSpan();
        ISpan childSpan;
        if (span != null) {
            childSpan = span.startChild("db", "com.lorvotro.core.common.data.db.dao.DistrictDao");
        } else {
            childSpan = null;
        }
        // Filters on province_id instead of city_id; a null provinceId matches no rows, just as a
        // null city does.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM district WHERE province_id = ? AND  (name LIKE ? OR name LIKE ?)", 3);
        if (provinceId == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindLong(1, provinceId);
        }
        if (namePattern == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, namePattern);
        }
        if (secondNamePattern == null) {
            acquire.bindNull(3);
        } else {
            acquire.bindString(3, secondNamePattern);
        }
        db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(db, acquire, false, null);
        ArrayList<DistrictEntity> arrayList;
        try {
            try {
                int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "name");
                int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "city_id");
                int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "city_name");
                int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "province_id");
                int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "province_name");
                int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "show_in_post_listing");
                int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "show_in_filters");
                arrayList = new ArrayList<>(query.getCount());
                while (query.moveToNext()) {
                    arrayList.add(new DistrictEntity(query.getLong(columnIndexOrThrow), query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2), query.getLong(columnIndexOrThrow3), query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4), query.getLong(columnIndexOrThrow5), query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6), query.getInt(columnIndexOrThrow7) != 0, query.getInt(columnIndexOrThrow8) != 0));
                }
            } catch (Exception e) {
                if (childSpan != null) {
                    childSpan.setStatus(SpanStatus.INTERNAL_ERROR);
                    childSpan.setThrowable(e);
                }
                throw e;
            }
        } catch (Throwable t) {
            query.close();
            if (childSpan != null) {
                childSpan.finish();
            }
            acquire.release();
            throw t;
        }
        query.close();
        if (childSpan != null) {
            childSpan.finish(SpanStatus.OK);
        }
        acquire.release();
        return arrayList;
    }

    @Override
    public final List<DistrictEntity> selectByNameSync(String namePattern, String secondNamePattern) {
        ISpan span = Sentry.getSpan();
        ISpan childSpan;
        if (span != null) {
            childSpan = span.startChild("db", "com.lorvotro.core.common.data.db.dao.DistrictDao");
        } else {
            childSpan = null;
        }
        // No location filter: any district whose name matches either pattern is returned; with
        // both patterns null nothing matches.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM district WHERE  name LIKE ? OR name LIKE ?", 2);
        if (namePattern == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, namePattern);
        }
        if (secondNamePattern == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, secondNamePattern);
        }
        db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(db, acquire, false, null);
        ArrayList<DistrictEntity> arrayList;
        try {
            try {
                int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "name");
                int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "city_id");
                int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "city_name");
                int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "province_id");
                int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "province_name");
                int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "show_in_post_listing");
                int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "show_in_filters");
                arrayList = new ArrayList<>(query.getCount());
                while (query.moveToNext()) {
                    arrayList.add(new DistrictEntity(query.getLong(columnIndexOrThrow), query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2), query.getLong(columnIndexOrThrow3), query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4), query.getLong(columnIndexOrThrow5), query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6), query.getInt(columnIndexOrThrow7) != 0, query.getInt(columnIndexOrThrow8) != 0));
                }
            } catch (Exception e) {
                if (childSpan != null) {
                    childSpan.setStatus(SpanStatus.INTERNAL_ERROR);
                    childSpan.setThrowable(e);
                }
                throw e;
            }
        } catch (Throwable t) {
            query.close();
            if (childSpan != null) {
                childSpan.finish();
            }
            acquire.release();
            throw t;
        }
        query.close();
        if (childSpan != null) {
            childSpan.finish(SpanStatus.OK);
        }
        acquire.release();
        return arrayList;
    }

    @Override
    public final DistrictEntity selectSync(long id) {
        ISpan span = Sentry.getSpan();
        ISpan childSpan;
        if (span != null) {
            childSpan = span.startChild("db", "com.lorvotro.core.common.data.db.dao.DistrictDao");
        } else {
            childSpan = null;
        }
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM district WHERE id=?", 1);
        acquire.bindLong(1, id);
        this.db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.db, acquire, false, null);
        DistrictEntity districtEntity = null;
        try {
            try {
                int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "name");
                int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "city_id");
                int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "city_name");
                int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "province_id");
                int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "province_name");
                int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "show_in_post_listing");
                int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "show_in_filters");
                // moveToFirst is false for an empty result, so districtEntity stays null and null
                // is returned. Rows beyond the first are never read.
                if (query.moveToFirst()) {
                    districtEntity = new DistrictEntity(query.getLong(columnIndexOrThrow), query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2), query.getLong(columnIndexOrThrow3), query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4), query.getLong(columnIndexOrThrow5), query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6), query.getInt(columnIndexOrThrow7) != 0, query.getInt(columnIndexOrThrow8) != 0);
                }
            } catch (Exception e) {
                if (childSpan != null) {
                    childSpan.setStatus(SpanStatus.INTERNAL_ERROR);
                    childSpan.setThrowable(e);
                }
                throw e;
            }
        } catch (Throwable t) {
            query.close();
            if (childSpan != null) {
                childSpan.finish();
            }
            acquire.release();
            throw t;
        }
        query.close();
        if (childSpan != null) {
            childSpan.finish(SpanStatus.OK);
        }
        acquire.release();
        return districtEntity;
    }
}

/*
 * Reads and writes rows of the static_attribute table through the database object passed in,
 * wrapping blocking calls in child "db" spans of the current Sentry span. Writes (insert, refresh,
 * removeAll) each run inside one transaction that commits only when setTransactionSuccessful is
 * reached; refresh runs the interface's default body inside that transaction. Reads come in three
 * forms: selectAll returns a Flow that re-queries whenever the table changes, while select and
 * selectAllSync query on the calling thread and map each cursor row to a StaticAttributeEntity
 * with the same column-by-column conversion. Every pooled query or statement is released on both
 * the success and the failure path.
 */
package app.db.dao2;

import app.db.dao.RoomDaoCallable;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lorvotro.core.common.data.db.LorvotroDatabase_Impl;
import com.lorvotro.core.common.data.db.dao.StaticAttributeDao;
import com.lorvotro.core.common.data.db.entity.StaticAttributeEntity;


import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.flow.Flow;

import app.entity.TitleColor;

public final class StaticAttributeDaoImpl implements StaticAttributeDao {
    public final LorvotroDatabase_Impl __db;
    /**
     * Used only by insert, which passes it the whole list in a single call.
     */
    public final MultiEntityInsertAdapter __insertAdapterOfStaticAttributeEntity;
    /**
     * Pooled delete statement; removeAll borrows it with acquire and must hand it back with
     * release.
     */
    public final MultiTableDeleteStatement __preparedStmtOfRemoveAll;

    public StaticAttributeDaoImpl(LorvotroDatabase_Impl roomDatabase) {
        this.__db = roomDatabase;
        this.__insertAdapterOfStaticAttributeEntity = new MultiEntityInsertAdapter(roomDatabase, 0);
        this.__preparedStmtOfRemoveAll = new MultiTableDeleteStatement(roomDatabase, 16);
    }

    @Override // com.lorvotro.core.common.data.db.dao.StaticAttributeDao
    public void insert(List<StaticAttributeEntity> list) {
        String name = StaticAttributeDao.class.getName();
        ISpan span = Sentry.getSpan();
        // With no active span, startChild is null and all span calls are skipped.
        ISpan startChild = span != null ? span.startChild("db", name) : null;
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertAdapterOfStaticAttributeEntity.insert(list);
            // Without this mark, endTransaction rolls back, so a failure partway through the list
            // leaves the table as it was.
            this.__db.setTransactionSuccessful();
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
            this.__db.endTransaction();
            if (startChild != null) {
                startChild.finish();
            }
        }
    }

    @Override // com.lorvotro.core.common.data.db.dao.StaticAttributeDao
    public void refresh(List<StaticAttributeEntity> list) {
        String name = StaticAttributeDao.class.getName();
        ISpan span = Sentry.getSpan();
        ISpan startChild = span != null ? span.startChild("db", name) : null;
        this.__db.beginTransaction();
        try {
            // Runs the interface default body; its work shares this transaction, so it commits or
            // rolls back as one unit.
            StaticAttributeDao.super.refresh(list);
            this.__db.setTransactionSuccessful();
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
            this.__db.endTransaction();
            if (startChild != null) {
                startChild.finish();
            }
        }
    }

    @Override // com.lorvotro.core.common.data.db.dao.StaticAttributeDao
    public void removeAll() {
        String name = StaticAttributeDao.class.getName();
        ISpan span = Sentry.getSpan();
        ISpan startChild = span != null ? span.startChild("db", name) : null;
        this.__db.assertNotSuspendingTransaction();
        // Taken before the transaction begins; the nested finally below releases it even if
        // endTransaction throws.
        SupportSQLiteStatement acquire = this.__preparedStmtOfRemoveAll.acquire();
        this.__db.beginTransaction();
        try {
            // The returned row count is ignored.
            acquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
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
                this.__db.endTransaction();
            } finally {
                this.__preparedStmtOfRemoveAll.release(acquire);
            }
            if (startChild != null) {
                startChild.finish();
            }
        }
    }

    @Override // com.lorvotro.core.common.data.db.dao.StaticAttributeDao
    public Flow selectAll() {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM static_attribute", 0);
        // The Flow watches the static_attribute table and runs the callable again on each change,
        // so collectors get a fresh list after every insert, refresh or removeAll; false means the
        // query is not wrapped in a transaction.
        return CoroutinesRoom.Companion.createFlow(this.__db, false, new String[]{"static_attribute"}, new RoomDaoCallable(16, this, acquire));
    }

    @Override // com.lorvotro.core.common.data.db.dao.StaticAttributeDao
    public List<StaticAttributeEntity> select(List<Long> list) {
        String name = StaticAttributeDao.class.getName();
        ISpan span = Sentry.getSpan();
        ISpan startChild = span != null ? span.startChild("db", name) : null;
        // Builds the IN list at run time because its length equals the number of ids passed in.
        StringBuilder newStringBuilder = StringUtil.newStringBuilder();
        newStringBuilder.append("SELECT * FROM static_attribute WHERE id in (");
        int size = list.size();
        // One placeholder per id, e.g. ids [3, 7] give "SELECT * FROM static_attribute WHERE id in
        // (?,?)" bound with 3 at index 1 and 7 at index 2; an empty list gives "in ()", which
        // SQLite accepts and which matches no rows.
        StringUtil.appendPlaceholders(newStringBuilder, size);
        newStringBuilder.append(")");
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(newStringBuilder.toString(), size + 0);
        // SQLite bind indexes start at 1, so the counter advances once per id in list order.
        int i = 1;
        for (Long l : list) {
            // A null id is bound as NULL, and in SQLite NULL never equals any id, so it adds no
            // row.
            if (l == null) {
                acquire.bindNull(i);
            } else {
                acquire.bindLong(i, l.longValue());
            }
            i++;
        }
        this.__db.assertNotSuspendingTransaction();
        // Runs on the calling thread; the cursor must be closed on every path, which both the
        // catch block and the success path below do.
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        ArrayList arrayList;
        try {
            try {
                // Columns are looked up by name once per query, so the table's physical column
                // order does not matter; a missing column makes getColumnIndexOrThrow throw before
                // any row is read.
                int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "title");
                int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "order");
                int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "index");
                int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "is_required");
                int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "attribute_type");
                int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "localytics_key");
                int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "analytics_key");
                int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "group_name");
                int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "component_type");
                int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "is_last");
                int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "form_group_id");
                int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "form_group_order");
                int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "validations");
                int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "place_holder");
                int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "depended_attribute");
                int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query, "attribute_badge_title");
                int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query, "attribute_badge_color");
                // Sized from the cursor's row count so the list does not grow while rows are
                // added.
                arrayList = new ArrayList(query.getCount());
                while (query.moveToNext()) {
                    long j = query.getLong(columnIndexOrThrow);
                    String string = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                    int i2 = query.getInt(columnIndexOrThrow3);
                    int i3 = query.getInt(columnIndexOrThrow4);
                    // Stored as an integer; any non-zero value maps to true, e.g. 1 gives true and
                    // 0 gives false.
                    boolean z = query.getInt(columnIndexOrThrow5) != 0;
                    int i4 = query.getInt(columnIndexOrThrow6);
                    String string2 = query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7);
                    String string3 = query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8);
                    String string4 = query.isNull(columnIndexOrThrow9) ? null : query.getString(columnIndexOrThrow9);
                    int i5 = query.getInt(columnIndexOrThrow10);
                    boolean z2 = query.getInt(columnIndexOrThrow11) != 0;
                    // The badge is null only when both of its columns are null
                    arrayList.add(new StaticAttributeEntity(j, string, i2, i3, z, i4, (query.isNull(columnIndexOrThrow17) && query.isNull(columnIndexOrThrow18)) ? null : new TitleColor(query.isNull(columnIndexOrThrow17) ? null : query.getString(columnIndexOrThrow17), query.isNull(columnIndexOrThrow18) ? null : query.getString(columnIndexOrThrow18)), string2, string3, string4, i5, z2, query.getLong(columnIndexOrThrow12), query.getInt(columnIndexOrThrow13), query.isNull(columnIndexOrThrow14) ? null : query.getString(columnIndexOrThrow14), query.isNull(columnIndexOrThrow15) ? null : query.getString(columnIndexOrThrow15), query.getLong(columnIndexOrThrow16)));
                }
            } catch (Exception e) {
                if (startChild != null) {
                    startChild.setStatus(SpanStatus.INTERNAL_ERROR);
                    startChild.setThrowable(e);
                }
                throw e;
            }
        } catch (Throwable th) {
            // Failure path: close the cursor, finish the span without setting OK, and return the
            // query to its pool before rethrowing.
            query.close();
            if (startChild != null) {
                startChild.finish();
            }
            acquire.release();
            throw th;
        }
        // Success path does the same cleanup but finishes the span with OK.
        query.close();
        if (startChild != null) {
            startChild.finish(SpanStatus.OK);
        }
        acquire.release();
        return arrayList;
    }

    @Override // com.lorvotro.core.common.data.db.dao.StaticAttributeDao
    public List<StaticAttributeEntity> selectAllSync() {
        String name = StaticAttributeDao.class.getName();
        ISpan span = Sentry.getSpan();
        ISpan startChild = span != null ? span.startChild("db", name) : null;
        // Same query as selectAll, but run once on the calling thread and returned as a plain list
        // instead of an observed Flow.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM static_attribute", 0);
        this.__db.assertNotSuspendingTransaction();
        // No arguments are bound because the query has no placeholders.
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        ArrayList arrayList;
        try {
            try {
                int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "title");
                int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "order");
                int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "index");
                int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "is_required");
                int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "attribute_type");
                int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "localytics_key");
                int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "analytics_key");
                int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "group_name");
                int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "component_type");
                int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "is_last");
                int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "form_group_id");
                int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "form_group_order");
                int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "validations");
                int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "place_holder");
                int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "depended_attribute");
                int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query, "attribute_badge_title");
                int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query, "attribute_badge_color");
                // An empty table yields an empty list, never null.
                arrayList = new ArrayList(query.getCount());
                while (query.moveToNext()) {
                    long j = query.getLong(columnIndexOrThrow);
                    String string = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                    int i = query.getInt(columnIndexOrThrow3);
                    int i2 = query.getInt(columnIndexOrThrow4);
                    boolean z = query.getInt(columnIndexOrThrow5) != 0;
                    int i3 = query.getInt(columnIndexOrThrow6);
                    String string2 = query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7);
                    String string3 = query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8);
                    String string4 = query.isNull(columnIndexOrThrow9) ? null : query.getString(columnIndexOrThrow9);
                    int i4 = query.getInt(columnIndexOrThrow10);
                    // The row mapping below matches select exactly; a change to the entity or its
                    // columns must be made in both places.
                    boolean z2 = query.getInt(columnIndexOrThrow11) != 0;
                    // The badge is null only when both of its columns are null
                    arrayList.add(new StaticAttributeEntity(j, string, i, i2, z, i3, (query.isNull(columnIndexOrThrow17) && query.isNull(columnIndexOrThrow18)) ? null : new TitleColor(query.isNull(columnIndexOrThrow17) ? null : query.getString(columnIndexOrThrow17), query.isNull(columnIndexOrThrow18) ? null : query.getString(columnIndexOrThrow18)), string2, string3, string4, i4, z2, query.getLong(columnIndexOrThrow12), query.getInt(columnIndexOrThrow13), query.isNull(columnIndexOrThrow14) ? null : query.getString(columnIndexOrThrow14), query.isNull(columnIndexOrThrow15) ? null : query.getString(columnIndexOrThrow15), query.getLong(columnIndexOrThrow16)));
                }
            } catch (Exception e) {
                if (startChild != null) {
                    startChild.setStatus(SpanStatus.INTERNAL_ERROR);
                    startChild.setThrowable(e);
                }
                throw e;
            }
        } catch (Throwable th) {
            query.close();
            if (startChild != null) {
                startChild.finish();
            }
            acquire.release();
            throw th;
        }
        // Cleanup order matches the failure path: cursor first, then the span with OK, then the
        // pooled query.
        query.close();
        if (startChild != null) {
            startChild.finish(SpanStatus.OK);
        }
        acquire.release();
        return arrayList;
    }
}

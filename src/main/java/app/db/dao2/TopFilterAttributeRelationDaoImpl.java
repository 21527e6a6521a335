/*
 * Stores and reads links between top filters and attributes. insert and removeAll each run inside
 * a database transaction that commits only if the work returns normally. filterAttributes joins
 * the link table with the attribute table and maps each row to an AttributeEntity. Every method
 * opens a Sentry child span only when Sentry reports an active span, and it attaches any thrown
 * exception to that span before rethrowing.
 */
package app.db.dao2;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.entity.TitleColor;

import com.lorvotro.core.common.data.db.LorvotroDatabase_Impl;
import com.lorvotro.core.common.data.db.dao.TopFilterAttributeRelationDao;
import com.lorvotro.core.common.data.db.entity.AttributeEntity;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.List;

public final class TopFilterAttributeRelationDaoImpl implements TopFilterAttributeRelationDao {
    public final LorvotroDatabase_Impl database;
    /**
     * Built once in the constructor and shared by every insert call on this DAO.
     */
    public final MultiEntityInsertAdapter insertAdapter;
    /**
     * Reusable DELETE statement that removeAll checks out for each call and must give back with
     * release afterwards.
     */
    public final MultiTableDeleteStatement removeAllStatement;

    public TopFilterAttributeRelationDaoImpl( LorvotroDatabase_Impl __db) {
        this.database = __db;
        this.insertAdapter = new MultiEntityInsertAdapter(__db, 2);
        this.removeAllStatement = new MultiTableDeleteStatement(__db, 18);
    }

    @Override // com.lorvotro.core.common.data.db.dao.TopFilterAttributeRelationDao
    public final void insert( final List models) {
        // When no span is active, sentryTracer stays null and every later tracing step is skipped.
        ISpan sentryUtilGetSpan = Sentry.getSpan();
        final ISpan sentryTracer = sentryUtilGetSpan != null ? sentryUtilGetSpan.startChild("db", "com.lorvotro.core.common.data.db.dao.TopFilterAttributeRelationDao") : null;
        // Room guard that fails fast when this is called from inside a suspending transaction,
        // before any transaction is opened.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            try {
                this.insertAdapter.insert(models);
                // Marked successful only after the whole list has been inserted. If insert throws,
                // this line is skipped, and endTransaction in the finally rolls back the batch, so
                // a failing list leaves no partial rows.
                this.database.setTransactionSuccessful();
                if (sentryTracer != null) {
                    sentryTracer.setStatus(SpanStatus.OK);
                }
            } catch (Exception th) {
                if (sentryTracer != null) {
                    sentryTracer.setStatus(SpanStatus.INTERNAL_ERROR);
                    sentryTracer.setThrowable(th);
                }
                throw th;
            }
        } finally {
            // Runs on both paths, committing when the transaction was marked successful and
            // rolling back otherwise; the span is finished after that, so its duration includes
            // the commit.
            this.database.endTransaction();
            if (sentryTracer != null) {
                sentryTracer.finish();
            }
        }
    }

    @Override // com.lorvotro.core.common.data.db.dao.TopFilterAttributeRelationDao
    public final void removeAll() {
        ISpan sentryUtilGetSpan = Sentry.getSpan();
        final ISpan sentryTracer = sentryUtilGetSpan != null ? sentryUtilGetSpan.startChild("db", "com.lorvotro.core.common.data.db.dao.TopFilterAttributeRelationDao") : null;
        this.database.assertNotSuspendingTransaction();
        // Checked out before the transaction opens and handed back through release in the nested
        // finally below.
        SupportSQLiteStatement statementAcquire = this.removeAllStatement.acquire();
        this.database.beginTransaction();
        try {
            try {
                statementAcquire.executeUpdateDelete();
                this.database.setTransactionSuccessful();
                if (sentryTracer != null) {
                    sentryTracer.setStatus(SpanStatus.OK);
                }
            } catch (Exception th) {
                if (sentryTracer != null) {
                    sentryTracer.setStatus(SpanStatus.INTERNAL_ERROR);
                    sentryTracer.setThrowable(th);
                }
                throw th;
            }
        } finally {
            // The nested finally releases the statement even if endTransaction itself throws, and
            // the span is finished only after both.
            try {
                this.database.endTransaction();
            } finally {
                this.removeAllStatement.release(statementAcquire);
            }
            if (sentryTracer != null) {
                sentryTracer.finish();
            }
        }
    }

    @Override // com.lorvotro.core.common.data.db.dao.TopFilterAttributeRelationDao
    public final List<AttributeEntity> filterAttributes( long topFilterId) {
        ISpan sentryUtilGetSpan = Sentry.getSpan();
        final ISpan sentryTracer = sentryUtilGetSpan != null ? sentryUtilGetSpan.startChild("db", "com.lorvotro.core.common.data.db.dao.TopFilterAttributeRelationDao") : null;
        // One bind argument, the top filter id. The join returns only attribute columns, one row
        // per link row whose attribute_id matches an attribute id. There is no ORDER BY, so the
        // list order is whatever SQLite yields.
        final RoomSQLiteQuery roomSQLiteQueryAcquire = RoomSQLiteQuery.acquire("SELECT attribute.* FROM top_filter_attribute_relation INNER JOIN attribute ON top_filter_attribute_relation.attribute_id=attribute.id WHERE top_filter_attribute_relation.top_filter_id=?", 1);
        roomSQLiteQueryAcquire.bindLong(1, topFilterId);
        this.database.assertNotSuspendingTransaction();
        // The cursor is opened on the calling thread and must be closed on both the success and
        // the failure exit below.
        Cursor cursorQuery = DBUtil.query(this.database, roomSQLiteQueryAcquire, false, null);
        ArrayList arrayList;
        try {
            ISpan sentrySpan = null;
            try {
                // Column indexes are resolved by name once, before the loop; a missing column
                // throws before any row is read, and the catch blocks below report it.
                int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursorQuery, "id");
                int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "title");
                int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "order");
                int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "index");
                int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "is_required");
                int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "attribute_type");
                int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "localytics_key");
                int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "is_separated");
                int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "group_name");
                int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "query_key");
                int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "component_type");
                int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "view_place_filter");
                int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "view_place_post_ad");
                int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "view_place_send_resume");
                int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "view_place_detail");
                int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "is_last");
                int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "form_group_id");
                int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "form_group_order");
                int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "validations");
                int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "place_holder");
                int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "style");
                int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "attribute_badge_title");
                int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "attribute_badge_color");
                // Presized to the row count; a top filter id with no links gives an empty list,
                // not null.
                arrayList = new ArrayList(cursorQuery.getCount());
                while (cursorQuery.moveToNext()) {
                    long j = cursorQuery.getLong(columnIndexOrThrow);
                    String string = cursorQuery.isNull(columnIndexOrThrow2) ? null : cursorQuery.getString(columnIndexOrThrow2);
                    int i = cursorQuery.getInt(columnIndexOrThrow3);
                    int i2 = cursorQuery.getInt(columnIndexOrThrow4);
                    // Integer flags become booleans where any nonzero value counts as true, so 1
                    // or 2 give true and 0 gives false; the other boolean fields below follow the
                    // same rule.
                    boolean z = cursorQuery.getInt(columnIndexOrThrow5) != 0;
                    int i3 = cursorQuery.getInt(columnIndexOrThrow6);
                    String string2 = cursorQuery.isNull(columnIndexOrThrow7) ? null : cursorQuery.getString(columnIndexOrThrow7);
                    boolean z2 = cursorQuery.getInt(columnIndexOrThrow8) != 0;
                    String string3 = cursorQuery.isNull(columnIndexOrThrow9) ? null : cursorQuery.getString(columnIndexOrThrow9);
                    String string4 = cursorQuery.isNull(columnIndexOrThrow10) ? null : cursorQuery.getString(columnIndexOrThrow10);
                    int i4 = cursorQuery.getInt(columnIndexOrThrow11);
                    boolean z3 = cursorQuery.getInt(columnIndexOrThrow12) != 0;
                    boolean z4 = cursorQuery.getInt(columnIndexOrThrow13) != 0;
                    boolean z5 = cursorQuery.getInt(columnIndexOrThrow14) != 0;
                    boolean z6 = cursorQuery.getInt(columnIndexOrThrow15) != 0;
                    boolean z7 = cursorQuery.getInt(columnIndexOrThrow16) != 0;
                    long j2 = cursorQuery.getLong(columnIndexOrThrow17);
                    int i5 = cursorQuery.getInt(columnIndexOrThrow18);
                    String string5 = cursorQuery.isNull(columnIndexOrThrow19) ? null : cursorQuery.getString(columnIndexOrThrow19);
                    String string6 = cursorQuery.isNull(columnIndexOrThrow20) ? null : cursorQuery.getString(columnIndexOrThrow20);
                    String string7 = cursorQuery.isNull(columnIndexOrThrow21) ? null : cursorQuery.getString(columnIndexOrThrow21);
                    // The badge pair becomes a TitleColor only when at least one of its two
                    // columns is non-null; its first argument comes from attribute_badge_title. A
                    // title of "New" with a NULL color gives TitleColor("New", null), and two
                    // NULLs give null. The badge sits right after attribute_type in the
                    // constructor, not in column order.
                    arrayList.add(new AttributeEntity(j, string, i, i2, z, i3, cursorQuery.isNull(columnIndexOrThrow22) && cursorQuery.isNull(columnIndexOrThrow23) ? null : new TitleColor(cursorQuery.isNull(columnIndexOrThrow22) ? null : cursorQuery.getString(columnIndexOrThrow22), cursorQuery.isNull(columnIndexOrThrow23) ? null : cursorQuery.getString(columnIndexOrThrow23)), string2, z2, string3, string4, i4, z3, z4, z5, z6, z7, j2, i5, string5, string6, string7));
                }
            } catch (Exception th) {
                // Tags the span with the error and rethrows, and the outer catch then does the
                // cleanup.
                sentrySpan = sentryTracer;
                if (sentrySpan != null) {
                    sentrySpan.setStatus(SpanStatus.INTERNAL_ERROR);
                    sentrySpan.setThrowable(th);
                }
                throw th;
            }
        } catch (Throwable th2) {
            // Failure cleanup closes the cursor, finishes the span without an OK status, returns
            // the pooled query, and then lets the original throwable propagate.
            cursorQuery.close();
            if (sentryTracer != null) {
                sentryTracer.finish();
            }
            roomSQLiteQueryAcquire.release();
            throw th2;
        }
        // Success cleanup mirrors the failure path but finishes the span as OK; after release the
        // query belongs to Room's pool again and must not be touched.
        cursorQuery.close();
        if (sentryTracer != null) {
            sentryTracer.finish(SpanStatus.OK);
        }
        roomSQLiteQueryAcquire.release();
        return arrayList;
    }
}

/*
 * Runs a Room query against the database of a ProvinceDaoImpl and maps the result rows to
 * ProvinceEntity objects. The kind field picks the branch: kinds 0, 1 and 2 map every row into a
 * list, while any other value maps only the first row and returns null when there is none. Each
 * call opens a Sentry child "db" span if a span is active, closes the cursor on every path, and
 * finishes the span with OK on success or with the exception attached when an Exception ends the
 * mapping. call never releases the query, so it can be run again; it is released only in finalize.
 */
package app.db.dao2;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.lorvotro.core.common.data.db.entity.ProvinceEntity;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class ProvinceQueryTask implements Callable {
    // Selects which query variant this callable runs; 0-2 return a list, any other value a single row.
    public final int kind;
    /**
     * Supplies, through its db field, the database that every query runs on.
     */
    public final ProvinceDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public ProvinceQueryTask(ProvinceDaoImpl provinceDaoImpl, RoomSQLiteQuery roomSQLiteQuery, int i) {
        this.kind = i;
        this.dao = provinceDaoImpl;
        this.statement = roomSQLiteQuery;
    }

    /**
     * Every kind releases the statement the same way, returning it to Room's shared query pool;
     * since this depends on garbage collection, the moment of release is not fixed.
     */
    @Override
    public final void finalize() {
        switch (this.kind) {
            case 0:
                this.statement.release();
                return;
            case 1:
                this.statement.release();
                return;
            case 2:
                this.statement.release();
                return;
            default:
                this.statement.release();
                return;
        }
    }

    @Override
    public final Object call() {
        // Only the default branch differs in result type: it returns a single entity or null
        // instead of a list.
        switch (this.kind) {
            case 0:
                ISpan span = Sentry.getSpan();
                ISpan childSpan2;

                // Without an active Sentry span no child span is made, and every later span call
                // is skipped by its null check.
                if (span != null) {
                    childSpan2 = span.startChild("db", "com.lorvotro.core.common.data.db.dao.ProvinceDao");
                } else {
                    childSpan2 = null;
                }

                // The null cancellation signal means the query cannot be cancelled from outside
                // once it has started.
                Cursor query = DBUtil.query(this.dao.db, this.statement, false, null);
                ArrayList arrayList;
                try {
                    try {
                        // Column positions are looked up once by name before the loop; a missing
                        // column throws here, and the catch below records that on the span.
                        int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                        int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "name");
                        int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "slug");
                        int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "allowed_to_filter_by_city");
                        int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "is_top");
                        // The list is presized to the cursor's row count; for an empty result the
                        // loop never runs and an empty list, not null, is returned.
                        arrayList = new ArrayList(query.getCount());
                        while (query.moveToNext()) {
                            long id = query.getLong(columnIndexOrThrow);
                            // name and slug turn SQL NULL into Java null; the other three columns
                            // are read without a null check.
                            String name = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                            String slug = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                            // SQLite stores booleans as integers, so any nonzero value reads as
                            // true: 1 or 2 give true, 0 gives false.
                            boolean allowedToFilterByCity = query.getInt(columnIndexOrThrow4) != 0;
                            boolean isTop = query.getInt(columnIndexOrThrow5) != 0;
                            arrayList.add(new ProvinceEntity(id, name, slug, allowedToFilterByCity, isTop));
                        }
                    } catch (Exception e) {
                        if (childSpan2 != null) {
                            childSpan2.setStatus(SpanStatus.INTERNAL_ERROR);
                            childSpan2.setThrowable(e);
                        }
                        throw e;
                    }
                } catch (Throwable th) {
                    // The cursor is closed and the span finished before rethrowing, so a failed
                    // call leaves no cursor open.
                    query.close();
                    if (childSpan2 != null) {
                        childSpan2.finish();
                    }
                    throw th;
                }
                // On success the cursor is closed before the span ends, so the span's time
                // includes the close.
                query.close();

                if (childSpan2 != null) {
                    // Passing the status sets OK and ends the span in one call.
                    childSpan2.finish(SpanStatus.OK);
                }
                return arrayList;
            // Same mapping as kind 0 on the same statement field; only the kind value that selects
            // it differs, so a change to the columns or entity fields has to be made in every
            // branch.
            case 1:
                ISpan span2 = Sentry.getSpan();
                ISpan childSpan3;

                if (span2 != null) {
                    childSpan3 = span2.startChild("db", "com.lorvotro.core.common.data.db.dao.ProvinceDao");
                } else {
                    childSpan3 = null;
                }

                Cursor query2 = DBUtil.query(this.dao.db, this.statement, false, null);
                ArrayList arrayList2;
                try {
                    try {
                        int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query2, "id");
                        int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query2, "name");
                        int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query2, "slug");
                        int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query2, "allowed_to_filter_by_city");
                        int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query2, "is_top");
                        // As in kind 0, the list starts at the cursor's row count, so adding rows
                        // never has to grow it.
                        arrayList2 = new ArrayList(query2.getCount());
                        while (query2.moveToNext()) {
                            long id = query2.getLong(columnIndexOrThrow6);
                            String name = query2.isNull(columnIndexOrThrow7) ? null : query2.getString(columnIndexOrThrow7);
                            String slug = query2.isNull(columnIndexOrThrow8) ? null : query2.getString(columnIndexOrThrow8);
                            boolean allowedToFilterByCity = query2.getInt(columnIndexOrThrow9) != 0;
                            boolean isTop = query2.getInt(columnIndexOrThrow10) != 0;
                            arrayList2.add(new ProvinceEntity(id, name, slug, allowedToFilterByCity, isTop));
                        }
                    } catch (Exception e2) {
                        if (childSpan3 != null) {
                            childSpan3.setStatus(SpanStatus.INTERNAL_ERROR);
                            childSpan3.setThrowable(e2);
                        }
                        throw e2;
                    }
                } catch (Throwable th2) {
                    query2.close();
                    if (childSpan3 != null) {
                        childSpan3.finish();
                    }
                    throw th2;
                }
                query2.close();

                if (childSpan3 != null) {
                    childSpan3.finish(SpanStatus.OK);
                }
                return arrayList2;
            // Third copy of the list mapping, returning the same ArrayList of ProvinceEntity.
            case 2:
                ISpan span3 = Sentry.getSpan();
                ISpan childSpan4;

                if (span3 != null) {
                    childSpan4 = span3.startChild("db", "com.lorvotro.core.common.data.db.dao.ProvinceDao");
                } else {
                    childSpan4 = null;
                }

                Cursor query3 = DBUtil.query(this.dao.db, this.statement, false, null);
                ArrayList arrayList3;
                try {
                    try {
                        int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query3, "id");
                        int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query3, "name");
                        int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query3, "slug");
                        int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query3, "allowed_to_filter_by_city");
                        int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query3, "is_top");
                        arrayList3 = new ArrayList(query3.getCount());
                        while (query3.moveToNext()) {
                            long id = query3.getLong(columnIndexOrThrow11);
                            String name = query3.isNull(columnIndexOrThrow12) ? null : query3.getString(columnIndexOrThrow12);
                            String slug = query3.isNull(columnIndexOrThrow13) ? null : query3.getString(columnIndexOrThrow13);
                            boolean allowedToFilterByCity = query3.getInt(columnIndexOrThrow14) != 0;
                            boolean isTop = query3.getInt(columnIndexOrThrow15) != 0;
                            arrayList3.add(new ProvinceEntity(id, name, slug, allowedToFilterByCity, isTop));
                        }
                    } catch (Exception e3) {
                        if (childSpan4 != null) {
                            childSpan4.setStatus(SpanStatus.INTERNAL_ERROR);
                            childSpan4.setThrowable(e3);
                        }
                        throw e3;
                    }
                } catch (Throwable th3) {
                    query3.close();
                    if (childSpan4 != null) {
                        childSpan4.finish();
                    }
                    throw th3;
                }
                query3.close();

                if (childSpan4 != null) {
                    childSpan4.finish(SpanStatus.OK);
                }
                return arrayList3;
            // Any kind other than 0, 1 or 2, negative values included, lands here and yields one
            // entity or null.
            default:
                ISpan span4 = Sentry.getSpan();
                ISpan childSpan5;

                if (span4 != null) {
                    childSpan5 = span4.startChild("db", "com.lorvotro.core.common.data.db.dao.ProvinceDao");
                } else {
                    childSpan5 = null;
                }

                Cursor query4 = DBUtil.query(this.dao.db, this.statement, false, null);
                // The entity starts as null, so an empty result returns null rather than throwing.
                ProvinceEntity entity = null;
                try {
                    try {
                        int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query4, "id");
                        int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query4, "name");
                        int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query4, "slug");
                        int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(query4, "allowed_to_filter_by_city");
                        int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(query4, "is_top");

                        // Only the first row is read and any further rows are ignored; a three-row
                        // result, for example, gives just the entity of row one.
                        if (query4.moveToFirst()) {
                            long id = query4.getLong(columnIndexOrThrow16);
                            String name = query4.isNull(columnIndexOrThrow17) ? null : query4.getString(columnIndexOrThrow17);
                            String slug = query4.isNull(columnIndexOrThrow18) ? null : query4.getString(columnIndexOrThrow18);
                            boolean allowedToFilterByCity = query4.getInt(columnIndexOrThrow19) != 0;
                            boolean isTop = query4.getInt(columnIndexOrThrow20) != 0;
                            entity = new ProvinceEntity(id, name, slug, allowedToFilterByCity, isTop);
                        }
                    } catch (Exception e4) {
                        if (childSpan5 != null) {
                            childSpan5.setStatus(SpanStatus.INTERNAL_ERROR);
                            childSpan5.setThrowable(e4);
                        }
                        throw e4;
                    }
                } catch (Throwable th4) {
                    // As in the list branches, a failure closes the cursor and ends the span
                    // before the throwable is rethrown.
                    query4.close();
                    if (childSpan5 != null) {
                        childSpan5.finish();
                    }
                    throw th4;
                }
                query4.close();

                if (childSpan5 != null) {
                    childSpan5.finish(SpanStatus.OK);
                }
                // This is null when the cursor had no rows.
                return entity;
        }
    }
}

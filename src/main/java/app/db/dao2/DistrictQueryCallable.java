/*
 * Runs a prepared Room query against the DAO's database and turns the resulting rows into
 * DistrictEntity objects. When a Sentry span is active, it wraps the read in a child span. The
 * constructor captures a DAO, a query and a mode. call() then opens a cursor, resolves eight
 * column indexes by name, and builds either a list of entities or a single entity, depending on
 * the mode. The cursor is closed and the span finished on both the success and failure paths. The
 * query itself is released only when the object is finalized.
 */
package app.db.dao2;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.lorvotro.core.common.data.db.entity.DistrictEntity;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Each instance holds one query and can be called more than once, because call() never releases
 * the query; it stays bound until this object is finalized.
 */
public final class DistrictQueryCallable implements Callable {
    /**
     * Released in finalize(), so it stays usable for every call() until the instance is collected.
     */
    public final RoomSQLiteQuery query;
    /**
     * Only its db field is used, as the database that DBUtil.query runs against.
     */
    public final DistrictDaoImpl dao;
    // Selects the query variant; case 2 reads a single row, the others read a list
    public final int mode;

    /**
     * Stores the arguments without checking them; a mode outside 0 to 2 takes the default branch
     * in both call() and finalize().
     */
    public DistrictQueryCallable(DistrictDaoImpl districtDaoImpl, RoomSQLiteQuery roomSQLiteQuery, int mode) {
        this.mode = mode;
        this.dao = districtDaoImpl;
        this.query = roomSQLiteQuery;
    }

    /**
     * Every mode, including unknown ones, does the same thing: it returns the RoomSQLiteQuery to
     * Room when the garbage collector finalizes this object. Releasing it earlier would break
     * later calls to call(), since each call re-reads this.query.
     */
    @Override
    public final void finalize() {
        switch (this.mode) {
            case 0:
                this.query.release();
                return;
            case 1:
                this.query.release();
                return;
            case 2:
                this.query.release();
                return;
            default:
                this.query.release();
                return;
        }
    }

    /**
     * Modes 0 and 1 and the default return an ArrayList of DistrictEntity, possibly empty; mode 2
     * returns one DistrictEntity or null. The branches share the same span, cursor and cleanup
     * steps and differ only in how many rows they read.
     */
    @Override
    public final Object call() {
        switch (this.mode) {
            case 0:
                // Sentry.getSpan() is null when no span is active; then startChild stays null and
                // every span call below is skipped. Otherwise a child span with operation db is
                // opened before the query runs, so its duration covers the read.
                ISpan span = Sentry.getSpan();
                ISpan startChild = span != null ? span.startChild("db", "com.lorvotro.core.common.data.db.dao.DistrictDao") : null;
                // Opened before the try blocks, so only failures while reading the cursor are
                // recorded on the span below; false asks DBUtil not to copy the cursor, and null
                // passes no cancellation signal.
                Cursor cursor = DBUtil.query(this.dao.db, this.query, false, null);
                ArrayList arrayList;
                try {
                    try {
                        // Indexes are looked up by column name, so the query's column order does
                        // not matter; a missing column throws IllegalArgumentException, which the
                        // inner catch records on the span.
                        int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                        int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "city_id");
                        int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "city_name");
                        int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "province_id");
                        int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "province_name");
                        int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "show_in_post_listing");
                        int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "show_in_filters");
                        // Presizing to getCount() avoids growth while adding: with 3 rows the list
                        // starts with capacity 3 and ends with 3 entities, and with 0 rows an
                        // empty list, not null, is returned.
                        arrayList = new ArrayList(cursor.getCount());
                        while (cursor.moveToNext()) {
                            // Text columns map SQL NULL to null through isNull, while the id
                            // columns are read with getLong without a null check; the two flag
                            // columns become booleans by comparing to zero, so a stored 1 gives
                            // true and 0 gives false.
                            arrayList.add(new DistrictEntity(cursor.getLong(columnIndexOrThrow), cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2), cursor.getLong(columnIndexOrThrow3), cursor.isNull(columnIndexOrThrow4) ? null : cursor.getString(columnIndexOrThrow4), cursor.getLong(columnIndexOrThrow5), cursor.isNull(columnIndexOrThrow6) ? null : cursor.getString(columnIndexOrThrow6), cursor.getInt(columnIndexOrThrow7) != 0, cursor.getInt(columnIndexOrThrow8) != 0));
                        }
                    } catch (Exception e) {
                        // Only Exceptions get the INTERNAL_ERROR status and the attached
                        // throwable; they are then rethrown unchanged to the outer catch.
                        if (startChild != null) {
                            startChild.setStatus(SpanStatus.INTERNAL_ERROR);
                            startChild.setThrowable(e);
                        }
                        throw e;
                    }
                } catch (Throwable t) {
                    // The outer catch handles every Throwable, including rethrown Exceptions and
                    // Errors; it closes the cursor and finishes the span without a status
                    // argument, so any status set above is kept.
                    cursor.close();
                    if (startChild != null) {
                        startChild.finish();
                    }
                    throw t;
                }
                // On the success path the cursor is closed before the span finishes with OK, so
                // the span's duration includes the close.
                cursor.close();
                if (startChild != null) {
                    startChild.finish(SpanStatus.OK);
                }
                return arrayList;
            // Same steps as mode 0 with separate local variables; the result is again a list built
            // from every row.
            case 1:
                ISpan span3 = Sentry.getSpan();
                ISpan startChild2 = span3 != null ? span3.startChild("db", "com.lorvotro.core.common.data.db.dao.DistrictDao") : null;
                Cursor cursor2 = DBUtil.query(this.dao.db, this.query, false, null);
                ArrayList arrayList2;
                try {
                    try {
                        int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor2, "id");
                        int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor2, "name");
                        int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor2, "city_id");
                        int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursor2, "city_name");
                        int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursor2, "province_id");
                        int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursor2, "province_name");
                        int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(cursor2, "show_in_post_listing");
                        int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(cursor2, "show_in_filters");
                        arrayList2 = new ArrayList(cursor2.getCount());
                        while (cursor2.moveToNext()) {
                            arrayList2.add(new DistrictEntity(cursor2.getLong(columnIndexOrThrow9), cursor2.isNull(columnIndexOrThrow10) ? null : cursor2.getString(columnIndexOrThrow10), cursor2.getLong(columnIndexOrThrow11), cursor2.isNull(columnIndexOrThrow12) ? null : cursor2.getString(columnIndexOrThrow12), cursor2.getLong(columnIndexOrThrow13), cursor2.isNull(columnIndexOrThrow14) ? null : cursor2.getString(columnIndexOrThrow14), cursor2.getInt(columnIndexOrThrow15) != 0, cursor2.getInt(columnIndexOrThrow16) != 0));
                        }
                    } catch (Exception e) {
                        if (startChild2 != null) {
                            startChild2.setStatus(SpanStatus.INTERNAL_ERROR);
                            startChild2.setThrowable(e);
                        }
                        throw e;
                    }
                } catch (Throwable t) {
                    cursor2.close();
                    if (startChild2 != null) {
                        startChild2.finish();
                    }
                    throw t;
                }
                cursor2.close();
                if (startChild2 != null) {
                    startChild2.finish(SpanStatus.OK);
                }
                return arrayList2;
            case 2:
                ISpan span5 = Sentry.getSpan();
                ISpan startChild3 = span5 != null ? span5.startChild("db", "com.lorvotro.core.common.data.db.dao.DistrictDao") : null;
                Cursor cursor3 = DBUtil.query(this.dao.db, this.query, false, null);
                DistrictEntity districtEntity;
                try {
                    try {
                        int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(cursor3, "id");
                        int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(cursor3, "name");
                        int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(cursor3, "city_id");
                        int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(cursor3, "city_name");
                        int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(cursor3, "province_id");
                        int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(cursor3, "province_name");
                        int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(cursor3, "show_in_post_listing");
                        int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(cursor3, "show_in_filters");
                        // moveToFirst() returns false on an empty cursor, giving null; when
                        // several rows come back, only the first is mapped and the rest are
                        // ignored.
                        districtEntity = cursor3.moveToFirst() ? new DistrictEntity(cursor3.getLong(columnIndexOrThrow17), cursor3.isNull(columnIndexOrThrow18) ? null : cursor3.getString(columnIndexOrThrow18), cursor3.getLong(columnIndexOrThrow19), cursor3.isNull(columnIndexOrThrow20) ? null : cursor3.getString(columnIndexOrThrow20), cursor3.getLong(columnIndexOrThrow21), cursor3.isNull(columnIndexOrThrow22) ? null : cursor3.getString(columnIndexOrThrow22), cursor3.getInt(columnIndexOrThrow23) != 0, cursor3.getInt(columnIndexOrThrow24) != 0) : null;
                    } catch (Exception e) {
                        if (startChild3 != null) {
                            startChild3.setStatus(SpanStatus.INTERNAL_ERROR);
                            startChild3.setThrowable(e);
                        }
                        throw e;
                    }
                } catch (Throwable t) {
                    cursor3.close();
                    if (startChild3 != null) {
                        startChild3.finish();
                    }
                    throw t;
                }
                cursor3.close();
                if (startChild3 != null) {
                    startChild3.finish(SpanStatus.OK);
                }
                // May be null, so callers using mode 2 have to handle a district that was not
                // found.
                return districtEntity;
            // Any mode other than 0, 1 or 2 lands here and behaves like mode 0, returning a list
            // of all rows.
            default:
                ISpan span6 = Sentry.getSpan();
                ISpan startChild4 = span6 != null ? span6.startChild("db", "com.lorvotro.core.common.data.db.dao.DistrictDao") : null;
                Cursor cursor4 = DBUtil.query(this.dao.db, this.query, false, null);
                ArrayList arrayList3;
                try {
                    try {
                        int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(cursor4, "id");
                        int columnIndexOrThrow26 = CursorUtil.getColumnIndexOrThrow(cursor4, "name");
                        int columnIndexOrThrow27 = CursorUtil.getColumnIndexOrThrow(cursor4, "city_id");
                        int columnIndexOrThrow28 = CursorUtil.getColumnIndexOrThrow(cursor4, "city_name");
                        int columnIndexOrThrow29 = CursorUtil.getColumnIndexOrThrow(cursor4, "province_id");
                        int columnIndexOrThrow30 = CursorUtil.getColumnIndexOrThrow(cursor4, "province_name");
                        int columnIndexOrThrow31 = CursorUtil.getColumnIndexOrThrow(cursor4, "show_in_post_listing");
                        int columnIndexOrThrow32 = CursorUtil.getColumnIndexOrThrow(cursor4, "show_in_filters");
                        arrayList3 = new ArrayList(cursor4.getCount());
                        while (cursor4.moveToNext()) {
                            arrayList3.add(new DistrictEntity(cursor4.getLong(columnIndexOrThrow25), cursor4.isNull(columnIndexOrThrow26) ? null : cursor4.getString(columnIndexOrThrow26), cursor4.getLong(columnIndexOrThrow27), cursor4.isNull(columnIndexOrThrow28) ? null : cursor4.getString(columnIndexOrThrow28), cursor4.getLong(columnIndexOrThrow29), cursor4.isNull(columnIndexOrThrow30) ? null : cursor4.getString(columnIndexOrThrow30), cursor4.getInt(columnIndexOrThrow31) != 0, cursor4.getInt(columnIndexOrThrow32) != 0));
                        }
                    } catch (Exception e) {
                        if (startChild4 != null) {
                            startChild4.setStatus(SpanStatus.INTERNAL_ERROR);
                            startChild4.setThrowable(e);
                        }
                        throw e;
                    }
                } catch (Throwable t) {
                    cursor4.close();
                    if (startChild4 != null) {
                        startChild4.finish();
                    }
                    throw t;
                }
                // Closing here rather than in a finally block leaves the error path's close in the
                // outer catch, so the cursor is closed exactly once on each path.
                cursor4.close();
                if (startChild4 != null) {
                    startChild4.finish(SpanStatus.OK);
                }
                return arrayList3;
        }
    }
}

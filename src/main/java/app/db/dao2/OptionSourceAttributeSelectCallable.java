/*
 * Reads rows for an already bound query and maps each one to an OptionSourceAttributeEntity,
 * returning them as a list. OptionSourceAttributeDaoImpl creates one instance per query, case 0
 * for the Flow and case 1 for the Single. A Flow may invoke the callable many times, so the query
 * stays acquired until the callable is finalized instead of being released after each read. Each
 * read is traced as a Sentry child span when a span is active.
 */
package app.db.dao2;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.lorvotro.core.common.data.db.entity.OptionSourceAttributeEntity;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class OptionSourceAttributeSelectCallable implements Callable {
    public final int caseIndex;
    public final OptionSourceAttributeDaoImpl dao;
    public final RoomSQLiteQuery query;

    public OptionSourceAttributeSelectCallable(OptionSourceAttributeDaoImpl optionSourceAttributeDaoImpl, RoomSQLiteQuery roomSQLiteQuery, int i) {
        this.caseIndex = i;
        this.dao = optionSourceAttributeDaoImpl;
        this.query = roomSQLiteQuery;
    }

    @Override
    public final void finalize() {
        switch (this.caseIndex) {
            case 0:
                this.query.release();
                return;
            default:
                this.query.release();
                return;
        }
    }

    // Both cases read the same rows; case 0 backs the Flow query, the other the Single query.
    @Override
    public final Object call() {
        switch (this.caseIndex) {
            case 0:
                {
                    ISpan span = Sentry.getSpan();
                    ISpan childSpan = span != null ? span.startChild("db", "com.lorvotro.core.common.data.db.dao.OptionSourceAttributeDao") : null;
                    // false asks Room not to copy the cursor into memory first, and null means no
                    // cancellation signal.
                    Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
                    ArrayList arrayList;
                    try {
                        try {
                            // Each lookup throws IllegalArgumentException when the result lacks
                            // that column, so a schema mismatch fails before any row is read.
                            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                            int attributeIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attribute_id");
                            int optionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "option_id");
                            int relatedAttributeIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "related_attribute_id");
                            // The list is sized to the row count; an empty result gives an empty
                            // list, never null.
                            arrayList = new ArrayList(cursor.getCount());
                            while (cursor.moveToNext()) {
                                // Only id is checked for NULL and becomes a null string; the other
                                // three columns are read as longs.
                                arrayList.add(new OptionSourceAttributeEntity(cursor.isNull(idIndex) ? null : cursor.getString(idIndex), cursor.getLong(attributeIdIndex), cursor.getLong(optionIdIndex), cursor.getLong(relatedAttributeIdIndex)));
                            }
                        } catch (Exception e) {
                            if (childSpan != null) {
                                childSpan.setStatus(SpanStatus.INTERNAL_ERROR);
                                childSpan.setThrowable(e);
                            }
                            throw e;
                        }
                    } catch (Throwable th) {
                        cursor.close();
                        if (childSpan != null) {
                            childSpan.finish();
                        }
                        throw th;
                    }
                    cursor.close();
                    if (childSpan != null) {
                        // On success the span is finished and given OK status in the same call.
                        childSpan.finish(SpanStatus.OK);
                    }
                    return arrayList;
                }
            default:
                {
                    // Same mapping and cleanup as case 0.
                    ISpan span = Sentry.getSpan();
                    ISpan childSpan = span != null ? span.startChild("db", "com.lorvotro.core.common.data.db.dao.OptionSourceAttributeDao") : null;
                    Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
                    ArrayList arrayList;
                    try {
                        try {
                            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                            int attributeIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attribute_id");
                            int optionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "option_id");
                            int relatedAttributeIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "related_attribute_id");
                            arrayList = new ArrayList(cursor.getCount());
                            while (cursor.moveToNext()) {
                                arrayList.add(new OptionSourceAttributeEntity(cursor.isNull(idIndex) ? null : cursor.getString(idIndex), cursor.getLong(attributeIdIndex), cursor.getLong(optionIdIndex), cursor.getLong(relatedAttributeIdIndex)));
                            }
                        } catch (Exception e) {
                            if (childSpan != null) {
                                childSpan.setStatus(SpanStatus.INTERNAL_ERROR);
                                childSpan.setThrowable(e);
                            }
                            throw e;
                        }
                    } catch (Throwable th) {
                        cursor.close();
                        if (childSpan != null) {
                            childSpan.finish();
                        }
                        throw th;
                    }
                    cursor.close();
                    if (childSpan != null) {
                        childSpan.finish(SpanStatus.OK);
                    }
                    return arrayList;
                }
        }
    }
}

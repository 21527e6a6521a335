/*
 * Implements the option-source item DAO on the app's Room database: a batch insert, a
 * transactional wrapper around the interface's default refresh, a delete-all, and a blocking
 * lookup of items by related option id. Each operation opens a Sentry child span under the active
 * span, if there is one, records OK or the thrown exception, and finishes it once the database
 * work ends. Writes commit only when setTransactionSuccessful is reached before endTransaction, so
 * any exception rolls them back and is rethrown.
 */
package app.db.dao2;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;


import com.lorvotro.core.common.data.db.LorvotroDatabase_Impl;
import com.lorvotro.core.common.data.db.dao.OptionSourceItemDao;
import com.lorvotro.core.common.data.db.entity.OptionSourceItemEntity;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.List;

public final class OptionSourceItemDaoImpl implements OptionSourceItemDao {
    public final LorvotroDatabase_Impl database;
    public final EntityInsertAdapter insertionAdapter;
    public final MultiTableDeleteStatement __deleteAllStatement;

    public OptionSourceItemDaoImpl(LorvotroDatabase_Impl database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertAdapter(database, 23);
        this.__deleteAllStatement = new MultiTableDeleteStatement(database, 9);
    }

    @Override
    public final void insert(List list) {
        ISpan span = Sentry.getSpan();
        ISpan childSpan = span != null ? span.startChild("db", "com.lorvotro.core.common.data.db.dao.OptionSourceItemDao") : null;
        RoomDatabase db = this.database;
        // Fails fast if a coroutine transaction is open on this database, since this insert blocks
        // the calling thread.
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // All items share one transaction: if the third of five items fails, none of the five
            // stay inserted.
            this.insertionAdapter.insert(list);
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
    public final void refresh(List list) {
        ISpan span = Sentry.getSpan();
        ISpan childSpan = span != null ? span.startChild("db", "com.lorvotro.core.common.data.db.dao.OptionSourceItemDao") : null;
        RoomDatabase db = this.database;
        db.beginTransaction();
        try {
            try {
                // The default refresh from the interface runs inside this transaction, so its
                // steps land together or not at all.
                OptionSourceItemDao.super.refresh(list);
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
            }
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
        ISpan childSpan = span != null ? span.startChild("db", "com.lorvotro.core.common.data.db.dao.OptionSourceItemDao") : null;
        RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        SharedSQLiteStatement deleteStatement = this.__deleteAllStatement;
        // The shared statement is acquired before the transaction and released only after
        // endTransaction, in the nested finally below.
        SupportSQLiteStatement statement = deleteStatement.acquire();
        db.beginTransaction();
        try {
            try {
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
            }
        } finally {
            try {
                db.endTransaction();
            } finally {
                deleteStatement.release(statement);
            }
            if (childSpan != null) {
                childSpan.finish();
            }
        }
    }

    @Override
    public final List selectAll(long relatedOptionId) {
        ISpan span = Sentry.getSpan();
        ISpan childSpan = span != null ? span.startChild("db", "com.lorvotro.core.common.data.db.dao.OptionSourceItemDao") : null;
        // The query comes from Room's pool and is released on both the success and the failure
        // path below.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM option_source_item WHERE related_option_id = ?", 1);
        query.bindLong(1, relatedOptionId);
        RoomDatabase db = this.database;
        // As with the writes, this blocking read is refused while a coroutine transaction is open.
        db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(db, query, false, null);
        ArrayList arrayList;
        try {
            try {
                // A missing column throws here, before any row is mapped.
                int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int valueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "value");
                int relatedOptionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "related_option_id");
                arrayList = new ArrayList(cursor.getCount());
                while (cursor.moveToNext()) {
                    // Only value is checked for NULL and becomes a null string in the entity; id
                    // and related_option_id are read as longs.
                    arrayList.add(new OptionSourceItemEntity(cursor.getLong(idIndex), cursor.isNull(valueIndex) ? null : cursor.getString(valueIndex), cursor.getLong(relatedOptionIdIndex)));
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
            query.release();
            throw th;
        }
        cursor.close();
        if (childSpan != null) {
            childSpan.finish(SpanStatus.OK);
        }
        query.release();
        // An id with no matching items yields an empty list.
        return arrayList;
    }
}

/*
 * Data access for category–attribute relation rows, with each operation wrapped in a Sentry child
 * span. Writes (insert, refresh, removeAll) run inside a database transaction that is marked
 * successful only if the work finishes without throwing. The read (selectAll) maps cursor rows
 * into entities. Each operation records OK or INTERNAL_ERROR on its span and finishes the span
 * whether or not it fails. The constructor builds the helpers that the write paths reuse.
 */
package app.db.dao2;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.db.dao.StatementQueries;

import com.lorvotro.core.common.data.db.LorvotroDatabase_Impl;
import com.lorvotro.core.common.data.db.dao.CategoryAttributeRelationDao;
import com.lorvotro.core.common.data.db.entity.CategoryAttributeRelationEntity;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.List;

public final class CategoryAttributeRelationDaoImpl implements CategoryAttributeRelationDao {
    /**
     * Shared by every operation; the insert adapter and the shared statement are bound to this
     * same instance.
     */
    public final LorvotroDatabase_Impl db;
    public final EntityInsertAdapter insertAdapter;
    public final StatementQueries removeAllStatement;

    public CategoryAttributeRelationDaoImpl(LorvotroDatabase_Impl database) {
        this.db = database;
        // Reused for every batch passed to insert.
        this.insertAdapter = new EntityInsertAdapter(database, 8);
        // Held as a SharedSQLiteStatement so removeAll can acquire and release one compiled
        // statement instead of building a new one per call.
        this.removeAllStatement = new StatementQueries(database, 16);
    }

    @Override // com.lorvotro.core.common.data.db.dao.CategoryAttributeRelationDao
    public final void insert(List list) {
        // Each method opens a child span only when a span is already active; otherwise startChild
        // stays null, which is why every later span call checks it first.
        ISpan iSpan = Sentry.getSpan();
        ISpan startChild = iSpan != null ? iSpan.startChild("db", "com.lorvotro.core.common.data.db.dao.CategoryAttributeRelationDao") : null;
        LorvotroDatabase_Impl database = this.db;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // The whole list is written inside one transaction, so an exception part way through
            // rolls back every row of the batch.
            this.insertAdapter.insert(list);
            database.setTransactionSuccessful();
            if (startChild != null) {
                startChild.setStatus(SpanStatus.OK);
            }
        } catch (Exception e) {
            if (startChild != null) {
                startChild.setStatus(SpanStatus.INTERNAL_ERROR);
                startChild.setThrowable(e);
            }
            // The exception is rethrown after it is recorded, so callers still see the failure;
            // endTransaction then rolls back because the transaction was never marked successful.
            throw e;
        } finally {
            database.endTransaction();
            if (startChild != null) {
                startChild.finish();
            }
        }
    }

    @Override // com.lorvotro.core.common.data.db.dao.CategoryAttributeRelationDao
    public final void refresh(List list) {
        ISpan iSpan = Sentry.getSpan();
        ISpan startChild = iSpan != null ? iSpan.startChild("db", "com.lorvotro.core.common.data.db.dao.CategoryAttributeRelationDao") : null;
        LorvotroDatabase_Impl database = this.db;
        database.beginTransaction();
        try {
            // Delegates to the interface's default refresh; this override only adds the
            // transaction and the span around it, so all steps of that default run as one unit.
            CategoryAttributeRelationDao.super.refresh(list);
            database.setTransactionSuccessful();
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
            database.endTransaction();
            if (startChild != null) {
                startChild.finish();
            }
        }
    }

    @Override // com.lorvotro.core.common.data.db.dao.CategoryAttributeRelationDao
    public final void removeAll() {
        ISpan iSpan = Sentry.getSpan();
        ISpan startChild = iSpan != null ? iSpan.startChild("db", "com.lorvotro.core.common.data.db.dao.CategoryAttributeRelationDao") : null;
        LorvotroDatabase_Impl database = this.db;
        database.assertNotSuspendingTransaction();
        SharedSQLiteStatement sharedSQLiteStatement = this.removeAllStatement;
        // The statement is acquired before the transaction begins, so it must be released on every
        // path, including failure.
        SupportSQLiteStatement acquire = sharedSQLiteStatement.acquire();
        database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            database.setTransactionSuccessful();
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
            // The nested try makes sure the statement is released even if endTransaction itself
            // throws.
            try {
                database.endTransaction();
            } finally {
                sharedSQLiteStatement.release(acquire);
            }
            if (startChild != null) {
                startChild.finish();
            }
        }
    }

    @Override // com.lorvotro.core.common.data.db.dao.CategoryAttributeRelationDao
    public final List selectAll() {
        ISpan iSpan = Sentry.getSpan();
        ISpan startChild = iSpan != null ? iSpan.startChild("db", "com.lorvotro.core.common.data.db.dao.CategoryAttributeRelationDao") : null;
        // The query takes no bind arguments, hence the count of 0.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM category_attribute_relation", 0);
        LorvotroDatabase_Impl database = this.db;
        database.assertNotSuspendingTransaction();
        // No transaction is opened here; the read runs directly against the database.
        Cursor query = DBUtil.query(database, acquire, false, null);
        ArrayList arrayList;
        try {
            try {
                // Columns are looked up by name, and the lookup throws if a column is missing from
                // the result.
                int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "category_id");
                int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "attribute_id");
                // The list is sized from the row count, e.g. 3 rows give a capacity of 3.
                arrayList = new ArrayList(query.getCount());
                while (query.moveToNext()) {
                    // Only id is checked for null; a row with a NULL id, category_id 5 and
                    // attribute_id 9 becomes an entity with id null, 5 and 9.
                    arrayList.add(new CategoryAttributeRelationEntity(query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow), query.getLong(columnIndexOrThrow2), query.getLong(columnIndexOrThrow3)));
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
        // On success the same cleanup runs, but the span finishes with OK.
        query.close();
        if (startChild != null) {
            startChild.finish(SpanStatus.OK);
        }
        acquire.release();
        return arrayList;
    }
}

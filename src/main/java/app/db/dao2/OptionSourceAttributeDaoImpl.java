/*
 * Implements the option-source attribute DAO over the app's Room database: a batch insert, a
 * delete-all, a refresh that wraps the interface's default refresh in one transaction, and two
 * queries by attribute id. Writes run synchronously in a transaction and are traced as Sentry
 * child spans when a span is active. The queries bind their ids here and hand the query to
 * OptionSourceAttributeSelectCallable, which the returned Flow or Single invokes to read the rows.
 */
package app.db.dao2;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;


import com.lorvotro.core.common.data.db.LorvotroDatabase_Impl;
import com.lorvotro.core.common.data.db.dao.OptionSourceAttributeDao;

import io.reactivex.Single;
import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

public final class OptionSourceAttributeDaoImpl implements OptionSourceAttributeDao {
    public final LorvotroDatabase_Impl database;
    public final EntityInsertAdapter insertionAdapter;
    public final MultiTableDeleteStatement __deleteAllStatement;

    public OptionSourceAttributeDaoImpl(LorvotroDatabase_Impl database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertAdapter(database, 22);
        this.__deleteAllStatement = new MultiTableDeleteStatement(database, 8);
    }

    @Override
    public final void insert(List list) {
        ISpan span = Sentry.getSpan();
        ISpan childSpan = span != null ? span.startChild("db", "com.lorvotro.core.common.data.db.dao.OptionSourceAttributeDao") : null;
        RoomDatabase db = this.database;
        // Room rejects this blocking call if a coroutine transaction is open on the database.
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // The whole list goes through one transaction, so a failure on any item rolls back the
            // entire batch.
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
    public final void removeAll() {
        ISpan span = Sentry.getSpan();
        ISpan childSpan = span != null ? span.startChild("db", "com.lorvotro.core.common.data.db.dao.OptionSourceAttributeDao") : null;
        RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        SharedSQLiteStatement deleteStatement = this.__deleteAllStatement;
        // The statement is acquired before the transaction begins and released in the inner
        // finally after endTransaction, even when endTransaction throws.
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
    public final void refresh(List list) {
        ISpan span = Sentry.getSpan();
        ISpan childSpan = span != null ? span.startChild("db", "com.lorvotro.core.common.data.db.dao.OptionSourceAttributeDao") : null;
        RoomDatabase db = this.database;
        // Whatever the default refresh does commits or rolls back as one unit; unlike insert and
        // removeAll, this method makes no suspending-transaction check before starting.
        db.beginTransaction();
        try {
            try {
                // Calls the interface's own default refresh, not an override here.
                OptionSourceAttributeDao.super.refresh(list);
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
    public final Flow selectAttributes(List optionSourceAttributes) {
        // One placeholder is appended per id: three ids produce "... attribute_id in (?,?,?)".
        StringBuilder builder = StringUtil.newStringBuilder();
        builder.append("SELECT * FROM option_source_attributes WHERE option_source_attributes.attribute_id in (");
        int size = optionSourceAttributes.size();
        StringUtil.appendPlaceholders(builder, size);
        builder.append(")");
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.toString(), size);
        // Bind positions are 1-based and follow list order; a null id is bound as SQL NULL, which
        // matches no row under IN.
        int i = 1;
        for (Long l : (List<Long>) optionSourceAttributes) {
            if (l == null) {
                query.bindNull(i);
            } else {
                query.bindLong(i, l.longValue());
            }
            i++;
        }
        // The Flow re-runs the callable whenever option_source_attributes is invalidated, and
        // false means the read is not wrapped in a transaction; the query is released later by the
        // callable, not here.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"option_source_attributes"}, new OptionSourceAttributeSelectCallable(this, query, 0));
    }

    @Override
    public final Single selectAttributes(long attributeId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM option_source_attributes WHERE option_source_attributes.attribute_id = ?", 1);
        query.bindLong(1, attributeId);
        // Case 1 of the callable does the reading, and the Single emits the rows for this one
        // attribute id.
        return RxRoom.createSingle(new OptionSourceAttributeSelectCallable(this, query, 1));
    }
}

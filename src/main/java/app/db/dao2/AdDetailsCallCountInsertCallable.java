/*
 * Runs one insert of a call-count entity on the DAO implementation's database inside a
 * transaction, picking one of the implementation's two insertion adapters by a case index fixed at
 * construction. Each run opens a Sentry child span under the current span, if there is one, marks
 * it OK or INTERNAL_ERROR with the thrown exception, and finishes it after the transaction ends.
 * The call always returns null, so callers only learn whether it completed or failed.
 */
package app.db.dao2;

import androidx.room.RoomDatabase;

import com.lorvotro.core.common.data.db.entity.AdDetailsCallCountEntity;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.concurrent.Callable;

public final class AdDetailsCallCountInsertCallable implements Callable {
    public final int caseIndex;
    public final AdDetailsCallCountDao_Impl dao;
    public final AdDetailsCallCountEntity entity;

    public AdDetailsCallCountInsertCallable(AdDetailsCallCountDao_Impl adDetailsCallCountDao_Impl, AdDetailsCallCountEntity adDetailsCallCountEntity, int i) {
        this.caseIndex = i;
        this.dao = adDetailsCallCountDao_Impl;
        this.entity = adDetailsCallCountEntity;
    }

    // Case 0 inserts with the replacing adapter, any other case with the ignoring one.
    @Override
    public final Object call() {
        int i = this.caseIndex;
        AdDetailsCallCountEntity callCountEntity = this.entity;
        AdDetailsCallCountDao_Impl daoImpl = this.dao;
        switch (i) {
            case 0:
                ISpan span = Sentry.getSpan();
                // The child span exists only when Sentry has an active span, and every later use
                // checks for null, so the insert works the same with tracing off.
                ISpan childSpan = span != null ? span.startChild("db", "com.lorvotro.core.common.data.db.dao.AdDetailsCallCountDao") : null;
                RoomDatabase roomDatabase = daoImpl.__db;
                roomDatabase.beginTransaction();
                try {
                    try {
                        daoImpl.__insertAdapterOfAdDetailsCallCountEntity.insert(callCountEntity);
                        // The transaction must be marked successful before endTransaction runs in
                        // the finally block, otherwise the insert is rolled back.
                        roomDatabase.setTransactionSuccessful();
                        if (childSpan != null) {
                            childSpan.setStatus(SpanStatus.OK);
                        }
                        return null;
                    } catch (Exception e) {
                        if (childSpan != null) {
                            childSpan.setStatus(SpanStatus.INTERNAL_ERROR);
                            childSpan.setThrowable(e);
                        }
                        // The exception is rethrown after tagging the span, so the caller still
                        // sees the failure; the finally block then rolls back because the
                        // transaction was never marked successful.
                        throw e;
                    }
                } finally {
                    // endTransaction runs on success and failure alike, and the span is finished
                    // only after it so the span's timing covers the commit or rollback.
                    roomDatabase.endTransaction();
                    if (childSpan != null) {
                        childSpan.finish();
                    }
                }
            default:
                ISpan span2 = Sentry.getSpan();
                ISpan childSpan2 = span2 != null ? span2.startChild("db", "com.lorvotro.core.common.data.db.dao.AdDetailsCallCountDao") : null;
                RoomDatabase roomDatabase2 = daoImpl.__db;
                roomDatabase2.beginTransaction();
                try {
                    try {
                        // Transaction and span handling match case 0; only the adapter field
                        // differs.
                        daoImpl.__insertionAdapterOfAdDetailsCallCountEntity_1.insert(callCountEntity);
                        roomDatabase2.setTransactionSuccessful();
                        if (childSpan2 != null) {
                            childSpan2.setStatus(SpanStatus.OK);
                        }
                        return null;
                    } catch (Exception e2) {
                        if (childSpan2 != null) {
                            childSpan2.setStatus(SpanStatus.INTERNAL_ERROR);
                            childSpan2.setThrowable(e2);
                        }
                        throw e2;
                    }
                } finally {
                    roomDatabase2.endTransaction();
                    if (childSpan2 != null) {
                        childSpan2.finish();
                    }
                }
        }
    }
}

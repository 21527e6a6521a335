/*
 * Runs a Room query for HTTP transactions and maps every cursor row to an HttpTransaction, traced
 * as a Sentry "db" child span when a span is active. kind 0 returns the first row or null, and any
 * other kind returns the whole list. Columns are looked up by name, so a column the query leaves
 * out yields null, or the defaults described below for id and the plain-text flags.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import app.binding.TransactionDaoBinding;

import com.chuckerteam.chucker.internal.data.entity.HttpTransaction;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Reads HTTP transactions for the transaction DAO under a Sentry "db" child span. Kind 0 returns
 * the first row or null; kinds 1 to 3 return every row. The tuple queries select only some
 * columns, so each row fills the fields whose columns the query has.
 */
public final class TransactionQueryCallable implements Callable {
    public final TransactionDaoBinding dao;
    /**
     * The query stays held until finalize, so call may run it more than once.
     */
    public final RoomSQLiteQuery query;
    public final int kind;

    public TransactionQueryCallable(TransactionDaoBinding dao, RoomSQLiteQuery query, int kind) {
        this.dao = dao;
        this.query = query;
        this.kind = kind;
    }

    /**
     * The query is released only when this callable is garbage collected, not after each call.
     */
    @Override
    protected final void finalize() {
        query.release();
    }

    @Override
    public final Object call() {
        ISpan parent = Sentry.getSpan();
        ISpan span = parent == null ? null
                : parent.startChild("db", "com.chuckerteam.chucker.internal.data.room.HttpTransactionDao");
        // false means the cursor is not copied, so it stays open until the finally block.
        Cursor cursor = DBUtil.query((RoomDatabase) dao.first, query, false, null);
        try {
            // The list is sized to the row count up front, which avoids regrowing it.
            ArrayList<HttpTransaction> rows = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                rows.add(read(cursor));
            }
            if (span != null) {
                span.setStatus(SpanStatus.OK);
            }
            // kind 0 still reads every row, then keeps the first, or null if there are none.
            if (kind == 0) {
                return rows.isEmpty() ? null : rows.get(0);
            }
            return rows;
        } catch (RuntimeException e) {
            if (span != null) {
                span.setStatus(SpanStatus.INTERNAL_ERROR);
                span.setThrowable(e);
            }
            throw e;
        } finally {
            // The cursor is closed and the span finished on both the success and error paths.
            cursor.close();
            if (span != null) {
                span.finish();
            }
        }
    }

    private static HttpTransaction read(Cursor c) {
        HttpTransaction t = new HttpTransaction();
        Long id = getLong(c, "id");
        // A missing or NULL id becomes 0, since the id field takes a primitive.
        t.setId(id == null ? 0 : id);
        t.setRequestDate(getLong(c, "requestDate"));
        t.setResponseDate(getLong(c, "responseDate"));
        t.setTookMs(getLong(c, "tookMs"));
        t.setProtocol(getString(c, "protocol"));
        t.setMethod(getString(c, "method"));
        t.setUrl(getString(c, "url"));
        t.setHost(getString(c, "host"));
        t.setPath(getString(c, "path"));
        t.setScheme(getString(c, "scheme"));
        t.setResponseTlsVersion(getString(c, "responseTlsVersion"));
        t.setResponseCipherSuite(getString(c, "responseCipherSuite"));
        t.setRequestPayloadSize(getLong(c, "requestPayloadSize"));
        t.setRequestContentType(getString(c, "requestContentType"));
        t.setRequestHeaders(getString(c, "requestHeaders"));
        t.setRequestBody(getString(c, "requestBody"));
        Long requestPlain = getLong(c, "isRequestBodyPlainText");
        // Only a stored 0 reads as false, while NULL or a missing column reads as true: NULL→true,
        // 0→false, 1→true.
        t.setRequestBodyPlainText(requestPlain == null || requestPlain != 0);
        Long code = getLong(c, "responseCode");
        // The stored long is narrowed to int, and null stays null.
        t.setResponseCode(code == null ? null : code.intValue());
        t.setResponseMessage(getString(c, "responseMessage"));
        t.setError(getString(c, "error"));
        t.setResponsePayloadSize(getLong(c, "responsePayloadSize"));
        t.setResponseContentType(getString(c, "responseContentType"));
        t.setResponseHeaders(getString(c, "responseHeaders"));
        t.setResponseBody(getString(c, "responseBody"));
        Long responsePlain = getLong(c, "isResponseBodyPlainText");
        t.setResponseBodyPlainText(responsePlain == null || responsePlain != 0);
        int image = c.getColumnIndex("responseImageData");
        // The image blob is read only when its column exists and is not NULL.
        t.setResponseImageData(image < 0 || c.isNull(image) ? null : c.getBlob(image));
        return t;
    }

    private static Long getLong(Cursor c, String column) {
        // getColumnIndex gives -1 for a column the query did not select, which yields null.
        int index = c.getColumnIndex(column);
        return index < 0 || c.isNull(index) ? null : Long.valueOf(c.getLong(index));
    }

    private static String getString(Cursor c, String column) {
        int index = c.getColumnIndex(column);
        return index < 0 || c.isNull(index) ? null : c.getString(index);
    }
}

/*
 * Room update adapter that writes a whole HttpTransaction row back by its id. bind fills all 26
 * SET placeholders through bindColumns and then binds the id again at index 27 for the WHERE
 * clause. Nullable fields bind SQL NULL, booleans bind 1 or 0, and the image data binds as a blob.
 * With UPDATE OR REPLACE, a unique-constraint conflict replaces the conflicting row instead of
 * failing.
 */
package app.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.chuckerteam.chucker.internal.data.entity.HttpTransaction;

public final class TransactionUpdateAdapter extends EntityDeletionOrUpdateAdapter<HttpTransaction> {
  public TransactionUpdateAdapter(RoomDatabase db) {
    super(db);
  }

  public String createQuery() {
    // The column order here must match the bind indices in bindColumns; adding a column shifts the
    // WHERE id index past it.
    return "UPDATE OR REPLACE `transactions` SET `id` = ?,`requestDate` = ?,`responseDate` = ?,`tookMs` = ?,`protocol` = ?,`method` = ?,`url` = ?,`host` = ?,`path` = ?,`scheme` = ?,`responseTlsVersion` = ?,`responseCipherSuite` = ?,`requestPayloadSize` = ?,`requestContentType` = ?,`requestHeaders` = ?,`requestBody` = ?,`isRequestBodyPlainText` = ?,`responseCode` = ?,`responseMessage` = ?,`error` = ?,`responsePayloadSize` = ?,`responseContentType` = ?,`responseHeaders` = ?,`responseBody` = ?,`isResponseBodyPlainText` = ?,`responseImageData` = ? WHERE `id` = ?";
  }

  @Override()
  public void bind(SupportSQLiteStatement stmt, HttpTransaction value) {
    // For an id of 42, both index 1 and index 27 get 42, so the row keeps its own id.
    bindColumns(stmt, value);
    stmt.bindLong(27, value.getId());
  }

  /** Binds the 26 columns, in table order, to indices 1 to 26 (the insert binds the same). */
  static void bindColumns(SupportSQLiteStatement stmt, HttpTransaction value) {
    // The id comes back as a primitive long, so it has no null branch.
    stmt.bindLong(1, value.getId());
    // Each boxed field is checked first, because unboxing a null Long would throw
    // NullPointerException.
    if (value.getRequestDate() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindLong(2, value.getRequestDate());
    }
    if (value.getResponseDate() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindLong(3, value.getResponseDate());
    }
    if (value.getTookMs() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindLong(4, value.getTookMs());
    }
    if (value.getProtocol() == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, value.getProtocol());
    }
    if (value.getMethod() == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindString(6, value.getMethod());
    }
    if (value.getUrl() == null) {
      stmt.bindNull(7);
    } else {
      stmt.bindString(7, value.getUrl());
    }
    if (value.getHost() == null) {
      stmt.bindNull(8);
    } else {
      stmt.bindString(8, value.getHost());
    }
    if (value.getPath() == null) {
      stmt.bindNull(9);
    } else {
      stmt.bindString(9, value.getPath());
    }
    if (value.getScheme() == null) {
      stmt.bindNull(10);
    } else {
      stmt.bindString(10, value.getScheme());
    }
    if (value.getResponseTlsVersion() == null) {
      stmt.bindNull(11);
    } else {
      stmt.bindString(11, value.getResponseTlsVersion());
    }
    if (value.getResponseCipherSuite() == null) {
      stmt.bindNull(12);
    } else {
      stmt.bindString(12, value.getResponseCipherSuite());
    }
    if (value.getRequestPayloadSize() == null) {
      stmt.bindNull(13);
    } else {
      stmt.bindLong(13, value.getRequestPayloadSize());
    }
    if (value.getRequestContentType() == null) {
      stmt.bindNull(14);
    } else {
      stmt.bindString(14, value.getRequestContentType());
    }
    if (value.getRequestHeaders() == null) {
      stmt.bindNull(15);
    } else {
      stmt.bindString(15, value.getRequestHeaders());
    }
    if (value.getRequestBody() == null) {
      stmt.bindNull(16);
    } else {
      stmt.bindString(16, value.getRequestBody());
    }
    final int _tmp;
    // SQLite has no boolean type, so true is stored as 1 and false as 0.
    _tmp = (value.isRequestBodyPlainText() ? 1 : 0);
    stmt.bindLong(17, _tmp);
    if (value.getResponseCode() == null) {
      stmt.bindNull(18);
    } else {
      stmt.bindLong(18, value.getResponseCode());
    }
    if (value.getResponseMessage() == null) {
      stmt.bindNull(19);
    } else {
      stmt.bindString(19, value.getResponseMessage());
    }
    if (value.getError() == null) {
      stmt.bindNull(20);
    } else {
      stmt.bindString(20, value.getError());
    }
    if (value.getResponsePayloadSize() == null) {
      stmt.bindNull(21);
    } else {
      stmt.bindLong(21, value.getResponsePayloadSize());
    }
    if (value.getResponseContentType() == null) {
      stmt.bindNull(22);
    } else {
      stmt.bindString(22, value.getResponseContentType());
    }
    if (value.getResponseHeaders() == null) {
      stmt.bindNull(23);
    } else {
      stmt.bindString(23, value.getResponseHeaders());
    }
    if (value.getResponseBody() == null) {
      stmt.bindNull(24);
    } else {
      stmt.bindString(24, value.getResponseBody());
    }
    final int _tmp_1;
    _tmp_1 = (value.isResponseBodyPlainText() ? 1 : 0);
    // The same 1 or 0 encoding as index 17.
    stmt.bindLong(25, _tmp_1);
    if (value.getResponseImageData() == null) {
      stmt.bindNull(26);
    } else {
      // The image bytes are stored as a BLOB, the only binary column here.
      stmt.bindBlob(26, value.getResponseImageData());
    }
  }
}

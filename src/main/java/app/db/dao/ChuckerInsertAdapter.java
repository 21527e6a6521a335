/*
 * Gives one Room insertion adapter two targets, chosen by kind: kind 0 inserts into the
 * transactions table and hands binding to TransactionUpdateAdapter, and any other kind inserts
 * into throwables and binds its six columns here. Both statements use INSERT OR ABORT, so a
 * conflicting row fails the insert instead of replacing it.
 */
package app.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.chuckerteam.chucker.internal.data.entity.HttpTransaction;
import com.chuckerteam.chucker.internal.data.entity.RecordedThrowable;

/**
 * The HTTP inspector's insert adapters, named by its DAO constructors: kind 0 inserts an
 * HttpTransaction (a zero id lets the row id be generated), kind 1 a RecordedThrowable.
 */
public final class ChuckerInsertAdapter extends EntityInsertionAdapter<Object> {
    /**
     * The entity passed to bind must match this kind, or its cast throws.
     */
    public final int kind;

    public ChuckerInsertAdapter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public String createQuery() {
        if (kind == 0) {
            // nullif(?, 0) turns a bound id of 0 into NULL, so the row id is generated, while an
            // id of 7 is stored as 7.
            return "INSERT OR ABORT INTO `transactions` (`id`,`requestDate`,`responseDate`,`tookMs`,`protocol`,`method`,`url`,`host`,`path`,`scheme`,`responseTlsVersion`,`responseCipherSuite`,`requestPayloadSize`,`requestContentType`,`requestHeaders`,`requestBody`,`isRequestBodyPlainText`,`responseCode`,`responseMessage`,`error`,`responsePayloadSize`,`responseContentType`,`responseHeaders`,`responseBody`,`isResponseBodyPlainText`,`responseImageData`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }
        return "INSERT OR ABORT INTO `throwables` (`id`,`tag`,`date`,`clazz`,`message`,`content`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, Object entity) {
        if (kind == 0) {
            TransactionUpdateAdapter.bindColumns(stmt, (HttpTransaction) entity);
            return;
        }
        RecordedThrowable value = (RecordedThrowable) entity;
        // Nullable Long fields bind SQL NULL rather than being unboxed, which would throw on null.
        if (value.getId() == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindLong(1, value.getId());
        }
        // Placeholders are 1-based and follow the column order of the throwables query.
        bindText(stmt, 2, value.getTag());
        if (value.getDate() == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindLong(3, value.getDate());
        }
        bindText(stmt, 4, value.getClazz());
        bindText(stmt, 5, value.getMessage());
        bindText(stmt, 6, value.getContent());
    }

    /**
     * Binds a null string as SQL NULL, and any other text as it is.
     */
    private static void bindText(SupportSQLiteStatement stmt, int index, String text) {
        if (text == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindString(index, text);
        }
    }
}

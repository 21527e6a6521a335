/*
 * Maps MessageModel objects to rows of MESSAGE_MODEL for greenDAO. It creates and drops the
 * schema, binds an entity into a statement, and reads a cursor row back into an entity. The _id
 * key is the last column, at position 9, so key reads use offset plus 9 and binding uses slot 10.
 * _queryConferenceModel_Orders lists one conference's messages, oldest first. It uses a query that
 * is built once and shared across threads.
 */
package com.lorvotro.mobile.items.logic;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.List;

import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

import org.greenrobot.greendao.Property;

/**
 * DAO for table "MESSAGE_MODEL".
 */
public class MessageModelDao extends AbstractDao<MessageModel, Long> {

    public static final String TABLENAME = "MESSAGE_MODEL";

    /**
     * Built lazily on first use under the DAO's lock and then reused. Each call takes a
     * thread-local copy before setting its parameter.
     */
    private Query<MessageModel> conferenceModel_OrdersQuery;

    public MessageModelDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }

    public MessageModelDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Text columns accept NULL. The flags, type, conference id and timestamp are NOT NULL, so
        // bindValues binds them on every call. _id comes last, and as INTEGER PRIMARY KEY it takes
        // SQLite's rowid when left unbound. The index that follows leads with CONFERENCE_MODEL_ID,
        // the column the conference query filters on.
        db.execSQL("CREATE TABLE " + constraint + "\"MESSAGE_MODEL\" (" + //
                "\"DATE\" TEXT," + // 0: date
                "\"TEXT\" TEXT," + // 1: text
                "\"IS_READ\" INTEGER NOT NULL ," + // 2: isRead
                "\"TYPE_ID\" INTEGER NOT NULL ," + // 3: typeId
                "\"DATA\" TEXT," + // 4: data
                "\"CONFERENCE_MODEL_ID\" INTEGER NOT NULL ," + // 5: conferenceModelId
                "\"TIME_STAMP\" INTEGER NOT NULL ," + // 6: timeStamp
                "\"IS_MINE\" INTEGER NOT NULL ," + // 7: isMine
                "\"IS_SENT\" INTEGER NOT NULL ," + // 8: isSent
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT );"); // 9: id
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_MESSAGE_MODEL_CONFERENCE_MODEL_ID_TIME_STAMP_DESC" +
                " ON \"MESSAGE_MODEL\" (\"CONFERENCE_MODEL_ID\" ASC,\"TIME_STAMP\" DESC);");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MESSAGE_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MessageModel entity) {
        // Clearing first means that a null date, text, data or id leaves its slot NULL, instead of
        // a value left from a previous use of the statement.
        stmt.clearBindings();

        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(1, date);
        }

        String text = entity.getText();
        if (text != null) {
            stmt.bindString(2, text);
        }
        // Booleans go in as 1 or 0, and readEntity maps any nonzero value back to true.
        stmt.bindLong(3, entity.getIsRead() ? 1L : 0L);
        stmt.bindLong(4, entity.getTypeId());

        String data = entity.getData();
        if (data != null) {
            stmt.bindString(5, data);
        }
        stmt.bindLong(6, entity.getConferenceModelId());
        stmt.bindLong(7, entity.getTimeStamp());
        stmt.bindLong(8, entity.getIsMine() ? 1L : 0L);
        stmt.bindLong(9, entity.getIsSent() ? 1L : 0L);

        // id binds to slot 10 because _id is the tenth column. When id is null the slot stays
        // unbound, so SQLite assigns the key.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(10, id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MessageModel entity) {
        // Must stay in step with the DatabaseStatement overload, using the same slots and the same
        // null handling.
        stmt.clearBindings();

        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(1, date);
        }

        String text = entity.getText();
        if (text != null) {
            stmt.bindString(2, text);
        }
        stmt.bindLong(3, entity.getIsRead() ? 1L : 0L);
        stmt.bindLong(4, entity.getTypeId());

        String data = entity.getData();
        if (data != null) {
            stmt.bindString(5, data);
        }
        stmt.bindLong(6, entity.getConferenceModelId());
        stmt.bindLong(7, entity.getTimeStamp());
        stmt.bindLong(8, entity.getIsMine() ? 1L : 0L);
        stmt.bindLong(9, entity.getIsSent() ? 1L : 0L);

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(10, id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is at position 9. For example, with offset 0 it is read from cursor column 9.
        // NULL maps to null.
        return cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9);
    }

    /**
     * @inheritdoc
     */
    @Override
    public MessageModel readEntity(Cursor cursor, int offset) {
        // The arguments follow the ten-argument constructor, which takes id last to match the
        // column order.
        MessageModel entity = new MessageModel( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // date
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // text
                cursor.getShort(offset + 2) != 0, // isRead
                cursor.getInt(offset + 3), // typeId
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // data
                cursor.getLong(offset + 5), // conferenceModelId
                cursor.getLong(offset + 6), // timeStamp
                cursor.getShort(offset + 7) != 0, // isMine
                cursor.getShort(offset + 8) != 0, // isSent
                cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9) // id
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, MessageModel entity, int offset) {
        // Overwrites every field of an existing instance, nulls included, so nothing from an
        // earlier load survives.
        entity.setDate(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setText(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIsRead(cursor.getShort(offset + 2) != 0);
        entity.setTypeId(cursor.getInt(offset + 3));
        entity.setData(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setConferenceModelId(cursor.getLong(offset + 5));
        entity.setTimeStamp(cursor.getLong(offset + 6));
        entity.setIsMine(cursor.getShort(offset + 7) != 0);
        entity.setIsSent(cursor.getShort(offset + 8) != 0);
        entity.setId(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
    }

    @Override
    protected final Long updateKeyAfterInsert(MessageModel entity, long rowId) {
        // rowId is SQLite's rowid for the new row, which equals _id, and it becomes the message's
        // id.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(MessageModel entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MessageModel entity) {
        // Dereferences entity, so unlike getKey it cannot take null.
        return entity.getId() != null;
    }

    /**
     * Internal query to resolve the "orders" to-many relationship of ConferenceModel.
     */
    public List<MessageModel> _queryConferenceModel_Orders(long conferenceModelId) {
        // The lock guards only the building of the shared query, so two first callers cannot both
        // build it. Running the query happens outside the lock.
        synchronized (this) {
            if (conferenceModel_OrdersQuery == null) {
                QueryBuilder<MessageModel> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter 0. setParameter fills in the real conference id
                // on each call.
                queryBuilder.where(MessageModelDao.Properties.ConferenceModelId.eq(null));
                // Orders on T, the alias greenDAO gives the main table, so messages come back
                // oldest first by timestamp.
                queryBuilder.orderRaw("T.'TIME_STAMP' ASC");
                conferenceModel_OrdersQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns this thread's own copy, so setting the parameter does not
        // disturb a call running on another thread. For conference 42 the result lists every
        // message whose CONFERENCE_MODEL_ID is 42. A conference with no messages gives an empty
        // list.
        Query<MessageModel> query = conferenceModel_OrdersQuery.forCurrentThread();
        query.setParameter(0, Long.valueOf(conferenceModelId));
        return query.list();
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Properties of entity MessageModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
            /**
             * Positions 0 to 9 match the column order in createTable. Id is the only primary key
             * and comes last.
             */
            public final static Property Date = new Property(0, String.class, "date", false, "DATE");
            public final static Property Text = new Property(1, String.class, "text", false, "TEXT");
            public final static Property IsRead = new Property(2, boolean.class, "isRead", false, "IS_READ");
            public final static Property TypeId = new Property(3, int.class, "typeId", false, "TYPE_ID");
            public final static Property Data = new Property(4, String.class, "data", false, "DATA");
            public final static Property ConferenceModelId = new Property(5, long.class, "conferenceModelId", false, "CONFERENCE_MODEL_ID");
            public final static Property TimeStamp = new Property(6, long.class, "timeStamp", false, "TIME_STAMP");
            public final static Property IsMine = new Property(7, boolean.class, "isMine", false, "IS_MINE");
            public final static Property IsSent = new Property(8, boolean.class, "isSent", false, "IS_SENT");
            public final static Property Id = new Property(9, Long.class, "id", true, "_id");
        }
}

/*
 * Maps NotificationModel objects to the seven-column NOTIFICATION_MODEL table through greenDAO's
 * AbstractDao. A new notification is inserted with a null id, SQLite assigns the next
 * AUTOINCREMENT key, and updateKeyAfterInsert copies that key into the entity so later updates and
 * deletes find the row. bindValues writes parameters 1 to 7 and readEntity reads cursor columns
 * offset to offset + 6, both in the order of the Properties ordinals, so the three must change
 * together.
 */
package com.lorvotro.mobile.items.logic;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "NOTIFICATION_MODEL".
 */
public class NotificationModelDao extends AbstractDao<NotificationModel, Long> {

    public static final String TABLENAME = "NOTIFICATION_MODEL";

    public NotificationModelDao(DaoConfig config) {
        super(config);
    }

    public NotificationModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT keeps SQLite from reusing the key of a deleted notification. messageId,
        // isRead and notifyType are NOT NULL, and the text columns accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"NOTIFICATION_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"MESSAGE_ID\" INTEGER NOT NULL ," + // 1: messageId
                "\"TITLE\" TEXT ," + // 2: title
                "\"IMAGE\" TEXT ," + // 3: image
                "\"BUTTON_JSONS\" TEXT ," + // 4: buttonJsons
                "\"IS_READ\" INTEGER NOT NULL ," + // 5: isRead
                "\"NOTIFY_TYPE\" INTEGER NOT NULL);"); // 6: notifyType
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Dropping deletes all stored notifications along with the table.
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NOTIFICATION_MODEL\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, NotificationModel entity) {
        // Clearing first leaves every null field unbound, which SQLite treats as NULL, rather than
        // keeping the previous entity's values on a reused statement.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id leaves parameter 1 as NULL, which makes SQLite assign the key on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getMessageId());
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(4, image);
        }
        String buttonJsons = entity.getButtonJsons();
        if (buttonJsons != null) {
            stmt.bindString(5, buttonJsons);
        }
        // isRead goes in as 1 or 0, and notifyType is stored as its int value.
        stmt.bindLong(6, entity.getIsRead() ? 1L : 0L);
        stmt.bindLong(7, entity.getNotifyType());
    }

    /**
     * Same bindings for the platform SQLiteStatement; keep both overloads in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, NotificationModel entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getMessageId());
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(4, image);
        }
        String buttonJsons = entity.getButtonJsons();
        if (buttonJsons != null) {
            stmt.bindString(5, buttonJsons);
        }
        stmt.bindLong(6, entity.getIsRead() ? 1L : 0L);
        stmt.bindLong(7, entity.getNotifyType());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL key reads as null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public NotificationModel readEntity(Cursor cursor, int offset) {
        // Arguments read columns offset to offset + 6 in constructor order; messageId and
        // notifyType are read back as int.
        return new NotificationModel( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getInt(offset + 1), // messageId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // image
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // buttonJsons
                cursor.getShort(offset + 5) != 0, // isRead
                cursor.getInt(offset + 6) // notifyType
        );
    }

    @Override
    public void readEntity(Cursor cursor, NotificationModel entity, int offset) {
        // Overwrites every field of an existing object from the row, which refreshes an entity
        // already in memory.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMessageId(cursor.getInt(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setImage(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setButtonJsons(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setIsRead(cursor.getShort(offset + 5) != 0);
        entity.setNotifyType(cursor.getInt(offset + 6));
    }

    @Override
    protected final Long updateKeyAfterInsert(NotificationModel entity, long rowId) {
        // Example: when a notification is inserted with id null, SQLite returns row id 12 and the
        // entity's id becomes 12, so hasKey now returns true.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(NotificationModel entity) {
        return entity != null ? (Long) entity.getId() : null;
    }

    @Override
    public boolean hasKey(NotificationModel entity) {
        // Null means the notification has never been inserted.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** Properties of entity NotificationModel; usable in QueryBuilder and as column names. */
    public static class Properties {
        /**
         * Ordinals match the cursor positions readEntity uses; true marks id as the key stored in
         * _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property MessageId = new Property(1, int.class, "messageId", false, "MESSAGE_ID");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property Image = new Property(3, String.class, "image", false, "IMAGE");
        public final static Property ButtonJsons = new Property(4, String.class, "buttonJsons", false, "BUTTON_JSONS");
        public final static Property IsRead = new Property(5, boolean.class, "isRead", false, "IS_READ");
        public final static Property NotifyType = new Property(6, int.class, "notifyType", false, "NOTIFY_TYPE");
    }
}

/*
 * Stores ComplaintTypeModel objects in a two-column SQLite table through greenDAO. createTable and
 * dropTable manage the schema, bindValues writes the id and title into statements, and readEntity
 * builds a new object or refreshes an existing one from a cursor row. complaintTypeId in _id is
 * the key for readKey, getKey and updateKeyAfterInsert. Unlike the category and city DAOs, this
 * class stores no session and does not override attachEntity, so it gives entities no DaoSession.
 */
package com.lorvotro.mobile.items.logic;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.Property;

public class ComplaintTypeModelDao extends AbstractDao<ComplaintTypeModel, Long> {

    /**
     * Must match the table name written in createTable and dropTable.
     */
    public static final String TABLENAME = "COMPLAINT_TYPE_MODEL";

    public ComplaintTypeModelDao(DaoConfig config) {
        super(config);
    }

    public ComplaintTypeModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The column order here, in the bind calls, in readEntity and in Properties must agree:
        // _id first, then TITLE.
        db.execSQL("CREATE TABLE " + constraint + "\"COMPLAINT_TYPE_MODEL\" (" +
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: complaintTypeId
                "\"TITLE\" TEXT);"); // 1: title
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COMPLAINT_TYPE_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ComplaintTypeModel entity) {
        // Clearing first means a null title leaves parameter 2 unbound, so NULL is stored rather
        // than an earlier row's title.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getComplaintTypeId());

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
    }

    /**
     * Same binding for a raw SQLiteStatement; change both overloads together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ComplaintTypeModel entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getComplaintTypeId());

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns, read at the given offset.
        return cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public ComplaintTypeModel readEntity(Cursor cursor, int offset) {
        // TITLE is read through isNull so a NULL cell yields a null title; with offset 0 the id
        // comes from column 0 and the title from column 1.
        ComplaintTypeModel entity = new ComplaintTypeModel( //
                cursor.getLong(offset + 0), // complaintTypeId
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // title
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, ComplaintTypeModel entity, int offset) {
        // Refreshes an existing instance in place, reading the same columns in the same order as
        // the constructor call above.
        entity.setComplaintTypeId(cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final Long updateKeyAfterInsert(ComplaintTypeModel entity, long rowId) {
        // Copies SQLite's row id into complaintTypeId; _id, as an INTEGER PRIMARY KEY, holds that
        // same value.
        entity.setComplaintTypeId(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(ComplaintTypeModel entity) {
        // Returns null only for a null entity; otherwise it returns the boxed primitive id.
        if (entity != null) {
            return entity.getComplaintTypeId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ComplaintTypeModel entity) {
        // Always throws, so key presence cannot be checked through this DAO.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    public static class Properties {

        /**
         * Ordinals 0 and 1 equal the cursor offsets used in readEntity; only ComplaintTypeId is
         * the primary key.
         */
        public final static Property ComplaintTypeId = new Property(0, long.class, "complaintTypeId", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
    }
}

/*
 * Maps SerpAttributeModel, which holds only a nullable Long id, to the one-column
 * SERP_ATTRIBUTE_MODEL table whose key autoincrements. Inserting an entity without an id leaves
 * parameter 1 unbound, SQLite generates the key, and updateKeyAfterInsert stores it in the entity.
 * Reading turns a NULL column into a null id rather than 0.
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
 * DAO for table "SERP_ATTRIBUTE_MODEL".
 */
public class SerpAttributeModelDao extends AbstractDao<SerpAttributeModel, Long> {

    public static final String TABLENAME = "SERP_ATTRIBUTE_MODEL";

    public SerpAttributeModelDao(DaoConfig config) {
        super(config);
    }

    public SerpAttributeModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"SERP_ATTRIBUTE_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT);"); // 0: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SERP_ATTRIBUTE_MODEL\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SerpAttributeModel entity) {
        // The reused statement is cleared before binding so no id from an earlier entity survives;
        // with a null id the parameter stays unbound and SQLite generates the key.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SerpAttributeModel entity) {
        // Mirrors the overload above for Android's SQLiteStatement; keep the two in step.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null for a NULL column instead of 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public SerpAttributeModel readEntity(Cursor cursor, int offset) {
        return new SerpAttributeModel( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0) // id
        );
    }

    @Override
    public void readEntity(Cursor cursor, SerpAttributeModel entity, int offset) {
        // Fills an existing entity in place from the same column as the constructor path above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
    }

    @Override
    protected final Long updateKeyAfterInsert(SerpAttributeModel entity, long rowId) {
        // Writes the generated key, say 15, into the entity so that later updates and deletes find
        // the row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SerpAttributeModel entity) {
        // Returns null for a null entity rather than throwing.
        return entity != null ? (Long) entity.getId() : null;
    }

    @Override
    public boolean hasKey(SerpAttributeModel entity) {
        // True only when an id is present; null means no key has been assigned.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** Properties of entity SerpAttributeModel; usable in QueryBuilder and as column names. */
    public static class Properties {
        /**
         * Only column: ordinal 0, primary key, column _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }
}

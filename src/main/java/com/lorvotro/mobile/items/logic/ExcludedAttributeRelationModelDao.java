/*
 * Maps ExcludedAttributeRelationModel objects to a three-column SQLite table through greenDAO's
 * AbstractDao: catID is the AUTOINCREMENT key, and categoryID and attributeID are required longs.
 * createTable and dropTable set up the schema, bindValues fills insert and update statements,
 * readKey and readEntity rebuild objects from cursor rows, and updateKeyAfterInsert writes the new
 * row id back. Statement parameters 1 to 3, cursor columns offset to offset + 2 and the Properties
 * ordinals 0 to 2 all follow one column order, so a column added in one place must be added in all
 * of them.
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
 * DAO for table "EXCLUDED_ATTRIBUTE_RELATION_MODEL".
 */
public class ExcludedAttributeRelationModelDao extends AbstractDao<ExcludedAttributeRelationModel, Long> {

    public static final String TABLENAME = "EXCLUDED_ATTRIBUTE_RELATION_MODEL";

    public ExcludedAttributeRelationModelDao(DaoConfig config) {
        super(config);
    }

    public ExcludedAttributeRelationModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement does nothing on an existing table instead of
        // failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"EXCLUDED_ATTRIBUTE_RELATION_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: catID
                "\"CATEGORY_ID\" INTEGER NOT NULL ," + // 1: categoryID
                "\"ATTRIBUTE_ID\" INTEGER NOT NULL);"); // 2: attributeID
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"EXCLUDED_ATTRIBUTE_RELATION_MODEL\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ExcludedAttributeRelationModel entity) {
        // Clearing first leaves parameter 1 NULL when catID is null, rather than keeping the
        // previous entity's value on a reused statement; SQLite then picks the next key.
        stmt.clearBindings();
        Long catID = entity.getCatID();
        if (catID != null) {
            stmt.bindLong(1, catID);
        }
        // Parameters are 1-based while cursor columns are 0-based, so parameter 2 matches column
        // offset + 1.
        stmt.bindLong(2, entity.getCategoryID());
        stmt.bindLong(3, entity.getAttributeID());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ExcludedAttributeRelationModel entity) {
        stmt.clearBindings();
        Long catID = entity.getCatID();
        if (catID != null) {
            stmt.bindLong(1, catID);
        }
        stmt.bindLong(2, entity.getCategoryID());
        stmt.bindLong(3, entity.getAttributeID());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL key reads as null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ExcludedAttributeRelationModel readEntity(Cursor cursor, int offset) {
        return new ExcludedAttributeRelationModel( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // catID
                cursor.getLong(offset + 1), // categoryID
                cursor.getLong(offset + 2) // attributeID
        );
    }

    @Override
    public void readEntity(Cursor cursor, ExcludedAttributeRelationModel entity, int offset) {
        entity.setCatID(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCategoryID(cursor.getLong(offset + 1));
        entity.setAttributeID(cursor.getLong(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(ExcludedAttributeRelationModel entity, long rowId) {
        // Example: when an entity is inserted with catID null, SQLite returns row id 5, and the
        // entity now holds catID 5.
        entity.setCatID(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ExcludedAttributeRelationModel entity) {
        return entity != null ? (Long) entity.getCatID() : null;
    }

    @Override
    public boolean hasKey(ExcludedAttributeRelationModel entity) {
        // A null catID marks an entity that was never inserted.
        return entity.getCatID() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** Properties of entity ExcludedAttributeRelationModel; usable in QueryBuilder and as column names. */
    public static class Properties {
        /**
         * Each Property's ordinal is its column position as used by readEntity; true marks catID
         * as the key stored in _id.
         */
        public final static Property CatID = new Property(0, Long.class, "catID", true, "_id");
        public final static Property CategoryID = new Property(1, long.class, "categoryID", false, "CATEGORY_ID");
        public final static Property AttributeID = new Property(2, long.class, "attributeID", false, "ATTRIBUTE_ID");
    }
}

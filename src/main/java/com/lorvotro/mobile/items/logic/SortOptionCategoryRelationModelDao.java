/*
 * Maps SortOptionCategoryRelationModel objects to and from the SORT_OPTION_CATEGORY_RELATION_MODEL
 * table through greenDAO's AbstractDao. createTable and dropTable manage the schema. bindValues
 * writes an entity's fields into statement slots 1 to 3, and readKey and the readEntity methods
 * read them back from cursor columns offset, offset+1 and offset+2. The createTable column order,
 * the bind indices, the cursor offsets and the Properties ordinals must all agree, so adding a
 * column means changing every one of them. After an insert, updateKeyAfterInsert stores the new
 * row id on the entity.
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
 * DAO for table "SORT_OPTION_CATEGORY_RELATION_MODEL".
 */
public class SortOptionCategoryRelationModelDao extends AbstractDao<SortOptionCategoryRelationModel, Long> {

    public static final String TABLENAME = "SORT_OPTION_CATEGORY_RELATION_MODEL";

    public SortOptionCategoryRelationModelDao(DaoConfig config) {
        super(config);
    }

    public SortOptionCategoryRelationModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS, so running it on a
        // database that already has the table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Because _id is INTEGER PRIMARY KEY AUTOINCREMENT, SQLite picks the id when an insert
        // leaves it NULL and does not reuse ids of deleted rows.
        db.execSQL("CREATE TABLE " + constraint + "\"SORT_OPTION_CATEGORY_RELATION_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: relID
                "\"CATEGORY_ID\" INTEGER NOT NULL ," + // 1: categoryID
                "\"SORT_OPTION_ID\" INTEGER NOT NULL);"); // 2: sortOptionID
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SORT_OPTION_CATEGORY_RELATION_MODEL\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SortOptionCategoryRelationModel entity) {
        // A compiled statement can be reused across entities. Clearing first stops a key bound for
        // an earlier entity from staying in slot 1 when this entity has none.
        stmt.clearBindings();
        Long relID = entity.getRelID();
        // A null relID leaves slot 1 unbound, which SQLite treats as NULL, so the database assigns
        // the id; a set relID is written as is.
        if (relID != null) {
            stmt.bindLong(1, relID);
        }
        stmt.bindLong(2, entity.getCategoryID());
        stmt.bindLong(3, entity.getSortOptionID());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SortOptionCategoryRelationModel entity) {
        // Same binding as the DatabaseStatement form, for the plain Android statement type; both
        // must follow the same column order.
        stmt.clearBindings();
        Long relID = entity.getRelID();
        if (relID != null) {
            stmt.bindLong(1, relID);
        }
        stmt.bindLong(2, entity.getCategoryID());
        stmt.bindLong(3, entity.getSortOptionID());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The column at offset is _id; a NULL there gives a null key rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public SortOptionCategoryRelationModel readEntity(Cursor cursor, int offset) {
        // Reads relative to offset so the entity can be taken from a row whose columns do not
        // start at index 0.
        return new SortOptionCategoryRelationModel( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // relID
                cursor.getLong(offset + 1), // categoryID
                cursor.getLong(offset + 2) // sortOptionID
        );
    }

    /**
     * Fills an existing entity instead of creating one, using the same column offsets as the other
     * readEntity.
     */
    @Override
    public void readEntity(Cursor cursor, SortOptionCategoryRelationModel entity, int offset) {
        entity.setRelID(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCategoryID(cursor.getLong(offset + 1));
        entity.setSortOptionID(cursor.getLong(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(SortOptionCategoryRelationModel entity, long rowId) {
        // Writes the id SQLite assigned back onto the entity, so a later update or delete of the
        // same object finds its row.
        entity.setRelID(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SortOptionCategoryRelationModel entity) {
        // A null entity gives a null key instead of throwing.
        return entity != null ? (Long) entity.getRelID() : null;
    }

    @Override
    public boolean hasKey(SortOptionCategoryRelationModel entity) {
        // Requires a non-null entity; true once the entity carries an id, as it does after an
        // insert.
        return entity.getRelID() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** Properties of entity SortOptionCategoryRelationModel; usable in QueryBuilder and as column names. */
    public static class Properties {
        /**
         * Ordinals 0 to 2 and the column names match createTable, and only RelID is marked as the
         * primary key.
         */
        public final static Property RelID = new Property(0, Long.class, "relID", true, "_id");
        public final static Property CategoryID = new Property(1, long.class, "categoryID", false, "CATEGORY_ID");
        public final static Property SortOptionID = new Property(2, long.class, "sortOptionID", false, "SORT_OPTION_ID");
    }
}

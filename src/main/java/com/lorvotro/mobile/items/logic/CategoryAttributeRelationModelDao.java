/*
 * Maps CategoryAttributeRelationModel entities to rows of a six-column SQLite table through
 * greenDAO's AbstractDao. createTable and dropTable manage the schema. bindValues writes entity
 * fields into statement positions 1–6, and readKey and readEntity read the same columns back from
 * cursor offsets 0–5. The column order in createTable, the bind positions, the cursor offsets and
 * the Properties ordinals must all stay in step, so changing one means changing all. After an
 * insert, the generated _id is copied back into the entity by updateKeyAfterInsert.
 */
package com.lorvotro.mobile.items.logic;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.Property;

/**
 * DAO for table "CATEGORY_ATTRIBUTE_RELATION_MODEL".
*/
public class CategoryAttributeRelationModelDao extends AbstractDao<CategoryAttributeRelationModel, Long> {

    public static final String TABLENAME = "CATEGORY_ATTRIBUTE_RELATION_MODEL";

    public CategoryAttributeRelationModelDao(DaoConfig config) {
        super(config);
    }
    
    public CategoryAttributeRelationModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement succeeds on a database that already has the table
        // instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The order of the columns here sets their positions: _id is 0 and IS_DETAIL is 5.
        db.execSQL("CREATE TABLE " + constraint + "\"CATEGORY_ATTRIBUTE_RELATION_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: catId
                "\"CATEGORY_ID\" INTEGER NOT NULL ," + // 1: categoryID
                "\"ATTRIBUTE_ID\" INTEGER NOT NULL ," + // 2: attributeID
                "\"IS_FILTER\" TEXT," + // 3: isFilter
                "\"IS_POST_LISTING\" TEXT," + // 4: isPostListing
                "\"IS_DETAIL\" TEXT);"); // 5: isDetail
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CATEGORY_ATTRIBUTE_RELATION_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CategoryAttributeRelationModel entity) {
        // Null fields are skipped rather than bound, so clearing first stops a reused statement
        // from keeping the previous entity's value in that slot.
        stmt.clearBindings();
 
        // A null catId leaves position 1 unbound, which is NULL, so SQLite's AUTOINCREMENT assigns
        // the key.
        Long catId = entity.getCatId();
        if (catId != null) {
            stmt.bindLong(1, catId);
        }
        // categoryID and attributeID are primitives and are always bound, which fits their NOT
        // NULL columns.
        stmt.bindLong(2, entity.getCategoryID());
        stmt.bindLong(3, entity.getAttributeID());
 
        String isFilter = entity.getIsFilter();
        if (isFilter != null) {
            stmt.bindString(4, isFilter);
        }
 
        String isPostListing = entity.getIsPostListing();
        if (isPostListing != null) {
            stmt.bindString(5, isPostListing);
        }
 
        String isDetail = entity.getIsDetail();
        if (isDetail != null) {
            stmt.bindString(6, isDetail);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CategoryAttributeRelationModel entity) {
        // Same binding for Android's SQLiteStatement; both overloads must be kept identical.
        stmt.clearBindings();
 
        Long catId = entity.getCatId();
        if (catId != null) {
            stmt.bindLong(1, catId);
        }
        stmt.bindLong(2, entity.getCategoryID());
        stmt.bindLong(3, entity.getAttributeID());
 
        String isFilter = entity.getIsFilter();
        if (isFilter != null) {
            stmt.bindString(4, isFilter);
        }
 
        String isPostListing = entity.getIsPostListing();
        if (isPostListing != null) {
            stmt.bindString(5, isPostListing);
        }
 
        String isDetail = entity.getIsDetail();
        if (isDetail != null) {
            stmt.bindString(6, isDetail);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset lets this entity's columns start partway through a row, for example in a
        // joined query.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public CategoryAttributeRelationModel readEntity(Cursor cursor, int offset) {
        // categoryID and attributeID are read without a null check because their columns are NOT
        // NULL; the other four map SQL NULL to Java null.
        CategoryAttributeRelationModel entity = new CategoryAttributeRelationModel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // catId
            cursor.getLong(offset + 1), // categoryID
            cursor.getLong(offset + 2), // attributeID
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // isFilter
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // isPostListing
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // isDetail
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, CategoryAttributeRelationModel entity, int offset) {
        // Refills an existing instance in place, using the same offsets as the constructing
        // overload.
        entity.setCatId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCategoryID(cursor.getLong(offset + 1));
        entity.setAttributeID(cursor.getLong(offset + 2));
        entity.setIsFilter(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIsPostListing(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setIsDetail(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(CategoryAttributeRelationModel entity, long rowId) {
        // Example: an entity inserted with a null catId gets rowId 7 from SQLite, and its catId
        // becomes 7.
        entity.setCatId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(CategoryAttributeRelationModel entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getCatId();
        } else {
            return null;
        }
    }

    @Override    
    public boolean hasKey(CategoryAttributeRelationModel entity) {
        // Unlike getKey, this expects a non-null entity; true means the entity already carries a
        // key.
        return entity.getCatId() != null;
    }    

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    

    /**
     * Properties of entity CategoryAttributeRelationModel.
    */
    public static class Properties {

        /**
         * Arguments are ordinal, Java type, property name, primary-key flag and column name; each
         * ordinal equals that column's cursor offset.
         */
        public final static Property CatId = new Property(0, Long.class, "catId", true, "_id");
        public final static Property CategoryID = new Property(1, long.class, "categoryID", false, "CATEGORY_ID");
        public final static Property AttributeID = new Property(2, long.class, "attributeID", false, "ATTRIBUTE_ID");
        public final static Property IsFilter = new Property(3, String.class, "isFilter", false, "IS_FILTER");
        public final static Property IsPostListing = new Property(4, String.class, "isPostListing", false, "IS_POST_LISTING");
        public final static Property IsDetail = new Property(5, String.class, "isDetail", false, "IS_DETAIL");
    }
}

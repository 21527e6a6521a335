/*
 * Maps CategoryAttributeModel objects to the CATEGORY_ATTRIBUTE_MODEL table, whose eleven columns
 * describe one attribute: ordering numbers, a title, a type, three flags and several optional text
 * keys. greenDAO writes rows through bindValues and reads them through readKey/readEntity, with
 * positions fixed by the ordinals in Properties; booleans are stored as 0/1 integers. attachEntity
 * stores the DAO's DaoSession in each attached entity. Two cached join queries return a category's
 * attributes and its excluded attributes, each through its own relation table.
 */
package com.lorvotro.mobile.items.logic;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.Property;

/** 
 * DAO for table "CATEGORY_ATTRIBUTE_MODEL".
*/
public class CategoryAttributeModelDao extends AbstractDao<CategoryAttributeModel, java.lang.Long>{

    public static final String TABLENAME = "CATEGORY_ATTRIBUTE_MODEL";

    /**
     * Set only by the two-argument constructor; with the one-argument constructor it stays null,
     * and attachEntity passes null to each entity.
     */
    private DaoSession daoSession;

    /**
     * Cached join queries, one per relationship, each built on first use under a lock on this DAO.
     */
    private Query<CategoryAttributeModel> categoryModel_AttributesQuery;
    private Query<CategoryAttributeModel> categoryModel_ExcludedAttributesQuery;

    public CategoryAttributeModelDao(DaoConfig config) {
        super(config);
    }
    
    public CategoryAttributeModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY without NOT NULL, so binding NULL for a new entity makes
        // SQLite assign the row ID. The six NOT NULL number and flag columns always get a value
        // from primitive getters.
        db.execSQL("CREATE TABLE " + constraint + "\"CATEGORY_ATTRIBUTE_MODEL\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: attributeID
                "\"ATTRIBUTE_ORDER\" INTEGER NOT NULL ," + // 1: attributeOrder
                "\"ATTRIBUTE_INDEX\" INTEGER NOT NULL ," + // 2: attributeIndex
                "\"ATTRIBUTE_TITLE\" TEXT," + // 3: attributeTitle
                "\"LOCALYTICS_KEY\" TEXT," + // 4: localyticsKey
                "\"SHOULD_FILL_ROW\" INTEGER NOT NULL ," + // 5: shouldFillRow
                "\"ATTRIBUTE_TYPE\" INTEGER NOT NULL ," + // 6: attributeType
                "\"IS_REQUIRED\" INTEGER NOT NULL ," + // 7: isRequired
                "\"QUERY_KEY\" TEXT," + // 8: queryKey
                "\"IS_SEPARATED\" INTEGER NOT NULL ," + // 9: isSeparated
                "\"GROUP_NAME\" TEXT);"); // 10: groupName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CATEGORY_ATTRIBUTE_MODEL\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, CategoryAttributeModel entity) {
        // Clearing first means a null attributeID and any unbound text column go in as NULL
        // instead of the previous entity's value.
        stmt.clearBindings();
 
        Long attributeID = entity.getAttributeID();
        if (attributeID != null) {
            stmt.bindLong(1, attributeID);
        }
        // Primitive fields are always bound, matching their NOT NULL columns.
        stmt.bindLong(2, entity.getAttributeOrder());
        stmt.bindLong(3, entity.getAttributeIndex());
 
        String attributeTitle = entity.getAttributeTitle();
        if (attributeTitle != null) {
            stmt.bindString(4, attributeTitle);
        }
 
        String localyticsKey = entity.getLocalyticsKey();
        if (localyticsKey != null) {
            stmt.bindString(5, localyticsKey);
        }
        // Booleans are stored as integers: true binds 1 and false binds 0.
        stmt.bindLong(6, entity.getShouldFillRow() ? 1L: 0L);
        stmt.bindLong(7, entity.getAttributeType());
        stmt.bindLong(8, entity.getIsRequired() ? 1L: 0L);
 
        String queryKey = entity.getQueryKey();
        if (queryKey != null) {
            stmt.bindString(9, queryKey);
        }
        stmt.bindLong(10, entity.getIsSeparated() ? 1L: 0L);
 
        String groupName = entity.getGroupName();
        if (groupName != null) {
            stmt.bindString(11, groupName);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CategoryAttributeModel entity) {
        // Same columns and bind order as the DatabaseStatement overload; a column added to one
        // must be added to both.
        stmt.clearBindings();
 
        Long attributeID = entity.getAttributeID();
        if (attributeID != null) {
            stmt.bindLong(1, attributeID);
        }
        stmt.bindLong(2, entity.getAttributeOrder());
        stmt.bindLong(3, entity.getAttributeIndex());
 
        String attributeTitle = entity.getAttributeTitle();
        if (attributeTitle != null) {
            stmt.bindString(4, attributeTitle);
        }
 
        String localyticsKey = entity.getLocalyticsKey();
        if (localyticsKey != null) {
            stmt.bindString(5, localyticsKey);
        }
        stmt.bindLong(6, entity.getShouldFillRow() ? 1L: 0L);
        stmt.bindLong(7, entity.getAttributeType());
        stmt.bindLong(8, entity.getIsRequired() ? 1L: 0L);
 
        String queryKey = entity.getQueryKey();
        if (queryKey != null) {
            stmt.bindString(9, queryKey);
        }
        stmt.bindLong(10, entity.getIsSeparated() ? 1L: 0L);
 
        String groupName = entity.getGroupName();
        if (groupName != null) {
            stmt.bindString(11, groupName);
        }
    }

    @Override
    protected final void attachEntity(CategoryAttributeModel entity) {
        // The base class attaches first, then the session is stored in the entity, giving it
        // access to the other DAOs.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    
    
    /** @inheritdoc */
    @Override
    public CategoryAttributeModel readEntity(Cursor cursor, int offset) {
        // With offset 0, columns 0 to 10 map to the constructor arguments in Properties order; a
        // flag column holding 2 still reads as true because any nonzero short counts.
        CategoryAttributeModel entity = new CategoryAttributeModel(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // attributeID
            cursor.getInt(offset + 1), // attributeOrder
            cursor.getInt(offset + 2), // attributeIndex
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // attributeTitle
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // localyticsKey
            cursor.getShort(offset + 5) != 0, // shouldFillRow
            cursor.getInt(offset + 6), // attributeType
            cursor.getShort(offset + 7) != 0, // isRequired
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // queryKey
            cursor.getShort(offset + 9) != 0, // isSeparated
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // groupName
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CategoryAttributeModel entity, int offset) {
        // Refreshes an existing instance in place using the same column mapping as the constructor
        // form; the two must stay in step.
        entity.setAttributeID(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAttributeOrder(cursor.getInt(offset + 1));
        entity.setAttributeIndex(cursor.getInt(offset + 2));
        entity.setAttributeTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLocalyticsKey(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setShouldFillRow(cursor.getShort(offset + 5) != 0);
        entity.setAttributeType(cursor.getInt(offset + 6));
        entity.setIsRequired(cursor.getShort(offset + 7) != 0);
        entity.setQueryKey(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setIsSeparated(cursor.getShort(offset + 9) != 0);
        entity.setGroupName(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(CategoryAttributeModel entity, long rowId) {
        // When the key was bound as NULL, the row ID SQLite generated is copied back here; with an
        // explicit key, the row ID equals it.
        entity.setAttributeID(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(CategoryAttributeModel entity) {
        if(entity != null) {
            return entity.getAttributeID();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(CategoryAttributeModel entity) {
        // A null attributeID marks an entity whose row ID has not been set.
        return entity.getAttributeID() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "attributes" to-many relationship of CategoryModel. */
    public List<CategoryAttributeModel> _queryCategoryModel_Attributes(long categoryID) {
        synchronized (this) {
            if (categoryModel_AttributesQuery == null) {
                QueryBuilder<CategoryAttributeModel> queryBuilder = queryBuilder();
                // Joins each attribute's _id to the relation table's ATTRIBUTE_ID and filters on
                // its CATEGORY_ID. Duplicate links yield duplicate entries, and no ORDER BY is
                // applied, so attributeOrder does not sort the result.
                queryBuilder.join(CategoryAttributeRelationModel.class, CategoryAttributeRelationModelDao.Properties.AttributeID).where(CategoryAttributeRelationModelDao.Properties.CategoryID.eq(categoryID));
                categoryModel_AttributesQuery = queryBuilder.build();
            }
        }
        // A per-thread copy of the cached query; parameter 0 overwrites the category ID captured
        // at build time, so a later call with another categoryID gets its own rows.
        Query<CategoryAttributeModel> query = categoryModel_AttributesQuery.forCurrentThread();
        query.setParameter(0, categoryID);
        return query.list();
    }

    /** Internal query to resolve the "excludedAttributes" to-many relationship of CategoryModel. */
    public List<CategoryAttributeModel> _queryCategoryModel_ExcludedAttributes(long categoryID) {
        synchronized (this) {
            if (categoryModel_ExcludedAttributesQuery == null) {
                QueryBuilder<CategoryAttributeModel> queryBuilder = queryBuilder();
                // Same join shape as the attributes query but through
                // ExcludedAttributeRelationModel, so an attribute appears here only if an
                // exclusion row links it to this category.
                queryBuilder.join(ExcludedAttributeRelationModel.class, ExcludedAttributeRelationModelDao.Properties.AttributeID).where(ExcludedAttributeRelationModelDao.Properties.CategoryID.eq(categoryID));
                categoryModel_ExcludedAttributesQuery = queryBuilder.build();
            }
        }
        Query<CategoryAttributeModel> query = categoryModel_ExcludedAttributesQuery.forCurrentThread();
        query.setParameter(0, categoryID);
        return query.list();
    }

    /**
     * Properties of entity CategoryAttributeModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {

        /**
         * Each ordinal is the cursor column index used by readEntity and one less than the bind
         * index in bindValues; AttributeID is the primary key, stored in _id.
         */
        public final static Property AttributeID = new Property(0, Long.class, "attributeID", true, "_id");
        public final static Property AttributeOrder = new Property(1, int.class, "attributeOrder", false, "ATTRIBUTE_ORDER");
        public final static Property AttributeIndex = new Property(2, int.class, "attributeIndex", false, "ATTRIBUTE_INDEX");
        public final static Property AttributeTitle = new Property(3, String.class, "attributeTitle", false, "ATTRIBUTE_TITLE");
        public final static Property LocalyticsKey = new Property(4, String.class, "localyticsKey", false, "LOCALYTICS_KEY");
        public final static Property ShouldFillRow = new Property(5, boolean.class, "shouldFillRow", false, "SHOULD_FILL_ROW");
        public final static Property AttributeType = new Property(6, int.class, "attributeType", false, "ATTRIBUTE_TYPE");
        public final static Property IsRequired = new Property(7, boolean.class, "isRequired", false, "IS_REQUIRED");
        public final static Property QueryKey = new Property(8, String.class, "queryKey", false, "QUERY_KEY");
        public final static Property IsSeparated = new Property(9, boolean.class, "isSeparated", false, "IS_SEPARATED");
        public final static Property GroupName = new Property(10, String.class, "groupName", false, "GROUP_NAME");
    }
}

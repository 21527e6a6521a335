/*
 * Maps AttributeOptionsModel objects to and from the ATTRIBUTE_OPTIONS_MODEL table for greenDAO.
 * The table has two columns: a required long key and an optional text value. The static
 * createTable and dropTable methods manage the schema. greenDAO calls bindValues to fill write
 * statements and readKey/readEntity to turn cursor rows back into objects, with column positions
 * following the ordinals in Properties. _queryCategoryAttributeModel_AttributeOptions loads the
 * options linked to one attribute by joining through the ATTRIBUTE_OPTIONS_RELATION_MODEL rows,
 * reusing one cached query for all callers.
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
 * DAO for table "ATTRIBUTE_OPTIONS_MODEL".
*/
public class AttributeOptionsModelDao extends AbstractDao<AttributeOptionsModel, java.lang.Long>{

    public static final String TABLENAME = "ATTRIBUTE_OPTIONS_MODEL";

    /**
     * Built on first use and then reused for every attribute ID; the null check and build run
     * under a lock on this DAO, so two threads cannot both build it.
     */
    private Query<AttributeOptionsModel> categoryAttributeModel_AttributeOptionsQuery;

    public AttributeOptionsModelDao(DaoConfig config) {
        super(config);
    }
    
    public AttributeOptionsModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing schema does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"ATTRIBUTE_OPTIONS_MODEL\" (" +
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: optionID
                "\"OPTION_VALUE\" TEXT);"); // 1: optionValue
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ATTRIBUTE_OPTIONS_MODEL\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, AttributeOptionsModel entity) {
        // Clearing first makes a skipped optional column bind as NULL; without it, a reused
        // statement would keep the previous entity's value.
        stmt.clearBindings();
        // The key is a primitive long, so it is always bound and the insert uses the entity's own
        // ID rather than letting SQLite pick one; an ID never set goes in as 0.
        stmt.bindLong(1, entity.getOptionID());
 
        String optionValue = entity.getOptionValue();
        if (optionValue != null) {
            stmt.bindString(2, optionValue);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, AttributeOptionsModel entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getOptionID());
 
        String optionValue = entity.getOptionValue();
        if (optionValue != null) {
            stmt.bindString(2, optionValue);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }    
    
    /** @inheritdoc */
    @Override
    public AttributeOptionsModel readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor; with offset 3 the key is read
        // from column 3 and OPTION_VALUE from column 4, and a NULL value becomes null.
        AttributeOptionsModel entity = new AttributeOptionsModel(
            cursor.getLong(offset + 0), // optionID
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // optionValue
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, AttributeOptionsModel entity, int offset) {
        entity.setOptionID(cursor.getLong(offset + 0));
        entity.setOptionValue(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(AttributeOptionsModel entity, long rowId) {
        // Copies the row ID reported by the insert into the entity; since _id is the INTEGER
        // PRIMARY KEY, it equals the optionID that was bound.
        entity.setOptionID(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(AttributeOptionsModel entity) {
        if(entity != null) {
            return entity.getOptionID();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(AttributeOptionsModel entity) {
        // Throws for every entity, since a primitive long key has no unset state to test.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "attributeOptions" to-many relationship of CategoryAttributeModel. */
    public List<AttributeOptionsModel> _queryCategoryAttributeModel_AttributeOptions(Long attributeID) {
        synchronized (this) {
            if (categoryAttributeModel_AttributeOptionsQuery == null) {
                // Joins each option's _id to the relation table's OPTION_ID and keeps rows whose
                // ATTRIBUTE_ID matches, so an option linked twice to the same attribute is
                // returned twice.
                QueryBuilder<AttributeOptionsModel> queryBuilder = queryBuilder();
                queryBuilder.join(AttributeOptionsRelationModel.class, AttributeOptionsRelationModelDao.Properties.OptionID).where(AttributeOptionsRelationModelDao.Properties.AttributeID.eq(attributeID));
                categoryAttributeModel_AttributeOptionsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own copy of the cached query, and setting
        // parameter 0 replaces the attribute ID captured at build time, so each call filters by
        // its own argument.
        Query<AttributeOptionsModel> query = categoryAttributeModel_AttributeOptionsQuery.forCurrentThread();
        query.setParameter(0, attributeID);
        return query.list();
    }

    /**
     * Properties of entity AttributeOptionsModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {

        /**
         * Ordinals 0 and 1 must match the column order in createTable and readEntity; bindValues
         * uses ordinal plus one as the bind index.
         */
        public final static Property OptionID = new Property(0, long.class, "optionID", true, "_id");
        public final static Property OptionValue = new Property(1, String.class, "optionValue", false, "OPTION_VALUE");
    }
}

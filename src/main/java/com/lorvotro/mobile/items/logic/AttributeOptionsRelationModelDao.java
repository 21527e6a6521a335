/*
 * Maps AttributeOptionsRelationModel objects to the ATTRIBUTE_OPTIONS_RELATION_MODEL link table,
 * whose rows pair an attribute ID with an option ID under an autoincrement key. greenDAO writes
 * through bindValues and reads through readKey/readEntity, with cursor and bind positions fixed by
 * the ordinals in Properties. AttributeOptionsModelDao joins against this table through
 * Properties.OptionID and Properties.AttributeID, so changing those columns changes that query as
 * well.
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
 * DAO for table "ATTRIBUTE_OPTIONS_RELATION_MODEL".
*/
public class AttributeOptionsRelationModelDao extends AbstractDao<AttributeOptionsRelationModel, java.lang.Long>{

    public static final String TABLENAME = "ATTRIBUTE_OPTIONS_RELATION_MODEL";


    public AttributeOptionsRelationModelDao(DaoConfig config) {
        super(config);
    }
    
    public AttributeOptionsRelationModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT gives a row inserted with a NULL key a new ID that is never reused from
        // deleted rows; ATTRIBUTE_ID and OPTION_ID have no NOT NULL, so either end of a link may
        // be stored empty.
        db.execSQL("CREATE TABLE " + constraint + "\"ATTRIBUTE_OPTIONS_RELATION_MODEL\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: attrID
                "\"ATTRIBUTE_ID\" INTEGER," + // 1: attributeID
                "\"OPTION_ID\" INTEGER);"); // 2: optionID
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ATTRIBUTE_OPTIONS_RELATION_MODEL\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, AttributeOptionsRelationModel entity) {
        // Clearing first makes every null field bind as NULL, including a null attrID, which lets
        // SQLite assign the next ID.
        stmt.clearBindings();
 
        Long attrID = entity.getAttrID();
        if (attrID != null) {
            stmt.bindLong(1, attrID);
        }
 
        Long attributeID = entity.getAttributeID();
        if (attributeID != null) {
            stmt.bindLong(2, attributeID);
        }
 
        Long optionID = entity.getOptionID();
        if (optionID != null) {
            stmt.bindLong(3, optionID);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, AttributeOptionsRelationModel entity) {
        stmt.clearBindings();
 
        Long attrID = entity.getAttrID();
        if (attrID != null) {
            stmt.bindLong(1, attrID);
        }
 
        Long attributeID = entity.getAttributeID();
        if (attributeID != null) {
            stmt.bindLong(2, attributeID);
        }
 
        Long optionID = entity.getOptionID();
        if (optionID != null) {
            stmt.bindLong(3, optionID);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Checks isNull first so a NULL key column yields null rather than a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    
    
    /** @inheritdoc */
    @Override
    public AttributeOptionsRelationModel readEntity(Cursor cursor, int offset) {
        // Every column is nullable, so each read goes through isNull; with offset 0, attributeID
        // comes from column 1 and optionID from column 2.
        AttributeOptionsRelationModel entity = new AttributeOptionsRelationModel(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // attrID
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // attributeID
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2) // optionID
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, AttributeOptionsRelationModel entity, int offset) {
        entity.setAttrID(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAttributeID(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setOptionID(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(AttributeOptionsRelationModel entity, long rowId) {
        // After an insert with a null key, stores the generated row ID in the entity so later
        // updates and deletes address that row.
        entity.setAttrID(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(AttributeOptionsRelationModel entity) {
        if(entity != null) {
            return entity.getAttrID();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(AttributeOptionsRelationModel entity) {
        // Reports true once attrID is set, whether by the caller or by updateKeyAfterInsert.
        return entity.getAttrID() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    

    /**
     * Properties of entity AttributeOptionsRelationModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {

        /**
         * Ordinals 0 to 2 give the cursor column order used by readEntity and, plus one, the bind
         * index used by bindValues.
         */
        public final static Property AttrID = new Property(0, Long.class, "attrID", true, "_id");
        public final static Property AttributeID = new Property(1, Long.class, "attributeID", false, "ATTRIBUTE_ID");
        public final static Property OptionID = new Property(2, Long.class, "optionID", false, "OPTION_ID");
    }
}

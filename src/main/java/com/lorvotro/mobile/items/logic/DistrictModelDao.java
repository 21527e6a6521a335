/*
 * Maps DistrictModel objects to rows of the DISTRICT_MODEL table, which has three columns and no
 * primary key. bindValues writes an entity's fields into statement parameters 1 to 3. readEntity
 * reads them back from cursor columns offset, offset+1 and offset+2, and the Properties ordinals
 * follow the same order. The key methods return null or false because there is no key column. The
 * districts of a city are loaded by a cached query on CITY_ID.
 */
package com.lorvotro.mobile.items.logic;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.List;

import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.Property;

/** 
 * DAO for table "DISTRICT_MODEL".
*/
public class DistrictModelDao extends AbstractDao<DistrictModel, Void> {

    public static final String TABLENAME = "DISTRICT_MODEL";

    /**
     * Built on first use by _queryCityModel_Districts and then reused. It is guarded by this DAO's
     * monitor.
     */
    private Query<DistrictModel> cityModel_DistrictsQuery;

    public DistrictModelDao(DaoConfig config) {
        super(config);
    }
    
    public DistrictModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // DISTRICT_ID is UNIQUE, so inserting two entities with the same districtID fails on that
        // constraint. With ifNotExists true, an existing table is left as it is.
        db.execSQL("CREATE TABLE " + constraint + "\"DISTRICT_MODEL\" (" +
                "\"DISTRICT_ID\" INTEGER NOT NULL UNIQUE ," + // 0: districtID
                "\"CITY_ID\" INTEGER NOT NULL ," + // 1: cityID
                "\"NAME\" TEXT);"); // 2: name
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DISTRICT_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DistrictModel entity) {
        // clearBindings resets every parameter to NULL. When name is null, parameter 3 therefore
        // stays NULL instead of keeping a value from an earlier row on the same reused statement.
        stmt.clearBindings();
        // Statement parameters are 1-based here, while Properties and readEntity use 0-based
        // positions.
        stmt.bindLong(1, entity.getDistrictID());
        stmt.bindLong(2, entity.getCityID());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DistrictModel entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getDistrictID());
        stmt.bindLong(2, entity.getCityID());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public DistrictModel readEntity(Cursor cursor, int offset) {
        // The argument order must match DistrictModel's constructor: districtID, cityID, name. A
        // NULL NAME column becomes a null name, and the other two columns are declared NOT NULL.
        DistrictModel entity = new DistrictModel(
            cursor.getInt(offset + 0), // districtID
            cursor.getLong(offset + 1), // cityID
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // name
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DistrictModel entity, int offset) {
        // Fills an existing object in place, using the same offsets as the other readEntity.
        entity.setDistrictID(cursor.getInt(offset + 0));
        entity.setCityID(cursor.getLong(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    @Override
    protected final Void updateKeyAfterInsert(DistrictModel entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(DistrictModel entity) {
        return null;
    }

    @Override
    public boolean hasKey(DistrictModel entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "districts" to-many relationship of CityModel. */
    public List<DistrictModel> _queryCityModel_Districts(long cityID) {
        // The shared Query is created once under the lock. eq(null) only reserves parameter slot
        // 0, which is filled on each call below.
        synchronized (this) {
            if (cityModel_DistrictsQuery == null) {
                QueryBuilder<DistrictModel> queryBuilder = queryBuilder();
                queryBuilder.where(DistrictModelDao.Properties.CityID.eq(null));
                cityModel_DistrictsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a copy for the calling thread, so setting parameter 0 does not
        // affect other threads running the same query. For example, cityID 7 returns every row
        // whose CITY_ID is 7, or an empty list if there are none.
        Query<DistrictModel> query = cityModel_DistrictsQuery.forCurrentThread();
        query.setParameter(0, cityID);
        return query.list();
    }

    /**
     * Properties of entity DistrictModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
    	/**
    	 * Ordinals 0 to 2 equal the cursor offsets used in readEntity, and the false flag marks
    	 * none of the columns as a primary key.
    	 */
    	public final static Property DistrictID = new Property(0, int.class, "districtID", false, "DISTRICT_ID");
    	public final static Property CityID = new Property(1, long.class, "cityID", false, "CITY_ID");
    	public final static Property Name = new Property(2, String.class, "name", false, "NAME");
    }
}

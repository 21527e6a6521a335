/*
 * Maps CityModel objects to a SQLite table through greenDAO. createTable and dropTable manage the
 * schema, bindValues writes the five fields into insert and update statements, and readEntity
 * builds a new object or refreshes an existing one from a cursor row. cityID in column 0 is the
 * key throughout, and the stored DaoSession is handed to each attached entity. A cached query
 * lists the cities with a given PROVINCE_ID.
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
 * DAO mapping CityModel to CITY_MODEL, keyed by cityID in _id. The column order in createTable,
 * the bind calls, readEntity and CityModelDao.Properties must match.
 */
public class CityModelDao extends AbstractDao<CityModel, Long> {

	public static final String TABLENAME = "CITY_MODEL";

	private DaoSession daoSession;

	/**
	 * Built on the first _queryProvinceModel_Cities call and reused after that.
	 */
	private Query<CityModel> provinceModel_CitiesQuery;
	
	@SuppressWarnings("unused")
	public CityModelDao(DaoConfig config) {
		super(config);
	}
	
	public CityModelDao(DaoConfig config, DaoSession daoSession) {
		super(config, daoSession);
		this.daoSession = daoSession;
	}

	/** Creates the underlying database table. */
	public static void createTable(Database db, boolean ifNotExists) {
		String constraint = ifNotExists ? "IF NOT EXISTS " : "";
		// PROVINCE_ID and the district flag are NOT NULL because they back primitive fields; NAME
		// and SLUG may be NULL.
		db.execSQL("CREATE TABLE " + constraint + "\"CITY_MODEL\" (" +
				"\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: cityID
				"\"PROVINCE_ID\" INTEGER NOT NULL ," + // 1: provinceID
				"\"IS_DISTRICT_FILTER_ENABLED\" INTEGER NOT NULL ," + // 2: isDistrictFilterEnabled
				"\"NAME\" TEXT," + // 3: name
				"\"SLUG\" TEXT);"); // 4: slug
	}

	/** Drops the underlying database table. */
	public static void dropTable(Database db, boolean ifExists) {
		String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CITY_MODEL\"";
		db.execSQL(sql);
	}

	@Override
	protected final void bindValues(DatabaseStatement stmt, CityModel entity) {
		// Clearing matters because statements are reused. A null name or slug is skipped, so the
		// cleared parameter stores NULL instead of the previous row's text.
		stmt.clearBindings();
		stmt.bindLong(1, entity.getCityID());
		stmt.bindLong(2, entity.getProvinceID());
		// The flag is stored as 1 or 0; readEntity treats any non-zero value as true.
		stmt.bindLong(3, entity.getIsDistrictFilterEnabled() ? 1L: 0L);

		String name = entity.getName();
		if (name != null) {
			stmt.bindString(4, name);
		}

		String slug = entity.getSlug();
		if (slug != null) {
			stmt.bindString(5, slug);
		}
	}

	/**
	 * Mirror of the DatabaseStatement overload for a raw SQLiteStatement; keep both in step.
	 */
	@Override
	protected final void bindValues(SQLiteStatement stmt, CityModel entity) {
		stmt.clearBindings();
		stmt.bindLong(1, entity.getCityID());
		stmt.bindLong(2, entity.getProvinceID());
		stmt.bindLong(3, entity.getIsDistrictFilterEnabled() ? 1L: 0L);

		String name = entity.getName();
		if (name != null) {
			stmt.bindString(4, name);
		}

		String slug = entity.getSlug();
		if (slug != null) {
			stmt.bindString(5, slug);
		}
	}

	@Override
	protected final void attachEntity(CityModel entity) {
		super.attachEntity(entity);
		// With the one-argument constructor, daoSession is null, and that null is what entities
		// receive.
		entity.__setDaoSession(daoSession);
	}

	@Override
	public Long readKey(Cursor cursor, int offset) {
		return cursor.getLong(offset + 0);
	}    

	/** @inheritdoc */
	@Override
	public CityModel readEntity(Cursor cursor, int offset) {
		// name and slug go through isNull so a NULL cell becomes null; the other three columns are
		// NOT NULL and are read directly. With offset 0, slug comes from column 4.
		CityModel entity = new CityModel( //
				cursor.getLong(offset + 0), // cityID
				cursor.getLong(offset + 1), // provinceID
				cursor.getShort(offset + 2) != 0, // isDistrictFilterEnabled
				cursor.isNull(offset + 3) ? null: cursor.getString(offset + 3), // name
				cursor.isNull(offset + 4) ? null: cursor.getString(offset + 4) // slug
		);
		return entity;
	}

	/** @inheritdoc */
	@Override
	public void readEntity(Cursor cursor, CityModel entity, int offset) {
		entity.setCityID(cursor.getLong(offset + 0));
		entity.setProvinceID(cursor.getLong(offset + 1));
		entity.setIsDistrictFilterEnabled(cursor.getShort(offset + 2) != 0);
		entity.setName(cursor.isNull(offset + 3) ? null: cursor.getString(offset + 3));
		entity.setSlug(cursor.isNull(offset + 4) ? null: cursor.getString(offset + 4));
	}

	/** @inheritdoc */
	@Override
	protected final Long updateKeyAfterInsert(CityModel entity, long rowId) {
		// The SQLite row id of the inserted row is copied into cityID, which is the value _id
		// already holds as an INTEGER PRIMARY KEY.
		entity.setCityID(rowId);
		return rowId;
	}

	/** @inheritdoc */
	@Override
	public Long getKey(CityModel entity) {
		// Returns null only for a null entity; otherwise it returns the boxed primitive cityID.
		if (entity != null) {
			return entity.getCityID();
		} else {
			return null;
		}
	}

	@Override
	public boolean hasKey(CityModel entity) {
		// Always throws, so nothing may rely on hasKey for this entity type.
		throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
	}

	/** @inheritdoc */    
	@Override    
	protected final boolean isEntityUpdateable() {
		return true;
	}

	/** Internal query to resolve the "cities" to-many relationship of ProvinceModel. */
	public List<CityModel> _queryProvinceModel_Cities(long provinceID) {
		// Only the one-time build of the shared query is locked; later calls go straight to the
		// per-thread copy.
		synchronized (this) {
			if (provinceModel_CitiesQuery == null) {
				QueryBuilder<CityModel> queryBuilder = queryBuilder();
				// The null is a placeholder at index 0 that is replaced by provinceID before every
				// run; because provinceID is a primitive long, the value set is never null.
				queryBuilder.where(CityModelDao.Properties.ProvinceID.eq(null));
				provinceModel_CitiesQuery = queryBuilder.build();
			}
		}
		// Each thread gets its own query instance, so the parameter set here cannot leak into a
		// concurrent call.
		Query<CityModel> query = provinceModel_CitiesQuery.forCurrentThread();
		query.setParameter(0, provinceID);
		return query.list();
	}

    public static class Properties {

    	/**
    	 * Ordinals match the column order and the readEntity offsets; CityID alone is the primary
    	 * key, stored in _id.
    	 */
    	public final static Property CityID = new Property(0, long.class, "cityID", true, "_id");
    	public final static Property ProvinceID = new Property(1, long.class, "provinceID", false, "PROVINCE_ID");
    	public final static Property IsDistrictFilterEnabled = new Property(2, boolean.class, "isDistrictFilterEnabled", false, "IS_DISTRICT_FILTER_ENABLED");
    	public final static Property Name = new Property(3, String.class, "name", false, "NAME");
    	public final static Property Slug = new Property(4, String.class, "slug", false, "SLUG");
    };
}

/*
 * Persists CategoryModel objects in a SQLite table through greenDAO. createTable and dropTable
 * manage the schema, the two bindValues overloads copy an entity's twelve fields into statement
 * parameters for inserts and updates, and the two readEntity overloads copy a cursor row into a
 * new or an existing object. readKey, getKey and updateKeyAfterInsert all key on categoryID in
 * column 0. Two queries, built on first use and then cached, load the categories whose PARENT_ID
 * or BRAND_PARENT_ID equals a given value, the second sorted by CATEGORY_SORT. The DaoSession
 * given to the two-argument constructor is stored and handed to each entity passed to
 * attachEntity.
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
 * DAO mapping CategoryModel to CATEGORY_MODEL, keyed by the primitive categoryID stored in _id.
 * The column order here, in bindValues, in readEntity and in CategoryModelDao.Properties must stay
 * in step.
 */
public class CategoryModelDao extends AbstractDao<CategoryModel, Long> {

	/**
	 * Same name as the literal used in createTable and dropTable; renaming one without the other
	 * separates the schema from the DAO.
	 */
	public static final String TABLENAME = "CATEGORY_MODEL";

	/**
	 * Stays null when the one-argument constructor is used, so attachEntity then hands null to
	 * entities.
	 */
	private DaoSession daoSession;

	/**
	 * Both start null, are built on first use inside synchronized(this) and are reused afterwards;
	 * each holds one placeholder parameter that is set on every call.
	 */
	private Query<CategoryModel> categoryModel_ChildrenQuery;
	private Query<CategoryModel> categoryModel_BrandsQuery;

	public CategoryModelDao(DaoConfig config) {
		super(config);
	}

	public CategoryModelDao(DaoConfig config, DaoSession daoSession) {
		super(config, daoSession);
		this.daoSession = daoSession;
	}

	/** Creates the underlying database table. */
	public static void createTable(Database db, boolean ifNotExists) {
		String constraint = ifNotExists ? "IF NOT EXISTS " : "";
		// NOT NULL columns back primitive fields (long, int, boolean) and are always bound. The
		// nullable columns back String and Long fields that bindValues may leave unbound.
		db.execSQL("CREATE TABLE " + constraint + "\"CATEGORY_MODEL\" (" +
				"\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: categoryID
				"\"CATEGORY_TITLE\" TEXT," + // 1: categoryTitle
				"\"DEFAULT_SORT_OPTION_ID\" INTEGER NOT NULL ," + // 2: defaultSortOptionID
				"\"CATEGORY_SORT\" INTEGER NOT NULL ," + // 3: categorySort
				"\"PARENT_ID\" INTEGER," + // 4: parentID
				"\"BRAND_PARENT_ID\" INTEGER," + // 5: brandParentID
				"\"ICON_URL\" TEXT," + // 6: iconURL
				"\"DEFAULT_IMAGE_URL\" TEXT," + // 7: defaultImageURL
				"\"DEFAULT_THUMBNAIL_URL\" TEXT," + // 8: defaultThumbnailURL
				"\"DEPTH\" INTEGER NOT NULL ," + // 9: depth
				"\"OPTIONAL_DISTRICT_SELECTION\" INTEGER NOT NULL ," + // 10: optionalDistrictSelection
				"\"TOP_CATEGORY\" INTEGER NOT NULL );"); // 11: topCategory
	}

	/** Drops the underlying database table. */
	public static void dropTable(Database db, boolean ifExists) {
		String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CATEGORY_MODEL\"";
		db.execSQL(sql);
	}

	@Override
	protected final void bindValues(DatabaseStatement stmt, CategoryModel entity) {
		// Statements are reused across rows, so old bindings must be cleared. A parameter left
		// unbound after this is written as NULL, which is how a null title, parent ID or URL
		// reaches the table.
		stmt.clearBindings();
		// Bind indexes are 1-based, one above the column ordinal: categoryID at column 0 is
		// parameter 1, and topCategory at column 11 is parameter 12.
		stmt.bindLong(1, entity.getCategoryID());

		String categoryTitle = entity.getCategoryTitle();
		if (categoryTitle != null) {
			stmt.bindString(2, categoryTitle);
		}
		stmt.bindLong(3, entity.getDefaultSortOptionID());
		stmt.bindLong(4, entity.getCategorySort());

		Long parentID = entity.getParentID();
		if (parentID != null) {
			stmt.bindLong(5, parentID);
		}

		Long brandParentID = entity.getBrandParentID();
		if (brandParentID != null) {
			stmt.bindLong(6, brandParentID);
		}

		String iconURL = entity.getIconURL();
		if (iconURL != null) {
			stmt.bindString(7, iconURL);
		}

		String defaultImageURL = entity.getDefaultImageURL();
		if (defaultImageURL != null) {
			stmt.bindString(8, defaultImageURL);
		}

		String defaultThumbnailURL = entity.getDefaultThumbnailURL();
		if (defaultThumbnailURL != null) {
			stmt.bindString(9, defaultThumbnailURL);
		}
		stmt.bindLong(10, entity.getDepth());
		// Booleans are stored as 1 or 0; readEntity turns any non-zero value back into true.
		stmt.bindLong(11, entity.getOptionalDistrictSelection() ? 1L: 0L);
		stmt.bindLong(12, entity.getTopCategory() ? 1L: 0L);
	}

	/**
	 * Same binding as the DatabaseStatement overload, but for a raw Android SQLiteStatement; any
	 * column change must be made in both.
	 */
	@Override
	protected final void bindValues(SQLiteStatement stmt, CategoryModel entity) {
		stmt.clearBindings();
		stmt.bindLong(1, entity.getCategoryID());

		String categoryTitle = entity.getCategoryTitle();
		if (categoryTitle != null) {
			stmt.bindString(2, categoryTitle);
		}
		stmt.bindLong(3, entity.getDefaultSortOptionID());
		stmt.bindLong(4, entity.getCategorySort());

		Long parentID = entity.getParentID();
		if (parentID != null) {
			stmt.bindLong(5, parentID);
		}

		Long brandParentID = entity.getBrandParentID();
		if (brandParentID != null) {
			stmt.bindLong(6, brandParentID);
		}

		String iconURL = entity.getIconURL();
		if (iconURL != null) {
			stmt.bindString(7, iconURL);
		}

		String defaultImageURL = entity.getDefaultImageURL();
		if (defaultImageURL != null) {
			stmt.bindString(8, defaultImageURL);
		}

		String defaultThumbnailURL = entity.getDefaultThumbnailURL();
		if (defaultThumbnailURL != null) {
			stmt.bindString(9, defaultThumbnailURL);
		}
		stmt.bindLong(10, entity.getDepth());
		stmt.bindLong(11, entity.getOptionalDistrictSelection() ? 1L: 0L);
		stmt.bindLong(12, entity.getTopCategory() ? 1L: 0L);
	}

	@Override
	protected final void attachEntity(CategoryModel entity) {
		// The base attach runs first, then the entity receives the session stored by the
		// constructor.
		super.attachEntity(entity);
		entity.__setDaoSession(daoSession);
	}

	@Override
	public Long readKey(Cursor cursor, int offset) {
		// The key is the first of this entity's columns, and offset is where those columns start
		// in the row; with offset 12 the key is read from column 12.
		return cursor.getLong(offset + 0);
	}    

	/** @inheritdoc */
	@Override
	public CategoryModel readEntity(Cursor cursor, int offset) {
		// Nullable columns are tested with isNull first because getLong and getString do not
		// return null for a NULL cell; a NULL PARENT_ID therefore gives a null parentID.
		CategoryModel entity = new CategoryModel( //
				cursor.getLong(offset + 0), // categoryID
				cursor.isNull(offset + 1) ? null: cursor.getString(offset + 1), // categoryTitle
				cursor.getInt(offset + 2), // defaultSortOptionID
				cursor.getInt(offset + 3), // categorySort
				cursor.isNull(offset + 4) ? null: cursor.getLong(offset + 4), // parentID
				cursor.isNull(offset + 5) ? null: cursor.getLong(offset + 5), // brandParentID
				cursor.isNull(offset + 6) ? null: cursor.getString(offset + 6), // iconURL
				cursor.isNull(offset + 7) ? null: cursor.getString(offset + 7), // defaultImageURL
				cursor.isNull(offset + 8) ? null: cursor.getString(offset + 8), // defaultThumbnailURL
				cursor.getInt(offset + 9), // depth
				cursor.getShort(offset + 10) != 0, // optionalDistrictSelection
				cursor.getShort(offset + 11) != 0 // topCategory
		);
		return entity;
	}

	/** @inheritdoc */
	@Override
	public void readEntity(Cursor cursor, CategoryModel entity, int offset) {
		// Overwrites every field of an existing instance in the same column order as the
		// constructor call above, so no field keeps a stale value.
		entity.setCategoryID(cursor.getLong(offset + 0));
		entity.setCategoryTitle(cursor.isNull(offset + 1) ? null: cursor.getString(offset + 1));
		entity.setDefaultSortOptionID(cursor.getInt(offset + 2));
		entity.setCategorySort(cursor.getInt(offset + 3));
		entity.setParentID(cursor.isNull(offset + 4) ? null: cursor.getLong(offset + 4));
		entity.setBrandParentID(cursor.isNull(offset + 5) ? null: cursor.getLong(offset + 5));
		entity.setIconURL(cursor.isNull(offset + 6) ? null: cursor.getString(offset + 6));
		entity.setDefaultImageURL(cursor.isNull(offset + 7) ? null: cursor.getString(offset + 7));
		entity.setDefaultThumbnailURL(cursor.isNull(offset + 8) ? null: cursor.getString(offset + 8));
		entity.setDepth(cursor.getInt(offset + 9));
		entity.setOptionalDistrictSelection(cursor.getShort(offset + 10) != 0);
		entity.setTopCategory(cursor.getShort(offset + 11) != 0);
	}

	/** @inheritdoc */
	@Override
	protected final Long updateKeyAfterInsert(CategoryModel entity, long rowId) {
		// The row id SQLite returns after the insert becomes categoryID; because _id is an INTEGER
		// PRIMARY KEY, the two are the same value.
		entity.setCategoryID(rowId);
		return rowId;
	}

	/** @inheritdoc */
	@Override
	public Long getKey(CategoryModel entity) {
		// Returns null only for a null entity; otherwise the primitive categoryID is boxed, so the
		// result is never null.
		if (entity != null) {
			return entity.getCategoryID();
		} else {
			return null;
		}
	}

	@Override
	public boolean hasKey(CategoryModel entity) {
		// Always throws UnsupportedOperationException, so no caller may rely on hasKey for this
		// entity type.
		throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
	}

	/** @inheritdoc */    
	@Override    
	protected final boolean isEntityUpdateable() {
		return true;
	}

	/** Internal query to resolve the "children" to-many relationship of CategoryModel. */
	public List<CategoryModel> _queryCategoryModel_Children(Long parentID) {
		// The lock only guards building the cached query, so concurrent first calls build it once;
		// the query itself runs outside the lock.
		synchronized (this) {
			if (categoryModel_ChildrenQuery == null) {
				QueryBuilder<CategoryModel> queryBuilder = queryBuilder();
				// eq(null) only reserves a placeholder at parameter index 0; the real parentID is
				// set below on each call.
				queryBuilder.where(CategoryModelDao.Properties.ParentID.eq(null));
				categoryModel_ChildrenQuery = queryBuilder.build();
			}
		}
		// forCurrentThread gives the calling thread its own instance, so setting the parameter
		// does not disturb the same query running on another thread.
		Query<CategoryModel> query = categoryModel_ChildrenQuery.forCurrentThread();
		query.setParameter(0, parentID);
		return query.list();
	}

	/** Internal query to resolve the "brands" to-many relationship of CategoryModel. */
	public List<CategoryModel> _queryCategoryModel_Brands(Long brandParentID) {
		synchronized (this) {
			if (categoryModel_BrandsQuery == null) {
				QueryBuilder<CategoryModel> queryBuilder = queryBuilder();
				// The null is the placeholder at index 0, replaced by brandParentID before each
				// run.
				queryBuilder.where(CategoryModelDao.Properties.BrandParentID.eq(null));
				// Orders the results by CATEGORY_SORT, smallest first, so rows with sort values 3,
				// 1, 2 come back as 1, 2, 3; T is the table alias the query builder uses.
				queryBuilder.orderRaw("T.'CATEGORY_SORT' ASC");
				categoryModel_BrandsQuery = queryBuilder.build();
			}
		}
		Query<CategoryModel> query = categoryModel_BrandsQuery.forCurrentThread();
		query.setParameter(0, brandParentID);
		return query.list();
	}

    /**
     * Property ordinals equal the cursor offsets read in readEntity. Only CategoryID is marked as
     * primary key, and it maps to _id.
     */
    public static class Properties {

    	public final static Property CategoryID = new Property(0, long.class, "categoryID", true, "_id");
    	public final static Property CategoryTitle = new Property(1, String.class, "categoryTitle", false, "CATEGORY_TITLE");
    	public final static Property DefaultSortOptionID = new Property(2, int.class, "defaultSortOptionID", false, "DEFAULT_SORT_OPTION_ID");
    	public final static Property CategorySort = new Property(3, int.class, "categorySort", false, "CATEGORY_SORT");
    	public final static Property ParentID = new Property(4, Long.class, "parentID", false, "PARENT_ID");
    	public final static Property BrandParentID = new Property(5, Long.class, "brandParentID", false, "BRAND_PARENT_ID");
    	public final static Property IconURL = new Property(6, String.class, "iconURL", false, "ICON_URL");
    	public final static Property DefaultImageURL = new Property(7, String.class, "defaultImageURL", false, "DEFAULT_IMAGE_URL");
    	public final static Property DefaultThumbnailURL = new Property(8, String.class, "defaultThumbnailURL", false, "DEFAULT_THUMBNAIL_URL");
    	public final static Property Depth = new Property(9, int.class, "depth", false, "DEPTH");
    	public final static Property OptionalDistrictSelection = new Property(10, boolean.class, "optionalDistrictSelection", false, "OPTIONAL_DISTRICT_SELECTION");
    	public final static Property TopCategory = new Property(11, boolean.class, "topCategory", false, "TOP_CATEGORY");
    };
}

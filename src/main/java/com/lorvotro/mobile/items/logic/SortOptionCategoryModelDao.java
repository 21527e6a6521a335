/*
 * Maps SortOptionCategoryModel to SORT_OPTION_CATEGORY_MODEL, a table with an autoincrementing key
 * and a title, and lists the sort options that belong to a category. That lookup joins through
 * SortOptionCategoryRelationModel rows and keeps those whose category id matches. The query is
 * built and cached on the first call, then reused with a new parameter each time.
 */
package com.lorvotro.mobile.items.logic;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.List;

import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SORT_OPTION_CATEGORY_MODEL".
 */
public class SortOptionCategoryModelDao extends AbstractDao<SortOptionCategoryModel, Long> {

    public static final String TABLENAME = "SORT_OPTION_CATEGORY_MODEL";

    public SortOptionCategoryModelDao(DaoConfig config) {
        super(config);
    }

    public SortOptionCategoryModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"SORT_OPTION_CATEGORY_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: sortOptionId
                "\"TITLE\" TEXT);"); // 1: title
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SORT_OPTION_CATEGORY_MODEL\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SortOptionCategoryModel entity) {
        // The reused statement is cleared first, so a null key or title is bound as NULL; a null
        // key lets SQLite assign the next one.
        stmt.clearBindings();
        Long sortOptionId = entity.getSortOptionId();
        if (sortOptionId != null) {
            stmt.bindLong(1, sortOptionId);
        }
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SortOptionCategoryModel entity) {
        // Same binding as the overload above, for Android's SQLiteStatement; the two must stay in
        // step.
        stmt.clearBindings();
        Long sortOptionId = entity.getSortOptionId();
        if (sortOptionId != null) {
            stmt.bindLong(1, sortOptionId);
        }
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL column gives a null key, not 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public SortOptionCategoryModel readEntity(Cursor cursor, int offset) {
        return new SortOptionCategoryModel( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // sortOptionId
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // title
        );
    }

    @Override
    public void readEntity(Cursor cursor, SortOptionCategoryModel entity, int offset) {
        entity.setSortOptionId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    protected final Long updateKeyAfterInsert(SortOptionCategoryModel entity, long rowId) {
        // Copies the generated key into the entity, so a row id of 12 becomes sortOptionId 12.
        entity.setSortOptionId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SortOptionCategoryModel entity) {
        return entity != null ? (Long) entity.getSortOptionId() : null;
    }

    @Override
    public boolean hasKey(SortOptionCategoryModel entity) {
        // A null sortOptionId means no key has been assigned to this entity.
        return entity.getSortOptionId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Built on first use under this DAO's lock and shared by every later call; null until then.
     */
    private Query<SortOptionCategoryModel> categoryModel_SortOptionsQuery;

    /** Internal query to resolve the "sortOptions" to-many relationship of CategoryModel. */
    public List<SortOptionCategoryModel> _queryCategoryModel_SortOptions(long categoryID) {
        // The lock ensures only one thread builds and stores the shared query.
        synchronized (this) {
            if (categoryModel_SortOptionsQuery == null) {
                QueryBuilder<SortOptionCategoryModel> queryBuilder = queryBuilder();
                // Matches the relation's SortOptionID against this table's primary key, so only
                // options linked to the category are returned.
                queryBuilder.join(SortOptionCategoryRelationModel.class, SortOptionCategoryRelationModelDao.Properties.SortOptionID)
                        .where(SortOptionCategoryRelationModelDao.Properties.CategoryID.eq(categoryID));
                // The categoryID given here only seeds the built query; each call rebinds
                // parameter 0 below, so one cached query serves every category.
                categoryModel_SortOptionsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own query instance, so setting the parameter
        // doesn't disturb a call running on another thread.
        Query<SortOptionCategoryModel> query = categoryModel_SortOptionsQuery.forCurrentThread();
        query.setParameter(0, categoryID);
        return query.list();
    }


    /** Properties of entity SortOptionCategoryModel; usable in QueryBuilder and as column names. */
    public static class Properties {
        /**
         * Ordinal 0, flagged as primary key, stored in column _id.
         */
        public final static Property SortOptionId = new Property(0, Long.class, "sortOptionId", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
    }
}

/*
 * Maps RecentSearchModel, whose only field is a nullable Long id, to a one-column
 * RECENT_SEARCH_MODEL table with an autoincrementing key. An entity with a null id is inserted
 * with that parameter unbound, SQLite picks the key, and updateKeyAfterInsert copies it back into
 * the entity. readKey and readEntity turn a NULL column into a null id instead of 0.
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
 * DAO for table "RECENT_SEARCH_MODEL".
 */
public class RecentSearchModelDao extends AbstractDao<RecentSearchModel, Long> {

    public static final String TABLENAME = "RECENT_SEARCH_MODEL";

    public RecentSearchModelDao(DaoConfig config) {
        super(config);
    }

    public RecentSearchModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"RECENT_SEARCH_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT);"); // 0: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RECENT_SEARCH_MODEL\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RecentSearchModel entity) {
        // Clearing first keeps an id left from a previous entity out of the reused statement; a
        // null id stays unbound, so SQLite assigns a new key.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RecentSearchModel entity) {
        // Same binding as the overload above, for Android's SQLiteStatement; both must change
        // together.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL column yields a null key, not 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public RecentSearchModel readEntity(Cursor cursor, int offset) {
        return new RecentSearchModel( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0) // id
        );
    }

    @Override
    public void readEntity(Cursor cursor, RecentSearchModel entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
    }

    @Override
    protected final Long updateKeyAfterInsert(RecentSearchModel entity, long rowId) {
        // Copies the key SQLite assigned, for example 7, into the entity, so later updates and
        // deletes address that row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(RecentSearchModel entity) {
        // A null entity gives a null key instead of throwing.
        return entity != null ? (Long) entity.getId() : null;
    }

    @Override
    public boolean hasKey(RecentSearchModel entity) {
        // Reports whether an id is set; null means no key has been assigned to this entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** Properties of entity RecentSearchModel; usable in QueryBuilder and as column names. */
    public static class Properties {
        /**
         * Ordinal 0, flagged as primary key, stored in column _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }
}

/*
 * Maps ProvinceModel to the PROVINCE_MODEL table for greenDAO. createTable and dropTable manage
 * the schema, bindValues writes an entity's fields into the numbered parameters of a prepared
 * statement, and readEntity and readKey rebuild entities from cursor columns starting at a given
 * offset. The column order _id, IS_CITY_FILTER_ENABLED, NAME is fixed, and bind positions, cursor
 * offsets and Properties ordinals all follow it. attachEntity hands the session to each entity so
 * that its city list can be loaded.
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
 * DAO for table "PROVINCE_MODEL".
 */
public class ProvinceModelDao extends AbstractDao<ProvinceModel, Long> {

    public static final String TABLENAME = "PROVINCE_MODEL";

    /**
     * Session passed to attached entities; it stays null with the config-only constructor, and
     * getCities on such entities then throws.
     */
    private DaoSession daoSession;

    public ProvinceModelDao(DaoConfig config) {
        super(config);
    }

    public ProvinceModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"PROVINCE_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: provinceID
                "\"IS_CITY_FILTER_ENABLED\" INTEGER NOT NULL ," + // 1: isCityFilterEnabled
                "\"NAME\" TEXT);"); // 2: name
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PROVINCE_MODEL\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ProvinceModel entity) {
        // Statements are reused, so bindings are cleared first; a null name then stays unbound and
        // is written as SQL NULL instead of the name bound for the previous entity.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getProvinceID());
        // SQLite has no boolean type, so the flag is stored as 1 or 0.
        stmt.bindLong(2, entity.getIsCityFilterEnabled() ? 1L : 0L);
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
    }

    /**
     * Same mapping as the overload above, for Android's own statement type; a column change has to
     * be made in both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ProvinceModel entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getProvinceID());
        stmt.bindLong(2, entity.getIsCityFilterEnabled() ? 1L : 0L);
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
    }

    @Override
    protected final void attachEntity(ProvinceModel entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }

    @Override
    public ProvinceModel readEntity(Cursor cursor, int offset) {
        // Columns are read at offset plus their index, so an entity can be read from a cursor
        // whose columns start later, such as a joined row.
        return new ProvinceModel( //
                cursor.getLong(offset + 0), // provinceID
                cursor.getShort(offset + 1) != 0, // isCityFilterEnabled
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // name
        );
    }

    @Override
    public void readEntity(Cursor cursor, ProvinceModel entity, int offset) {
        entity.setProvinceID(cursor.getLong(offset + 0));
        // Any nonzero stored value reads back as true.
        entity.setIsCityFilterEnabled(cursor.getShort(offset + 1) != 0);
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(ProvinceModel entity, long rowId) {
        // _id is an INTEGER PRIMARY KEY and so is the SQLite rowid; writing the row id back keeps
        // the entity's key equal to the stored key.
        entity.setProvinceID(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ProvinceModel entity) {
        return entity != null ? (Long) entity.getProvinceID() : null;
    }

    @Override
    public boolean hasKey(ProvinceModel entity) {
        // The key is a primitive long and can't be null, so there is no keyless state to report;
        // this always throws.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** Properties of entity ProvinceModel; usable in QueryBuilder and as column names. */
    public static class Properties {
        /**
         * Ordinals match the column order; only ProvinceID is flagged as primary key and maps to
         * _id.
         */
        public final static Property ProvinceID = new Property(0, long.class, "provinceID", true, "_id");
        public final static Property IsCityFilterEnabled = new Property(1, boolean.class, "isCityFilterEnabled", false, "IS_CITY_FILTER_ENABLED");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
    }
}

/*
 * Maps FeedbackModel objects to the two-column FEEDBACK_MODEL table through greenDAO's
 * AbstractDao. bindValues writes id as parameter 1 and title as parameter 2, and readEntity reads
 * them back from cursor columns offset and offset + 1, in the same order as the Properties
 * ordinals. The id is always bound from the entity, so the caller chooses it, and a null title is
 * stored as NULL.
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
 * DAO for table "FEEDBACK_MODEL".
 */
public class FeedbackModelDao extends AbstractDao<FeedbackModel, Long> {

    public static final String TABLENAME = "FEEDBACK_MODEL";

    public FeedbackModelDao(DaoConfig config) {
        super(config);
    }

    public FeedbackModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is INTEGER PRIMARY KEY without AUTOINCREMENT, so it becomes the row id and takes the
        // bound id.
        db.execSQL("CREATE TABLE " + constraint + "\"FEEDBACK_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"TITLE\" TEXT);"); // 1: title
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FEEDBACK_MODEL\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FeedbackModel entity) {
        // Clearing first makes a null title go in as NULL, instead of the previous entity's title
        // on a reused statement.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FeedbackModel entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The id column is NOT NULL, so no null check is made.
        return cursor.getLong(offset + 0);
    }

    @Override
    public FeedbackModel readEntity(Cursor cursor, int offset) {
        return new FeedbackModel( //
                cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // title
        );
    }

    @Override
    public void readEntity(Cursor cursor, FeedbackModel entity, int offset) {
        entity.setId(cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    protected final Long updateKeyAfterInsert(FeedbackModel entity, long rowId) {
        // rowId equals the bound id, since _id is the row id, so this leaves the id unchanged.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(FeedbackModel entity) {
        return entity != null ? (Long) entity.getId() : null;
    }

    @Override
    public boolean hasKey(FeedbackModel entity) {
        // Always throws; the primitive id cannot be null to mark an entity as not yet stored.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** Properties of entity FeedbackModel; usable in QueryBuilder and as column names. */
    public static class Properties {
        /**
         * Ordinals match the cursor positions readEntity uses.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
    }
}

/*
 * Maps ConferenceModel objects to rows of the CONFERENCE_MODEL table for greenDAO. createTable and
 * dropTable manage the schema, and the two bindValues overloads write an entity's fields into an
 * insert or update statement. readEntity and readKey turn a cursor row back into an entity or its
 * key. The key is column 0, so a fresh insert gets its id from SQLite, and updateKeyAfterInsert
 * copies that id back into the entity. attachEntity hands each entity the session given at
 * construction.
 */
package com.lorvotro.mobile.items.logic;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

/**
 * DAO for table "CONFERENCE_MODEL".
 */
public class ConferenceModelDao extends AbstractDao<ConferenceModel, Long> {

    /**
     * Column order in createTable fixes three things: the bind index (position + 1), the cursor
     * offset in readEntity, and the first argument in ConferenceModelDao.Properties. All of them
     * must change together.
     */
    public static final String TABLENAME = "CONFERENCE_MODEL";

    /**
     * Set only by the two-argument constructor. With the one-argument constructor it stays null,
     * and attachEntity then passes that null to each entity.
     */
    private DaoSession daoSession;


    public ConferenceModelDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }

    public ConferenceModelDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists true, both the table and its index get IF NOT EXISTS, so running this
        // on an existing schema does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is declared INTEGER PRIMARY KEY, so it is SQLite's rowid, and leaving it unbound on
        // insert lets SQLite pick the next id. Text columns allow NULL. Numeric and boolean
        // columns are NOT NULL, so bindValues binds them on every call.
        db.execSQL("CREATE TABLE " + constraint + "\"CONFERENCE_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TITLE\" TEXT," + // 1: title
                "\"LISTING_ID\" INTEGER NOT NULL ," + // 2: listingId
                "\"CATEGORY_ID\" INTEGER NOT NULL ," + // 3: categoryId
                "\"NICK_NAME\" TEXT," + // 4: nickName
                "\"USER_IMAGE\" TEXT," + // 5: userImage
                "\"LISTING_IMAGE\" TEXT," + // 6: listingImage
                "\"USER_CHAT_ID\" TEXT," + // 7: userChatId
                "\"PRICE\" TEXT," + // 8: price
                "\"IS_MY_LISTING\" INTEGER NOT NULL ," + // 9: isMyListing
                "\"LAST_TIME_STAMP\" INTEGER NOT NULL ," + // 10: lastTimeStamp
                "\"IS_BLOCK\" INTEGER NOT NULL ," + // 11: isBlock
                "\"USER_ID\" INTEGER NOT NULL );"); // 12: userId
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_CONFERENCE_MODEL_LAST_TIME_STAMP_DESC" +
                " ON \"CONFERENCE_MODEL\" (\"LAST_TIME_STAMP\" DESC);");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CONFERENCE_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ConferenceModel entity) {
        // clearBindings resets every slot to NULL first. A null field such as a null title then
        // leaves slot 2 NULL, rather than keeping a value bound for an earlier entity on a reused
        // statement.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // A null id leaves slot 1 NULL, which on insert lets SQLite assign the next rowid.
            stmt.bindLong(1, id);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
        stmt.bindLong(3, entity.getListingId());
        stmt.bindLong(4, entity.getCategoryId());

        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(5, nickName);
        }

        String userImage = entity.getUserImage();
        if (userImage != null) {
            stmt.bindString(6, userImage);
        }

        String listingImage = entity.getListingImage();
        if (listingImage != null) {
            stmt.bindString(7, listingImage);
        }

        String userChatId = entity.getUserChatId();
        if (userChatId != null) {
            stmt.bindString(8, userChatId);
        }

        String price = entity.getPrice();
        if (price != null) {
            stmt.bindString(9, price);
        }
        // Booleans are stored as 1 or 0 in NOT NULL INTEGER columns, and readEntity turns any
        // nonzero value back into true.
        stmt.bindLong(10, entity.getIsMyListing() ? 1L : 0L);
        stmt.bindLong(11, entity.getLastTimeStamp());
        stmt.bindLong(12, entity.getIsBlock() ? 1L : 0L);
        stmt.bindLong(13, entity.getUserId());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ConferenceModel entity) {
        // Uses the same slots and the same null handling as the DatabaseStatement overload above.
        // The two must be changed together, or inserts through one path would fill different
        // columns.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
        stmt.bindLong(3, entity.getListingId());
        stmt.bindLong(4, entity.getCategoryId());

        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(5, nickName);
        }

        String userImage = entity.getUserImage();
        if (userImage != null) {
            stmt.bindString(6, userImage);
        }

        String listingImage = entity.getListingImage();
        if (listingImage != null) {
            stmt.bindString(7, listingImage);
        }

        String userChatId = entity.getUserChatId();
        if (userChatId != null) {
            stmt.bindString(8, userChatId);
        }

        String price = entity.getPrice();
        if (price != null) {
            stmt.bindString(9, price);
        }
        stmt.bindLong(10, entity.getIsMyListing() ? 1L : 0L);
        stmt.bindLong(11, entity.getLastTimeStamp());
        stmt.bindLong(12, entity.getIsBlock() ? 1L : 0L);
        stmt.bindLong(13, entity.getUserId());
    }

    @Override
    protected final void attachEntity(ConferenceModel entity) {
        super.attachEntity(entity);
        // Passes the session held in daoSession to the entity after the base class has attached
        // it.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is column 0. A NULL _id returns null rather than the 0 that getLong would give.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public ConferenceModel readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, and each value is read at
        // offset plus its column position. For example, with offset 3 the title comes from cursor
        // column 4. String columns turn NULL into null, and flag columns turn any nonzero short
        // into true.
        ConferenceModel entity = new ConferenceModel( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
                cursor.getLong(offset + 2), // listingId
                cursor.getInt(offset + 3), // categoryId
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // nickName
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // userImage
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // listingImage
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // userChatId
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // price
                cursor.getShort(offset + 9) != 0, // isMyListing
                cursor.getLong(offset + 10), // lastTimeStamp
                cursor.getShort(offset + 11) != 0, // isBlock
                cursor.getInt(offset + 12) // userId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ConferenceModel entity, int offset) {
        // Fills an existing instance in place and writes every field, nulls included, so no value
        // from an earlier load survives.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setListingId(cursor.getLong(offset + 2));
        entity.setCategoryId(cursor.getInt(offset + 3));
        entity.setNickName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUserImage(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setListingImage(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setUserChatId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPrice(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setIsMyListing(cursor.getShort(offset + 9) != 0);
        entity.setLastTimeStamp(cursor.getLong(offset + 10));
        entity.setIsBlock(cursor.getShort(offset + 11) != 0);
        entity.setUserId(cursor.getInt(offset + 12));
    }

    @Override
    protected final Long updateKeyAfterInsert(ConferenceModel entity, long rowId) {
        // rowId is the value SQLite assigned to the INTEGER PRIMARY KEY, so it becomes the
        // entity's id. An insert with id 7 bound returns 7.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ConferenceModel entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ConferenceModel entity) {
        // An entity counts as stored only when id is non-null. The method dereferences entity, so
        // unlike getKey it cannot take null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells the base class that these rows can be updated and refreshed by key.
        return true;
    }

    /**
     * Properties of entity ConferenceModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
            /**
             * In each Property, the first argument is the column position, the boolean marks the
             * primary key, and the last string is the SQL column name. Id is the only key.
             */
            public final static Property Id = new Property(0, Long.class, "id", true, "_id");
            public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
            public final static Property ListingId = new Property(2, long.class, "listingId", false, "LISTING_ID");
            public final static Property CategoryId = new Property(3, int.class, "categoryId", false, "CATEGORY_ID");
            public final static Property NickName = new Property(4, String.class, "nickName", false, "NICK_NAME");
            public final static Property UserImage = new Property(5, String.class, "userImage", false, "USER_IMAGE");
            public final static Property ListingImage = new Property(6, String.class, "listingImage", false, "LISTING_IMAGE");
            public final static Property UserChatId = new Property(7, String.class, "userChatId", false, "USER_CHAT_ID");
            public final static Property Price = new Property(8, String.class, "price", false, "PRICE");
            public final static Property IsMyListing = new Property(9, boolean.class, "isMyListing", false, "IS_MY_LISTING");
            public final static Property LastTimeStamp = new Property(10, long.class, "lastTimeStamp", false, "LAST_TIME_STAMP");
            public final static Property IsBlock = new Property(11, boolean.class, "isBlock", false, "IS_BLOCK");
            public final static Property UserId = new Property(12, int.class, "userId", false, "USER_ID");
        }
}

/*
 * Maps FavoriteModel objects to the fourteen-column FAVORITE_MODEL table through greenDAO's
 * AbstractDao. bindValues writes an entity into an insert or update statement, readEntity rebuilds
 * one from a cursor row (either as a new object or into an existing one), and readKey reads only
 * the key column. The listingID key is always bound from the entity, booleans go in as 1 or 0, and
 * the locations array becomes one newline-joined string that is split again on read. Statement
 * parameters 1 to 14, cursor columns offset to offset + 13 and the Properties ordinals 0 to 13 all
 * follow the same column order, and every method here relies on it.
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
 * DAO for table "FAVORITE_MODEL". Locations are stored one a line.
 */
public class FavoriteModelDao extends AbstractDao<FavoriteModel, Long> {

    public static final String TABLENAME = "FAVORITE_MODEL";

    public FavoriteModelDao(DaoConfig config) {
        super(config);
    }

    public FavoriteModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing table is left alone instead of raising an SQL error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is INTEGER PRIMARY KEY without AUTOINCREMENT, so it is SQLite's row id and takes
        // whatever listingID is bound. The four primitive fields are NOT NULL, and every text
        // column accepts NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"FAVORITE_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: listingID
                "\"TITLE\" TEXT ," + // 1: title
                "\"THUMB_IMAGE_URL\" TEXT ," + // 2: thumbImageURL
                "\"LOCATIONS\" TEXT ," + // 3: locations
                "\"LOCATION_NAME\" TEXT ," + // 4: locationName
                "\"ATTRIBUTES\" TEXT ," + // 5: attributes
                "\"LAST_MODIFIED_DATE\" TEXT ," + // 6: lastModifiedDate
                "\"SEPARATOR_MESSAGE\" TEXT ," + // 7: separatorMessage
                "\"STATUS\" INTEGER NOT NULL ," + // 8: status
                "\"SYNC\" INTEGER NOT NULL ," + // 9: sync
                "\"CONTACT_INFO\" TEXT ," + // 10: contactInfo
                "\"PRICE_STRING\" TEXT ," + // 11: priceString
                "\"SHOP_LOGO_URL\" TEXT ," + // 12: shopLogoUrl
                "\"SAVE_TIME\" INTEGER NOT NULL);"); // 13: saveTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Dropping deletes all stored favourites along with the table.
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FAVORITE_MODEL\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FavoriteModel entity) {
        // Clearing first leaves a null field's parameter unbound, which SQLite treats as NULL,
        // instead of carrying over the previous entity's value on a reused statement.
        stmt.clearBindings();
        // The key is always bound, even when it is 0, so SQLite never picks the row id itself.
        stmt.bindLong(1, entity.getListingID());
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
        String thumbImageURL = entity.getThumbImageURL();
        if (thumbImageURL != null) {
            stmt.bindString(3, thumbImageURL);
        }
        String[] locations = entity.getLocations();
        if (locations != null) {
            // Example: locations North and an empty string are stored as North followed by a line
            // break, which readEntity splits back into the same two elements.
            stmt.bindString(4, android.text.TextUtils.join("\n", locations));
        }
        String locationName = entity.getLocationName();
        if (locationName != null) {
            stmt.bindString(5, locationName);
        }
        String attributes = entity.getAttributes();
        if (attributes != null) {
            stmt.bindString(6, attributes);
        }
        String lastModifiedDate = entity.getLastModifiedDate();
        if (lastModifiedDate != null) {
            stmt.bindString(7, lastModifiedDate);
        }
        String separatorMessage = entity.getSeparatorMessage();
        if (separatorMessage != null) {
            stmt.bindString(8, separatorMessage);
        }
        // Booleans go in as 1 or 0 to fit the INTEGER NOT NULL columns.
        stmt.bindLong(9, entity.getStatus() ? 1L : 0L);
        stmt.bindLong(10, entity.getSync() ? 1L : 0L);
        String contactInfo = entity.getContactInfo();
        if (contactInfo != null) {
            stmt.bindString(11, contactInfo);
        }
        String priceString = entity.getPriceString();
        if (priceString != null) {
            stmt.bindString(12, priceString);
        }
        String shopLogoUrl = entity.getShopLogoUrl();
        if (shopLogoUrl != null) {
            stmt.bindString(13, shopLogoUrl);
        }
        // saveTime is bound as the last parameter, 14, matching column offset + 13.
        stmt.bindLong(14, entity.getSaveTime());
    }

    /**
     * Same bindings for the platform SQLiteStatement; both overloads must change together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, FavoriteModel entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getListingID());
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
        String thumbImageURL = entity.getThumbImageURL();
        if (thumbImageURL != null) {
            stmt.bindString(3, thumbImageURL);
        }
        String[] locations = entity.getLocations();
        if (locations != null) {
            stmt.bindString(4, android.text.TextUtils.join("\n", locations));
        }
        String locationName = entity.getLocationName();
        if (locationName != null) {
            stmt.bindString(5, locationName);
        }
        String attributes = entity.getAttributes();
        if (attributes != null) {
            stmt.bindString(6, attributes);
        }
        String lastModifiedDate = entity.getLastModifiedDate();
        if (lastModifiedDate != null) {
            stmt.bindString(7, lastModifiedDate);
        }
        String separatorMessage = entity.getSeparatorMessage();
        if (separatorMessage != null) {
            stmt.bindString(8, separatorMessage);
        }
        stmt.bindLong(9, entity.getStatus() ? 1L : 0L);
        stmt.bindLong(10, entity.getSync() ? 1L : 0L);
        String contactInfo = entity.getContactInfo();
        if (contactInfo != null) {
            stmt.bindString(11, contactInfo);
        }
        String priceString = entity.getPriceString();
        if (priceString != null) {
            stmt.bindString(12, priceString);
        }
        String shopLogoUrl = entity.getShopLogoUrl();
        if (shopLogoUrl != null) {
            stmt.bindString(13, shopLogoUrl);
        }
        stmt.bindLong(14, entity.getSaveTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns the key of the row whose columns start at offset; the column is NOT NULL, so no
        // null check is made.
        return cursor.getLong(offset + 0);
    }

    @Override
    public FavoriteModel readEntity(Cursor cursor, int offset) {
        // Each argument reads column offset + n in constructor order. Text columns test isNull
        // first, which for locations also keeps split from running on a NULL column.
        return new FavoriteModel( //
                cursor.getLong(offset + 0), // listingID
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // thumbImageURL
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3).split("\n", -1), // locations
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // locationName
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // attributes
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // lastModifiedDate
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // separatorMessage
                cursor.getShort(offset + 8) != 0, // status
                cursor.getShort(offset + 9) != 0, // sync
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // contactInfo
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // priceString
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // shopLogoUrl
                cursor.getLong(offset + 13) // saveTime
        );
    }

    @Override
    public void readEntity(Cursor cursor, FavoriteModel entity, int offset) {
        // Overwrites every field of an existing object from the row, which refreshes an entity
        // already in memory.
        entity.setListingID(cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setThumbImageURL(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // The -1 limit keeps trailing empty elements; without it, a stored value ending in a line
        // break would lose its last element.
        entity.setLocations(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3).split("\n", -1));
        entity.setLocationName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAttributes(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setLastModifiedDate(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSeparatorMessage(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        // Any nonzero value reads as true.
        entity.setStatus(cursor.getShort(offset + 8) != 0);
        entity.setSync(cursor.getShort(offset + 9) != 0);
        entity.setContactInfo(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setPriceString(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setShopLogoUrl(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setSaveTime(cursor.getLong(offset + 13));
    }

    @Override
    protected final Long updateKeyAfterInsert(FavoriteModel entity, long rowId) {
        // Because _id is the row id and listingID was bound, rowId equals the entity's listingID,
        // so this write leaves it unchanged.
        entity.setListingID(rowId);
        return rowId;
    }

    @Override
    public Long getKey(FavoriteModel entity) {
        // Boxes the primitive listingID; a null entity gives null.
        return entity != null ? (Long) entity.getListingID() : null;
    }

    @Override
    public boolean hasKey(FavoriteModel entity) {
        // Always throws; a primitive long key has no null value to tell a stored entity from a new
        // one.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** Properties of entity FavoriteModel; usable in QueryBuilder and as column names. */
    public static class Properties {
        /**
         * Property ordinals equal the cursor positions used in readEntity; true marks listingID as
         * the key stored in _id.
         */
        public final static Property ListingID = new Property(0, long.class, "listingID", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property ThumbImageURL = new Property(2, String.class, "thumbImageURL", false, "THUMB_IMAGE_URL");
        /**
         * Typed String because the column holds the newline-joined text, so query conditions on it
         * compare against that joined string.
         */
        public final static Property Locations = new Property(3, String.class, "locations", false, "LOCATIONS");
        public final static Property LocationName = new Property(4, String.class, "locationName", false, "LOCATION_NAME");
        public final static Property Attributes = new Property(5, String.class, "attributes", false, "ATTRIBUTES");
        public final static Property LastModifiedDate = new Property(6, String.class, "lastModifiedDate", false, "LAST_MODIFIED_DATE");
        public final static Property SeparatorMessage = new Property(7, String.class, "separatorMessage", false, "SEPARATOR_MESSAGE");
        /**
         * Boolean properties map to the 1 or 0 integers bound above.
         */
        public final static Property Status = new Property(8, boolean.class, "status", false, "STATUS");
        public final static Property Sync = new Property(9, boolean.class, "sync", false, "SYNC");
        public final static Property ContactInfo = new Property(10, String.class, "contactInfo", false, "CONTACT_INFO");
        public final static Property PriceString = new Property(11, String.class, "priceString", false, "PRICE_STRING");
        public final static Property ShopLogoUrl = new Property(12, String.class, "shopLogoUrl", false, "SHOP_LOGO_URL");
        public final static Property SaveTime = new Property(13, long.class, "saveTime", false, "SAVE_TIME");
    }
}

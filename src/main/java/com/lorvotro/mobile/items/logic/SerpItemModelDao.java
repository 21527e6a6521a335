/*
 * Maps SerpItemModel to SERP_ITEM_MODEL, a nine-column table keyed by the listing id in _id.
 * bindValues writes fields into statement parameters 1 to 9, leaving null strings unbound so they
 * store as NULL, and readEntity reads them back in the same order from cursor columns at an
 * offset. Locations, a string array, are kept as one TEXT value joined with newlines and split
 * again on read. Properties gives the same order as ordinals 0 to 8 for building queries.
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
 * DAO for table "SERP_ITEM_MODEL". Locations are stored one a line.
 */
public class SerpItemModelDao extends AbstractDao<SerpItemModel, Long> {

    public static final String TABLENAME = "SERP_ITEM_MODEL";

    public SerpItemModelDao(DaoConfig config) {
        super(config);
    }

    public SerpItemModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"SERP_ITEM_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: listingID
                "\"TITLE\" TEXT ," + // 1: title
                "\"THUMB_IMAGE_URL\" TEXT ," + // 2: thumbImageURL
                "\"LOCATIONS\" TEXT ," + // 3: locations
                "\"PRICE_STRING\" TEXT ," + // 4: priceString
                "\"SORT_INFO\" TEXT ," + // 5: sortInfo
                "\"IS_BUMPED\" INTEGER NOT NULL ," + // 6: isBumped
                "\"SEPARATOR_MESSAGE\" TEXT ," + // 7: separatorMessage
                "\"CONTACT_INFO\" TEXT);"); // 8: contactInfo
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SERP_ITEM_MODEL\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SerpItemModel entity) {
        // The reused statement is cleared first, so fields skipped below for being null end up
        // NULL, not values left from the previous entity.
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
            // Joins elements with a newline: ["Rome", "Milan"] is stored as "Rome\nMilan". An
            // element that itself contains a newline comes back as two elements.
            stmt.bindString(4, android.text.TextUtils.join("\n", locations));
        }
        String priceString = entity.getPriceString();
        if (priceString != null) {
            stmt.bindString(5, priceString);
        }
        String sortInfo = entity.getSortInfo();
        if (sortInfo != null) {
            stmt.bindString(6, sortInfo);
        }
        // SQLite has no boolean type, so the flag is stored as 1 or 0.
        stmt.bindLong(7, entity.getIsBumped() ? 1L : 0L);
        String separatorMessage = entity.getSeparatorMessage();
        if (separatorMessage != null) {
            stmt.bindString(8, separatorMessage);
        }
        String contactInfo = entity.getContactInfo();
        if (contactInfo != null) {
            stmt.bindString(9, contactInfo);
        }
    }

    /**
     * Same mapping as the overload above, for Android's SQLiteStatement; any column change must be
     * made in both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SerpItemModel entity) {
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
        String priceString = entity.getPriceString();
        if (priceString != null) {
            stmt.bindString(5, priceString);
        }
        String sortInfo = entity.getSortInfo();
        if (sortInfo != null) {
            stmt.bindString(6, sortInfo);
        }
        stmt.bindLong(7, entity.getIsBumped() ? 1L : 0L);
        String separatorMessage = entity.getSeparatorMessage();
        if (separatorMessage != null) {
            stmt.bindString(8, separatorMessage);
        }
        String contactInfo = entity.getContactInfo();
        if (contactInfo != null) {
            stmt.bindString(9, contactInfo);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // _id is NOT NULL, so the key is read as a long without a null check.
        return cursor.getLong(offset + 0);
    }

    @Override
    public SerpItemModel readEntity(Cursor cursor, int offset) {
        // Each column is read at offset plus its index, so the row may sit inside a wider joined
        // cursor; nullable TEXT columns are checked with isNull first.
        return new SerpItemModel( //
                cursor.getInt(offset + 0), // listingID
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // thumbImageURL
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3).split("\n", -1), // locations
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // priceString
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // sortInfo
                cursor.getShort(offset + 6) != 0, // isBumped
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // separatorMessage
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // contactInfo
        );
    }

    @Override
    public void readEntity(Cursor cursor, SerpItemModel entity, int offset) {
        // Fills an existing entity in place, in the same column order as the constructor path
        // above.
        entity.setListingID(cursor.getInt(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setThumbImageURL(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // Split with limit -1 keeps trailing empty strings: "Rome\n" reads back as ["Rome", ""],
        // matching the array that was joined. An empty array, stored as "", reads back as [""].
        entity.setLocations(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3).split("\n", -1));
        entity.setPriceString(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSortInfo(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        // Any nonzero stored value reads as true.
        entity.setIsBumped(cursor.getShort(offset + 6) != 0);
        entity.setSeparatorMessage(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setContactInfo(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
    }

    @Override
    protected final Long updateKeyAfterInsert(SerpItemModel entity, long rowId) {
        // Stores the SQLite row id, which is the _id value, into the int key field.
        entity.setListingID((int) rowId);
        return rowId;
    }

    @Override
    public Long getKey(SerpItemModel entity) {
        // Widens the int key to long before boxing, so listing 42 gives the key 42L; a null entity
        // gives null.
        return entity != null ? (Long) (long) entity.getListingID() : null;
    }

    @Override
    public boolean hasKey(SerpItemModel entity) {
        // The key is a primitive int and can't be null, so there is no keyless state to report;
        // this always throws.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** Properties of entity SerpItemModel; usable in QueryBuilder and as column names. */
    public static class Properties {
        /**
         * Flagged as primary key and mapped to _id; its type is int, while the DAO's key type is
         * Long.
         */
        public final static Property ListingID = new Property(0, int.class, "listingID", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property ThumbImageURL = new Property(2, String.class, "thumbImageURL", false, "THUMB_IMAGE_URL");
        /**
         * Typed as String because the column holds the newline-joined text, not the array.
         */
        public final static Property Locations = new Property(3, String.class, "locations", false, "LOCATIONS");
        public final static Property PriceString = new Property(4, String.class, "priceString", false, "PRICE_STRING");
        public final static Property SortInfo = new Property(5, String.class, "sortInfo", false, "SORT_INFO");
        public final static Property IsBumped = new Property(6, boolean.class, "isBumped", false, "IS_BUMPED");
        public final static Property SeparatorMessage = new Property(7, String.class, "separatorMessage", false, "SEPARATOR_MESSAGE");
        public final static Property ContactInfo = new Property(8, String.class, "contactInfo", false, "CONTACT_INFO");
    }
}

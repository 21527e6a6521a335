/*
 * Supplies the concrete database: lazily created data-access objects, the helper that opens the
 * SQLite file, the set of tables watched for changes, and a way to wipe every table at once. Each
 * accessor caches its object in a volatile field of the same name, creates it at most once while
 * holding the lock on this instance, and passes this database into its constructor.
 * createOpenHelper and createInvalidationTracker are hooks the RoomDatabase base calls during
 * setup. The remaining overrides answer Room's questions about converters and migrations. The
 * table list in createInvalidationTracker and the delete list in clearAllTables name the same
 * tables in the same order, so a table added to one must be added to the other.
 */
package com.lorvotro.data.entity;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.microsoft.clarity.x5.A;
import com.microsoft.clarity.x5.C;
import com.microsoft.clarity.x5.D;
import com.microsoft.clarity.x5.F;
import com.microsoft.clarity.x5.G;
import com.microsoft.clarity.x5.J;
import com.microsoft.clarity.x5.L;
import com.microsoft.clarity.x5.M;
import com.microsoft.clarity.x5.O;
import com.microsoft.clarity.x5.P;
import com.microsoft.clarity.x5.Q;
import com.microsoft.clarity.x5.S;
import com.microsoft.clarity.x5.T;
import com.microsoft.clarity.x5.U;
import com.microsoft.clarity.x5.W;
import com.microsoft.clarity.x5.X;
import com.microsoft.clarity.x5.Z;
import com.microsoft.clarity.x5.b0;
import com.microsoft.clarity.x5.c;
import com.microsoft.clarity.x5.c0;
import com.microsoft.clarity.x5.d;
import com.microsoft.clarity.x5.d0;
import com.microsoft.clarity.x5.g0;
import com.microsoft.clarity.x5.h;
import com.microsoft.clarity.x5.i0;
import com.microsoft.clarity.x5.j;
import com.microsoft.clarity.x5.j0;
import com.microsoft.clarity.x5.k;
import com.microsoft.clarity.x5.m;
import com.microsoft.clarity.x5.n;
import com.microsoft.clarity.x5.o;
import com.microsoft.clarity.x5.p;
import com.microsoft.clarity.x5.q;
import com.microsoft.clarity.x5.s;
import com.microsoft.clarity.x5.t;
import com.microsoft.clarity.x5.v;
import com.microsoft.clarity.x5.w;
import com.lorvotro.data.entity.dao.AdDao;
import com.lorvotro.data.entity.dao.AdSerpDao;
import com.lorvotro.data.entity.dao.AttributeDao;
import com.lorvotro.data.entity.dao.AttributeOptionDao;
import com.lorvotro.data.entity.dao.AttributeOptionRelationDao;
import com.lorvotro.data.entity.dao.BrandInfoDao;
import com.lorvotro.data.entity.dao.CategoryAttributeRelationDao;
import com.lorvotro.data.entity.dao.CategoryBrandRelationDao;
import com.lorvotro.data.entity.dao.CategoryDao;
import com.lorvotro.data.entity.dao.CityDao;
import com.lorvotro.data.entity.dao.ComplaintDao;
import com.lorvotro.data.entity.dao.DistrictDao;
import com.lorvotro.data.entity.dao.ExcludedAttributeRelationDao;
import com.lorvotro.data.entity.dao.FavoriteAdDao;
import com.lorvotro.data.entity.dao.FeedbackDao;
import com.lorvotro.data.entity.dao.HomeDao;
import com.lorvotro.data.entity.dao.NotificationDao;
import com.lorvotro.data.entity.dao.OptionSourceAttributeDao;
import com.lorvotro.data.entity.dao.OptionSourceItemDao;
import com.lorvotro.data.entity.dao.OwnCityDao;
import com.lorvotro.data.entity.dao.PlaceHolderDao;
import com.lorvotro.data.entity.dao.PostAdDraftDao;
import com.lorvotro.data.entity.dao.ProvinceDao;
import com.lorvotro.data.entity.dao.SearchHistoryDao;
import com.lorvotro.data.entity.dao.SelectedLocationDao;
import com.lorvotro.data.entity.dao.SortOptionDao;
import com.lorvotro.data.entity.dao.SortOptionRelationDao;
import com.lorvotro.data.entity.dao.TopFilterAttributeRelationDao;
import com.lorvotro.data.entity.dao.TopFilterDao;
import com.lorvotro.data.entity.dao.UserDao;
import com.lorvotro.data.entity.dao.VirtualAttributeDao;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Final, so no subclass can replace these accessors. Every accessor locks on this same instance.
 */
public final class LorvotroDatabase_Impl extends LorvotroDatabase {
    /**
     * Each cache field stays null until its accessor first runs and then keeps one object for the
     * life of the database. volatile makes a thread reading the field outside the lock see an
     * object that was fully built inside it.
     */
    public volatile c adDao;
    /**
     * Declared as h but returned by adDetailsCallCountDao under the type d, so callers only see d.
     */
    public volatile h adDetailsCallCountDao;
    public volatile j adSerpDao;
    /**
     * Declared as A but returned by chatUnreadDao under the type w.
     */
    public volatile A chatUnreadDao;
    /**
     * Declared as v but returned by chatDao under the type t.
     */
    public volatile v chatDao;
    public volatile q categoryBrandRelationDao;
    public volatile s categoryDao;
    public volatile p categoryAttributeRelationDao;
    public volatile C cityDao;
    public volatile D complaintDao;
    public volatile F districtDao;
    public volatile G excludedAttributeRelationDao;
    public volatile J favoriteAdDao;
    public volatile L feedbackDao;
    public volatile M homeDao;
    public volatile o brandInfoDao;
    public volatile O notificationDao;
    public volatile n attributeOptionRelationDao;
    public volatile Q optionSourceItemDao;
    public volatile P optionSourceAttributeDao;
    public volatile Z selectedLocationDao;
    public volatile S ownCityDao;
    public volatile T placeHolderDao;
    public volatile U postAdDraftDao;
    public volatile m attributeOptionDao;
    public volatile k attributeDao;
    public volatile W provinceDao;
    public volatile b0 sortOptionDao;
    public volatile c0 sortOptionRelationDao;
    public volatile d0 topFilterAttributeRelationDao;
    public volatile g0 topFilterDao;
    public volatile i0 userDao;
    public volatile j0 virtualAttributeDao;
    public volatile X searchHistoryDao;

    /**
     * Double-checked lazy creation, which every accessor below repeats.
     */
    @Override
    public final SearchHistoryDao searchHistoryDao() {
        // Fast path once the object exists: a plain volatile read with no locking.
        if (searchHistoryDao != null) {
            return searchHistoryDao;
        } else {
            // Only reached while the field is still null, so the lock is taken at most a few times
            // per field.
            synchronized (this) {
                // The second null check matters when two threads both saw null above. The first
                // builds an X and leaves the lock. The second then finds the field set and returns
                // that same object, so no duplicate is made.
                if (searchHistoryDao == null) {
                    searchHistoryDao = new X(this);
                }
                // Returns inside the lock so the value read is the one this block just published.
                return searchHistoryDao;
            }
        }
    }

    /**
     * The monitor is this database object and every accessor shares it, so first-time creation of
     * two different objects runs one after the other. Reads taken after creation never wait.
     */
    @Override
    public final SelectedLocationDao selectedLocationDao() {
        if (selectedLocationDao != null) {
            return selectedLocationDao;
        } else {
            synchronized (this) {
                if (selectedLocationDao == null) {
                    selectedLocationDao = new Z(this);
                }
                return selectedLocationDao;
            }
        }
    }

    /**
     * Same pattern. A Z, b0 or any other object is built only when its accessor is first called,
     * never in the constructor.
     */
    @Override
    public final SortOptionDao sortOptionDao() {
        if (sortOptionDao != null) {
            return sortOptionDao;
        } else {
            synchronized (this) {
                if (sortOptionDao == null) {
                    sortOptionDao = new b0(this);
                }
                return sortOptionDao;
            }
        }
    }

    /**
     * Same pattern. The returned object is the one cached in sortOptionRelationDao, so repeated
     * calls hand back an identical reference.
     */
    @Override
    public final SortOptionRelationDao sortOptionRelationDao() {
        if (sortOptionRelationDao != null) {
            return sortOptionRelationDao;
        } else {
            synchronized (this) {
                if (sortOptionRelationDao == null) {
                    sortOptionRelationDao = new c0(this);
                }
                return sortOptionRelationDao;
            }
        }
    }

    /**
     * Same pattern, caching a d0 built with this database.
     */
    @Override
    public final TopFilterAttributeRelationDao topFilterAttributeRelationDao() {
        if (topFilterAttributeRelationDao != null) {
            return topFilterAttributeRelationDao;
        } else {
            synchronized (this) {
                if (topFilterAttributeRelationDao == null) {
                    topFilterAttributeRelationDao = new d0(this);
                }
                return topFilterAttributeRelationDao;
            }
        }
    }

    /**
     * Same pattern, caching a g0 built with this database.
     */
    @Override
    public final TopFilterDao topFilterDao() {
        if (topFilterDao != null) {
            return topFilterDao;
        } else {
            synchronized (this) {
                if (topFilterDao == null) {
                    topFilterDao = new g0(this);
                }
                return topFilterDao;
            }
        }
    }

    /**
     * Same pattern. The field is public, and any value already stored in it is returned as is by
     * the fast path.
     */
    @Override
    public final UserDao userDao() {
        if (userDao != null) {
            return userDao;
        } else {
            synchronized (this) {
                if (userDao == null) {
                    userDao = new i0(this);
                }
                return userDao;
            }
        }
    }

    /**
     * Same pattern, caching a j0 built with this database.
     */
    @Override
    public final VirtualAttributeDao virtualAttributeDao() {
        if (virtualAttributeDao != null) {
            return virtualAttributeDao;
        } else {
            synchronized (this) {
                if (virtualAttributeDao == null) {
                    virtualAttributeDao = new j0(this);
                }
                return virtualAttributeDao;
            }
        }
    }

    /**
     * Same pattern, caching a c built with this database.
     */
    @Override
    public final AdDao adDao() {
        if (adDao != null) {
            return adDao;
        } else {
            synchronized (this) {
                if (adDao == null) {
                    adDao = new c(this);
                }
                return adDao;
            }
        }
    }

    /**
     * The declared return type is d, while the field and the new object are h.
     * getRequiredTypeConverters lists this entry as d.class, the return type, not the field's
     * type.
     */
    @Override
    public final d adDetailsCallCountDao() {
        if (adDetailsCallCountDao != null) {
            return adDetailsCallCountDao;
        } else {
            synchronized (this) {
                if (adDetailsCallCountDao == null) {
                    adDetailsCallCountDao = new h(this);
                }
                return adDetailsCallCountDao;
            }
        }
    }

    /**
     * Same pattern, caching a j built with this database.
     */
    @Override
    public final AdSerpDao adSerpDao() {
        if (adSerpDao != null) {
            return adSerpDao;
        } else {
            synchronized (this) {
                if (adSerpDao == null) {
                    adSerpDao = new j(this);
                }
                return adSerpDao;
            }
        }
    }

    /**
     * The RoomDatabase base uses the returned helper for all later reads and writes, including
     * getOpenHelper() in clearAllTables.
     */
    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The two hash strings are handed to RoomOpenHelper as the expected identity hash and
        // legacy hash. When the file is opened they are compared with the hash stored in the
        // database, so they must change whenever the schema does.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new com.microsoft.clarity.v5.d(this), "fada23aefc22037aba607196b4b666f7", "b91234702d98a49e94fc6a28f839ad82");
        // The file name comes straight from the configuration. A null name gives an in-memory
        // database, which the helper supports.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
        // The factory chosen in the configuration decides which SQLite implementation actually
        // opens the file.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    /**
     * The RoomDatabase base creates the tracker once; observers and observable queries use it to
     * learn which tables a write touched.
     */
    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Both maps are empty: no shadow-table mapping is given for any table, and there are no
        // views whose underlying tables would need tracking.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Only tables named here can trigger invalidation. A table left off this list would still
        // accept writes, but observers of it would never be notified.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "attribute","attribute_option","attribute_option_relation","category_attribute_relation","category_brand","category","brand","city","own_city","complaint","district","home","excluded_attribute","feedback","place_holder","province","sort_option","favorite","category_sort_option_relation","selected_location","ads","user","serp","notifications","recent_search","top_filter","top_filter_attribute_relation","post_ad_drafts","chat_unread","chat","ad_details_call_count","option_source_attributes","virtual_attribute","option_source_item");
    }

    /**
     * Deletes every row of every table in one transaction, then shrinks the file.
     */
    @Override
    public final void clearAllTables() {
        // Throws when called on the main thread, because the deletes and VACUUM below can take a
        // long time.
        super.assertNotMainThread();
        // Fetched before the transaction starts because the finally block needs the same handle
        // for the checkpoint and VACUUM.
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        // If any DELETE throws, setTransactionSuccessful is skipped, so endTransaction rolls back
        // the deletes that already ran and the tables stay as they were.
        try {
            // The base's beginTransaction is used rather than the handle's, so the base's own
            // transaction bookkeeping sees it.
            super.beginTransaction();
            // The order matches the list in createInvalidationTracker. Each statement deletes rows
            // without dropping the table, so the schema and its stored identity hash are left in
            // place.
            _db.execSQL("DELETE FROM `attribute`");
            _db.execSQL("DELETE FROM `attribute_option`");
            _db.execSQL("DELETE FROM `attribute_option_relation`");
            _db.execSQL("DELETE FROM `category_attribute_relation`");
            _db.execSQL("DELETE FROM `category_brand`");
            _db.execSQL("DELETE FROM `category`");
            _db.execSQL("DELETE FROM `brand`");
            _db.execSQL("DELETE FROM `city`");
            _db.execSQL("DELETE FROM `own_city`");
            _db.execSQL("DELETE FROM `complaint`");
            _db.execSQL("DELETE FROM `district`");
            _db.execSQL("DELETE FROM `home`");
            _db.execSQL("DELETE FROM `excluded_attribute`");
            _db.execSQL("DELETE FROM `feedback`");
            _db.execSQL("DELETE FROM `place_holder`");
            _db.execSQL("DELETE FROM `province`");
            _db.execSQL("DELETE FROM `sort_option`");
            _db.execSQL("DELETE FROM `favorite`");
            _db.execSQL("DELETE FROM `category_sort_option_relation`");
            _db.execSQL("DELETE FROM `selected_location`");
            // Deleting from `ads` here and `favorite` above happens in the same transaction, so
            // other connections never see one emptied without the other.
            _db.execSQL("DELETE FROM `ads`");
            _db.execSQL("DELETE FROM `user`");
            _db.execSQL("DELETE FROM `serp`");
            _db.execSQL("DELETE FROM `notifications`");
            _db.execSQL("DELETE FROM `recent_search`");
            _db.execSQL("DELETE FROM `top_filter`");
            _db.execSQL("DELETE FROM `top_filter_attribute_relation`");
            _db.execSQL("DELETE FROM `post_ad_drafts`");
            _db.execSQL("DELETE FROM `chat_unread`");
            _db.execSQL("DELETE FROM `chat`");
            _db.execSQL("DELETE FROM `ad_details_call_count`");
            _db.execSQL("DELETE FROM `option_source_attributes`");
            _db.execSQL("DELETE FROM `virtual_attribute`");
            // Last table in the list; once it is empty every listed table has been cleared.
            _db.execSQL("DELETE FROM `option_source_item`");
            // Marks the whole batch for commit. It takes effect only when endTransaction runs in
            // the finally block.
            super.setTransactionSuccessful();
        } finally {
            // Runs on both success and failure, so the transaction is never left open when this
            // method throws.
            super.endTransaction();
            // A full checkpoint copies committed pages from the write-ahead log back into the main
            // file before VACUUM rebuilds it. The cursor is closed at once because only the side
            // effect is wanted.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction. When a caller already holds an outer
            // transaction, endTransaction above only closes the nested one, inTransaction stays
            // true, and VACUUM is skipped instead of failing.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    /**
     * Builds a new map on each call. Every key is mapped to an empty list, which tells Room that
     * none of these data-access types needs a type converter supplied when the database is built.
     */
    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(AttributeDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(OptionSourceAttributeDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(AttributeOptionDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(AttributeOptionRelationDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(CategoryAttributeRelationDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(CategoryBrandRelationDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(CategoryDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(BrandInfoDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(CityDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(OwnCityDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(ComplaintDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(DistrictDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(SelectedLocationDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(ExcludedAttributeRelationDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(FeedbackDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(FavoriteAdDao.class, Collections.<Class<?>>emptyList());
        // t.class and w.class are the return types of chatDao and chatUnreadDao, so the keys
        // follow the accessors' declared types, not the types of the cached fields.
        _typeConvertersMap.put(t.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(w.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(HomeDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(PlaceHolderDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(ProvinceDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(SortOptionDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(SortOptionRelationDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(AdDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(PostAdDraftDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(UserDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(AdSerpDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(NotificationDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(SearchHistoryDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(TopFilterDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(TopFilterAttributeRelationDao.class, Collections.<Class<?>>emptyList());
        // d is the return type of adDetailsCallCountDao, for the same reason.
        _typeConvertersMap.put(d.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(VirtualAttributeDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(OptionSourceItemDao.class, Collections.<Class<?>>emptyList());
        // The map is mutable and belongs to the caller. Later changes to it do not affect this
        // database.
        return _typeConvertersMap;
    }

    /**
     * Returns an empty set: no auto-migration spec class has to be supplied.
     */
    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public final List<Migration> getAutoMigrations(
            Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // Returns an empty, fixed-size list, so Room gets no automatic migrations from here.
        // Trying to add to this list throws.
        return Arrays.asList();
    }

    /**
     * Same pattern, caching a k built with this database.
     */
    @Override
    public final AttributeDao attributeDao() {
        if (attributeDao != null) {
            return attributeDao;
        } else {
            synchronized (this) {
                if(attributeDao == null) {
                    attributeDao = new k(this);
                }
                return attributeDao;
            }
        }
    }

    /**
     * Same pattern, caching an m built with this database.
     */
    @Override
    public final AttributeOptionDao attributeOptionDao() {
        if (attributeOptionDao != null) {
            return attributeOptionDao;
        } else {
            synchronized(this) {
                if(attributeOptionDao == null) {
                    attributeOptionDao = new m(this);
                }
                return attributeOptionDao;
            }
        }
    }

    /**
     * Same pattern, caching an n built with this database.
     */
    @Override
    public final AttributeOptionRelationDao attributeOptionRelationDao() {
        if (attributeOptionRelationDao != null) {
            return attributeOptionRelationDao;
        } else {
            synchronized(this) {
                if(attributeOptionRelationDao == null) {
                    attributeOptionRelationDao = new n(this);
                }
                return attributeOptionRelationDao;
            }
        }
    }

    /**
     * Same pattern. Its field is declared as P and returned as OptionSourceAttributeDao.
     */
    @Override
    public final OptionSourceAttributeDao optionSourceAttributeDao() {
        if (optionSourceAttributeDao != null) {
            return optionSourceAttributeDao;
        } else {
            synchronized (this) {
                if (optionSourceAttributeDao == null) {
                    optionSourceAttributeDao = new P(this);
                }
                return optionSourceAttributeDao;
            }
        }
    }

    /**
     * Same pattern, caching a p built with this database.
     */
    @Override
    public final CategoryAttributeRelationDao categoryAttributeRelationDao() {
        if (categoryAttributeRelationDao != null) {
            return categoryAttributeRelationDao;
        } else {
            synchronized(this) {
                if(categoryAttributeRelationDao == null) {
                    categoryAttributeRelationDao = new p(this);
                }
                return categoryAttributeRelationDao;
            }
        }
    }

    /**
     * Same pattern, caching a q built with this database.
     */
    @Override
    public final CategoryBrandRelationDao categoryBrandRelationDao() {
        if (categoryBrandRelationDao != null) {
            return categoryBrandRelationDao;
        } else {
            synchronized(this) {
                if(categoryBrandRelationDao == null) {
                    categoryBrandRelationDao = new q(this);
                }
                return categoryBrandRelationDao;
            }
        }
    }

    /**
     * Same pattern, caching an s built with this database.
     */
    @Override
    public final CategoryDao categoryDao() {
        if (categoryDao != null) {
            return categoryDao;
        } else {
            synchronized(this) {
                if(categoryDao == null) {
                    categoryDao = new s(this);
                }
                return categoryDao;
            }
        }
    }

    /**
     * Same pattern, caching an o built with this database.
     */
    @Override
    public final BrandInfoDao brandInfoDao() {
        if (brandInfoDao != null) {
            return brandInfoDao;
        } else {
            synchronized(this) {
                if(brandInfoDao == null) {
                    brandInfoDao = new o(this);
                }
                return brandInfoDao;
            }
        }
    }

    /**
     * Same pattern. C here is the class imported from the x5 package, not a nested type.
     */
    @Override
    public final CityDao cityDao() {
        if (cityDao != null) {
            return cityDao;
        } else {
            synchronized(this) {
                if(cityDao == null) {
                    cityDao = new C(this);
                }
                return cityDao;
            }
        }
    }

    /**
     * Same pattern, caching an S built with this database.
     */
    @Override
    public final OwnCityDao ownCityDao() {
        if (ownCityDao != null) {
            return ownCityDao;
        } else {
            synchronized(this) {
                if(ownCityDao == null) {
                    ownCityDao = new S(this);
                }
                return ownCityDao;
            }
        }
    }

    /**
     * Same pattern, caching a D built with this database.
     */
    @Override
    public final ComplaintDao complaintDao() {
        if (complaintDao != null) {
            return complaintDao;
        } else {
            synchronized(this) {
                if(complaintDao == null) {
                    complaintDao = new D(this);
                }
                return complaintDao;
            }
        }
    }

    /**
     * Same pattern, caching an F built with this database.
     */
    @Override
    public final DistrictDao districtDao() {
        if (districtDao != null) {
            return districtDao;
        } else {
            synchronized(this) {
                if(districtDao == null) {
                    districtDao = new F(this);
                }
                return districtDao;
            }
        }
    }

    /**
     * Same pattern, caching a G built with this database.
     */
    @Override
    public final ExcludedAttributeRelationDao excludedAttributeRelationDao() {
        if (excludedAttributeRelationDao != null) {
            return excludedAttributeRelationDao;
        } else {
            synchronized(this) {
                if(excludedAttributeRelationDao == null) {
                    excludedAttributeRelationDao = new G(this);
                }
                return excludedAttributeRelationDao;
            }
        }
    }

    /**
     * Same pattern, caching an L built with this database.
     */
    @Override
    public final FeedbackDao feedbackDao() {
        if (feedbackDao != null) {
            return feedbackDao;
        } else {
            synchronized(this) {
                if(feedbackDao == null) {
                    feedbackDao = new L(this);
                }
                return feedbackDao;
            }
        }
    }

    /**
     * Same pattern, caching a T built with this database.
     */
    @Override
    public final PlaceHolderDao placeHolderDao() {
        if (placeHolderDao != null) {
            return placeHolderDao;
        } else {
            synchronized(this) {
                if(placeHolderDao == null) {
                    placeHolderDao = new T(this);
                }
                return placeHolderDao;
            }
        }
    }

    /**
     * Same pattern, caching a W built with this database.
     */
    @Override
    public final ProvinceDao provinceDao() {
        if (provinceDao != null) {
            return provinceDao;
        } else {
            synchronized(this) {
                if(provinceDao == null) {
                    provinceDao = new W(this);
                }
                return provinceDao;
            }
        }
    }

    /**
     * Same pattern, caching a J built with this database.
     */
    @Override
    public final FavoriteAdDao favoriteAdDao() {
        if (favoriteAdDao != null) {
            return favoriteAdDao;
        } else {
            synchronized(this) {
                if(favoriteAdDao == null) {
                    favoriteAdDao = new J(this);
                }
                return favoriteAdDao;
            }
        }
    }

    /**
     * Returns type t while the cached object is a v, matching the t.class key in
     * getRequiredTypeConverters.
     */
    @Override
    public final t chatDao() {
        if (chatDao != null) {
            return chatDao;
        } else {
            synchronized(this) {
                if(chatDao == null) {
                    chatDao = new v(this);
                }
                return chatDao;
            }
        }
    }

    /**
     * Returns type w while the cached object is an A, matching the w.class key in
     * getRequiredTypeConverters.
     */
    @Override
    public final w chatUnreadDao() {
        if (chatUnreadDao != null) {
            return chatUnreadDao;
        } else {
            synchronized(this) {
                if(chatUnreadDao == null) {
                    chatUnreadDao = new A(this);
                }
                return chatUnreadDao;
            }
        }
    }

    /**
     * Same pattern, caching an M built with this database.
     */
    @Override
    public final HomeDao homeDao() {
        if (homeDao != null) {
            return homeDao;
        } else {
            synchronized(this) {
                if(homeDao == null) {
                    homeDao = new M(this);
                }
                return homeDao;
            }
        }
    }

    /**
     * Same pattern, caching an O built with this database.
     */
    @Override
    public final NotificationDao notificationDao() {
        if (notificationDao != null) {
            return notificationDao;
        } else {
            synchronized(this) {
                if(notificationDao == null) {
                    notificationDao = new O(this);
                }
                return notificationDao;
            }
        }
    }

    /**
     * Written without an else branch, but it behaves like the others: the early return skips the
     * lock once the field is set.
     */
    @Override
    public final OptionSourceItemDao optionSourceItemDao() {
        if (optionSourceItemDao != null) {
            return optionSourceItemDao;
        }
        // Reached only while the field was null at the fast-path check. The recheck inside keeps a
        // racing thread from building a second Q.
        synchronized (this) {
            if (optionSourceItemDao == null) {
                optionSourceItemDao = new Q(this);
            }
            return optionSourceItemDao;
        }
    }

    /**
     * Same pattern, caching a U built with this database.
     */
    @Override
    public final PostAdDraftDao postAdDraftDao() {
        if (postAdDraftDao != null) {
            return postAdDraftDao;
        } else {
            synchronized(this) {
                if(postAdDraftDao == null) {
                    postAdDraftDao = new U(this);
                }
                return postAdDraftDao;
            }
        }
    }
}

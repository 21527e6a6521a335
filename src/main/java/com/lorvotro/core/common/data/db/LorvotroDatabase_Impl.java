/*
 * Supplies the concrete Room database behind LorvotroDatabase: it builds the SQLite open helper
 * around a DatabaseSchemaDelegate, registers its tables with an InvalidationTracker, wipes those
 * tables on request and hands out one DAO instance per type. Opening runs from createOpenHelper
 * into RoomOpenHelper, which calls the delegate. The delegate reaches back into this object
 * through the public static helpers to store the open database and start invalidation tracking.
 * Each DAO accessor builds its implementation on first call, using double-checked locking on this
 * object, and caches it in a volatile field so later calls return the same instance. The table
 * names in createInvalidationTracker and clearAllTables form one set and must be kept in step with
 * the schema.
 */
package com.lorvotro.core.common.data.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.lorvotro.core.common.data.db.dao.AdDao;
import com.lorvotro.core.common.data.db.dao.AdSerpDao;
import com.lorvotro.core.common.data.db.dao.AttributeDao;
import com.lorvotro.core.common.data.db.dao.AttributeOptionDao;
import com.lorvotro.core.common.data.db.dao.AttributeOptionRelationDao;
import com.lorvotro.core.common.data.db.dao.BrandInfoDao;
import com.lorvotro.core.common.data.db.dao.CategoryAttributeRelationDao;
import com.lorvotro.core.common.data.db.dao.CategoryBrandRelationDao;
import com.lorvotro.core.common.data.db.dao.CategoryDao;
import com.lorvotro.core.common.data.db.dao.CityDao;
import com.lorvotro.core.common.data.db.dao.ComplaintDao;
import com.lorvotro.core.common.data.db.dao.DistrictDao;
import com.lorvotro.core.common.data.db.dao.ExcludedAttributeRelationDao;
import com.lorvotro.core.common.data.db.dao.FavoriteAdDao;
import com.lorvotro.core.common.data.db.dao.FeedbackDao;
import com.lorvotro.core.common.data.db.dao.FormGroupDao;
import com.lorvotro.core.common.data.db.dao.HomeDao;
import com.lorvotro.core.common.data.db.dao.NotificationDao;
import com.lorvotro.core.common.data.db.dao.OptionSourceAttributeDao;
import com.lorvotro.core.common.data.db.dao.OptionSourceItemDao;
import com.lorvotro.core.common.data.db.dao.OwnCityDao;
import com.lorvotro.core.common.data.db.dao.PlaceHolderDao;
import com.lorvotro.core.common.data.db.dao.PostAdDraftDao;
import com.lorvotro.core.common.data.db.dao.ProvinceDao;
import com.lorvotro.core.common.data.db.dao.SearchHistoryDao;
import com.lorvotro.core.common.data.db.dao.SelectedLocationDao;
import com.lorvotro.core.common.data.db.dao.SortOptionDao;
import com.lorvotro.core.common.data.db.dao.SortOptionRelationDao;
import com.lorvotro.core.common.data.db.dao.StaticAttributeDao;
import com.lorvotro.core.common.data.db.dao.StaticAttributeOptionDao;
import com.lorvotro.core.common.data.db.dao.TopFilterAttributeRelationDao;
import com.lorvotro.core.common.data.db.dao.TopFilterDao;
import com.lorvotro.core.common.data.db.dao.UserDao;
import com.lorvotro.core.common.data.db.dao.VirtualAttributeDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.db.dao2.TopFilterAttributeRelationDaoImpl;
import app.db.dao2.CategoryDaoImpl;
import app.db.dao2.ChatTransactionDao;
import app.db.dao2.TopFilterDaoImpl;
import app.db.dao2.ChatDaoImpl;
import app.db.dao2.UserDaoImpl;
import app.db.dao2.ChatUnreadDao;
import app.db.dao2.VirtualAttributeDaoImpl;
import app.db.dao2.ChatUnreadDaoImpl;
import app.db.dao2.CityDaoImpl;
import app.db.dao2.ComplaintDaoImpl;
import app.db.dao2.DistrictDaoImpl;
import app.db.dao2.ExcludedAttributeRelationDaoImpl;
import app.db.dao2.FavoriteAdDaoImpl;
import app.db.dao2.FeedbackDaoImpl;
import app.db.dao2.FormGroupDaoImpl;
import app.db.dao2.HomeDaoImpl;
import app.db.dao2.NotificationDaoImpl;
import app.db.dao2.AdDaoImpl;
import app.db.dao2.AdDetailsCallCountDao;
import app.db.dao2.OptionSourceAttributeDaoImpl;
import app.db.dao2.OptionSourceItemDaoImpl;
import app.db.dao2.OwnCityDaoImpl;
import app.db.dao2.AdDetailsCallCountDao_Impl;
import app.db.dao2.PlaceHolderDao_Impl;
import app.db.dao2.AdSerpDaoImpl;
import app.db.dao2.PostAdDraftDaoImpl;
import app.db.dao2.ProvinceDaoImpl;
import app.db.dao2.SearchHistoryDaoImpl;
import app.db.dao2.AttributeDaoImpl;
import app.db.dao2.SelectedLocationDaoImpl;
import app.db.dao2.AttributeOptionDaoImpl;
import app.db.dao2.SortOptionDaoImpl;
import app.db.dao2.AttributeOptionRelationDaoImpl;
import app.db.dao2.SortOptionRelationDaoImpl;
import app.db.dao2.BrandInfoDaoImpl;
import app.db.dao2.CategoryAttributeRelationDaoImpl;
import app.db.dao2.StaticAttributeDaoImpl;
import app.db.dao2.CategoryBrandRelationDaoImpl;
import app.db.dao2.StaticAttributeOptionDaoImpl;
import app.db.helper.DatabaseSchemaDelegate;

/**
 * All DAO accessors synchronize on this same instance, so creating any DAO briefly blocks creation
 * of the others. Reading a DAO that is already built takes no lock at all.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LorvotroDatabase_Impl extends LorvotroDatabase {
  // Each volatile field here caches one DAO implementation and stays null until its accessor first
  // runs. Volatile ensures that the lock-free first read in that accessor sees a fully constructed
  // object, not a half-published one.
  public volatile UserDaoImpl userDao;

  public volatile AdSerpDaoImpl adSerpDao;

  public volatile NotificationDaoImpl notificationDao;

  public volatile SearchHistoryDaoImpl searchHistoryDao;

  public volatile TopFilterDaoImpl topFilterDao;

  public volatile TopFilterAttributeRelationDaoImpl topFilterAttributeRelationDao;

  // Backs adDetailsCallCountDao(), which hands it out typed as the AdDetailsCallCountDao
  // interface.
  public volatile AdDetailsCallCountDao_Impl adDetailsCallCountDao;

  public volatile VirtualAttributeDaoImpl virtualAttributeDao;

  public volatile OptionSourceItemDaoImpl optionSourceItemDao;

  public volatile FormGroupDaoImpl formGroupDao;

  public volatile PostAdDraftDaoImpl postAdDraftDao;

  public volatile AttributeDaoImpl attributeDao;

  public volatile StaticAttributeDaoImpl staticAttributeDao;

  // Holds the OptionSourceAttributeDaoImpl that attributeVirtualOptionDao() returns as
  // OptionSourceAttributeDao.
  public volatile OptionSourceAttributeDaoImpl attributeVirtualOptionDao;

  public volatile AttributeOptionDaoImpl attributeOptionDao;

  public volatile StaticAttributeOptionDaoImpl staticAttributeOptionDao;

  public volatile AttributeOptionRelationDaoImpl attributeOptionRelationDao;

  public volatile CategoryAttributeRelationDaoImpl categoryAttributeRelationDao;

  public volatile CategoryBrandRelationDaoImpl categoryBrandRelationDao;

  public volatile CategoryDaoImpl categoryDao;

  // Holds the BrandInfoDaoImpl that brandDao() returns as BrandInfoDao.
  public volatile BrandInfoDaoImpl brandDao;

  public volatile CityDaoImpl cityDao;

  public volatile OwnCityDaoImpl ownCityDao;

  public volatile ComplaintDaoImpl complaintDao;

  public volatile DistrictDaoImpl districtDao;

  public volatile SelectedLocationDaoImpl selectedLocationDao;

  public volatile ExcludedAttributeRelationDaoImpl excludedAttributeRelationDao;

  public volatile FeedbackDaoImpl feedbackDao;

  // The schema delegate lives outside this class, so it reaches the protected members of
  // RoomDatabase through these helpers.
  public static List getCallbacks(LorvotroDatabase_Impl database) {
    // Returns the mCallbacks reference itself rather than a copy, so any change made through the
    // result alters the callback list held by RoomDatabase.
    return database.mCallbacks;
  }

  // Reads the same field as getCallbacks, so every one of these helpers sees one shared list.
  public static List getCallbackList(LorvotroDatabase_Impl database) {
    return database.mCallbacks;
  }

  // Another accessor for the same mCallbacks reference; no copy is made here either.
  public static List getCallbackItems(LorvotroDatabase_Impl database) {
    return database.mCallbacks;
  }

  // Stores the opened connection in RoomDatabase's protected mDatabase field, so the base class's
  // own database operations act on that connection.
  public static void setDatabase(LorvotroDatabase_Impl database, SupportSQLiteDatabase db) {
    database.mDatabase = db;
  }

  // Forwards to RoomDatabase's internalInitInvalidationTracker for the given connection. Change
  // notifications to observers depend on this step having run on the opened database.
  public static void initInvalidationTracker(LorvotroDatabase_Impl database, SupportSQLiteDatabase db) {
    database.internalInitInvalidationTracker(db);
  }

  public volatile FavoriteAdDaoImpl favoriteAdDao;

  public volatile ChatUnreadDaoImpl chatUnreadDao;

  public volatile ChatDaoImpl chatDao;

  public volatile HomeDaoImpl homeDao;

  public volatile PlaceHolderDao_Impl placeHolderDao;

  public volatile ProvinceDaoImpl provinceDao;

  public volatile SortOptionDaoImpl sortOptionDao;

  public volatile SortOptionRelationDaoImpl sortOptionRelationDao;

  public volatile AdDaoImpl adDao;
  // RoomDatabase calls this during init with the builder's configuration. DatabaseSchemaDelegate
  // receives this instance so it can use the static helpers above. The two strings go to
  // RoomOpenHelper as its identity hash and legacy hash, which it compares with the values
  // recorded in an existing file on open. They must therefore change together with the schema.
  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new DatabaseSchemaDelegate(this), "11bcdc8dc8280fff801efb1a951f3fcb", "61362d9f43229e64032fb498604736a3");
    // The helper configuration carries the context, the file name and the callback above. Under
    // SupportSQLiteOpenHelper's rules, a null configuration.name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    // The helper comes from the factory held in the configuration, so the SQLite implementation is
    // chosen there, not in this class. Nothing is opened yet; the file opens on the first
    // getWritableDatabase or getReadableDatabase.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // The empty maps register no shadow-table or view mappings, so only the table names passed below
  // are known to the tracker. Adding an observer for a table missing from this list fails inside
  // InvalidationTracker, so a new table must be added here.
  @Override
  public final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These are the same 37 tables, in the same order, as the DELETE statements in clearAllTables;
    // add or remove a table in both places.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "attribute","static_attribute","attribute_option","static_attribute_option","attribute_option_relation","category_attribute_relation","category_brand","category","brand","city","own_city","complaint","district","home","excluded_attribute","feedback","place_holder","province","sort_option","favorite","category_sort_option_relation","selected_location","ads","user","serp","notifications","recent_search","top_filter","top_filter_attribute_relation","chat_unread","chat","ad_details_call_count","option_source_attributes","virtual_attribute","option_source_item","form_group","post_ad_drafts");
  }

  // Empties the tables in a single transaction on the writable database, then checkpoints and
  // compacts the file. assertNotMainThread throws when called on the main thread unless the
  // builder allowed main-thread queries. If any DELETE throws, setTransactionSuccessful is
  // skipped, so endTransaction rolls back every delete. The exception still propagates once the
  // finally block has run.
  @Override
  public final void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Room's beginTransaction and endTransaction are used instead of _db's, so the
      // InvalidationTracker sees the transaction and can notify observers of the cleared tables
      // when it ends.
      super.beginTransaction();
      // The DELETE list must cover every table registered in createInvalidationTracker; any table
      // left out keeps its rows after a clear.
      _db.execSQL("DELETE FROM `attribute`");
      _db.execSQL("DELETE FROM `static_attribute`");
      _db.execSQL("DELETE FROM `attribute_option`");
      _db.execSQL("DELETE FROM `static_attribute_option`");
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
      _db.execSQL("DELETE FROM `ads`");
      _db.execSQL("DELETE FROM `user`");
      _db.execSQL("DELETE FROM `serp`");
      _db.execSQL("DELETE FROM `notifications`");
      _db.execSQL("DELETE FROM `recent_search`");
      _db.execSQL("DELETE FROM `top_filter`");
      _db.execSQL("DELETE FROM `top_filter_attribute_relation`");
      _db.execSQL("DELETE FROM `chat_unread`");
      _db.execSQL("DELETE FROM `chat`");
      _db.execSQL("DELETE FROM `ad_details_call_count`");
      _db.execSQL("DELETE FROM `option_source_attributes`");
      _db.execSQL("DELETE FROM `virtual_attribute`");
      _db.execSQL("DELETE FROM `option_source_item`");
      _db.execSQL("DELETE FROM `form_group`");
      _db.execSQL("DELETE FROM `post_ad_drafts`");
      // Marks the batch for commit; this line is reached only when every DELETE above has
      // succeeded.
      super.setTransactionSuccessful();
    } finally {
      // Commits the batch, or rolls it back when the success flag was not set. If the caller
      // already had a transaction open, this closes only the nested level, and the outer
      // transaction stays active.
      super.endTransaction();
      // A FULL checkpoint copies committed pages from the write-ahead log into the main database
      // file. The cursor is closed at once because only the side effect is wanted. Since this sits
      // in the finally block, it runs even when the deletes failed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses to run VACUUM inside a transaction, so it is skipped while an outer
      // caller's transaction is still open. In that case the space freed by the deletes is not
      // given back here.
      if (!_db.inTransaction()) {
        // Rebuilds the database file so that pages freed by the deletes are dropped from it.
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the type converters the builder must provide for it. Every list is
  // empty, so Room demands no provided converters for any DAO. A DAO that starts using a provided
  // converter needs that converter class in its entry.
  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(AttributeDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(StaticAttributeDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(OptionSourceAttributeDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(AttributeOptionDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(StaticAttributeOptionDao.class, Collections.<Class<?>>emptyList());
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
    _typeConvertersMap.put(ChatUnreadDao.class, Collections.<Class<?>>emptyList());
    // Keyed by ChatTransactionDao, the type chatDao() returns, not by the ChatDaoImpl class stored
    // in the field.
    _typeConvertersMap.put(ChatTransactionDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(HomeDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(PlaceHolderDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ProvinceDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(SortOptionDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(SortOptionRelationDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(AdDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(UserDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(AdSerpDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(NotificationDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(SearchHistoryDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(TopFilterDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(TopFilterAttributeRelationDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(AdDetailsCallCountDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(VirtualAttributeDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(OptionSourceItemDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(FormGroupDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(PostAdDraftDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  // Returns an empty set, so no auto-migration specs are required and the builder does not have to
  // supply any.
  @Override
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Returns an empty list, so there are no automatic migrations. Version upgrades rely on whatever
  // migrations or fallback the builder configured.
  @Override
  public final List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Uses double-checked locking. The unsynchronized null test returns an already built DAO without
  // taking the lock. Otherwise the test is repeated inside synchronized(this), so when two threads
  // race, the second finds the first one's instance and both get the same object. Without the
  // inner check, each racing thread would build its own AdDaoImpl and the last write would win.
  @Override
  public final AdDao adDao() {
    if (adDao != null) {
      return adDao;
    } else {
      synchronized(this) {
        if(adDao == null) {
          adDao = new AdDaoImpl(this);
        }
        return adDao;
      }
    }
  }

  // Same lazy pattern, building AdDetailsCallCountDao_Impl. Every DAO implementation receives this
  // database object in its constructor.
  @Override
  public final AdDetailsCallCountDao adDetailsCallCountDao() {
    if (adDetailsCallCountDao != null) {
      return adDetailsCallCountDao;
    } else {
      synchronized(this) {
        if(adDetailsCallCountDao == null) {
          adDetailsCallCountDao = new AdDetailsCallCountDao_Impl(this);
        }
        return adDetailsCallCountDao;
      }
    }
  }

  // The field is read again inside the lock, not reused from the first check, because another
  // thread may have filled it between the two reads.
  @Override
  public final AdSerpDao adSerpDao() {
    if (adSerpDao != null) {
      return adSerpDao;
    } else {
      synchronized(this) {
        if(adSerpDao == null) {
          adSerpDao = new AdSerpDaoImpl(this);
        }
        return adSerpDao;
      }
    }
  }

  // Returns the shared AttributeDaoImpl typed as the AttributeDao interface, so callers see only
  // the interface through this method.
  @Override
  public final AttributeDao attributeDao() {
    if (attributeDao != null) {
      return attributeDao;
    } else {
      synchronized(this) {
        if(attributeDao == null) {
          attributeDao = new AttributeDaoImpl(this);
        }
        return attributeDao;
      }
    }
  }

  @Override
  public final AttributeOptionDao attributeOptionDao() {
    if (attributeOptionDao != null) {
      return attributeOptionDao;
    } else {
      synchronized(this) {
        if(attributeOptionDao == null) {
          attributeOptionDao = new AttributeOptionDaoImpl(this);
        }
        return attributeOptionDao;
      }
    }
  }

  // Because the lock is this database object, DAO creation also contends with any other code that
  // synchronizes on the same instance.
  @Override
  public final AttributeOptionRelationDao attributeOptionRelationDao() {
    if (attributeOptionRelationDao != null) {
      return attributeOptionRelationDao;
    } else {
      synchronized(this) {
        if(attributeOptionRelationDao == null) {
          attributeOptionRelationDao = new AttributeOptionRelationDaoImpl(this);
        }
        return attributeOptionRelationDao;
      }
    }
  }

  // Exposes the OptionSourceAttributeDaoImpl stored in attributeVirtualOptionDao under the
  // OptionSourceAttributeDao type.
  @Override
  public final OptionSourceAttributeDao attributeVirtualOptionDao() {
    if (attributeVirtualOptionDao != null) {
      return attributeVirtualOptionDao;
    } else {
      synchronized(this) {
        if(attributeVirtualOptionDao == null) {
          attributeVirtualOptionDao = new OptionSourceAttributeDaoImpl(this);
        }
        return attributeVirtualOptionDao;
      }
    }
  }

  // Returns BrandInfoDao, built from BrandInfoDaoImpl and cached in the brandDao field.
  @Override
  public final BrandInfoDao brandDao() {
    if (brandDao != null) {
      return brandDao;
    } else {
      synchronized(this) {
        if(brandDao == null) {
          brandDao = new BrandInfoDaoImpl(this);
        }
        return brandDao;
      }
    }
  }

  @Override
  public final CategoryAttributeRelationDao categoryAttributeRelationDao() {
    if (categoryAttributeRelationDao != null) {
      return categoryAttributeRelationDao;
    } else {
      synchronized(this) {
        if(categoryAttributeRelationDao == null) {
          categoryAttributeRelationDao = new CategoryAttributeRelationDaoImpl(this);
        }
        return categoryAttributeRelationDao;
      }
    }
  }

  @Override
  public final CategoryBrandRelationDao categoryBrandRelationDao() {
    if (categoryBrandRelationDao != null) {
      return categoryBrandRelationDao;
    } else {
      synchronized(this) {
        if(categoryBrandRelationDao == null) {
          categoryBrandRelationDao = new CategoryBrandRelationDaoImpl(this);
        }
        return categoryBrandRelationDao;
      }
    }
  }

  @Override
  public final CategoryDao categoryDao() {
    if (categoryDao != null) {
      return categoryDao;
    } else {
      synchronized(this) {
        if(categoryDao == null) {
          categoryDao = new CategoryDaoImpl(this);
        }
        return categoryDao;
      }
    }
  }

  // The return type is ChatTransactionDao while the field holds a ChatDaoImpl; callers reach chat
  // data only through that interface.
  @Override
  public final ChatTransactionDao chatDao() {
    if (chatDao != null) {
      return chatDao;
    } else {
      synchronized(this) {
        if(chatDao == null) {
          chatDao = new ChatDaoImpl(this);
        }
        return chatDao;
      }
    }
  }

  // Cached once per database instance; a second database object would build and cache its own
  // ChatUnreadDaoImpl.
  @Override
  public final ChatUnreadDao chatUnreadDao() {
    if (chatUnreadDao != null) {
      return chatUnreadDao;
    } else {
      synchronized(this) {
        if(chatUnreadDao == null) {
          chatUnreadDao = new ChatUnreadDaoImpl(this);
        }
        return chatUnreadDao;
      }
    }
  }

  @Override
  public final CityDao cityDao() {
    if (cityDao != null) {
      return cityDao;
    } else {
      synchronized(this) {
        if(cityDao == null) {
          cityDao = new CityDaoImpl(this);
        }
        return cityDao;
      }
    }
  }

  @Override
  public final ComplaintDao complaintDao() {
    if (complaintDao != null) {
      return complaintDao;
    } else {
      synchronized(this) {
        if(complaintDao == null) {
          complaintDao = new ComplaintDaoImpl(this);
        }
        return complaintDao;
      }
    }
  }

  @Override
  public final DistrictDao districtDao() {
    if (districtDao != null) {
      return districtDao;
    } else {
      synchronized(this) {
        if(districtDao == null) {
          districtDao = new DistrictDaoImpl(this);
        }
        return districtDao;
      }
    }
  }

  @Override
  public final ExcludedAttributeRelationDao excludedAttributeRelationDao() {
    if (excludedAttributeRelationDao != null) {
      return excludedAttributeRelationDao;
    } else {
      synchronized(this) {
        if(excludedAttributeRelationDao == null) {
          excludedAttributeRelationDao = new ExcludedAttributeRelationDaoImpl(this);
        }
        return excludedAttributeRelationDao;
      }
    }
  }

  // A null field on entry means only that this accessor has not yet completed on this instance.
  @Override
  public final FavoriteAdDao favoriteAdDao() {
    if (favoriteAdDao != null) {
      return favoriteAdDao;
    } else {
      synchronized(this) {
        if(favoriteAdDao == null) {
          favoriteAdDao = new FavoriteAdDaoImpl(this);
        }
        return favoriteAdDao;
      }
    }
  }

  @Override
  public final FeedbackDao feedbackDao() {
    if (feedbackDao != null) {
      return feedbackDao;
    } else {
      synchronized(this) {
        if(feedbackDao == null) {
          feedbackDao = new FeedbackDaoImpl(this);
        }
        return feedbackDao;
      }
    }
  }

  @Override
  public final FormGroupDao formGroupDao() {
    if (formGroupDao != null) {
      return formGroupDao;
    } else {
      synchronized(this) {
        if(formGroupDao == null) {
          formGroupDao = new FormGroupDaoImpl(this);
        }
        return formGroupDao;
      }
    }
  }

  @Override
  public final HomeDao homeDao() {
    if (homeDao != null) {
      return homeDao;
    } else {
      synchronized(this) {
        if(homeDao == null) {
          homeDao = new HomeDaoImpl(this);
        }
        return homeDao;
      }
    }
  }

  @Override
  public final NotificationDao notificationDao() {
    if (notificationDao != null) {
      return notificationDao;
    } else {
      synchronized(this) {
        if(notificationDao == null) {
          notificationDao = new NotificationDaoImpl(this);
        }
        return notificationDao;
      }
    }
  }

  @Override
  public final OptionSourceItemDao optionSourceItemDao() {
    if (optionSourceItemDao != null) {
      return optionSourceItemDao;
    } else {
      synchronized(this) {
        if(optionSourceItemDao == null) {
          optionSourceItemDao = new OptionSourceItemDaoImpl(this);
        }
        return optionSourceItemDao;
      }
    }
  }

  @Override
  public final OwnCityDao ownCityDao() {
    if (ownCityDao != null) {
      return ownCityDao;
    } else {
      synchronized(this) {
        if(ownCityDao == null) {
          ownCityDao = new OwnCityDaoImpl(this);
        }
        return ownCityDao;
      }
    }
  }

  // Builds PlaceHolderDao_Impl once, then returns that same object as PlaceHolderDao on every
  // later call.
  @Override
  public final PlaceHolderDao placeHolderDao() {
    if (placeHolderDao != null) {
      return placeHolderDao;
    } else {
      synchronized(this) {
        if(placeHolderDao == null) {
          placeHolderDao = new PlaceHolderDao_Impl(this);
        }
        return placeHolderDao;
      }
    }
  }

  @Override
  public final PostAdDraftDao postAdDraftDao() {
    if (postAdDraftDao != null) {
      return postAdDraftDao;
    } else {
      synchronized(this) {
        if(postAdDraftDao == null) {
          postAdDraftDao = new PostAdDraftDaoImpl(this);
        }
        return postAdDraftDao;
      }
    }
  }

  @Override
  public final ProvinceDao provinceDao() {
    if (provinceDao != null) {
      return provinceDao;
    } else {
      synchronized(this) {
        if(provinceDao == null) {
          provinceDao = new ProvinceDaoImpl(this);
        }
        return provinceDao;
      }
    }
  }

  // The return inside the synchronized block yields either the value just written or the one
  // another thread stored, so this method never returns null.
  @Override
  public final SearchHistoryDao searchHistoryDao() {
    if (searchHistoryDao != null) {
      return searchHistoryDao;
    } else {
      synchronized(this) {
        if(searchHistoryDao == null) {
          searchHistoryDao = new SearchHistoryDaoImpl(this);
        }
        return searchHistoryDao;
      }
    }
  }

  @Override
  public final SelectedLocationDao selectedLocationDao() {
    if (selectedLocationDao != null) {
      return selectedLocationDao;
    } else {
      synchronized(this) {
        if(selectedLocationDao == null) {
          selectedLocationDao = new SelectedLocationDaoImpl(this);
        }
        return selectedLocationDao;
      }
    }
  }

  @Override
  public final SortOptionDao sortOptionDao() {
    if (sortOptionDao != null) {
      return sortOptionDao;
    } else {
      synchronized(this) {
        if(sortOptionDao == null) {
          sortOptionDao = new SortOptionDaoImpl(this);
        }
        return sortOptionDao;
      }
    }
  }

  @Override
  public final SortOptionRelationDao sortOptionRelationDao() {
    if (sortOptionRelationDao != null) {
      return sortOptionRelationDao;
    } else {
      synchronized(this) {
        if(sortOptionRelationDao == null) {
          sortOptionRelationDao = new SortOptionRelationDaoImpl(this);
        }
        return sortOptionRelationDao;
      }
    }
  }

  @Override
  public final StaticAttributeDao staticAttributeDao() {
    if (staticAttributeDao != null) {
      return staticAttributeDao;
    } else {
      synchronized(this) {
        if(staticAttributeDao == null) {
          staticAttributeDao = new StaticAttributeDaoImpl(this);
        }
        return staticAttributeDao;
      }
    }
  }

  // Cached separately from staticAttributeDao(); both use the same lock, but each is built only
  // when its own accessor is first called.
  @Override
  public final StaticAttributeOptionDao staticAttributeOptionDao() {
    if (staticAttributeOptionDao != null) {
      return staticAttributeOptionDao;
    } else {
      synchronized(this) {
        if(staticAttributeOptionDao == null) {
          staticAttributeOptionDao = new StaticAttributeOptionDaoImpl(this);
        }
        return staticAttributeOptionDao;
      }
    }
  }

  @Override
  public final TopFilterAttributeRelationDao topFilterAttributeRelationDao() {
    if (topFilterAttributeRelationDao != null) {
      return topFilterAttributeRelationDao;
    } else {
      synchronized(this) {
        if(topFilterAttributeRelationDao == null) {
          topFilterAttributeRelationDao = new TopFilterAttributeRelationDaoImpl(this);
        }
        return topFilterAttributeRelationDao;
      }
    }
  }

  @Override
  public final TopFilterDao topFilterDao() {
    if (topFilterDao != null) {
      return topFilterDao;
    } else {
      synchronized(this) {
        if(topFilterDao == null) {
          topFilterDao = new TopFilterDaoImpl(this);
        }
        return topFilterDao;
      }
    }
  }

  // If the UserDaoImpl constructor throws, the field stays null and the next call tries to build
  // it again.
  @Override
  public final UserDao userDao() {
    if (userDao != null) {
      return userDao;
    } else {
      synchronized(this) {
        if(userDao == null) {
          userDao = new UserDaoImpl(this);
        }
        return userDao;
      }
    }
  }

  // Like every accessor above, this binds one DAO instance to this database for the lifetime of
  // the object.
  @Override
  public final VirtualAttributeDao virtualAttributeDao() {
    if (virtualAttributeDao != null) {
      return virtualAttributeDao;
    } else {
      synchronized(this) {
        if(virtualAttributeDao == null) {
          virtualAttributeDao = new VirtualAttributeDaoImpl(this);
        }
        return virtualAttributeDao;
      }
    }
  }
}

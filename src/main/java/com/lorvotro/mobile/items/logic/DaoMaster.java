/*
 * Holds the schema version and the twenty entity DAOs, and can create or drop all of their tables
 * and produce DaoSession objects. The constructor registers each DAO class with AbstractDaoMaster,
 * which builds the configuration map that newSession hands to DaoSession. OpenHelper builds every
 * table when Android first creates the database file. DevOpenHelper handles a version change by
 * dropping every table and running onCreate again. newDevSession chains these steps in order: it
 * builds the helper, opens the writable database, then builds the master and finally the session.
 */
package com.lorvotro.mobile.items.logic;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.AbstractDaoMaster;
import android.util.Log;
import org.greenrobot.greendao.database.DatabaseOpenHelper;

/**
 * Master of DAO (schema version 16): knows all DAOs.
*/
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Raising this value makes the open helper treat every existing database as outdated. With
     * DaoMaster.DevOpenHelper that drops and recreates every table, so all stored rows are lost.
     */
    public static final int SCHEMA_VERSION = 16;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        FavoriteModelDao.createTable(db, ifNotExists);
        ComplaintTypeModelDao.createTable(db, ifNotExists);
        SerpItemModelDao.createTable(db, ifNotExists);
        SortOptionCategoryRelationModelDao.createTable(db, ifNotExists);
        AttributeOptionsModelDao.createTable(db, ifNotExists);
        SerpAttributeModelDao.createTable(db, ifNotExists);
        CategoryAttributeModelDao.createTable(db, ifNotExists);
        CategoryModelDao.createTable(db, ifNotExists);
        FeedbackModelDao.createTable(db, ifNotExists);
        ProvinceModelDao.createTable(db, ifNotExists);
        CategoryAttributeRelationModelDao.createTable(db, ifNotExists);
        CityModelDao.createTable(db, ifNotExists);
        ExcludedAttributeRelationModelDao.createTable(db, ifNotExists);
        DistrictModelDao.createTable(db, ifNotExists);
        AttributeOptionsRelationModelDao.createTable(db, ifNotExists);
        RecentSearchModelDao.createTable(db, ifNotExists);
        NotificationModelDao.createTable(db, ifNotExists);
        SortOptionCategoryModelDao.createTable(db, ifNotExists);
        ConferenceModelDao.createTable(db, ifNotExists);
        MessageModelDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        FavoriteModelDao.dropTable(db, ifExists);
        ComplaintTypeModelDao.dropTable(db, ifExists);
        SerpItemModelDao.dropTable(db, ifExists);
        SortOptionCategoryRelationModelDao.dropTable(db, ifExists);
        AttributeOptionsModelDao.dropTable(db, ifExists);
        SerpAttributeModelDao.dropTable(db, ifExists);
        CategoryAttributeModelDao.dropTable(db, ifExists);
        CategoryModelDao.dropTable(db, ifExists);
        FeedbackModelDao.dropTable(db, ifExists);
        ProvinceModelDao.dropTable(db, ifExists);
        CategoryAttributeRelationModelDao.dropTable(db, ifExists);
        CityModelDao.dropTable(db, ifExists);
        ExcludedAttributeRelationModelDao.dropTable(db, ifExists);
        DistrictModelDao.dropTable(db, ifExists);
        AttributeOptionsRelationModelDao.dropTable(db, ifExists);
        RecentSearchModelDao.dropTable(db, ifExists);
        NotificationModelDao.dropTable(db, ifExists);
        SortOptionCategoryModelDao.dropTable(db, ifExists);
        ConferenceModelDao.dropTable(db, ifExists);
        MessageModelDao.dropTable(db, ifExists);
    }

    /**
     * Opens through DaoMaster.DevOpenHelper, so a schema version change wipes the database. Each
     * call builds a new helper, master and session with the Session identity scope.
     */
    public static DaoSession newDevSession(Context context, String name) {
        // getWritableDb opens or creates the file, and through the helper it runs onCreate or
        // onUpgrade before returning when the stored version is not SCHEMA_VERSION.
        Database db = new DaoMaster.DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }
    
    public DaoMaster(SQLiteDatabase db) {
        // Wraps the raw Android database in greenDAO's StandardDatabase, so both constructors end
        // up in the Database-based one.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        // The superclass keeps db and the version, and each registerDaoClass call then adds one
        // DaoConfig to daoConfigMap. DaoSession looks up all twenty entries, so a class left out
        // here makes session construction fail with a NullPointerException.
        super(db, SCHEMA_VERSION);
        registerDaoClass(FavoriteModelDao.class);
        registerDaoClass(ComplaintTypeModelDao.class);
        registerDaoClass(SerpItemModelDao.class);
        registerDaoClass(SortOptionCategoryRelationModelDao.class);
        registerDaoClass(AttributeOptionsModelDao.class);
        registerDaoClass(SerpAttributeModelDao.class);
        registerDaoClass(CategoryAttributeModelDao.class);
        registerDaoClass(CategoryModelDao.class);
        registerDaoClass(FeedbackModelDao.class);
        registerDaoClass(ProvinceModelDao.class);
        registerDaoClass(CategoryAttributeRelationModelDao.class);
        registerDaoClass(CityModelDao.class);
        registerDaoClass(ExcludedAttributeRelationModelDao.class);
        registerDaoClass(DistrictModelDao.class);
        registerDaoClass(AttributeOptionsRelationModelDao.class);
        registerDaoClass(RecentSearchModelDao.class);
        registerDaoClass(NotificationModelDao.class);
        registerDaoClass(SortOptionCategoryModelDao.class);
        registerDaoClass(ConferenceModelDao.class);
        registerDaoClass(MessageModelDao.class);
    }
    
    @Override
    public DaoSession newSession() {
        // Session scope keeps one in-memory object per key for the life of the returned session.
        // Both overloads share this master's db and daoConfigMap, and DaoSession clones each
        // config, so sessions do not share caches.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
    

    /**
     * Base helper that opens the named database at SCHEMA_VERSION and builds the full schema on
     * first creation. It leaves upgrade handling to subclasses.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper
    {

    	public OpenHelper(Context context, String name)
    	{
    		super(context, name, DaoMaster.SCHEMA_VERSION);
    	}

    	public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory)
    	{
    		super(context, name, factory, DaoMaster.SCHEMA_VERSION);
    	}

    	@Override
    	public void onCreate(Database db)
    	{
    		Log.i("greenDAO", "Creating tables for schema version " + DaoMaster.SCHEMA_VERSION);
    		// Passing false is correct here because onCreate runs only for a new database or right
    		// after onUpgrade has dropped every table, so no table exists yet.
    		DaoMaster.createAllTables(db, false);
    	}
    }

    /** Drops all tables on upgrade. */
    public static class DevOpenHelper extends DaoMaster.OpenHelper
    {

    	public DevOpenHelper(Context context, String name)
    	{
    		super(context, name);
    	}

    	public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory)
    	{
    		super(context, name, factory);
    	}

    	@Override
    	public void onUpgrade(Database db, int oldVersion, int newVersion)
    	{
    		Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
    		// All rows in every table are discarded, and onCreate then rebuilds the tables empty
    		// at the new version.
    		DaoMaster.dropAllTables(db, true);
    		onCreate(db);
    	}
    }
}

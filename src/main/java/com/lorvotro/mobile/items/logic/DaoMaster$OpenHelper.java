package com.lorvotro.mobile.items.logic;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;

/**
 * Subclasses supply onUpgrade. The version passed up is always SCHEMA_VERSION, so changing that
 * constant is what triggers an upgrade.
 */
public abstract class DaoMaster$OpenHelper extends DatabaseOpenHelper
{

	public DaoMaster$OpenHelper(Context context, String name)
	{
		super(context, name, DaoMaster.SCHEMA_VERSION);
	}

	public DaoMaster$OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory)
	{
		super(context, name, factory, DaoMaster.SCHEMA_VERSION);
	}

	@Override
	public void onCreate(Database db)
	{
		Log.i("greenDAO", "Creating tables for schema version " + DaoMaster.SCHEMA_VERSION);
		// ifNotExists false is fine here because onCreate only runs on a database with no schema
		// yet.
		DaoMaster.createAllTables(db, false);
	}
}

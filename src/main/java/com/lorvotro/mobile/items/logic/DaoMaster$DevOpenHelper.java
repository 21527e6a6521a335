package com.lorvotro.mobile.items.logic;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.database.Database;

/** Drops all tables on upgrade. */
public class DaoMaster$DevOpenHelper extends DaoMaster$OpenHelper
{

	public DaoMaster$DevOpenHelper(Context context, String name)
	{
		super(context, name);
	}

	public DaoMaster$DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory)
	{
		super(context, name, factory);
	}

	@Override
	public void onUpgrade(Database db, int oldVersion, int newVersion)
	{
		// Runs for any version rise, whatever the old version was. No data is migrated.
		Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
		// ifExists true lets tables missing from an older schema be skipped instead of failing,
		// and onCreate then builds the current schema empty.
		DaoMaster.dropAllTables(db, true);
		onCreate(db);
	}
}

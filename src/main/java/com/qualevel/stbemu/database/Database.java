/*
 * SQLite helper for stbemu.db at schema version 1, built once as a Dagger singleton from the
 * application context; the first open creates the settings table, keyed by name.
 */
package com.qualevel.stbemu.database;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.qualevel.stbemu.App;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The app's database; its settings table holds one value per name.
 */
@Singleton
public class Database extends SQLiteOpenHelper {

	@Inject
	public Database() {
		// App.getAppContext is null-backed until App.onCreate has run.
		super(App.getAppContext(), "stbemu.db", null, 1);
	}

	@Override
	public void onCreate(final SQLiteDatabase db) {
		db.execSQL("CREATE TABLE settings (name TEXT PRIMARY KEY, value TEXT)");
	}

	@Override
	public void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
	}
}

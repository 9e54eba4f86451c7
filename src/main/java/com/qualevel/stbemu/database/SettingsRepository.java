/*
 * Reads settings from the injected Database; each call opens its own cursor and closes it through
 * try-with-resources.
 */
package com.qualevel.stbemu.database;

import android.database.Cursor;

import javax.inject.Inject;

public class SettingsRepository {

	private final Database database;

	@Inject
	public SettingsRepository(final Database database) {
		this.database = database;
	}

	/**
	 * The stored aspect-ratio code, 0 (auto) when none is stored.
	 */
	public int getAspectRatio() {
		try (Cursor cursor = database.getReadableDatabase().rawQuery(
				"SELECT value FROM settings WHERE name = ?", new String[]{"aspect_ratio"})) {
			// Name is the primary key, so at most one row matches; no row gives 0.
			return cursor.moveToFirst() ? cursor.getInt(0) : 0;
		}
	}
}

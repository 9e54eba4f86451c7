/*
 * Tests that the aspect-ratio menu checks the submenu item matching the code stored in the
 * settings table: the code is written straight into the database, the menu inflated into a
 * MenuBuilder, and the submenu opened before its checked items are collected.
 */
package com.qualevel.stbemu.gui.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.view.menu.MenuBuilder;
import android.util.Log;
import android.view.MenuItem;
import android.view.SubMenu;

import com.qualevel.stb.emu.free.R;
import com.qualevel.stbemu.database.Database;
import com.qualevel.stbemu.gui.masters.SelectIptvProviderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AspectRatioActionProviderTest {

	/**
	 * Field initializers build a fresh launcher activity and menu for every test.
	 */
	private final AppCompatActivity activity =
			Robolectric.buildActivity(SelectIptvProviderActivity.class).setup().get();

	private final MenuBuilder menu = new MenuBuilder(activity);

	private SubMenu inflateWithStoredCode(final int code) {
		final ContentValues values = new ContentValues();
		values.put("name", "aspect_ratio");
		values.put("value", code);
		// Writes the aspect_ratio row that SettingsRepository reads.
		new Database().getWritableDatabase().insert("settings", null, values);
		activity.getMenuInflater().inflate(R.menu.aspect_ratio_menu, menu);
		return menu.findItem(R.id.btn_aspect_ratio).getSubMenu();
	}

	private List<Integer> checkedItems(final SubMenu subMenu) {
		// Opening the submenu is what marks the checked item, so it must run before the scan.
		menu.performIdentifierAction(R.id.btn_aspect_ratio, 0);
		final List<Integer> result = new ArrayList<>();
		for (int i = 0; i < subMenu.size(); i++) {
			final MenuItem item = subMenu.getItem(i);
			if (item.isChecked()) {
				result.add(item.getItemId());
			}
		}
		return result;
	}

	@Test
	public void checksTheStoredRatio() {
		// Stored code 4 must check only the 16:9 item.
		assertEquals(List.of(R.id.btn_aspect_ratio_16_9), checkedItems(inflateWithStoredCode(4)));
	}

	@Test
	public void unknownCodeChecksNothing() {
		// Code 6 matches no item, so nothing is checked.
		assertEquals(List.of(), checkedItems(inflateWithStoredCode(6)));
	}

	@Test
	public void missingItemIsLogged() {
		// Code 0 selects auto; with that item removed, the lookup fails and the
		// NullPointerException must be logged at debug level instead of thrown.
		final SubMenu subMenu = inflateWithStoredCode(0);
		subMenu.removeItem(R.id.btn_aspect_ratio_auto);

		assertEquals(List.of(), checkedItems(subMenu));
		final ShadowLog.LogItem last = ShadowLog.getLogs().get(ShadowLog.getLogs().size() - 1);
		assertEquals(Log.DEBUG, last.type);
		assertTrue(last.msg, last.msg.startsWith("java.lang.NullPointerException"));
	}
}

/*
 * Puts a check mark in the aspect ratio submenu next to the item that matches the stored setting.
 * The constructor injects the settings. The provider reports a submenu and supplies no action view
 * of its own. Each time the submenu is prepared, the stored value is read again, so the check
 * follows the current setting.
 */
package com.qualevel.stbemu.gui.menu;

import android.content.Context;
import android.support.v4.view.ActionProvider;
import android.view.SubMenu;
import android.view.View;

import com.qualevel.stb.emu.free.R;
import com.qualevel.stbemu.database.SettingsRepository;
import com.qualevel.stbemu.injection.AppInjector;

import javax.inject.Inject;

import timber.log.Timber;

public class AspectRatioActionProvider extends ActionProvider {

	@Inject
	protected SettingsRepository settings;

	public AspectRatioActionProvider(final Context context) {
		super(context);
		AppInjector.getInstance().inject(this);
	}

	@Override
	public View onCreateActionView() {
		return null;
	}

	@Override
	public boolean hasSubMenu() {
		return true;
	}

	@Override
	public void onPrepareSubMenu(final SubMenu subMenu) {
		final int id;
		// Each stored value from 0 to 5 selects one item; for example, 4 checks the 16:9 item. Any
		// other value returns and checks nothing.
		switch (settings.getAspectRatio()) {
			case 4:
				id = R.id.btn_aspect_ratio_16_9;
				break;
			case 5:
				id = R.id.btn_aspect_ratio_4_3;
				break;
			case 0:
				id = R.id.btn_aspect_ratio_auto;
				break;
			case 3:
				id = R.id.btn_aspect_ratio_fill;
				break;
			case 1:
				id = R.id.btn_aspect_ratio_fit_horizontal;
				break;
			case 2:
				id = R.id.btn_aspect_ratio_fit_vertical;
				break;
			default:
				return;
		}

		// findItem returns null when the id is not in this submenu; the NullPointerException this
		// causes is caught and logged at debug level.
		try {
			subMenu.findItem(id).setChecked(true);
		} catch (final NullPointerException ex) {
			Timber.d(String.valueOf(ex));
		}
	}
}

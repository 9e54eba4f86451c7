package com.qualevel.stbemu.gui.masters;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.qualevel.stb.emu.free.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

/**
 * Starts the launcher activity as Android would, and prints each provider card that it shows.
 * Run it with the provider API stand-in up: see the README.
 */
@RunWith(RobolectricTestRunner.class)
public class ProviderPickerStart {

	/**
	 * Runs the main looper until the condition holds, for ten seconds at most.
	 */
	static void waitUntil(final BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	static RecyclerView providerList(final SelectIptvProviderActivity activity) {
		return activity.findViewById(R.id.iptv_provider_list);
	}

	static String text(final RecyclerView list, final int position, final int id) {
		return ((TextView) list.getChildAt(position).findViewById(id)).getText().toString();
	}

	@Test
	public void start() throws InterruptedException {
		final SelectIptvProviderActivity activity =
				Robolectric.buildActivity(SelectIptvProviderActivity.class).setup().get();
		final RecyclerView list = providerList(activity);
		waitUntil(() -> list.getChildCount() > 0);
		System.out.println(list.getChildCount() + " provider cards:");
		for (int i = 0; i < list.getChildCount(); i++) {
			System.out.println("[" + text(list, i, R.id.providers_name) + "] "
					+ text(list, i, R.id.providers_description) + " - " + text(list, i, R.id.providers_link));
		}
	}
}

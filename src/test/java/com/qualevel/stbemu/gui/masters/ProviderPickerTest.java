/*
 * Robolectric tests for the provider picker: each starts SelectIptvProviderActivity against a
 * MockWebServer bound to the host and port of the provider_api_url resource, then checks the list
 * cards, the link click intent, back handling, recreation and how failures are logged. The serve
 * helper queues the response before starting the server, so the first request finds it; the
 * failure tests read warnings logged under the tag ProviderListFragment.
 */
package com.qualevel.stbemu.gui.masters;

import static com.qualevel.stbemu.gui.masters.ProviderPickerStart.providerList;
import static com.qualevel.stbemu.gui.masters.ProviderPickerStart.text;
import static com.qualevel.stbemu.gui.masters.ProviderPickerStart.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;

import com.qualevel.stb.emu.free.R;
import com.qualevel.stbemu.App;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;
import java.net.InetAddress;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class ProviderPickerTest {

	/**
	 * JUnit builds a new instance per test, so each test gets its own server; tearDown shuts it
	 * down so the fixed port is free for the next test.
	 */
	private final MockWebServer server = new MockWebServer();

	@After
	public void tearDown() throws IOException {
		server.shutdown();
	}

	private void serve(final MockResponse response) throws IOException {
		server.enqueue(response);
		final Uri url = Uri.parse(App.getAppContext().getString(R.string.provider_api_url));
		// Binding to the exact host and port of the URL the app already uses means no app
		// configuration changes, but that port must be free.
		server.start(InetAddress.getByName(url.getHost()), url.getPort());
	}

	/**
	 * Starts the launcher activity and waits until the list is filled or a warning is logged.
	 */
	private SelectIptvProviderActivity start() throws InterruptedException {
		final SelectIptvProviderActivity activity =
				Robolectric.buildActivity(SelectIptvProviderActivity.class).setup().get();
		// Waiting stops on either outcome, so failure tests return once the warning is logged
		// instead of running the full ten seconds.
		waitUntil(() -> providerList(activity).getChildCount() > 0 || !warnings().isEmpty());
		return activity;
	}

	private static String warnings() {
		final StringBuilder result = new StringBuilder();
		// Every message under that tag is joined one per line, so assertions can test the prefix
		// of the first.
		for (final ShadowLog.LogItem item : ShadowLog.getLogsForTag("ProviderListFragment")) {
			result.append(item.msg).append('\n');
		}
		return result.toString();
	}

	@Test
	public void showsOneCardPerProviderInOrderAndOpensItsLink() throws Exception {
		serve(new MockResponse().setBody("{\"providers\": ["
				+ "{\"id\": 7, \"name\": \"First\", \"description\": \"One\", \"link\": \"http://localhost/first\"},"
				+ "{\"id\": 8, \"name\": \"Second\", \"description\": \"Two\", \"link\": \"http://localhost/second\"}]}"));
		final SelectIptvProviderActivity activity = start();
		final RecyclerView list = providerList(activity);

		// The path shows the service resolved providers.json against the base URL.
		assertEquals("/providers.json", server.takeRequest().getPath());
		assertEquals(2, list.getChildCount());
		assertEquals("First", text(list, 0, R.id.providers_name));
		assertEquals("Two", text(list, 1, R.id.providers_description));
		assertEquals("http://localhost/second", text(list, 1, R.id.providers_link));

		// Clicking the second card's link must start an ACTION_VIEW intent carrying that link.
		list.getChildAt(1).findViewById(R.id.providers_link).performClick();
		final Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(Uri.parse("http://localhost/second"), intent.getData());

		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void recreatedActivityKeepsOneListAndLinkWithoutViewerDoesNotCrash() throws Exception {
		final String body = "{\"providers\": [{\"id\": 7, \"name\": \"First\", \"link\": \"\"}]}";
		// Two identical responses, one for the first activity and one for the recreated one; this
		// enqueue and the one in serve both happen before the server starts.
		server.enqueue(new MockResponse().setBody(body));
		serve(new MockResponse().setBody(body));
		final ActivityController<SelectIptvProviderActivity> controller =
				Robolectric.buildActivity(SelectIptvProviderActivity.class).setup();
		// Recreation destroys and rebuilds the activity; the asserts below require exactly one
		// fragment afterwards and one request per activity instance, two in all.
		controller.recreate();
		final SelectIptvProviderActivity activity = controller.get();
		waitUntil(() -> providerList(activity).getChildCount() > 0);

		assertEquals(1, activity.getSupportFragmentManager().getFragments().size());
		assertEquals(2, server.getRequestCount());

		// With activity checking on, starting an intent that nothing resolves throws, so the empty
		// link must start nothing and must not crash.
		shadowOf(activity.getApplication()).checkActivities(true);
		providerList(activity).getChildAt(0).findViewById(R.id.providers_link).performClick();
		assertEquals(null, shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void errorAnswerGivesEmptyListAndWarning() throws Exception {
		// An HTTP 500 answer must give an empty list, with this warning logged first.
		serve(new MockResponse().setResponseCode(500));
		final SelectIptvProviderActivity activity = start();

		assertTrue(warnings(), warnings().startsWith("Provider list is empty\n"));
		assertEquals(0, providerList(activity).getAdapter().getItemCount());
	}

	@Test
	public void refusedConnectionGivesEmptyListAndWarningWithCause() throws Exception {
		// No serve call, so nothing listens on the port and the connection is refused; the warning
		// must name the exception class.
		final SelectIptvProviderActivity activity = start();

		assertTrue(warnings(), warnings().startsWith("Provider list request failed: java.net.ConnectException"));
		assertEquals(0, providerList(activity).getAdapter().getItemCount());
	}
}

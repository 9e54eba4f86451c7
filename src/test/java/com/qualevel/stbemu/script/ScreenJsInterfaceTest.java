/*
 * Robolectric tests for ScreenJsInterface as a page sees it: a BrowserView is set as the content
 * of a launcher activity, and the interface is read back from the view under the name screenApi.
 * They check the display size reads, resizing and moving on the main looper, refusal of a zero
 * size, the template run after a page finishes, and the helpers inherited from BaseJsInterface.
 */
package com.qualevel.stbemu.script;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.app.AppCompatActivity;

import com.qualevel.stbemu.browser.view.BrowserView;
import com.qualevel.stbemu.gui.masters.SelectIptvProviderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

/**
 * At mdpi one dp is one pixel, so the display reads as 640 by 480 pixels.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h480dp-mdpi")
public class ScreenJsInterfaceTest {

	private final AppCompatActivity activity =
			Robolectric.buildActivity(SelectIptvProviderActivity.class).setup().get();

	private final BrowserView view = new BrowserView(activity);

	private final ScreenJsInterface screenApi;

	public ScreenJsInterfaceTest() {
		activity.setContentView(view);
		// Reads the object that BrowserView's constructor registered under screenApi.
		screenApi = (ScreenJsInterface) shadowOf(view).getJavascriptInterface("screenApi");
	}

	private static String lastLog() {
		final List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
		return logs.get(logs.size() - 1).msg;
	}

	@Test
	public void pageReadsTheDisplaySizeAndResizesAndMovesTheView() {
		assertEquals(640, screenApi.getWidth());
		assertEquals(480, screenApi.getHeight());

		screenApi.resizeTo(320, 200);
		screenApi.moveTo(10, 20);
		// Resize and move are posted, so the main looper must drain before the view changes.
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals(320, view.getLayoutParams().width);
		assertEquals(200, view.getLayoutParams().height);
		assertEquals(10f, view.getX(), 0f);
		assertEquals(20f, view.getY(), 0f);
	}

	@Test
	public void zeroSizeIsRefusedAndLogged() {
		final int width = view.getLayoutParams().width;
		// A zero width must leave the layout width unchanged and log this exact refusal.
		screenApi.resizeTo(0, 360);
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals(width, view.getLayoutParams().width);
		assertEquals("window.resizeTo(0, 360) is forbidden", lastLog());
	}

	@Test
	public void finishedPageGetsTheScreenTemplate() {
		// Calls the view's client as if a page had finished loading.
		shadowOf(view).getWebViewClient().onPageFinished(view, "about:blank");

		final String script = shadowOf(view).getLastEvaluatedJavascript();
		assertEquals(screenApi.getTemplateName(), script);
		// The template must route window.resizeTo to the interface.
		assertTrue(script, script.contains("window.resizeTo = function (w, h) { screenApi.resizeTo(w, h); }"));
	}

	@Test
	public void baseClassCallsWorkOnTheInterface() throws IllegalAccessException {
		// Every injected field of the base class must be set, which shows the Registry's
		// ScriptComponent injected the interface.
		for (final Field field : BaseJsInterface.class.getDeclaredFields()) {
			if (field.isAnnotationPresent(Inject.class)) {
				assertNotNull(field.getName(), field.get(screenApi));
			}
		}
		// Exactly these five methods may be exposed to pages.
		assertEquals(Set.of("getWidth", "getHeight", "resizeTo", "moveTo", "__noSuchMethod__"),
				new HashSet<>(BaseJsInterface.listExposedMethods(screenApi)));

		// An unknown call returns its second argument and logs both.
		assertEquals("not here", screenApi.__noSuchMethod__("play", "not here"));
		assertEquals("__noSuchMethod__(play, not here)", lastLog());

		screenApi.deactivate();
		assertTrue(lastLog().startsWith("Deactivated "));

		// passThrough returns its first argument; logStubReturn also logs the remaining arguments
		// and the result.
		assertEquals("kept", screenApi.passThrough("kept", 1, 2));
		assertEquals("result", screenApi.logStubReturn("result", 1, "a"));
		assertTrue(lastLog(), lastLog().endsWith("(1, a) -> result"));
		screenApi.logStub(2, "b");
		assertTrue(lastLog(), lastLog().endsWith("(2, b)"));
	}
}

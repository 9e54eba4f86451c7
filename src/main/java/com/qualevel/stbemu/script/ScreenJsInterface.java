/*
 * Exposes the emulated screen to page JavaScript: its size comes from the injected Screen, and
 * resize and move requests are sent to the host BrowserView. A separate screen template is loaded
 * once per class and returned as this interface's template.
 */
package com.qualevel.stbemu.script;

import android.util.DisplayMetrics;
import android.webkit.JavascriptInterface;

import com.qualevel.stb.emu.free.R;
import com.qualevel.stbemu.App;
import com.qualevel.stbemu.browser.view.BrowserView;
import com.qualevel.stbemu.util.Utils;

import timber.log.Timber;

import java.io.IOException;

public final
class ScreenJsInterface extends BaseJsInterface
{
    private static String screenTemplate;

    static
    {
        try
        {
            screenTemplate = Utils.readString(
                App.getAppContext().getResources().openRawResource(R.raw.screen_api_template)
            );
        }
        catch (IOException e)
        {
            Timber.e(e);

            // On failure the template becomes empty so class loading still succeeds.
            screenTemplate = "";
        }
    }

    public ScreenJsInterface(BrowserView owner)
    {
        super(owner);

        // Refreshed here so that the later getWidth and getHeight calls report current values.
        screen.refresh();

        DisplayMetrics metrics = new DisplayMetrics();
        Utils.getDisplay(owner.getContext()).getMetrics(metrics);
    }

    @JavascriptInterface
    public int getWidth()
    {
        return screen.getWidth();
    }

    @JavascriptInterface
    public int getHeight()
    {
        return screen.getHeight();
    }

    // JS: resizeTo(int, int)
    @JavascriptInterface
    public void resizeTo(int w, int h)
    {
        Timber.d("resizeTo(%d, %d)", w, h);

        // A zero width or height is refused with a warning and the host is not resized; negative
        // values are not checked and go through.
        if (0 == w || 0 == h)
            Timber.w(String.format(
                "window.resizeTo(%s, %s) is forbidden",
                w, h
            ));
        else
        {
            host.resizeTo(w, h);

            // Yields after the host call so other threads may run before control goes back to the
            // script.
            Thread.yield();
        }
    }

    // JS: moveTo(int x, int y)
    @JavascriptInterface
    public void moveTo(int x, int y)
    {
        // Unlike resizeTo, the coordinates are passed on without any check.
        host.moveTo(x, y);

        Thread.yield();
    }

    @Override
    public String getTemplateName()
    {
        // Returns the template text read in the static block, not a file name.
        return screenTemplate;
    }
}

package com.qualevel.stbemu.browser.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.qualevel.stbemu.core.Registry;
import com.qualevel.stbemu.script.ScreenJsInterface;

/**
 * A web view whose pages reach the screen API under the name that the screen template uses.
 */
public class BrowserView extends WebView
{
    private final Registry registry;

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public BrowserView(Context context)
    {
        super(context);

        registry = new Registry(this);
        getSettings().setJavaScriptEnabled(true);

        final ScreenJsInterface screenApi = new ScreenJsInterface(this);
        addJavascriptInterface(screenApi, "screenApi");

        setWebViewClient(new WebViewClient()
        {
            @Override
            public void onPageFinished(WebView view, String url)
            {
                view.evaluateJavascript(screenApi.getTemplateName(), null);
            }
        });
    }

    public Registry getRegistry()
    {
        return registry;
    }

    /**
     * Page scripts call in on another thread; the view changes on the UI thread.
     */
    public void resizeTo(int w, int h)
    {
        post(() -> {
            ViewGroup.LayoutParams params = getLayoutParams();
            params.width = w;
            params.height = h;
            setLayoutParams(params);
        });
    }

    public void moveTo(int x, int y)
    {
        post(() -> {
            setX(x);
            setY(y);
        });
    }
}

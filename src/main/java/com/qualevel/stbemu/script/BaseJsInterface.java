/*
 * Base for objects that a BrowserView exposes to page JavaScript. The constructor pulls its
 * collaborators from the host's registry component, so subclasses can use session, player, screen,
 * storage and the other injected fields once super returns. The class also loads a shared API
 * template, lists which public methods a script may call, and offers stub helpers that log calls
 * and return fixed values. Output accessors reach the video outputs through the injected output
 * manager.
 */
package com.qualevel.stbemu.script;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.webkit.JavascriptInterface;

import com.qualevel.stb.emu.free.R;
import com.qualevel.stbemu.App;
import com.qualevel.stbemu.browser.view.BrowserView;
import com.qualevel.stbemu.util.Settings;
import com.qualevel.stbemu.util.Utils;

import timber.log.Timber;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public abstract class BaseJsInterface

{
    /**
     * Read once, when the class is first loaded, so App.getAppContext must already return a
     * context by then.
     */
    protected static final String template = loadTemplate();

    private static String loadTemplate()
    {
        String result;

        try
        {
            result = Utils.readString(
                App.getAppContext().getResources().openRawResource(R.raw.mag250api_template)
            );
        }
        catch (IOException e)
        {
            // A missing or unreadable resource gives an empty template instead of failing class
            // loading; the error is only logged.
            result = "";

            Timber.e(e);
        }

        return result;
    }

    @Inject
    protected com.qualevel.stbemu.portal.core.PortalSession session;

    @Inject
    Settings settings;

    @Inject
    protected com.qualevel.stbemu.core.Registry registry;
    @Inject
    protected com.qualevel.stbemu.media.player.Player player;

    @Inject
    protected com.qualevel.stbemu.portal.core.PortalPlatform platform;

    @Inject
    protected com.qualevel.stbemu.database.Database database;
    @Inject
    protected com.qualevel.stbemu.storage.Storage storage;

    @Inject
    protected com.qualevel.stbemu.script.device.media.output.OutputManager videoOutput;

    @Inject
    protected com.qualevel.stbemu.script.device.video.Screen screen;

    @Inject
    protected Activity activity;
    @Inject
    protected BrowserView host;

    public BaseJsInterface(BrowserView host)
    {
        this.host = host;

        host.getRegistry().getComponent().inject(this);
    }

    protected com.qualevel.stbemu.portal.core.PortalState getState()
    {
        return session.getState();
    }

    protected static List<String> listExposedMethods(BaseJsInterface target)
    {
        List<String> result = new ArrayList<String>();

        for (Method method : target.getClass().getMethods())
        {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1)
            {
                result.add(method.getName());
            }
            else
            {
                String each = exposedName(method);

                if (null != each)
                {
                    result.add(each);
                }
            }
        }

        return result;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private static String exposedName(Method method)
    {
        try
        {
            // Returns null for an unannotated method so the caller leaves it out.
            return method.isAnnotationPresent(
                JavascriptInterface.class
            ) ? method.getName() : null;
        }
        catch (NoClassDefFoundError ignore)
        {
            // A work-around for older droids
            return method.getName();
        }
        catch (Exception e)
        {
            // Any other failure is logged and falls through to null, so the method is not listed.
            Timber.e(e);
        }

        return null;
    }

    public String getTemplateName()
    {
        // Subclasses return their loaded template text here; the base has none.
        return "";
    }

    @JavascriptInterface
    public String
    __noSuchMethod__(String method, String message)
    {
        // Logs the call and echoes the message back, so the script gets a string instead of an
        // error.
        Timber.e("__noSuchMethod__(%1$s, %2$s)", method, message);

        return message;
    }

    public void deactivate()
    {
        Timber.d("Deactivated %s", this);
    }

    /**
     * Returns the given result unchanged; the args are accepted only so call sites can pass what
     * they received.
     */
    protected <T> T passThrough(T result, Object... args)
    {
        return result;
    }

    protected void noop(Object... args)
    {
    }

    /**
     * Logs the calling stub's line, name and joined arguments under a tag made from its source
     * file name, then returns result.
     */
    protected <T> T logStubReturn(T result, Object... args)
    {
        // index 3 is the method that called this stub helper
        StackTraceElement each = Thread.currentThread().getStackTrace()[3];

        Timber.tag(fileTag(each))
            .d("[STUB:%d]: %s(%s) -> %s",
                each.getLineNumber(),
                each.getMethodName(),
                org.apache.commons.lang3.StringUtils.join(args, ", "),
                result
            )
        ;

        return result;
    }

    protected void logStub(Object... args)
    {
        // index 3 is the method that called this stub helper
        StackTraceElement each = Thread.currentThread().getStackTrace()[3];

        Timber.tag(fileTag(each))
            .d("[STUB:%d]: %s(%s)",
                each.getLineNumber(),
                each.getMethodName(),
                org.apache.commons.lang3.StringUtils.join(args, ", ")
            )
        ;
    }

    private static String fileTag(StackTraceElement each)
    {
        // For example, a frame from ScreenJsInterface.java gives the tag ScreenJsInterface.
        return each.getFileName().replace(".java", "");
    }

    protected com.qualevel.stbemu.script.device.media.output.Output getPrimaryOutput()
    {
        // These accessors cast videoOutput to DefaultOutputManager, so they throw
        // ClassCastException if another OutputManager implementation is injected.
        return ((com.qualevel.stbemu.script.device.media.output.DefaultOutputManager) videoOutput).getPrimary();
    }

    protected com.qualevel.stbemu.script.device.media.output.Output getSecondaryOutput()
    {
        return ((com.qualevel.stbemu.script.device.media.output.DefaultOutputManager) videoOutput).getSecondary();
    }

    protected com.qualevel.stbemu.script.device.media.output.Output getTertiaryOutput()
    {
        return ((com.qualevel.stbemu.script.device.media.output.DefaultOutputManager) videoOutput).getTertiary();
    }

    protected com.qualevel.stbemu.script.device.media.output.Output getQuaternaryOutput()
    {
        return ((com.qualevel.stbemu.script.device.media.output.DefaultOutputManager) videoOutput).getQuaternary();
    }

    protected com.qualevel.stbemu.script.device.media.output.Output getQuinaryOutput()
    {
        return ((com.qualevel.stbemu.script.device.media.output.DefaultOutputManager) videoOutput).getQuinary();
    }

    protected Context getActivityContext()
    {
        // This is the injected activity, not the BrowserView's own context.
        return activity;
    }
}

/*
 * Static helpers: one reads a stream whole as UTF-8 text, the other fetches the default Display
 * through a context's window service.
 */
package com.qualevel.stbemu.util;

import android.content.Context;
import android.view.Display;
import android.view.WindowManager;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public final class Utils
{
    private Utils()
    {
    }

    /**
     * Reads the whole stream as UTF-8 and closes it.
     */
    public static String readString(InputStream stream) throws IOException
    {
        // Try-with-resources closes the stream even when reading throws.
        try (InputStream in = stream)
        {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    public static Display getDisplay(Context context)
    {
        // The cast relies on WINDOW_SERVICE returning a WindowManager.
        return ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
    }
}

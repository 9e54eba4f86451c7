/*
 * Caches the default display size read through the injected Activity's window manager; getWidth
 * and getHeight give 0 until refresh runs, and keep old values after a size change until refresh
 * is called again.
 */
package com.qualevel.stbemu.script.device.video;

import android.app.Activity;
import android.graphics.Point;

import com.qualevel.stbemu.util.Utils;

import javax.inject.Inject;

/**
 * The display size, as read by the last {@link #refresh()}.
 */
public class Screen
{
    private final Activity activity;

    private int width;
    private int height;

    @Inject
    public Screen(Activity activity)
    {
        this.activity = activity;
    }

    public void refresh()
    {
        Point size = new Point();
        Utils.getDisplay(activity).getSize(size);
        width = size.x;
        height = size.y;
    }

    public int getWidth()
    {
        return width;
    }

    public int getHeight()
    {
        return height;
    }
}

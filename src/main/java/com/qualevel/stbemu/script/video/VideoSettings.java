/*
 * Contract for video settings: a resolution map, a default resolution and a default video mode.
 */
package com.qualevel.stbemu.script.video;

import java.util.HashMap;

public abstract class VideoSettings
{
    public abstract HashMap<String, String> getResolutions();

    public abstract String getDefaultResolution();

    public abstract String getDefaultVideoMode();
}

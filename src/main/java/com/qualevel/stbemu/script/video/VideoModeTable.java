/*
 * Holds fixed tables shared by every instance: selectable resolutions with their labels, video
 * modes with display names, and a mapping from video modes to TV-system names. The static helpers
 * translate in both directions between a video mode key and its TV-system name, each with its own
 * fallback for unknown input. Instances report the resolution table and fixed defaults through the
 * VideoSettings overrides.
 */
package com.qualevel.stbemu.script.video;

import com.qualevel.stb.emu.free.R;
import com.qualevel.stbemu.App;
import com.qualevel.stbemu.util.log.Logger;

import java.util.HashMap;
import java.util.Map;

public abstract class VideoModeTable
    extends VideoSettings
{
    private static final Logger log = Logger.forClass(VideoModeTable.class);

    private static HashMap<String, String> resolutions =
        new HashMap<>();

    private static HashMap<String, String> videoModes =
        new HashMap<>();

    static {
        // The automatic entry uses a localized label, so App.getInstance must be ready when the
        // class loads.
        resolutions.put("tvsystem_res", App.getInstance().getString(R.string.auto_select));

        // The entry is added only when the literal does not start with the prefix; as written it
        // does not, so both 720x576 and 1920x1080 are included.
        if (!"googleplayArmv7".startsWith("acmebox")) {
            resolutions.put("720x576", "720x576");
        }

        resolutions.put("1280x720", "1280x720");

        if (!"googleplayArmv7".startsWith("acmebox")) {
            resolutions.put("1920x1080", "1920x1080");
        }

        videoModes.put("576i", "PAL (576i)");
        videoModes.put("576p", "576p");

        videoModes.put("720p", "720p@50");
        videoModes.put("1080i", "1080i@50");
        videoModes.put("1080p", "1080p@50");

        videoModes.put("480i", "NTSC (480i)");

        videoModes.put("720p60", "720p@60");
        videoModes.put("1080i60", "1080i@60");
        videoModes.put("1080p60", "1080p@60");
    }

    private final static HashMap<String, String> tvSystems =
        new HashMap<>();

    static {
        // Every value here is distinct, which lets tvSystemToVideoMode reverse a value into
        // exactly one key.
        tvSystems.put("576i", "PAL");
        tvSystems.put("480i", "NTSC");

        tvSystems.put("576p", "576p-50");

        tvSystems.put("720p", "720p-50");
        tvSystems.put("720p60", "720p-60");

        tvSystems.put("1080i", "1080i-50");
        tvSystems.put("1080p", "1080p-50");

        tvSystems.put("1080i60", "1080i-60");
        tvSystems.put("1080p60", "1080p-60");
    }

    public static String videoModeToTvSystem(String videoMode)
    {
        log.debug("videoModeToTvSystem(" + videoMode + ")");

        String result = tvSystems.get(videoMode);

        // An unknown or null mode falls back to "Auto"; for example "720p60" gives "720p-60",
        // while "2160p" gives "Auto".
        if (null == result) result = "Auto";

        log.debug("    -> " + result);

        return result;
    }

    public static String tvSystemToVideoMode(String standard)
    {
        log.debug("tvSystemToVideoMode(" + standard + ")");

        String result = "";

        // A linear search over the values: "720p-60" gives back "720p60". "Auto" matches no value,
        // so a round trip of an unknown mode ends as an empty string.
        for (Map.Entry<String, String> each : tvSystems.entrySet()) {
            if (each.getValue().equals(standard)) {
                result = each.getKey();

                break;
            }
        }

        log.debug("    -> " + result);

        return result;
    }

    /**
     * Returns the list of supported resolutions.
     */
    @Override
    public HashMap<String, String> getResolutions()
    {
        // The same static map is returned to every caller, so changing it changes the table for
        // all instances.
        return resolutions;
    }

    /**
     * Returns the default resolution.
     */
    @Override
    public String getDefaultResolution()
    {
        return "1280x720";
    }

    /**
     * Returns the default video mode.
     */
    @Override
    public String getDefaultVideoMode()
    {
        // Note that this default mode, "1080p60", is at a higher resolution than the default
        // resolution "1280x720".
        return "1080p60";
    }
}

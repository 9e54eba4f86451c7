/*
 * Describes one set-top-box firmware image, reading its display name, date, description and
 * version from string resources while persistence is left to BaseFirmware through the given
 * database.
 */
package com.qualevel.stbemu.script.video.firmware;

import com.qualevel.stb.emu.free.R;
import com.qualevel.stbemu.App;
import com.qualevel.stbemu.database.Database;

public class Mag250Firmware extends BaseFirmware
{
    public Mag250Firmware(Database database)
    {
        super(database);
    }

    /**
     * Static, unlike the instance overrides below, so the name can be shown before any firmware
     * object exists.
     */
    public static String getDisplayName()
    {
        return App.getAppContext().getString(R.string.fw_mag250_0_2_18_r14_display_name);
    }

    @Override
    public String getImageDate()
    {
        return App.getAppContext().getString(R.string.fw_mag250_0_2_18_r14_image_date);
    }

    @Override
    public String getImageDescription()
    {
        return App.getAppContext().getString(R.string.fw_mag250_0_2_18_r14_image_description);
    }

    @Override
    public String getImageVersion()
    {
        return App.getAppContext().getString(R.string.fw_mag250_0_2_18_r14_image_version);
    }
}

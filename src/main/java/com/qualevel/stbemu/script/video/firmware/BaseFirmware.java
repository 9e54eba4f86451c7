/*
 * Base for firmware descriptions: extends the video mode table, keeps the Database for subclasses
 * and requires image date, description and version.
 */
package com.qualevel.stbemu.script.video.firmware;

import com.qualevel.stbemu.database.Database;
import com.qualevel.stbemu.script.video.VideoModeTable;

public abstract class BaseFirmware extends VideoModeTable
{
    protected final Database database;

    public BaseFirmware(Database database)
    {
        this.database = database;
    }

    public abstract String getImageDate();

    public abstract String getImageDescription();

    public abstract String getImageVersion();
}

package com.qualevel.stbemu.util.log;

import timber.log.Timber;

/**
 * Logs through Timber, tagged with the simple name of the class it was made for.
 */
public final class Logger
{
    private final String tag;

    private Logger(String tag)
    {
        this.tag = tag;
    }

    public static Logger forClass(Class<?> type)
    {
        return new Logger(type.getSimpleName());
    }

    public void debug(String message)
    {
        Timber.tag(tag).d(message);
    }

    public void warn(String message)
    {
        Timber.tag(tag).w(message);
    }
}

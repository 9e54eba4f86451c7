/*
 * Empty injectable settings type built without arguments.
 */
package com.qualevel.stbemu.util;

import javax.inject.Inject;

public class Settings
{
    @Inject
    public Settings()
    {
    }
}

/*
 * Empty injectable storage type with a no-argument constructor.
 */
package com.qualevel.stbemu.storage;

import javax.inject.Inject;

public class Storage
{
    @Inject
    public Storage()
    {
    }
}

/*
 * Empty injectable type, built by Dagger without arguments.
 */
package com.qualevel.stbemu.portal.core;

import javax.inject.Inject;

public class PortalState
{
    @Inject
    public PortalState()
    {
    }
}

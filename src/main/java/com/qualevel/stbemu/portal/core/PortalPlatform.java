/*
 * Empty injectable type that Dagger creates with no dependencies.
 */
package com.qualevel.stbemu.portal.core;

import javax.inject.Inject;

public class PortalPlatform
{
    @Inject
    public PortalPlatform()
    {
    }
}

/*
 * Holds the PortalState that Dagger injects at construction and returns it unchanged.
 */
package com.qualevel.stbemu.portal.core;

import javax.inject.Inject;

public class PortalSession
{
    private final PortalState state;

    @Inject
    public PortalSession(PortalState state)
    {
        this.state = state;
    }

    public PortalState getState()
    {
        return state;
    }
}

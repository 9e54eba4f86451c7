/*
 * Empty injectable type; Dagger builds it through its no-argument constructor.
 */
package com.qualevel.stbemu.media.player;

import javax.inject.Inject;

public class Player
{
    @Inject
    public Player()
    {
    }
}

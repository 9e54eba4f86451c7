/*
 * Empty injectable output type with a no-argument constructor.
 */
package com.qualevel.stbemu.script.device.media.output;

import javax.inject.Inject;

public class Output
{
    @Inject
    public Output()
    {
    }
}

/*
 * Stores the five Output instances Dagger injects, in constructor order, in a fixed array; each
 * getter returns one slot, primary at index 0 through quinary at index 4.
 */
package com.qualevel.stbemu.script.device.media.output;

import javax.inject.Inject;

/**
 * Holds the five video outputs, primary first.
 */
public class DefaultOutputManager implements OutputManager
{
    private final Output[] outputs;

    @Inject
    public DefaultOutputManager(Output primary, Output secondary, Output tertiary, Output quaternary, Output quinary)
    {
        outputs = new Output[]{primary, secondary, tertiary, quaternary, quinary};
    }

    public Output getPrimary()
    {
        return outputs[0];
    }

    public Output getSecondary()
    {
        return outputs[1];
    }

    public Output getTertiary()
    {
        return outputs[2];
    }

    public Output getQuaternary()
    {
        return outputs[3];
    }

    public Output getQuinary()
    {
        return outputs[4];
    }
}

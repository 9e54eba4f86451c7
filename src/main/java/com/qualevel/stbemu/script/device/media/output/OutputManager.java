/*
 * Marker interface for output managers; it declares no methods.
 */
package com.qualevel.stbemu.script.device.media.output;

public interface OutputManager
{
}

/*
 * Stand-in for AndEngine (GLES2): the render surface fills its layout and the camera is stretched
 * over all of it (Engine maps touches that way); the aspect ratio is not kept.
 */
package org.andengine.engine.options.resolutionpolicy;

public class FillResolutionPolicy {
}

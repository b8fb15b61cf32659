/*
 * Holds one compile-time switch, DEBUG, fixed to false.
 */
package com.media.MoiDomTVBox;

public final class BuildFlags
{

    public static final boolean DEBUG = false;
}

/*
 * Holds three fixed layout ids as int constants.
 */
package com.media.MoiDomTVBox;

public final class ResourceIdsDialog
{

    public static final int layoutIdA = 0x7f0a0002;
    public static final int layoutIdB = 0x7f0a0000;
    public static final int layoutIdC = 0x7f0a0001;
}

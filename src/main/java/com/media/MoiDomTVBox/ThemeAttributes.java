/*
 * Holds an array of four attribute ids and four int constants valued 0 to 3, one for each position
 * in that array.
 */
package com.media.MoiDomTVBox;

public final class ThemeAttributes
{

    public static final int VALUE_ZERO = 0x00;
    public static final int VALUE_ONE = 0x01;
    public static final int VALUE_TWO = 0x02;
    public static final int VALUE_THREE = 0x03;

    /**
     * Declaring the array final stops the field from being reassigned, but any code can still
     * change its elements.
     */
    public static final int[] themeAttrIds = new int[] {
        0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003};
}

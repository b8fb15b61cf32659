package com.media.MoiDomTVBox;

/**
 * Maps each ScrollMode ordinal to a fixed case number from 1 to 3, so a switch matches on these
 * numbers instead of on ordinals. A constant missing at run time is skipped, and its slot stays 0.
 */
class ScrollModeSwitchMap {
    static final int[] scrollModeMap = new int[ScrollMode.values().length];

    static {
        try {
            scrollModeMap[ScrollMode.SCROLL_TO_CURRENT.ordinal()] = 1;
        } catch (NoSuchFieldError localNoSuchFieldError1) {
        }
        try {
            scrollModeMap[ScrollMode.SCROLL_TO_FIRST.ordinal()] = 2;
        } catch (NoSuchFieldError localNoSuchFieldError2) {
        }
        try {
            scrollModeMap[ScrollMode.SCROLL_TO_LAST.ordinal()] = 3;
        } catch (NoSuchFieldError localNoSuchFieldError3) {
        }
    }
}

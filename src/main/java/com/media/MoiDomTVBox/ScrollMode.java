package com.media.MoiDomTVBox;

/**
 * Three scroll targets: the current, the first or the last entry.
 */
public enum ScrollMode {
    SCROLL_TO_CURRENT, SCROLL_TO_FIRST, SCROLL_TO_LAST
}

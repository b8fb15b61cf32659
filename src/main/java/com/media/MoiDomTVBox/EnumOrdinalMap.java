/*
 * Maps ActionType ordinals to switch cases: VOD_FILM_INFO gets 1, every other entry stays 0.
 */
package com.media.MoiDomTVBox;

class EnumOrdinalMap {
    static final int[] ordinalMap = new int[ActionType.values().length];

    static {
        try {
            ordinalMap[ActionType.VOD_FILM_INFO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
    }
}

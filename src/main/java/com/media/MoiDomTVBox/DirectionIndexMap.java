/*
 * Maps each Direction constant's ordinal to a fixed switch index: RIGHT 1, LEFT 2, TOP 3, BOTTOM
 * 4; any other constant stays 0.
 */
package com.media.MoiDomTVBox;

class DirectionIndexMap {
    static final int[] indices;

    static {
        indices = new int[Direction.values().length];
        // Each assignment has its own guard, so a NoSuchFieldError for one constant leaves the
        // others set.
        try {
            indices[Direction.RIGHT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }

        try {
            indices[Direction.LEFT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }

        try {
            indices[Direction.TOP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }

        try {
            indices[Direction.BOTTOM.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
    }
}

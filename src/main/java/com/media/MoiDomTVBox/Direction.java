package com.media.MoiDomTVBox;

// The side the pie menu's flat edge faces; the order is the XML attribute's ordinal.
public enum Direction {
    RIGHT, LEFT, TOP, BOTTOM;

    static int defaultGravity(Direction side) {
        switch (DirectionIndexMap.indices[side.ordinal()]) {
            case 1:
                return 5 | 16;
            case 2:
                return 3 | 16;
            case 3:
                return 48 | 1;
            default:
                return 80 | 1;
        }
    }

    // Canvas start angle (clockwise degrees) of the half disc.
    static float startAngle(Direction side) {
        switch (DirectionIndexMap.indices[side.ordinal()]) {
            case 1:
                return 90.0f;
            case 2:
                return 270.0f;
            case 3:
                return 0.0f;
            default:
                return 180.0f;
        }
    }

    // The same angle in radians, counter-clockwise with y up.
    static double startRadians(Direction side) {
        return -Math.toRadians(startAngle(side));
    }

    static boolean containsAngle(Direction side, double angle) {
        switch (DirectionIndexMap.indices[side.ordinal()]) {
            case 1:
                return Math.cos(angle) <= 0.0d;
            case 2:
                return Math.cos(angle) >= 0.0d;
            case 3:
                return Math.sin(angle) <= 0.0d;
            default:
                return Math.sin(angle) >= 0.0d;
        }
    }
}

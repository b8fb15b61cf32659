/*
 * Holds 47 int constants named resourceIdLower or resourceIdUpper plus a letter, lower-case A to Z
 * and upper-case A to U. Taken together, the values cover every id from 0x7f0b0000 through
 * 0x7f0b002e exactly once. The letters do not follow id order. Because these are compile-time
 * constants, Java inlines them into the code that uses them, so changing a value here requires
 * recompiling those callers.
 */
package com.media.MoiDomTVBox;

public final class ResourceIdsMain
{

    /**
     * The letter order is unrelated to value order: lower A is 0x7f0b0014, while lower T holds the
     * lowest id.
     */
    public static final int resourceIdLowerA = 0x7f0b0014;
    public static final int resourceIdLowerB = 0x7f0b001f;
    public static final int resourceIdLowerC = 0x7f0b000c;
    public static final int resourceIdLowerD = 0x7f0b002c;
    public static final int resourceIdLowerE = 0x7f0b0004;
    public static final int resourceIdLowerF = 0x7f0b0002;
    public static final int resourceIdLowerG = 0x7f0b002a;
    public static final int resourceIdLowerH = 0x7f0b0019;
    public static final int resourceIdLowerI = 0x7f0b000f;
    public static final int resourceIdLowerJ = 0x7f0b000b;
    public static final int resourceIdLowerK = 0x7f0b0011;
    public static final int resourceIdLowerL = 0x7f0b0013;
    public static final int resourceIdLowerM = 0x7f0b001d;
    public static final int resourceIdLowerN = 0x7f0b0024;
    public static final int resourceIdLowerO = 0x7f0b001c;
    public static final int resourceIdLowerP = 0x7f0b0006;
    public static final int resourceIdLowerQ = 0x7f0b000d;
    public static final int resourceIdLowerR = 0x7f0b0005;
    public static final int resourceIdLowerS = 0x7f0b001b;
    /**
     * This is the lowest id in the block, 0x7f0b0000.
     */
    public static final int resourceIdLowerT = 0x7f0b0000;
    public static final int resourceIdLowerU = 0x7f0b0012;
    public static final int resourceIdLowerV = 0x7f0b0008;
    public static final int resourceIdLowerW = 0x7f0b0029;
    public static final int resourceIdLowerX = 0x7f0b000a;
    public static final int resourceIdLowerY = 0x7f0b0001;
    public static final int resourceIdLowerZ = 0x7f0b0020;
    /**
     * The upper-case names continue the same block; upper C holds the highest id, 0x7f0b002e.
     */
    public static final int resourceIdUpperA = 0x7f0b002b;
    public static final int resourceIdUpperB = 0x7f0b0016;
    public static final int resourceIdUpperC = 0x7f0b002e;
    public static final int resourceIdUpperD = 0x7f0b0009;
    public static final int resourceIdUpperE = 0x7f0b0003;
    public static final int resourceIdUpperF = 0x7f0b001a;
    public static final int resourceIdUpperG = 0x7f0b0027;
    public static final int resourceIdUpperH = 0x7f0b0007;
    public static final int resourceIdUpperI = 0x7f0b002d;
    public static final int resourceIdUpperJ = 0x7f0b0017;
    public static final int resourceIdUpperK = 0x7f0b000e;
    public static final int resourceIdUpperL = 0x7f0b0028;
    public static final int resourceIdUpperM = 0x7f0b0025;
    public static final int resourceIdUpperN = 0x7f0b0021;
    public static final int resourceIdUpperO = 0x7f0b0026;
    public static final int resourceIdUpperP = 0x7f0b0018;
    public static final int resourceIdUpperQ = 0x7f0b0023;
    public static final int resourceIdUpperR = 0x7f0b0015;
    public static final int resourceIdUpperS = 0x7f0b0022;
    public static final int resourceIdUpperT = 0x7f0b001e;
    public static final int resourceIdUpperU = 0x7f0b0010;
}

/*
 * Holds seventeen int constants, each named after its own hex value; for example 2131165186 is
 * 0x7f070002. The values run consecutively from 0x7f070000 to 0x7f070010 but are declared out of
 * order.
 */
package com.media.MoiDomTVBox;

public final class ResourceIds {
  public static final int resource7f070002 = 2131165186;
  public static final int resource7f070005 = 2131165189;
  public static final int resource7f070000 = 2131165184;
  public static final int resource7f07000f = 2131165199;
  public static final int resource7f070009 = 2131165193;
  public static final int resource7f070008 = 2131165192;
  public static final int resource7f07000c = 2131165196;
  public static final int resource7f07000e = 2131165198;
  public static final int resource7f070007 = 2131165191;
  public static final int resource7f070004 = 2131165188;
  public static final int resource7f07000a = 2131165194;
  public static final int resource7f070010 = 2131165200;
  public static final int resource7f070006 = 2131165190;
  public static final int resource7f070003 = 2131165187;
  public static final int resource7f07000d = 2131165197;
  public static final int resource7f07000b = 2131165195;
  public static final int resource7f070001 = 2131165185;
}

/*
 * Holds sixteen fixed int constants for other code to reference. Their values run consecutively
 * from 2130968576 to 2130968591, but the numeric suffixes in the names do not follow that order.
 */
package com.media.MoiDomTVBox;

public final class AttrIds {

	public static final int configId09 = 2130968577;
	public static final int configId11 = 2130968578;
	public static final int configId02 = 2130968579;
	public static final int configId07 = 2130968580;
	public static final int configId06 = 2130968581;
	public static final int configId13 = 2130968582;
	public static final int configId05 = 2130968583;
	public static final int configId10 = 2130968584;
	public static final int configId12 = 2130968585;
	public static final int configId03 = 2130968586;
	public static final int configId04 = 2130968587;
	public static final int configId01 = 2130968588;
	public static final int configId08 = 2130968589;
	public static final int configId14 = 2130968590;
	public static final int configId16 = 2130968591;
	/**
	 * configId15 takes the lowest value in the range, one below configId09, so ordering by value
	 * differs from ordering by name.
	 */
	public static final int configId15 = 2130968576;
}

/*
 * Holds fixed integer ids for layout resources as compile-time constants, one per field, with no
 * behaviour of its own.
 */
package com.media.MoiDomTVBox;

/**
 * Layout resource ids.
 */
public final class LayoutRes {
	/**
	 * The 49 values are distinct and fill one unbroken run of consecutive integers, so each id
	 * names exactly one field. They are not in field-name order, so look each one up by its name
	 * and never derive one from another by position or arithmetic.
	 */
	public static final int layout01 = 2130903047;
	public static final int layout02 = 2130903049;
	public static final int layout03 = 2130903062;
	public static final int layout04 = 2130903063;
	public static final int layout05 = 2130903077;
	public static final int layout06 = 2130903071;
	public static final int layout07 = 2130903060;
	public static final int layout08 = 2130903088;
	public static final int layout09 = 2130903054;
	public static final int layout10 = 2130903053;
	public static final int layout11 = 2130903072;
	public static final int layout12 = 2130903087;
	public static final int layout13 = 2130903083;
	public static final int layout14 = 2130903044;
	public static final int layout15 = 2130903055;
	public static final int layout16 = 2130903073;
	public static final int layout17 = 2130903041;
	public static final int layout18 = 2130903051;
	public static final int layout19 = 2130903046;
	public static final int layout20 = 2130903042;
	public static final int layout21 = 2130903064;
	public static final int layout22 = 2130903052;
	public static final int layout23 = 2130903059;
	public static final int layout24 = 2130903081;
	public static final int layout25 = 2130903078;
	public static final int layout26 = 2130903061;
	public static final int layout27 = 2130903068;
	public static final int layout28 = 2130903048;
	public static final int layout29 = 2130903040;
	public static final int layout30 = 2130903075;
	public static final int layout31 = 2130903056;
	public static final int layout32 = 2130903066;
	public static final int layout33 = 2130903086;
	public static final int layout34 = 2130903084;
	public static final int layout35 = 2130903043;
	public static final int layout36 = 2130903057;
	public static final int layout37 = 2130903074;
	public static final int layout38 = 2130903058;
	public static final int layout39 = 2130903076;
	public static final int layout40 = 2130903067;
	public static final int layout41 = 2130903085;
	public static final int layout42 = 2130903079;
	public static final int layout43 = 2130903070;
	public static final int layout44 = 2130903080;
	public static final int layout45 = 2130903065;
	public static final int layout46 = 2130903069;
	public static final int layout47 = 2130903050;
	public static final int layout48 = 2130903082;
	/**
	 * Each field is a static final int with a constant initialiser, so the compiler copies its
	 * value into every class that reads it. A changed value therefore takes effect only after
	 * those classes are recompiled.
	 */
	public static final int layout49 = 2130903045;
}

/*
 * Holds fixed integer ids for drawable resources as compile-time constants, one per field, with no
 * behaviour of its own.
 */
package com.media.MoiDomTVBox;

/**
 * Resource ids.
 */
public final class DrawableRes {
	/**
	 * The 22 values are distinct and fill one unbroken run of consecutive integers, though not in
	 * field-name order, so look each id up by its name and never derive one from a neighbour.
	 * Because each field is a static final int with a constant initialiser, the compiler copies
	 * the value into every class that reads it, so a changed value takes effect only after those
	 * classes are recompiled.
	 */
	public final static int drawable01 = 2131230726;
	public final static int drawable02 = 2131230738;
	public final static int drawable03 = 2131230729;
	public final static int drawable04 = 2131230740;
	public final static int drawable05 = 2131230734;
	public final static int drawable06 = 2131230732;
	public final static int drawable07 = 2131230727;
	public final static int drawable08 = 2131230730;
	public final static int drawable09 = 2131230737;
	public final static int drawable10 = 2131230723;
	public final static int drawable11 = 2131230725;
	public final static int drawable12 = 2131230736;
	public final static int drawable13 = 2131230720;
	public final static int drawable14 = 2131230735;
	public final static int drawable15 = 2131230728;
	public final static int drawable16 = 2131230721;
	public final static int drawable17 = 2131230722;
	public final static int drawable18 = 2131230739;
	public final static int drawable19 = 2131230731;
	public final static int drawable20 = 2131230733;
	public final static int drawable21 = 2131230724;
	public final static int drawable22 = 2131230741;

}

/*
 * Holds a single fixed resource id as a compile-time constant.
 */
package com.media.MoiDomTVBox;

/**
 * Resource id.
 */
public final class ExtraRes {
	public static final int extraId = 2131034112;
}

/*
 * Final class with no members, so it holds no constants and cannot be subclassed.
 */
package com.media.MoiDomTVBox;

public final class Constants
{
}

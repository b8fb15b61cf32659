/*
 * GradientDrawable that paints the given colors as a left-to-right gradient with corners rounded
 * to the given radius, plus a helper that sets transparency as a percentage.
 */
package com.media.MoiDomTVBox;

import android.graphics.drawable.GradientDrawable;

public class RoundedGradientDrawable extends GradientDrawable
{

    public RoundedGradientDrawable(int colors[], int radius)
    {
        super(Orientation.LEFT_RIGHT, colors);
        // Shape 0 and gradient type 0 are GradientDrawable's RECTANGLE and LINEAR_GRADIENT.
        setShape(0);
        setGradientType(0);
        setCornerRadius(radius);
    }

    public RoundedGradientDrawable setAlphaPercent(int percent)
    {
        // percent means transparency: 0 gives alpha 255, 100 gives 0, and 40 gives 255 - 10200/100
        // = 153, with integer division truncating.
        setAlpha(0xff - (0xff * percent) / 100);
        return this;
    }
}

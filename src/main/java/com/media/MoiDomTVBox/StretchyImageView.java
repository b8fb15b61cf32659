/*
 * An ImageView that keeps its drawable's aspect ratio by re-deriving one side after the normal
 * measure. When only the width is free, the width follows the measured height. When only the
 * height is free, the height follows the measured width. With no drawable, or with both sides free
 * or both fixed, the superclass result stands.
 */
package com.media.MoiDomTVBox;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

public class StretchyImageView extends ImageView {
    public StretchyImageView(Context context) {
        super(context);
    }

    public StretchyImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public StretchyImageView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        boolean heightFlexible = false;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (getDrawable() != null) {
            int mode = MeasureSpec.getMode(widthMeasureSpec);
            int mode2 = MeasureSpec.getMode(heightMeasureSpec);
            // 1073741824 is MeasureSpec.EXACTLY (1 << 30), so a side counts as flexible under
            // AT_MOST or UNSPECIFIED.
            boolean widthFlexible = mode != 1073741824;
            if (mode2 != 1073741824) {
                heightFlexible = true;
            }
            int paddingLeft = getPaddingLeft();
            int paddingRight = getPaddingRight();
            int paddingTop = getPaddingTop();
            int paddingBottom = getPaddingBottom();
            int measuredWidth = getMeasuredWidth();
            int measuredHeight = getMeasuredHeight();
            int intrinsicWidth = getDrawable().getIntrinsicWidth();
            int intrinsicHeight = getDrawable().getIntrinsicHeight();
            // Missing or zero intrinsic sizes are clamped to 1, which keeps the ratio finite and
            // prevents division by zero.
            if (intrinsicWidth <= 0) {
                intrinsicWidth = 1;
            }
            if (intrinsicHeight <= 0) {
                intrinsicHeight = 1;
            }
            float f = ((float) intrinsicWidth) / ((float) intrinsicHeight);
            if (widthFlexible && !heightFlexible) {
                // For a 1920×1080 drawable the ratio is 1.777. A measured height of 200 with no
                // padding gives a width of 355.
                setMeasuredDimension(paddingLeft + paddingRight + ((int) ((((float) (measuredHeight - paddingTop)) - ((float) paddingBottom)) * f)), measuredHeight);
                return;
            }
            if (heightFlexible && !widthFlexible) {
                // With the same ratio, a measured width of 320 with no padding gives a height of
                // 180.
                setMeasuredDimension(measuredWidth, paddingTop + paddingBottom + ((int) ((((float) (measuredWidth - paddingLeft)) - ((float) paddingRight)) / f)));
            }
        }
    }
}

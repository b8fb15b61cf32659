/*
 * Image view that takes its drawables from the shared DrawableCache: the expander drawable at
 * start and in showExpandedIcon, and the pressed drawable in showCollapsedIcon.
 */
package com.media.MoiDomTVBox;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ExpanderButton extends ImageView {
	
	public ExpanderButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		setImageDrawable(DrawableCache.getInstance().getExpanderButton());
		setPadding(15, 2, 15, 2);
	}
	
	public void showCollapsedIcon() {
		setImageDrawable(DrawableCache.getInstance().getExpanderPressed());
	}
	
	public void showExpandedIcon() {
		setImageDrawable(DrawableCache.getInstance().getExpanderButton());
	}

}

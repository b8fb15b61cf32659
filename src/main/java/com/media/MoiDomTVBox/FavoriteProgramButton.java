/*
 * An image button that holds an optional Program and switches between two star drawables from the
 * shared DrawableCache, starting with the star-on image and no program until setProgram is called.
 */
package com.media.MoiDomTVBox;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.media.MoiDomTVBox.service.Program;

public class FavoriteProgramButton extends ImageView {

	private Program program = null;
	
	public FavoriteProgramButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		setImageDrawable(DrawableCache.getInstance().getStarOn());
		setPadding(6, 2, 12, 2);
		program = null;
	}

	/**
	 * Sets the star-off drawable; showDefaultIcon switches back to star-on.
	 */
	public void showFavoriteIcon(){
		setImageDrawable(DrawableCache.getInstance().getStarOff());
	}
	
	public void setProgram(Program program){
		this.program = program;
	}

	public Program getProgram() {
		return program;
	}

	public void showDefaultIcon() {
		setImageDrawable(DrawableCache.getInstance().getStarOn());
	}

}

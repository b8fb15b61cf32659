/*
 * Star image view bound to a channel: setChannel picks the star from the channel's archived flag,
 * star-on when archived and star-off otherwise.
 */
package com.media.MoiDomTVBox;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.media.MoiDomTVBox.service.Channel;

public class FavoriteButton extends ImageView {
	private Channel channel = null;
	public FavoriteButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		setImageDrawable(DrawableCache.getInstance().getStarOff());
		setPadding(15, 3, 5, 3);
		channel = null;
	}
	public Channel getChannel() {
		return channel;
	}
	
	/**
	 * The item must not be null, since its archived flag is read straight away to choose the icon.
	 */
	public void setChannel(Channel item) {
		channel = item;
		if (channel.isArchived()) {
			showNotFavoriteIcon();
		} 
		else {
			showFavoriteIcon();
		}

	}
	public void showNotFavoriteIcon() {
			setImageDrawable(DrawableCache.getInstance().getStarOn());
	}
	
	public void showFavoriteIcon() {
			setImageDrawable(DrawableCache.getInstance().getStarOff());
	}
}

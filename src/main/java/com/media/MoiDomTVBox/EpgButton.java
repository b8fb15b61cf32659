/*
 * Image view that holds either a channel or an EPG entry, never both, because each setter clears
 * the other. It starts on the default EPG icon; updateArchiveIcon switches to the no-archive icon
 * or clears the image.
 */
package com.media.MoiDomTVBox;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.media.MoiDomTVBox.service.Channel;

public class EpgButton extends ImageView {
	static final int epgIconRes = R.drawable.epg_icon;
	static final int noArchiveIconRes = R.drawable.epg_icon_no_archive;
	private Channel channel = null;
	private EpgEntry epgEntry = null;
	/**
	 * Field initializers run before the constructor body, so both drawables are already loaded
	 * when the constructor sets the default one.
	 */
	private Drawable defaultDrawable = getResources().getDrawable(epgIconRes);
	private Drawable noArchiveDrawable = getResources().getDrawable(noArchiveIconRes);
	
	public EpgButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		setImageDrawable(defaultDrawable);
		setPadding(20, 3, 20, 3);
		channel = null;
		epgEntry = null;
	}

	public Channel getChannel() {
		return channel;
	}
	
	public void setEpgEntry(EpgEntry entry) {
		epgEntry = entry;
		channel = null;
	}
	
	public void setChannel(Channel item) {
		channel = item;
		epgEntry = null;
	}
	
	public void showDefaultIcon() {
		setImageDrawable(defaultDrawable);
	}
	
	public EpgEntry getEpgEntry() {
		return epgEntry;
	}
	
	/**
	 * After setEpgEntry the channel is null, so the image is cleared.
	 */
	public void updateArchiveIcon() {
		if (channel != null && channel.isVisible()) {
			setImageDrawable(noArchiveDrawable);	
		} 
		else {
			setImageDrawable(null);
		}
	}

}

/*
 * Opens the owning activity's channel list whenever the attached view is clicked.
 */
package com.media.MoiDomTVBox;

import android.view.View;

class ChannelsButtonClickListener implements View.OnClickListener {
	final ChannelsActivity activity;

	ChannelsButtonClickListener(ChannelsActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showChannelList();
	}
}

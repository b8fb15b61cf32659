/*
 * Dialog click listener that keeps a reference to a ChannelsActivity, passed in at construction.
 */
package com.media.MoiDomTVBox;

import android.content.DialogInterface;

class ChannelsDialogClickListener implements DialogInterface.OnClickListener {
	final ChannelsActivity activity;

	ChannelsDialogClickListener(ChannelsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}

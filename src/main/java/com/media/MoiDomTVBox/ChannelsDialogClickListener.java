package com.media.MoiDomTVBox;

import android.content.DialogInterface;

class ChannelsDialogClickListener implements DialogInterface.OnClickListener {
	final ChannelsActivity activity;

	ChannelsDialogClickListener(ChannelsActivity activity2) {
		this.activity = activity2;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}

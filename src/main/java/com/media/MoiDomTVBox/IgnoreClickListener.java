/*
 * Dialog button listener whose click handler does nothing, so pressing the button leaves only the
 * dialog's own default handling. The stored activity is never used.
 */
package com.media.MoiDomTVBox;

import android.content.DialogInterface;

class IgnoreClickListener implements DialogInterface.OnClickListener {
	final ChannelsActivity activity;

	IgnoreClickListener(ChannelsActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		/**
		 * Do nothing.
		 */
	}
}

/*
 * Posts a ChannelsFocusTask to the stored handler, so that task runs on the handler's thread
 * whichever thread calls run.
 */
package com.media.MoiDomTVBox;

import android.os.Handler;

class ChannelUpdateRunnable implements Runnable {
	final ChannelsActivity activity;
	final Handler handler;

	ChannelUpdateRunnable(ChannelsActivity activity, Handler handler) {
		this.activity = activity;
		this.handler = handler;
	}

	@Override
	public void run() {
		this.handler.post(new ChannelsFocusTask(this));
	}
}

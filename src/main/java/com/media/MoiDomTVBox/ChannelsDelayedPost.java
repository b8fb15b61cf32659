/*
 * When run, posts a new ChannelTimestampTask built from this object to the stored handler, so that
 * task runs later on the handler's thread.
 */
package com.media.MoiDomTVBox;

import android.os.Handler;

class ChannelsDelayedPost implements Runnable {
	final ChannelsActivity activity;
	final Handler handler;

	ChannelsDelayedPost(ChannelsActivity activity, Handler handler) {
		super();
		this.activity = activity;
		this.handler = handler;
	}

	@Override
	public void run() {
		this.handler.post(new ChannelTimestampTask(this));
	}
}

/*
 * When run, posts a new ChannelsFocusRunnable built from this object to the stored handler, so it
 * runs later on the handler's thread.
 */
package com.media.MoiDomTVBox;

import android.os.Handler;

class ChannelsPostTask implements Runnable {
	final ChannelsActivity owner;
	final Handler handler;

	ChannelsPostTask(ChannelsActivity owner, Handler handler) {
		super();
		this.owner = owner;
		this.handler = handler;
	}

	@Override
	public void run() {
		handler.post(new ChannelsFocusRunnable(this));
	}
}

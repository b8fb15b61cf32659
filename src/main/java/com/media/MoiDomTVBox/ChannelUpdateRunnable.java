package com.media.MoiDomTVBox;

import android.os.Handler;

class ChannelUpdateRunnable implements Runnable {
	final ChannelsActivity activity;
	final Handler handler;

	ChannelUpdateRunnable(ChannelsActivity activity2, Handler handler2) {
		this.activity = activity2;
		this.handler = handler2;
	}

	@Override
	public void run() {
		this.handler.post(new ChannelsFocusTask(this));
	}
}

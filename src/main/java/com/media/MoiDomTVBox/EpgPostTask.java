/*
 * When run, posts a new EpgRefreshRunnable built from this object to the stored handler, so it
 * runs later on the handler's thread.
 */
package com.media.MoiDomTVBox;

import android.os.Handler;

class EpgPostTask implements Runnable {
	final EPGListView listView;
	final Handler handler;

	EpgPostTask(EPGListView listView, Handler handler) {
		super();
		this.listView = listView;
		this.handler = handler;
	}

	@Override
	public void run() {
		this.handler.post(new EpgRefreshRunnable(this));
	}

}

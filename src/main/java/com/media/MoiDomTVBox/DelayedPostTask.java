/*
 * When run, posts a new DialogFocusRunnable built from this object to the stored handler, so it
 * runs later on the handler's thread.
 */
package com.media.MoiDomTVBox;

import android.os.Handler;

class DelayedPostTask implements Runnable {
	final GroupSelectDialog owner;
	final Handler handler;

	DelayedPostTask(GroupSelectDialog owner, Handler handler) {
		super();
		this.owner = owner;
		this.handler = handler;
	}

	@Override
	public void run() {
		this.handler.post(new DialogFocusRunnable(this));
	}
}

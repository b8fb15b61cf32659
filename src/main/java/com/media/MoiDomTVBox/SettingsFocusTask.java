/*
 * Posts an InitialFocusRunnable to the given Handler, so the focus step runs on the Handler's
 * thread, not the caller's.
 */
package com.media.MoiDomTVBox;

import android.os.Handler;

class SettingsFocusTask implements Runnable {
	final SettingsDialog dialog;
	final Handler handler;

	SettingsFocusTask(SettingsDialog dialog, Handler handler) {
		super();
		this.dialog = dialog;
		this.handler = handler;
	}

	@Override
	public void run() {
		this.handler.post(new InitialFocusRunnable(this));
	}
}

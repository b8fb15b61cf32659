/*
 * Requests focus on the view held by the given VodGroupsPostRunnable when run.
 */
package com.media.MoiDomTVBox;

class FocusRequestRunnable implements Runnable {
	final VodGroupsPostRunnable host;

	FocusRequestRunnable(VodGroupsPostRunnable host) {
		this.host = host;
	}

	@Override
	public void run() {
		this.host.view.requestFocus();
	}
}

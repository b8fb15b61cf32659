package com.media.MoiDomTVBox;

class FocusRequestRunnable implements Runnable {
	final VodGroupsPostRunnable host;

	FocusRequestRunnable(VodGroupsPostRunnable host2) {
		this.host = host2;
	}

	@Override
	public void run() {
		this.host.view.requestFocus();
	}
}

/*
 * Touch listener that dismisses the host's popup window when a touch lands outside it, consuming
 * only that event. Every other touch returns false so the view handles it normally.
 */
package com.media.MoiDomTVBox;

import android.view.MotionEvent;
import android.view.View;

class OutsideTouchDismisser implements View.OnTouchListener {
	final PopupBase host;

	OutsideTouchDismisser(PopupBase host) {
		this.host = host;
	}

	@Override
	public boolean onTouch(final View v, final MotionEvent event) {
		boolean handled = false;
		if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
			host.window.dismiss();
			handled = true;
		}
		return handled;
	}
}

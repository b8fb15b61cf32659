/*
 * Pairs a click listener with an AlertDialog and holds nothing else; both start null with the
 * no-argument constructor and can be set together or one at a time.
 */
package com.media.MoiDomTVBox.service;

import android.app.AlertDialog;
import android.view.View;

public class DialogButton {
	
	private View.OnClickListener clickListener;
	
	private AlertDialog dialog;
	
	public DialogButton() {
		
		this.clickListener = null;
		this.dialog = null;
	}
	
	public AlertDialog getDialog() {
		return dialog;
	}

	public void setDialog(AlertDialog dialog) {
		this.dialog = dialog;
	}

	/**
	 * Sets both at once; either argument may be null.
	 */
	public DialogButton(View.OnClickListener l, AlertDialog d) {
		this.clickListener = l;
		this.dialog = d;
	}

	public void setClickListener(View.OnClickListener clickListener) {
		this.clickListener = clickListener;
	}

	public View.OnClickListener getClickListener() {
		return clickListener;
	}
	
}

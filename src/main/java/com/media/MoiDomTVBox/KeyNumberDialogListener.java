/*
 * Key listener for the channel number field. Releases of the left and right D-pad keys step the
 * number, Menu clears it, and a select key passes the number to the channels activity and closes
 * the dialog.
 */
package com.media.MoiDomTVBox;

import android.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import com.media.MoiDomTVBox.service.KeyCodeChecks;

class KeyNumberDialogListener implements View.OnKeyListener {
	final ChannelsActivity activity;
	final EditText input;
	final AlertDialog dialog;

	KeyNumberDialogListener(ChannelsActivity activity, EditText input, AlertDialog dialog) {
		super();
		this.activity = activity;
		this.input = input;
		this.dialog = dialog;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		// Only a completed, uncancelled release changes the value; the matching key-down events
		// pass through untouched.
		if ((keyCode == KeyEvent.KEYCODE_DPAD_RIGHT || keyCode == KeyEvent.KEYCODE_DPAD_LEFT)
				&& event.getAction() == KeyEvent.ACTION_UP && !event.isCanceled()) {
			String text = input.getText().toString().trim();
			long number = -1L;
			try {
				number = Long.valueOf(text);
			} catch (NumberFormatException e) {
			}
			// Empty or non-numeric text leaves the field as it is.
			if (number != -1L) {
				// right steps up to at most 999, left steps down to at least 1
				long value = 999L;
				boolean decrement = true;
				// Right caps at 999 and Left floors at 1. For example, 5 becomes 6 with Right and
				// 4 with Left, 999 stays 999 with Right, and 0 or 1 becomes 1 with Left.
				if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
					long i = number + 1;
					if (i <= 999) {
						value = i;
						decrement = false;
					} else {
						decrement = false;
					}
				} else {
					value = number;
				}
				if (decrement) {
					value--;
					if (value < 1) {
						value = 1;
					}
				}
				input.setText(String.valueOf(value));
			}
		}
		// Clearing does not return, so the same event still reaches the select check below.
		if (keyCode == KeyEvent.KEYCODE_MENU && event.getAction() == KeyEvent.ACTION_UP && !event.isCanceled()) {
			input.setText("");
		}
		// Any event other than an uncancelled select-key release returns false, so the field and
		// the dialog still get it.
		if (!KeyCodeChecks.isSelectKey(keyCode) || event.getAction() != KeyEvent.ACTION_UP || event.isCanceled()) {
			return false;
		}
		String text = input.getText().toString().trim();
		long number = -1L;
		try {
			number = Long.valueOf(text);
		} catch (NumberFormatException e) {
		}
		// An empty or non-numeric field sends -1, the same value the confirm button's listener
		// sends.
		ChannelsActivity.enterChannelNumber(activity, number);
		dialog.dismiss();
		// Returning true consumes the select release so it is not handled a second time.
		return true;
	}
}

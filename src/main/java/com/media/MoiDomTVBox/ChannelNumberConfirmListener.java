/*
 * Handles a dialog button press by reading the typed channel number and passing it to the channels
 * activity. Surrounding spaces are trimmed first, and text that does not parse as a long,
 * including empty text, is passed on as -1.
 */
package com.media.MoiDomTVBox;

import android.content.DialogInterface;
import android.widget.EditText;

class ChannelNumberConfirmListener implements DialogInterface.OnClickListener {
	final ChannelsActivity activity;
	final EditText input;

	ChannelNumberConfirmListener(ChannelsActivity activity, EditText input) {
		super();
		this.activity = activity;
		this.input = input;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		String text = input.getText().toString().trim();
		long number = -1L;
		try {
			number = Long.valueOf(text);
		} catch (NumberFormatException e) {
		}
		ChannelsActivity.enterChannelNumber(activity, number);
	}
}

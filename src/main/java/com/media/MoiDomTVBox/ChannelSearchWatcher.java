/*
 * Looks up a channel whenever the search field's text changes and shows either its title or a
 * channel-not-found message in the result view.
 */
package com.media.MoiDomTVBox;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.media.MoiDomTVBox.service.Channel;

class ChannelSearchWatcher implements TextWatcher {
	final ChannelsActivity activity;
	final TextView resultView;
	final EditText searchField;

	ChannelSearchWatcher(ChannelsActivity activity, TextView resultView, EditText searchField) {
		this.activity = activity;
		this.resultView = resultView;
		this.searchField = searchField;
	}

	@Override
	public void afterTextChanged(Editable arg0) {
		this.resultView.setText("");
		// The query is trimmed first, so "  12 " and "12" find the same channel; a null result
		// from findChannel means no match.
		Channel channel = this.activity.findChannel(this.searchField.getText().toString().trim());
		if (channel != null) {
			this.resultView.setText(channel.getTitle());
			return;
		}
		// Reached only when the lookup fails, including for an empty query if findChannel returns
		// null for it.
		this.resultView.setText(this.activity.getResources().getString(R.string.channel_not_found));
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}

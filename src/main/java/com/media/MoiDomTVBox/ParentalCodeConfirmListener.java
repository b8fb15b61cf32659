/*
 * Confirm handler for a parental code dialog. It reads the trimmed password field and appends it
 * to the shared StringBuilder. If the accumulated text is empty it shows a toast and stops;
 * otherwise it stores the code and channel number in the activity and opens the channel.
 */
package com.media.MoiDomTVBox;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.media.MoiDomTVBox.service.Channel;

class ParentalCodeConfirmListener implements android.content.DialogInterface.OnClickListener {
    final ChannelsActivity activity;
    final View view;
    final StringBuilder builder;
    final Channel channel;

    ParentalCodeConfirmListener(ChannelsActivity activity, View view, StringBuilder builder,
                                Channel channel) {
        this.activity = activity;
        this.view = view;
        this.builder = builder;
        this.channel = channel;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i) {
        String s = ((EditText) view.findViewById(R.id.password)).getText().toString().trim();
        // The text is appended, not assigned, so anything already in builder stays and becomes
        // part of the code that is checked and stored.
        builder.append(s);
        if (builder.toString().equals("")) {
            AppSettingsUtil.showTextToast(activity, activity.getResources().getString(R.string.parental_code_empty), Toast.LENGTH_LONG);
            return;
        } else {
            ChannelsActivity.setParentalCode(activity, builder.toString());
            ChannelsActivity.setChannelNumber(activity, channel.getNumber());
            // openChannel gets the activity's current group and play mode together with this
            // channel's sort order and favorite flag.
            activity.openChannel(ChannelsActivity.getCurrentGroup(activity), channel.getSortOrder(), channel.isFavorite(), ChannelsActivity.getPlayMode(activity));
            return;
        }
    }
}

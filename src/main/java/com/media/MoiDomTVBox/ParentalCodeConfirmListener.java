package com.media.MoiDomTVBox;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import com.media.MoiDomTVBox.service.Channel;

class ParentalCodeConfirmListener implements android.content.DialogInterface.OnClickListener {
    final ChannelsActivity activity;
    final View view;
    final StringBuilder builder;
    final Channel channel;

    ParentalCodeConfirmListener(ChannelsActivity channelsactivity, View view, StringBuilder stringbuilder,
                                Channel channel) {
        activity = channelsactivity;
        this.view = view;
        builder = stringbuilder;
        this.channel = channel;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i) {
        String s = ((EditText) view.findViewById(R.id.password)).getText().toString().trim();
        builder.append(s);
        if (builder.toString().equals("")) {
            AppSettingsUtil.showTextToast(activity, activity.getResources().getString(R.string.parental_code_empty), 1);
            return;
        } else {
            ChannelsActivity.setParentalCode(activity, builder.toString());
            ChannelsActivity.setChannelNumber(activity, channel.getNumber());
            activity.openChannel(ChannelsActivity.getCurrentGroup(activity), channel.getSortOrder(), channel.isFavorite(), ChannelsActivity.getPlayMode(activity));
            return;
        }
    }
}

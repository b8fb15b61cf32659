package com.media.MoiDomTVBox;

import android.content.DialogInterface;
import android.widget.EditText;

import com.media.MoiDomTVBox.service.Channel;

class ChannelSearchDialogListener implements android.content.DialogInterface.OnClickListener
{

    final ChannelsActivity activity;
    final EditText text;

    ChannelSearchDialogListener(ChannelsActivity channelsactivity, EditText edittext)
    {
        activity = channelsactivity;
        text = edittext;
    }

    public void onClick(DialogInterface dialogint, int i)
    {
        String s = text.getText().toString().trim();
        Channel channel = activity.findChannel(s);
        if (channel != null)
            ChannelsActivity.switchToChannel(activity, channel.getNumber());
    }
}

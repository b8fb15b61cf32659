/*
 * When the dialog button is pressed, looks up a channel by the trimmed text in the field and
 * switches to that channel's number; if no channel matches, nothing happens.
 */
package com.media.MoiDomTVBox;

import android.content.DialogInterface;
import android.widget.EditText;

import com.media.MoiDomTVBox.service.Channel;

class ChannelSearchDialogListener implements android.content.DialogInterface.OnClickListener
{

    final ChannelsActivity activity;
    final EditText text;

    ChannelSearchDialogListener(ChannelsActivity activity, EditText text)
    {
        this.activity = activity;
        this.text = text;
    }

    public void onClick(DialogInterface dialogint, int i)
    {
        String s = text.getText().toString().trim();
        Channel channel = activity.findChannel(s);
        if (channel != null)
            ChannelsActivity.switchToChannel(activity, channel.getNumber());
    }
}

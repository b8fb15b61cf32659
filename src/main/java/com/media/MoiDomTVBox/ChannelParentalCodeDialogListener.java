/*
 * When the dialog button is pressed, reads the parental code from the password field and shows a
 * toast if the code is empty; otherwise it stores the code on the activity and plays the chosen
 * channel with it.
 */
package com.media.MoiDomTVBox;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.media.MoiDomTVBox.service.Channel;

class ChannelParentalCodeDialogListener implements android.content.DialogInterface.OnClickListener
{

    final ChannelsActivity activity;
    final View view;
    final StringBuilder builder;
    final Channel channel;

    ChannelParentalCodeDialogListener(ChannelsActivity activity, View view, StringBuilder builder, Channel channel)
    {
        this.activity = activity;
        this.view = view;
        this.builder = builder;
        this.channel = channel;
    }

    public void onClick(DialogInterface dialogint, int i)
    {
        EditText edittext = (EditText)view.findViewById(R.id.password);
        // The trimmed text is appended to the shared builder rather than replacing its contents,
        // so text already in the builder stays in front of the new code.
        builder.append(edittext.getText().toString().trim());
        if (builder.toString().equals(""))
        {
            AppSettingsUtil.showTextToast(activity, activity.getResources().getString(R.string.parental_code_empty), Toast.LENGTH_LONG);
            return;
        } else
        {
            // The code is stored first and then read back, so playback uses the value just saved.
            ChannelsActivity.setParentalCode(activity, builder.toString());
            ChannelsActivity.playChannel(activity, channel, ChannelsActivity.getParentalCode(activity));
            return;
        }
    }
}

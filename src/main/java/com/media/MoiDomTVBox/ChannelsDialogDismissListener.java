package com.media.MoiDomTVBox;

import android.content.DialogInterface;

class ChannelsDialogDismissListener implements android.content.DialogInterface.OnClickListener
{

    final ChannelsActivity activity;

    ChannelsDialogDismissListener(ChannelsActivity channelsactivity)
    {
        activity = channelsactivity;
    }

    public void onClick(DialogInterface dialogint, int i)
    {
    }
}

package com.media.MoiDomTVBox;

import android.content.DialogInterface;

class ChannelsDialogNoopListener implements android.content.DialogInterface.OnClickListener {
    final ChannelsActivity activity;

    ChannelsDialogNoopListener(ChannelsActivity channelsactivity) {
        activity = channelsactivity;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i) {
    }
}

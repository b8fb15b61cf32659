/*
 * Exit confirmation dialog opened from ChannelsCancelListener2; confirming reaches the activity
 * that listener holds and calls its exit handler.
 */
package com.media.MoiDomTVBox;

import android.content.Context;

class ChannelsMenuDialog extends ExitDialogBuilder {
    final ChannelsCancelListener2 activity;

    ChannelsMenuDialog(ChannelsCancelListener2 channelsTask, Context context, int i) {
        super(context, i);
        this.activity = channelsTask;
    }

    @Override
    public void onConfirm() {
        ChannelsActivity.getExitHandler(this.activity.activity).handleExit();
    }
}

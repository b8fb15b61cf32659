/*
 * Exit confirmation dialog for ChannelsActivity; confirming calls the activity's exit handler, and
 * the context and int go straight to ExitDialogBuilder.
 */
package com.media.MoiDomTVBox;

import android.content.Context;

class ChannelsDialog extends ExitDialogBuilder {
    final ChannelsActivity activity;

    ChannelsDialog(ChannelsActivity channelsLoginTask, Context context, int i) {
        super(context, i);
        this.activity = channelsLoginTask;
    }

    @Override
    public void onConfirm() {
        ChannelsActivity.getExitHandler(this.activity).handleExit();
    }
}

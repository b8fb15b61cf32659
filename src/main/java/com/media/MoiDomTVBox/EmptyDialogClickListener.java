package com.media.MoiDomTVBox;

import android.content.DialogInterface;

/**
 * Dialog click listener bound to a ChannelsActivity whose onClick ignores the dialog and the
 * button and takes no action.
 */
class EmptyDialogClickListener implements DialogInterface.OnClickListener {
    final ChannelsActivity activity;

    EmptyDialogClickListener(ChannelsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}

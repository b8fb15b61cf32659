package com.media.MoiDomTVBox;

import android.content.DialogInterface;

/**
 * Dialog click listener for ChannelsActivity that ignores every click and takes no action for any
 * button.
 */
class EmptyDialogListener implements DialogInterface.OnClickListener {
    final ChannelsActivity activity;

    EmptyDialogListener(ChannelsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}

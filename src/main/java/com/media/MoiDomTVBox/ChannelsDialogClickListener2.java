/*
 * Dialog click listener whose onClick body is empty, so a click runs nothing beyond the dialog's
 * own handling.
 */
package com.media.MoiDomTVBox;

import android.content.DialogInterface;

class ChannelsDialogClickListener2 implements DialogInterface.OnClickListener {
    final ChannelsActivity activity;

    ChannelsDialogClickListener2(ChannelsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i) {
    }
}

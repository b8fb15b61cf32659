/*
 * Holds a ChannelsActivity reference and implements an empty onClick, so clicking the dialog
 * button it is set on runs no extra code.
 */
package com.media.MoiDomTVBox;

import android.content.DialogInterface;

class ChannelsDialogNoopListener implements android.content.DialogInterface.OnClickListener {
    final ChannelsActivity activity;

    ChannelsDialogNoopListener(ChannelsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i) {
    }
}

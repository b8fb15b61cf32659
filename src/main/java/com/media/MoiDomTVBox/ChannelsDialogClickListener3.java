/*
 * Receives clicks on a dialog button for ChannelsActivity and ignores them; the stored activity is
 * never read.
 */
package com.media.MoiDomTVBox;

import android.content.DialogInterface;

class ChannelsDialogClickListener3 implements DialogInterface.OnClickListener {
    final ChannelsActivity activity;

    ChannelsDialogClickListener3(ChannelsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}

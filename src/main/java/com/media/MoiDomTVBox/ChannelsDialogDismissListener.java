/*
 * Dialog click listener that keeps a reference to the activity but does nothing when a button is
 * clicked, so the dialog alone decides what happens.
 */
package com.media.MoiDomTVBox;

import android.content.DialogInterface;

class ChannelsDialogDismissListener implements android.content.DialogInterface.OnClickListener
{

    final ChannelsActivity activity;

    ChannelsDialogDismissListener(ChannelsActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialogint, int i)
    {
    }
}

/*
 * Dialog click listener whose onClick ignores both the button and the stored activity, leaving any
 * response to the dialog itself.
 */
package com.media.MoiDomTVBox;

import android.content.DialogInterface;

class ChannelsDialogCancelListener implements android.content.DialogInterface.OnClickListener
{

    final ChannelsActivity activity;

    ChannelsDialogCancelListener(ChannelsActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialogint, int i)
    {
    }
}

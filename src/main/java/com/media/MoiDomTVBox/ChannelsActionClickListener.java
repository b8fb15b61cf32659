/*
 * Sends a view click to the activity's action-button handler only while the activity reports input
 * as enabled; clicks at any other time are ignored.
 */
package com.media.MoiDomTVBox;

import android.view.View;

class ChannelsActionClickListener implements android.view.View.OnClickListener
{

    final ChannelsActivity activity;

    ChannelsActionClickListener(ChannelsActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(View view)
    {
        if (!activity.isInputEnabled())
        {
            return;
        } else
        {
            ChannelsActivity.handleActionButton(activity);
            return;
        }
    }
}

/*
 * Sends a view click to the activity's channels-button handler only while the activity reports
 * input as enabled; clicks at any other time are dropped.
 */
package com.media.MoiDomTVBox;

import android.view.View;

class ChannelsActivityClickListener2 implements android.view.View.OnClickListener
{

    final ChannelsActivity activity;

    ChannelsActivityClickListener2(ChannelsActivity activity)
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
            ChannelsActivity.handleChannelsButton(activity);
            return;
        }
    }
}

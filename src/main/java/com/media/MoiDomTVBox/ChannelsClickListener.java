/*
 * Click listener bound to a ChannelsActivity whose onClick does nothing, so clicks on a view using
 * it have no effect.
 */
package com.media.MoiDomTVBox;

import android.view.View;

class ChannelsClickListener implements android.view.View.OnClickListener
{

    final ChannelsActivity activity;

    ChannelsClickListener(ChannelsActivity base_activity)
    {
        super();
        activity = base_activity;
    }

    public void onClick(View view)
    {
    }
}

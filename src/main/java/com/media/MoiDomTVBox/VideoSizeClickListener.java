package com.media.MoiDomTVBox;

import android.view.View;

class VideoSizeClickListener implements android.view.View.OnClickListener
{

    final ChannelsActivity activity;

    VideoSizeClickListener(ChannelsActivity channelsactivity)
    {
        activity = channelsactivity;
    }

    public void onClick(View view)
    {
        activity.ChangeVideoSize(null);

    }
}

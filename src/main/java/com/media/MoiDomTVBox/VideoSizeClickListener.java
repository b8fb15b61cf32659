/*
 * On any click, asks the activity to change the video size, passing null rather than the clicked
 * view.
 */
package com.media.MoiDomTVBox;

import android.view.View;

class VideoSizeClickListener implements android.view.View.OnClickListener
{

    final ChannelsActivity activity;

    VideoSizeClickListener(ChannelsActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(View view)
    {
        activity.ChangeVideoSize(null);

    }
}

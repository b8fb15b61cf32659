/*
 * Audio-track dialog callback that records the picked track index on the activity instead of
 * applying it to the player. It closes the dialog after 300 ms and then refreshes the current
 * channel's info.
 */
package com.media.MoiDomTVBox;

import android.content.Context;
import android.media.MediaPlayer;

import java.util.Timer;

import com.media.MoiDomTVBox.service.DialogButton;


class ChannelSwitchCallbackB extends AudioTrackDialogBuilder
{

    final ChannelsActivity activity;

    ChannelSwitchCallbackB(ChannelsActivity activity, Context ctx, MediaPlayer player, int n, DialogButton button)
    {
        super(ctx, player, n, button);
        this.activity = activity;
    }

    public void onTrackSelected(DialogButton button, int i)
    {
        if(button != null)
        {
            Timer timer = new Timer();
            timer.schedule(new DismissTask(this, button, timer), 300L);
        }
        // The index is reset to -1 before every pick, so a cancel (i == -1) leaves the activity
        // with -1 rather than an earlier track.
        ChannelsActivity.setTrackIndex(activity, -1);
        if(i != -1)
        {
            // If setTrackIndex throws, the exception is swallowed, the index stays -1 and
            // showChannelInfo does not run.
            try
            {
                ChannelsActivity.setTrackIndex(activity, i);
                ChannelsActivity.showChannelInfo(activity, ChannelsActivity.getCurrentChannel(activity));
            }
            catch(Exception exception)
            {
                // a failed switch is ignored
            }
        }
    }
}

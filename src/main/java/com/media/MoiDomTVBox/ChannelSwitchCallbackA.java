/*
 * Audio-track dialog callback. When a track is picked, it schedules the dialog to close after 300
 * ms, applies the chosen track to the activity's player and then refreshes the current channel's
 * info.
 */
package com.media.MoiDomTVBox;

import android.content.Context;
import android.media.MediaPlayer;

import java.util.Timer;

import com.media.MoiDomTVBox.service.DialogButton;


class ChannelSwitchCallbackA extends AudioTrackDialogBuilder
{
    
    final ChannelsActivity activity;

    ChannelSwitchCallbackA(ChannelsActivity activity, Context ctx, MediaPlayer player, int n, DialogButton button)
    {
        super(ctx, player, n, button);
        this.activity = activity;
    }

    public void onTrackSelected(DialogButton button, int i)
    {
        if(button != null)
        {
            // A new Timer is made for each pick and is handed to the dismiss task together with
            // the button.
            Timer timer = new Timer();
            timer.schedule(new DismissDialogTimerTask(this, button, timer), 300L);
        }
        // An index of -1 means no track was chosen, so only the delayed dismiss runs.
        if(i != -1)
        {
            // Any exception is swallowed. If selectTrack throws, showChannelInfo is skipped, so
            // the shown info stays as it was.
            try
            {
                ChannelsActivity.selectTrack(activity, ChannelsActivity.getPlayer(activity), i);
                ChannelsActivity.showChannelInfo(activity, ChannelsActivity.getCurrentChannel(activity));
            }
            catch(Exception exception)
            {
                // a failed switch is ignored
            }
        }
    }
}

/*
 * Handler callback that handles only messages whose what is 1. Any other message returns false, so
 * the Handler's own handleMessage still receives it.
 */
package com.media.MoiDomTVBox;

import android.os.Handler;
import android.os.Message;

class ChannelsMessageHandler implements android.os.Handler.Callback {
    final ChannelsActivity activity;

    ChannelsMessageHandler(ChannelsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message message) {
        if (message.what != 1) {
            return false;
        }
        // For message 1, it clears waiting and schedules the progress updater one second later if
        // one exists. It then restores the initial position, zeroes elapsed time and counter, and
        // resets playback.
        ChannelsActivity.setWaiting(activity, false);
        if (ChannelsActivity.getProgressUpdater(activity) != null) {
            ChannelsActivity.getHandler(activity).postDelayed(ChannelsActivity.getProgressUpdater(activity), 1000L);
        }
        ChannelsActivity.setPosition(activity, ChannelsActivity.getInitialPosition(activity));
        ChannelsActivity.setElapsed(activity, 0L);
        ChannelsActivity.setCounter(activity, 0);
        ChannelsActivity.resetPlayback(activity);
        return true;
    }
}

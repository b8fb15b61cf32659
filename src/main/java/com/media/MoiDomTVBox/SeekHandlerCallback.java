package com.media.MoiDomTVBox;

import android.os.Handler;
import android.os.Message;

/**
 * Handler callback that finishes a pending seek when message 2 arrives. It clears the seeking flag
 * and, if a progress updater exists, reposts it one second later. It then seeks the player by the
 * accumulated offset and resets the offset and seek time.
 */
class SeekHandlerCallback implements Handler.Callback {
    final ChannelsActivity activity;

    SeekHandlerCallback(ChannelsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Any other message code is left unhandled, so the method returns false.
        boolean seeking = false;
        switch (msg.what) {
        case 2:
            ChannelsActivity.setSeeking(activity, false);
            if (ChannelsActivity.getProgressUpdater(activity) != null) {
                ChannelsActivity.getHandler(activity)
                        .postDelayed(
                                ChannelsActivity
                                        .getProgressUpdater(activity),
                                1000L);
            }
            // The offset is multiplied by 1000 before it is added, and it is read before being
            // reset below: with position 60000 and offset 10, seekTo receives 70000.
            ChannelsActivity
                    .getPlayer(activity)
                    .seekTo(ChannelsActivity
                            .getPlayer(activity)
                            .getCurrentPosition()
                            + ChannelsActivity
                                    .getSeekOffset(activity) * 1000);
            ChannelsActivity.setSeekTime(activity, 0L);
            ChannelsActivity.setSeekOffset(activity, 0);
            seeking = true;
        }
        return seeking;
    }
}

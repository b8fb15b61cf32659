/*
 * Toggles playback on the activity's player and keeps the progress updater in step with it.
 */
package com.media.MoiDomTVBox;

import android.view.View;

class PlayPauseClickListener implements View.OnClickListener {
    final ChannelsActivity activity;

    PlayPauseClickListener(ChannelsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (ChannelsActivity.isPaused()) {
            ChannelsActivity.getPlayer(this.activity).start();
            // A stopped updater is not reused; a fresh one is created and first scheduled 10 ms
            // later through the activity's handler.
            ChannelsActivity.setProgressUpdater(this.activity, new PlaybackProgressUpdater(this.activity));
            ChannelsActivity.getHandler(this.activity).postDelayed(ChannelsActivity.getProgressUpdater(this.activity), 10L);
        } else {
            ChannelsActivity.getPlayer(this.activity).pause();
            ChannelsActivity.getProgressUpdater(this.activity).stop();
        }

        // The paused flag is static, so it is shared by every activity instance, and it is flipped
        // only after the player and updater have changed.
        ChannelsActivity.setPaused(!ChannelsActivity.isPaused());
    }
}

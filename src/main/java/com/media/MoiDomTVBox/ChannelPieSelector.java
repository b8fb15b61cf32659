/*
 * Handles a choice made in the audio-track dialog. If a dialog button is given, it schedules a
 * DismissTimerTask 300 ms later on a new Timer. Unless the index is -1, it then switches the
 * activity's player to that track and stores the activity's resulting track state as its track
 * index. Exceptions from the switch are logged, not rethrown.
 */
package com.media.MoiDomTVBox;

import android.content.Context;
import android.media.MediaPlayer;

import com.media.MoiDomTVBox.service.DialogButton;

import java.util.Timer;

class ChannelPieSelector extends AudioTrackDialogBuilder {
    final ChannelsActivity activity;

    ChannelPieSelector(ChannelsActivity channelsActivity, Context context, MediaPlayer mediaPlayer, int i, DialogButton dialogButton) {
        super(context, mediaPlayer, i, dialogButton);
        this.activity = channelsActivity;
    }

    @Override
    public void onTrackSelected(DialogButton dialogButton, int i) {

        if (dialogButton != null) {
            Timer timer = new Timer();
            timer.schedule(new DismissTimerTask(this, dialogButton, timer), 300);
        }
        // An index of -1 skips the track switch, so only the delayed dismissal is scheduled.
        if (i != -1) {
            try {
                ChannelsActivity.selectTrack(this.activity, ChannelsActivity.getPlayer(this.activity), i);
                ChannelsActivity.setTrackIndex(this.activity, ChannelsActivity.getTrackState(this.activity));
            } catch (Exception e) {
                AppLog.error(e.getMessage());
            }
        }
    }
}

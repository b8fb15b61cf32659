/*
 * Acts as a one-second playback clock for ChannelsActivity: each run refreshes the position label
 * and, unless stopped, reposts the activity's updater and refreshes duration and progress bar.
 */
package com.media.MoiDomTVBox;

class PlaybackProgressUpdater implements Runnable {
	private boolean stopped;
	final ChannelsActivity activity;

	public PlaybackProgressUpdater(ChannelsActivity activity) {
		this.activity = activity;
	}

	public void stop() {
		this.stopped = true;
	}

	@Override
	public void run() {
		if (!ChannelsActivity.isProgressStopped(this.activity)) {
			// In state 3 the position is read from the player, converting milliseconds to whole
			// seconds; otherwise the stored count is shown.
			if (this.activity.playerState == 3) {
				this.activity.positionSeconds = ((int) (((long) ChannelsActivity.getPlayer(this.activity).getCurrentPosition()) / 1000));
			}
			ChannelsActivity.getPositionView(this.activity).setText(AppSettingsUtil.formatDuration(this.activity.positionSeconds));
			if (!this.stopped) {
				// In state 2 the position advances by one second per tick instead of being read
				// from the player.
				if (this.activity.playerState == 2) {
					this.activity.positionSeconds++;
					ChannelsActivity.onPositionTick(this.activity);
				}
				// Reposts whichever updater the activity holds now, not necessarily this instance.
				ChannelsActivity.getHandler(this.activity).postDelayed(ChannelsActivity.getProgressUpdater(this.activity), 1000);
				this.activity.durationSeconds = ((int) (((long) ChannelsActivity.getDuration(this.activity, ChannelsActivity.getPlayer(this.activity))) / 1000));
				// Skipping a zero duration avoids dividing by zero; the bar uses a 0-1000 scale,
				// so 90 s into 3600 s gives 90000/3600 = 25.
				if (this.activity.durationSeconds != 0) {
					ChannelsActivity.getProgressBar(this.activity).setProgress((this.activity.positionSeconds * 1000) / this.activity.durationSeconds);
					ChannelsActivity.getDurationView(this.activity).setText(AppSettingsUtil.formatDuration(this.activity.durationSeconds));
				}
			}
		}
	}
}

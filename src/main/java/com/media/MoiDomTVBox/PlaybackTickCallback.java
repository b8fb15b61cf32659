/*
 * Handles message 1 by resuming progress updates and applying the pending seek; any other message
 * returns false so the handler processes it.
 */
package com.media.MoiDomTVBox;

import android.os.Handler;
import android.os.Message;

class PlaybackTickCallback implements Handler.Callback {
	final ChannelsActivity activity;

	PlaybackTickCallback(ChannelsActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
			case 1:
				ChannelsActivity.setUpdatesPaused(activity, false);
				if (ChannelsActivity.getProgressUpdater(activity) != null) {
					// Restarts the one-second progress loop only when an updater exists.
					ChannelsActivity.getHandler(activity).postDelayed(ChannelsActivity.getProgressUpdater(activity), 1000);
				}
				// The pending position becomes the seek target, and start time and step reset to
				// zero before applySeek runs.
				ChannelsActivity.setSeekPosition(activity, ChannelsActivity.getPendingSeekPosition(activity));
				ChannelsActivity.setSeekStartTime(activity, 0L);
				ChannelsActivity.setSeekStep(activity, 0);
				ChannelsActivity.applySeek(activity);
				return true;
		}
		return false;
	}
}

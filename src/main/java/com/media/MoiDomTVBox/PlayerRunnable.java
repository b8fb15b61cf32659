/*
 * Deferred task that asks the shared MediaTrackHelper to select a track on the media player
 * captured at construction, passing the stored int. It does nothing if no player was captured.
 */
package com.media.MoiDomTVBox;

import android.media.MediaPlayer;
import com.media.MoiDomTVBox.utils.MediaTrackHelper;

class PlayerRunnable implements Runnable {
	final ChannelsActivity owner;

	private MediaPlayer player;

	private int seekPosition;

	PlayerRunnable(ChannelsActivity owner, MediaPlayer player, int seekPosition) {
		this.owner = owner;
		this.player = player;
		this.seekPosition = seekPosition;
	}

	@Override
	public void run() {
		if (player != null) {
			MediaTrackHelper.getInstance().selectTrack(player, seekPosition);
		}
	}
}

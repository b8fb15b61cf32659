package com.media.MoiDomTVBox;

import android.media.MediaFormat;
import android.media.MediaPlayer;
import android.media.MediaPlayer.TrackInfo;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** The device's decoder as seen by the app: Robolectric's MediaPlayer plus two audio tracks (eng, rus) and the chosen one. */
@Implements(MediaPlayer.class)
public class TrackShadow extends ShadowMediaPlayer {
	private int selectedTrack = 0;

	@Implementation
	protected TrackInfo[] getTrackInfo() {
		return new TrackInfo[] {audioTrack("eng"), audioTrack("rus")};
	}

	@Implementation
	protected void selectTrack(int index) {
		selectedTrack = index;
	}

	@Implementation
	protected int getSelectedTrack(int trackType) {
		return trackType == TrackInfo.MEDIA_TRACK_TYPE_AUDIO ? selectedTrack : -1;
	}

	private static TrackInfo audioTrack(String language) {
		MediaFormat format = MediaFormat.createAudioFormat("audio/mp4a-latm", 48000, 2);
		format.setString(MediaFormat.KEY_LANGUAGE, language);
		return ReflectionHelpers.callConstructor(TrackInfo.class,
				ClassParameter.from(int.class, TrackInfo.MEDIA_TRACK_TYPE_AUDIO), ClassParameter.from(MediaFormat.class, format));
	}
}

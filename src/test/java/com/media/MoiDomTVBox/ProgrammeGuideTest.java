/*
 * Drives the programme guide of ChannelsActivity after a login. It covers the days list, the guide
 * of the focused channel, the local EpgStore cache, archive playback and seeking, favourite
 * programmes, recent channels and guide search. Days are addressed by their index in the days
 * list, where DAYS_BACK is today. They are addressed by local midnight in epoch seconds when the
 * store or an archive path is checked. Archive paths take the form archive/<channel>/<start
 * seconds>.m3u8 and are compared with what the player plays.
 */
package com.media.MoiDomTVBox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import com.media.MoiDomTVBox.adapter.ArchiveAdapter;
import com.media.MoiDomTVBox.service.Program;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

public class ProgrammeGuideTest extends AppTest {
	ListView epg() {
		return (ListView) channels.get().findViewById(R.id.epg_list);
	}

	ListView days() {
		return (ListView) channels.get().findViewById(R.id.days);
	}

	ListView list() {
		return (ListView) channels.get().findViewById(R.id.channels_list);
	}

	/** The local midnight that many days from today, in seconds. */
	static long day(int offset) {
		Calendar day = Calendar.getInstance();
		day.setTime(AppSettingsUtil.truncateToDay(day.getTime()));
		// Adding calendar days after truncating keeps the result on local midnight even across a
		// daylight-saving change, where adding 86400 seconds would not; for example, offset -1
		// gives yesterday's midnight.
		day.add(Calendar.DAY_OF_MONTH, offset);
		return day.getTimeInMillis() / 1000;
	}

	/** The guide of First News on the day that many days from today. */
	void showDay(int offset) throws InterruptedException {
		// The days list puts today at index DAYS_BACK, so offset 0 picks that row and -DAYS_BACK
		// picks row 0.
		days().performItemClick(null, ChannelsActivity.DAYS_BACK + offset, 0);
		settle();
	}

	@Test
	public void theGuideOfTheChannelInFocusShowsTodayAtTheProgrammeOnNow() throws Exception {
		logIn("test", "test");
		ArchiveAdapter guide = (ArchiveAdapter) epg().getAdapter();
		assertEquals("Night News", guide.getItem(0).getTitle());
		// The guide opens on today with the programme airing now selected.
		assertEquals(guide.getPosition(guide.findProgramAtTime(System.currentTimeMillis() / 1000)), epg().getSelectedItemPosition());
		assertEquals(ChannelsActivity.DAYS_BACK, days().getCheckedItemPosition());
		guide.selectProgram(guide.getItem(1).getStartTime());
		// Row 1 is marked selected and its view is reused for row 2; the reused row must fall back
		// to a transparent background.
		View row = guide.getView(2, guide.getView(1, null, epg()), epg());
		assertEquals(Color.TRANSPARENT, ((ColorDrawable) row.getBackground()).getColor());
		// Moving to position 7 reloads the guide, which is empty for that channel.
		list().setSelection(7);
		settle();
		assertEquals(0, epg().getCount());
	}

	@Test
	public void downOnTheLastProgrammeAndUpOnTheFirstPageTheDays() throws Exception {
		ChannelsActivity activity = logIn("test", "test");
		showDay(6);
		epg().requestFocus();
		// Down on the last programme of day 6 opens day 7 at its first programme; down on the last
		// programme of day 7 stays put, so DAYS_BACK+7 is the last day.
		epg().setSelection(epg().getCount() - 1);
		press(activity, KeyEvent.KEYCODE_DPAD_DOWN);
		assertEquals(ChannelsActivity.DAYS_BACK + 7, days().getCheckedItemPosition());
		assertEquals(0, epg().getSelectedItemPosition());
		press(activity, KeyEvent.KEYCODE_DPAD_DOWN);
		assertEquals(1, epg().getSelectedItemPosition());
		epg().setSelection(epg().getCount() - 1);
		press(activity, KeyEvent.KEYCODE_DPAD_DOWN);
		assertEquals(ChannelsActivity.DAYS_BACK + 7, days().getCheckedItemPosition());
		epg().setSelection(0);
		// Up on the first programme goes to the day before and selects its last programme, except
		// on row 0, the oldest day, where it stays.
		press(activity, KeyEvent.KEYCODE_DPAD_UP);
		assertEquals(ChannelsActivity.DAYS_BACK + 6, days().getCheckedItemPosition());
		assertEquals(epg().getCount() - 1, epg().getSelectedItemPosition());
		showDay(-ChannelsActivity.DAYS_BACK);
		epg().setSelection(0);
		press(activity, KeyEvent.KEYCODE_DPAD_UP);
		assertEquals(0, days().getCheckedItemPosition());
	}

	@Test
	public void aDayAskedForOnceIsReadFromTheLocalGuideAndOldDaysArePurged() throws Exception {
		logIn("test", "test");
		showDay(-1);
		EpgStore store = new EpgStore(channels.get()).open();
		// Only the requested day is cached: yesterday is stored, today is not.
		assertTrue(store.hasEntry(101, day(-1)));
		assertFalse(store.hasEntry(101, day(0)));
		Program old = new Program();
		old.setStartTime((int) day(-12));
		old.setDuration(3600);
		// A programme twelve days old is written directly to the store so that the purge can be
		// checked.
		store.saveProgramList(101, day(-12), new ArrayList<Program>(java.util.List.of(old)));
		store.close();
		// With the server down, today shows nothing, while yesterday is still read from the store.
		server.stop();
		showDay(0);
		assertEquals(0, epg().getCount());
		showDay(-1);
		assertEquals("Night News", ((Program) epg().getItemAtPosition(0)).getTitle());
		server.start(8080);
		// A new login removes the twelve-day-old entry.
		logIn("test", "test");
		store = new EpgStore(channels.get()).open();
		assertFalse(store.hasEntry(101, day(-12)));
		store.close();
	}

	@Test
	public void aPastProgrammePlaysFromTheArchiveAndALaterOneIsKept() throws Exception {
		ChannelsActivity activity = logIn("test", "test");
		showDay(1);
		// A future programme is not played but kept as a favourite, with a toast; a past one plays
		// from the archive at its start time.
		choose(epg(), "Morning News");
		assertNull(playing(activity));
		assertEquals("Kept in favourite programmes", toast());
		showDay(-1);
		choose(epg(), "Morning News");
		long begin = ((Program) epg().getItemAtPosition(3)).getStartTime();
		assertEquals("archive/101/" + begin + ".m3u8", playing(activity));
		// The duration is 3 hours, or 10800 seconds; seeking to 600 seconds puts the player at
		// 600000, since the player counts milliseconds.
		assertEquals(3 * 3600, activity.duration);
		ChannelsActivity.seekTo(activity, 600);
		settle();
		assertEquals(600000, ChannelsActivity.getPlayer(activity).getCurrentPosition());
		// Play/pause stops and then restarts the player.
		activity.findViewById(R.id.play_pause).performClick();
		assertFalse(ChannelsActivity.getPlayer(activity).isPlaying());
		activity.findViewById(R.id.play_pause).performClick();
		assertTrue(ChannelsActivity.getPlayer(activity).isPlaying());
	}

	@Test
	public void seekingStopsAtTheStartAndAtTheEnd() throws Exception {
		ChannelsActivity activity = logIn("test", "test");
		showDay(-1);
		choose(epg(), "Night News");
		TextView label = (TextView) activity.findViewById(R.id.seek_label);
		// Left at the start stays at 00:00; ten fast-forwards stop at 1:00:00, the end of this
		// hour-long programme; a seek to 4000 s is held at 3600.
		press(activity, KeyEvent.KEYCODE_DPAD_LEFT);
		assertEquals("00:00", label.getText().toString());
		for (int i = 0; i < 10; i++)
			press(activity, KeyEvent.KEYCODE_MEDIA_FAST_FORWARD);
		assertEquals("1:00:00", label.getText().toString());
		ChannelsActivity.seekTo(activity, 4000);
		assertEquals(3600, activity.positionSeconds);
	}

	@Test
	public void favouriteProgrammesAreListedOpenedAndRemoved() throws Exception {
		ChannelsActivity activity = logIn("test", "test");
		showDay(1);
		// Choosing Late Debate twice still leaves it in the favourite list only once.
		choose(epg(), "Late Debate");
		choose(epg(), "Late Debate");
		// A past favourite is saved straight into the store so that the list has one entry to play
		// from the archive.
		EpgEntry past = new EpgEntry();
		past.setChannelId(101);
		past.setStartTime(day(-1));
		past.setDuration(3600);
		past.setTitle("Night News");
		past.setDescription("Night News");
		past.setChannelName("First News");
		EpgStore store = new EpgStore(activity).open();
		store.saveRecord(past);
		store.close();
		activity = logIn("test", "test");
		// Group 5675 lists favourite programmes as EpgEntry rows, and row 0 is the past one.
		ChannelsActivity.selectPosition(activity, 5675);
		assertEquals(2, list().getCount());
		assertEquals("First News", ((EpgEntry) list().getItemAtPosition(0)).getChannelName());
		settle();
		list().getChildAt(0).findViewById(R.id.epg_button).performClick();
		settle();
		assertEquals("archive/101/" + (day(-1)) + ".m3u8", playing(activity));
		// An up press and a second of idle time do not change what plays here.
		press(activity, KeyEvent.KEYCODE_DPAD_UP);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals("archive/101/" + (day(-1)) + ".m3u8", playing(activity));
		// Removing row 0 leaves only Late Debate.
		list().getChildAt(0).findViewById(R.id.fav_program_remove_button).performClick();
		settle();
		assertEquals(1, list().getCount());
		assertEquals("Late Debate", ((EpgEntry) list().getItemAtPosition(0)).getTitle());
	}

	@Test
	public void choosingAGroupWhileZappingEndsTheZap() throws Exception {
		ChannelsActivity activity = logIn("test", "test");
		showDay(1);
		choose(epg(), "Late Debate");
		choose(list(), "First News");
		// Up starts zapping and left opens the group dialog; choosing favourite programmes there
		// ends the zap: the group becomes 5675, the list stays active and live/101 keeps playing.
		press(activity, KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_DPAD_LEFT);
		choose((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.list_groups), "Favourite programmes");
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		settle();
		assertEquals(5675, activity.currentGroupId);
		assertTrue(activity.isListActive());
		assertEquals("live/101.m3u8", playing(activity));
	}

	@Test
	public void watchedProgrammesAreListedAsRecent() throws Exception {
		ChannelsActivity activity = logIn("test", "test");
		choose(list(), "First News");
		// The description of the channel watched before switching is what group 5677 lists at
		// position 1; choosing First News there plays it live.
		String title = ChannelsActivity.getCurrentChannel(activity).getDescription();
		activity.showChannelList();
		choose(list(), "World Report");
		ChannelsActivity.selectPosition(activity, 5677);
		assertEquals(title, ((com.media.MoiDomTVBox.service.Channel) list().getItemAtPosition(1)).getDescription());
		choose(list(), "First News");
		assertEquals("live/101.m3u8", playing(activity));
	}

	@Test
	public void theGuideIsSearchedForThreeLettersOrMore() throws Exception {
		ChannelsActivity activity = logIn("test", "test");
		activity.findViewById(R.id.search_button).performClick();
		((EditText) dialog().findViewById(R.id.search_text)).setText("ne");
		clickDialog(DialogInterface.BUTTON_POSITIVE);
		assertEquals("Enter at least 3 characters", toast());
		activity.findViewById(R.id.search_button).performClick();
		((EditText) dialog().findViewById(R.id.search_text)).setText("replay");
		clickDialog(DialogInterface.BUTTON_POSITIVE);
		activity.findViewById(R.id.search_button).performClick();
		assertEquals("replay", ((EditText) dialog().findViewById(R.id.search_text)).getText().toString());
		dialog().dismiss();
		assertEquals(5671, activity.currentGroupId);
		com.media.MoiDomTVBox.service.Channel hit = (com.media.MoiDomTVBox.service.Channel) list().getItemAtPosition(0);
		assertEquals("News Replay", hit.getDescription());
		// The media reports 5,400,000 ms, so the activity's duration reads 5400 seconds; the hit
		// plays from the archive at its sort order, and the info line puts the programme title
		// under the channel.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(5400000, 0));
		list().performItemClick(null, 0, 0);
		settle();
		assertEquals("archive/101/" + hit.getSortOrder() + ".m3u8", playing(activity));
		assertEquals("1. First News\nNews Replay", ((TextView) activity.findViewById(R.id.channel_info)).getText().toString());
		assertEquals(5400, activity.duration);
	}
}

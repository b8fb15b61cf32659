/*
 * Drives ChannelsActivity through Robolectric after a login to the local server. It checks which
 * stream plays, what the info line and lists show, and which dialogs and toasts appear. Each test
 * starts from logIn and acts through views, key presses and dialog buttons. Results are read back
 * as the played path, the activity's fields, the local favourites database or shared preferences.
 * Some cases idle the main looper for a second so that delayed zapping work runs before the
 * asserts.
 */
package com.media.MoiDomTVBox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.SurfaceView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import com.media.MoiDomTVBox.adapter.ChannelListAdapter;
import com.media.MoiDomTVBox.service.Channel;
import com.media.MoiDomTVBox.service.ChannelSource;
import java.util.ArrayList;
import org.junit.Test;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;

public class ChannelsActivityTest extends AppTest {

	/**
	 * Looks up the channel list in the channels activity that the latest logIn opened.
	 */
	ListView list() {
		return (ListView) channels.get().findViewById(R.id.channels_list);
	}

	String info() {
		return ((TextView) channels.get().findViewById(R.id.channel_info)).getText().toString();
	}

	/**
	 * Returns the first ListView inside the latest dialog, which is the menu that a second choose
	 * on a channel opens.
	 */
	ListView menu() {
		return first(dialog().getWindow().getDecorView(), ListView.class);
	}

	@Test
	public void aChosenChannelPlaysLive() throws Exception {
		ChannelsActivity activity = logIn("test", "test");
		// Login opens group 5668, where First News sits at position 1 rather than 0.
		assertEquals(5668, activity.currentGroupId);
		assertEquals("First News", title(list().getItemAtPosition(1)));
		choose(list(), "World Report");
		assertEquals("live/102.m3u8", playing(activity));
		// The info line begins with the channel's number and title.
		assertTrue(info().startsWith("2. World Report"));
		assertFalse(activity.isListActive());
		ArrayList<Channel> news = new ArrayList<>();
		for (String title : new String[] {"Late News", "Off Air"}) {
			Channel channel = new Channel();
			channel.setTitle(title);
			channel.setDescription("Back at six");
			channel.setUrl(new String("News"));
			news.add(channel);
		}
		ChannelListAdapter adapter = (ChannelListAdapter) list().getAdapter();
		// Two channels sharing one URL value give three rows, so the adapter adds one row beyond
		// the channels; row 2 still shows the description.
		adapter.setChannelsWithHeaders(news);
		assertEquals(3, adapter.getCount());
		View row = adapter.getView(2, null, list());
		assertEquals("Back at six", ((TextView) row.findViewById(R.id.description)).getText().toString());
	}

	@Test
	public void theChannelTheListStopsOnWhileZappingPlays() throws Exception {
		ChannelsActivity activity = logIn("test", "test");
		choose(list(), "First News");
		// The presses move the selection while the list stays open; only after a second of idle
		// main-looper time does the channel under the selection play and the list close.
		press(activity, KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_DOWN);
		assertTrue(activity.isListActive());
		shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
		settle();
		assertEquals("live/102.m3u8", playing(activity));
		assertFalse(activity.isListActive());
	}

	@Test
	public void theChosenGroupIsShownAndKeptForTheNextStart() throws Exception {
		ChannelsActivity activity = logIn("test", "test");
		// Opens the group dialog; choosing Sport sets group 2, and a fresh login opens on group 2
		// again, so the choice is persisted.
		ChannelsActivity.handleChannelsButton(activity);
		ListView groups = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.list_groups);
		choose(groups, "Sport");
		assertEquals(2, activity.currentGroupId);
		assertEquals("Sport One", title(list().getItemAtPosition(0)));
		assertEquals(2, logIn("test", "test").currentGroupId);
	}

	@Test
	public void aNumberPlaysThatChannelOfAllChannels() throws Exception {
		ChannelsActivity activity = logIn("test", "test");
		// A digit opens the number dialog, and Enter plays that position among all channels: 9
		// gives Cinema Classic, while 12 finds nothing, shows a toast and leaves channel 401
		// playing.
		press(activity, KeyEvent.KEYCODE_9);
		press(dialog(), KeyEvent.KEYCODE_ENTER);
		assertTrue(info().startsWith("9. Cinema Classic"));
		press(activity, KeyEvent.KEYCODE_1);
		press(dialog(), KeyEvent.KEYCODE_2);
		press(dialog(), KeyEvent.KEYCODE_ENTER);
		assertEquals("Channel not found", toast());
		assertEquals("live/401.m3u8", playing(activity));
	}

	@Test
	public void theNumberStepsStayBetween1And999() throws Exception {
		press(logIn("test", "test"), KeyEvent.KEYCODE_1);
		EditText number = (EditText) dialog().findViewById(R.id.channel);
		// Left on 1 stays at 1 and right on 999 stays at 999, so the stepped number is clamped to
		// 1..999; left from 999 gives 998.
		press(dialog(), KeyEvent.KEYCODE_DPAD_LEFT);
		assertEquals("1", number.getText().toString());
		number.setText("999");
		press(dialog(), KeyEvent.KEYCODE_DPAD_RIGHT);
		assertEquals("999", number.getText().toString());
		press(dialog(), KeyEvent.KEYCODE_DPAD_LEFT);
		assertEquals("998", number.getText().toString());
	}

	@Test
	public void theSearchShowsTheMatchAndSwitchesToIt() throws Exception {
		ChannelsActivity activity = logIn("test", "test");
		press(activity, KeyEvent.KEYCODE_SEARCH);
		EditText text = (EditText) dialog().findViewById(R.id.search_text);
		TextView result = (TextView) dialog().findViewById(R.id.search_result);
		// The result line updates as the text changes, with no button press; the positive button
		// then switches to the match.
		text.setText("nothing");
		assertEquals("Channel not found", result.getText().toString());
		text.setText("football");
		assertEquals("Football TV", result.getText().toString());
		clickDialog(DialogInterface.BUTTON_POSITIVE);
		assertEquals("live/202.m3u8", playing(activity));
	}

	@Test
	public void aMarkedChannelIsAFavouriteOnTheServerAndHere() throws Exception {
		ChannelsActivity activity = logIn("test", "test");
		// The favourites database must not be placed under external storage.
		assertFalse(DatabaseHelper.getDatabasePath(activity).startsWith(Environment.getExternalStorageDirectory().getPath()));
		assertFalse(DatabaseManager.getInstance().isStored(101));
		choose(list(), "First News");
		// The first choose plays First News and the second opens its menu.
		choose(list(), "First News");
		choose(menu(), "Add to favourites");
		assertTrue(DatabaseManager.getInstance().isFlagged(101));
		// Group 5669 then lists the new favourite at position 0.
		ChannelsActivity.selectPosition(activity, 5669);
		assertEquals("First News", title(list().getItemAtPosition(0)));
		// Deleting the local record and reloading favourites restores the flag, so the mark is
		// kept on the server too.
		DatabaseManager.getInstance().removeRecord(101);
		ChannelSource.getInstance().loadFavorites();
		settle();
		assertTrue(DatabaseManager.getInstance().isFlagged(101));
		choose(list(), "First News");
		choose(menu(), "Remove from favourites");
		assertFalse(DatabaseManager.getInstance().isFlagged(101));
		// Removing the favourite clears the flag and empties group 5669, which held only this
		// channel.
		assertEquals(0, list().getCount());
	}

	@Test
	public void aProtectedChannelAsksForTheParentalCode() throws Exception {
		ChannelsActivity activity = logIn("test", "test");
		choose(list(), "Night Cinema");
		// Confirming with no code only warns; a wrong code warns and plays nothing; the code 1234
		// plays channel 402.
		clickDialog(DialogInterface.BUTTON_POSITIVE);
		assertEquals("Enter the parental code", toast());
		choose(list(), "Night Cinema");
		((EditText) dialog().findViewById(R.id.password)).setText("1111");
		clickDialog(DialogInterface.BUTTON_POSITIVE);
		assertEquals("Wrong parental code", toast());
		assertNull(playing(activity));
		choose(list(), "Night Cinema");
		((EditText) dialog().findViewById(R.id.password)).setText("1234");
		clickDialog(DialogInterface.BUTTON_POSITIVE);
		assertEquals("live/402.m3u8", playing(activity));
	}

	@Test
	public void anAudioTrackIsChosenAndTheDialogCloses() throws Exception {
		ChannelsActivity activity = logIn("test", "test");
		choose(list(), "First News");
		activity.onActionClicked();
		AlertDialog tracks = dialog();
		RadioGroup group = (RadioGroup) tracks.findViewById(R.id.tracks);
		// The track dialog lists tracks as radio buttons, and child 1 is the rus track.
		assertEquals("rus", ((RadioButton) group.getChildAt(1)).getText().toString());
		group.getChildAt(1).performClick();
		settle();
		// Clicking that track selects index 1 on the player, read through TrackShadow with
		// argument 2, and closes the dialog.
		assertEquals(1, ((TrackShadow) Shadow.extract(ChannelsActivity.getPlayer(activity))).getSelectedTrack(2));
		assertFalse(tracks.isShowing());
	}

	@Test
	public void theVideoSizeSteps() throws Exception {
		ChannelsActivity activity = logIn("test", "test");
		SurfaceView video = (SurfaceView) activity.findViewById(R.id.video);
		int height = ((android.view.View) video.getParent()).getHeight();
		// Each click steps the width: parent height times 16/9, then times 4/3, then -1
		// (MATCH_PARENT) with a full-screen toast. For example, a 720-pixel parent gives 1280,
		// then 960. Multiplying before dividing keeps integer division from truncating early.
		activity.findViewById(R.id.video_size).performClick();
		assertEquals(height * 16 / 9, video.getLayoutParams().width);
		activity.findViewById(R.id.video_size).performClick();
		assertEquals(height * 4 / 3, video.getLayoutParams().width);
		activity.findViewById(R.id.video_size).performClick();
		assertEquals(-1, video.getLayoutParams().width);
		assertEquals("Full screen", toast());
	}

	@Test
	public void theMainMenuShowsTheAccountAndExitsOnlyWhenConfirmed() throws Exception {
		ChannelsActivity activity = logIn("test", "test");
		// The information item shows the account's user id in its own dialog.
		press(activity, KeyEvent.KEYCODE_MENU);
		ShadowDialog.getLatestDialog().findViewById(R.id.menu_information).performClick();
		settle();
		assertEquals("User ID: 1001", ((TextView) dialog().findViewById(R.id.wndUserID)).getText().toString());
		clickDialog(DialogInterface.BUTTON_POSITIVE);
		press(activity, KeyEvent.KEYCODE_MENU);
		ShadowDialog.getLatestDialog().findViewById(R.id.menu_exit).performClick();
		settle();
		// Cancelling the exit keeps the activity; confirming from the exit button finishes it with
		// result code 33, a code that back does not set.
		clickDialog(DialogInterface.BUTTON_NEGATIVE);
		assertFalse(activity.isFinishing());
		activity.findViewById(R.id.exit_button).performClick();
		clickDialog(DialogInterface.BUTTON_POSITIVE);
		assertTrue(activity.isFinishing());
		assertEquals(33, shadowOf(activity).getResultCode());
	}

	@Test
	public void leavingARecordingIsConfirmedUntilTheCheckboxSaysNo() throws Exception {
		ChannelsActivity activity = logIn("test", "test");
		// Choosing a guide entry plays from the archive. Switching to a live channel then asks for
		// confirmation, and ticking the checkbox stores false under
		// ChannelCheckboxListener.prefKey.
		choose((ListView) activity.findViewById(R.id.epg_list), "Night News");
		assertTrue(playing(activity).startsWith("archive/101/"));
		activity.showChannelList();
		choose(list(), "World Report");
		first(dialog().getWindow().getDecorView(), CheckBox.class).setChecked(true);
		clickDialog(DialogInterface.BUTTON_POSITIVE);
		assertEquals("live/102.m3u8", playing(activity));
		assertFalse(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean(ChannelCheckboxListener.prefKey, true));
	}

	@Test
	public void upAndDownWrapAroundTheList() throws Exception {
		ChannelsActivity activity = logIn("test", "test");
		ListView list = list();
		list.requestFocus();
		// Up from row 1 wraps to the last row, and down from the last row wraps to row 1, not row
		// 0.
		list.setSelection(1);
		press(activity, KeyEvent.KEYCODE_DPAD_UP);
		assertEquals(list.getCount() - 1, list.getSelectedItemPosition());
		press(activity, KeyEvent.KEYCODE_DPAD_DOWN);
		assertEquals(1, list.getSelectedItemPosition());
	}

	@Test
	public void backReturnsToTheLoginScreen() throws Exception {
		ChannelsActivity activity = logIn("test", "test");
		// Back finishes without code 33; once the login screen resumes, choosing First News leaves
		// the source's channel list in the URL state.
		activity.onBackPressed();
		settle();
		assertTrue(activity.isFinishing());
		assertTrue(shadowOf(activity).getResultCode() != 33);
		login.resume();
		choose(list(), "First News");
		assertEquals(ActionType.URL, ChannelSource.getInstance().getChannelList().getViewState());
	}
}

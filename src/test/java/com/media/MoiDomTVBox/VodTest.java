package com.media.MoiDomTVBox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.graphics.PointF;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;
import com.media.MoiDomTVBox.service.ApiResponse;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

public class VodTest extends AppTest {

	ListView genres() {
		return (ListView) channels.get().findViewById(R.id.vod_groups);
	}

	GridView grid() {
		return (GridView) channels.get().findViewById(R.id.vod_grid);
	}

	/** The films of a genre, from the main menu's VOD entry. */
	ChannelsActivity films(String genre) throws InterruptedException {
		ChannelsActivity activity = logIn("test", "test");
		ChannelsActivity.runPrimaryMenuAction(activity);
		settle();
		choose(genres(), genre);
		return activity;
	}

	static VideoFilesDialog details() {
		return (VideoFilesDialog) ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof VideoFilesDialog).reduce((a, b) -> b).get();
	}

	void openFilm(int position) throws InterruptedException {
		grid().performItemClick(null, position, position);
		settle();
	}

	@Test
	public void theGenresFollowBackToTvAndSearch() throws Exception {
		ChannelsActivity activity = logIn("test", "test");
		ChannelsActivity.runPrimaryMenuAction(activity);
		settle();
		assertEquals("Back to TV", title(genres().getItemAtPosition(0)));
		assertEquals("Search", title(genres().getItemAtPosition(1)));
		assertEquals("Comedy", title(genres().getItemAtPosition(2)));
		genres().requestFocus();
		press(activity, KeyEvent.KEYCODE_DPAD_LEFT);
		assertEquals(5673, activity.screenMode);
		assertTrue(activity.isListActive());
	}

	@Test
	public void pagesHaveAPreviousAndANextCellWhereThereAreOtherPages() throws Exception {
		films("Drama");
		assertEquals(13, grid().getCount());
		assertTrue(((ApiResponse) grid().getItemAtPosition(12)).isNextPage());
		openFilm(12);
		assertEquals(14, grid().getCount());
		assertTrue(((ApiResponse) grid().getItemAtPosition(0)).isPreviousPage());
		openFilm(13);
		assertEquals(4, grid().getCount());
		assertTrue(((ApiResponse) grid().getItemAtPosition(0)).isPreviousPage());
		openFilm(0);
		assertEquals(14, grid().getCount());
	}

	@Test
	public void theSearchListsTheMatchingFilms() throws Exception {
		ChannelsActivity activity = films("Search");
		((EditText) dialog().findViewById(R.id.search_text)).setText("ab");
		clickDialog(DialogInterface.BUTTON_POSITIVE);
		assertEquals("Enter at least 3 characters", toast());
		choose(genres(), "Search");
		((EditText) dialog().findViewById(R.id.search_text)).setText("harbour");
		clickDialog(DialogInterface.BUTTON_POSITIVE);
		ListView found = (ListView) activity.findViewById(R.id.vod_list);
		assertEquals(View.VISIBLE, found.getVisibility());
		assertEquals("The Quiet Harbour", ((ApiResponse) found.getItemAtPosition(0)).getSummary());
	}

	@Test
	public void aFilmsFileIsChosenInItsDetailsAndPlays() throws Exception {
		ChannelsActivity activity = films("Drama");
		openFilm(2);
		VideoFilesDialog details = details();
		assertEquals("Year: 2015", ((TextView) details.findViewById(R.id.vod_release_year)).getText().toString());
		assertEquals("Length: 92 min", ((TextView) details.findViewById(R.id.vod_length)).getText().toString());
		assertEquals("Director: Lena Fox", ((TextView) details.findViewById(R.id.vod_director)).getText().toString());
		ListView files = (ListView) details.findViewById(R.id.video_files);
		files.performItemClick(null, 2, 2);
		settle();
		assertEquals("vod/f3-2.mp4", playing(activity));
		assertEquals("The Accidental Chef", ((TextView) activity.findViewById(R.id.channel_info)).getText().toString());
	}

	@Test
	public void theOtherFileIsChosenOnThePie() throws Exception {
		ChannelsActivity activity = films("Drama");
		openFilm(2);
		((ListView) details().findViewById(R.id.video_files)).performItemClick(null, 2, 2);
		settle();
		press(activity, KeyEvent.KEYCODE_DPAD_UP);
		PieMenu pie = (PieMenu) activity.findViewById(R.id.pie_menu);
		assertEquals(View.VISIBLE, pie.getVisibility());
		assertEquals(2, activity.count());
		touchMiddleOf(pie, 0);
		assertEquals("vod/f3-1.mp4", playing(activity));
		assertEquals(View.GONE, pie.getVisibility());
		openFilm(9);
		((ListView) details().findViewById(R.id.video_files)).performItemClick(null, 1, 1);
		settle();
		press(activity, KeyEvent.KEYCODE_DPAD_UP);
		touchMiddleOf(pie, 1);
		assertEquals("vod/f10-2.mp4", playing(activity));
	}

	void touchMiddleOf(PieMenu pie, int slice) throws InterruptedException {
		PointF center = ReflectionHelpers.getField(pie, "center");
		int radius = ((int) ReflectionHelpers.getField(pie, "outerRadius") + (int) ReflectionHelpers.getField(pie, "innerRadius")) / 2;
		double angle = ReflectionHelpers.<PieSlice[]>getField(pie, "slices")[slice].getMiddleAngle() - (double) ReflectionHelpers.getField(pie, "sliceRadians") / 2;
		float x = center.x + (float) (radius * Math.cos(angle)), y = center.y - (float) (radius * Math.sin(angle));
		long now = SystemClock.uptimeMillis();
		pie.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		pie.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
		settle();
	}
}

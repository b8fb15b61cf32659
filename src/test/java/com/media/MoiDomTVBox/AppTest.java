package com.media.MoiDomTVBox;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Looper;
import android.preference.Preference;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.TextView;
import com.media.MoiDomTVBox.service.Channel;
import com.media.MoiDomTVBox.service.ChannelList;
import com.media.MoiDomTVBox.service.NameValuePair;
import com.media.MoiDomTVBox.service.Program;
import com.media.MoiDomTVBox.service.WatchTracker;
import iptvstub.IptvServer;
import java.io.File;
import java.util.concurrent.ThreadPoolExecutor;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The app on a TV box with the stand-in server, as the tests drive it: log in, wait for the replies, read the screen. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = TrackShadow.class)
public abstract class AppTest {
	IptvServer server;
	ActivityController<LoginActivity> login;
	ActivityController<ChannelsActivity> channels;

	@Before
	public void startBox() throws Exception {
		server = new IptvServer(new File("stubs/data")).start(8080);
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(7200000, 0));
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// the update check of the start is the update test's own business
		AppSettingsUtil.saveLastUpdateTime(System.currentTimeMillis(), RuntimeEnvironment.getApplication());
		// the watch a test's channel screen left open (it is never destroyed) is not the next test's
		WatchTracker.getInstance().reset();
	}

	@After
	public void stopBox() {
		server.stop();
	}

	/** Runs the main looper until the requests, the app's threads and its timers are done. */
	static void settle() throws InterruptedException {
		ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
		for (int quiet = 0; quiet < 3; ) {
			shadowOf(Looper.getMainLooper()).idle();
			boolean busy = pool.getActiveCount() > 0 || !pool.getQueue().isEmpty();
			for (Thread t : Thread.getAllStackTraces().keySet())
				busy |= t.getClass().getName().startsWith("com.media.") || t.getName().startsWith("Timer-");
			Thread.sleep(20);
			quiet = busy || !shadowOf(Looper.getMainLooper()).isIdle() ? 0 : quiet + 1;
		}
	}

	LoginActivity startLogin() throws InterruptedException {
		login = Robolectric.buildActivity(LoginActivity.class).setup();
		settle();
		return login.get();
	}

	void typeLogin(String user, String password) {
		((TextView) login.get().findViewById(R.id.editText1)).setText(user);
		((TextView) login.get().findViewById(R.id.editText2)).setText(password);
		login.get().OnLogin(null);
	}

	/** Logs in from the login screen and shows the channel screen it starts. */
	ChannelsActivity logIn(String user, String password) throws InterruptedException {
		startLogin();
		typeLogin(user, password);
		settle();
		Intent next = shadowOf(login.get()).getNextStartedActivity();
		channels = Robolectric.buildActivity(ChannelsActivity.class, next).setup();
		settle();
		return channels.get();
	}

	/** Chooses the row of a list whose item's text holds the given text, as a click or OK on it would. */
	static void choose(AdapterView<?> list, String text) throws InterruptedException {
		for (int i = 0; i < list.getCount(); i++)
			if (text.equals(title(list.getItemAtPosition(i)))) {
				list.performItemClick(list.getChildAt(i - list.getFirstVisiblePosition()), i, i);
				settle();
				return;
			}
		throw new AssertionError("no row " + text);
	}

	/** What a row of the app's lists shows first. */
	static String title(Object item) {
		if (item instanceof Channel c) return c.getTitle();
		if (item instanceof Program p) return p.getTitle();
		if (item instanceof ChannelList g) return g.getName();
		if (item instanceof ChannelListEntry e) return e.getTitle();
		if (item instanceof NameValuePair v) return v.getValue();
		if (item instanceof Preference p) return String.valueOf(p.getTitle());
		return String.valueOf(item);
	}

	/** The stream the player plays, after the server's address; null when it does not play. */
	static String playing(ChannelsActivity activity) {
		ShadowMediaPlayer player = Shadow.extract(ChannelsActivity.getPlayer(activity));
		if (player.getState() != ShadowMediaPlayer.State.STARTED) return null;
		return ReflectionHelpers.<String>getField(player.getDataSource(), "dataSource").replace("http://localhost:8080/", "");
	}

	/** Presses a key of the remote on the activity or on a dialog. */
	static void press(Window.Callback window, int... keys) throws InterruptedException {
		for (int key : keys) {
			window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
			window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key));
			settle();
		}
	}

	/** The first view of a type in a window. */
	static <T extends View> T first(View root, Class<T> type) {
		if (type.isInstance(root)) return type.cast(root);
		for (int i = 0; root instanceof ViewGroup group && i < group.getChildCount(); i++) {
			T found = first(group.getChildAt(i), type);
			if (found != null) return found;
		}
		return null;
	}

	static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	static AlertDialog dialog() {
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	static void clickDialog(int button) throws InterruptedException {
		dialog().getButton(button).performClick();
		settle();
	}
}

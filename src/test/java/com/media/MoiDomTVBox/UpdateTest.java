package com.media.MoiDomTVBox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.view.ViewGroup;
import java.io.File;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

/** The update check of the start, two hours apart, and the screen of the video info. */
public class UpdateTest extends AppTest {
	final Application app = RuntimeEnvironment.getApplication();

	@Before
	public void lastCheckedLongAgo() {
		AppSettingsUtil.saveLastUpdateTime(System.currentTimeMillis() - 7200001, app);
	}

	@Test
	public void aNewerVersionIsOfferedAndDownloadedToBeInstalled() throws Exception {
		startLogin();
		assertEquals("Update", shadowOf(dialog()).getTitle().toString());
		assertTrue(shadowOf(dialog()).getMessage().toString().contains("faster channel switching"));
		assertTrue(System.currentTimeMillis() - AppSettingsUtil.getLastUpdateTime(app) < 60000);
		clickDialog(DialogInterface.BUTTON_POSITIVE);
		Intent install = shadowOf(login.get()).getNextStartedActivity();
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertTrue(new File(install.getData().getPath()).length() > 0);
	}

	@Test
	public void withoutExternalStorageTheUpdateIsKeptInTheAppsFiles() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
		startLogin();
		clickDialog(DialogInterface.BUTTON_POSITIVE);
		File apk = new File(shadowOf(login.get()).getNextStartedActivity().getData().getPath());
		assertEquals(app.getFilesDir(), apk.getParentFile());
		assertTrue(apk.length() > 0);
	}

	@Test
	public void noMeansNoUpdate() throws Exception {
		startLogin();
		clickDialog(DialogInterface.BUTTON_NEGATIVE);
		assertNull(shadowOf(login.get()).getNextStartedActivity());
	}

	@Test
	public void aFailedDownloadSaysSo() throws Exception {
		startLogin();
		server.stop();
		clickDialog(DialogInterface.BUTTON_POSITIVE);
		assertEquals("Could not open the link", toast());
	}

	@Test
	public void theSameVersionGoesOnToTheLogin() throws Exception {
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 2;
		startLogin();
		assertNull(dialog());
	}

	@Test
	public void withinTwoHoursThereIsNoCheck() throws Exception {
		AppSettingsUtil.saveLastUpdateTime(System.currentTimeMillis() - 7100000, app);
		startLogin();
		assertNull(dialog());
	}

	@Test
	public void offlineTheConnectionIsBlamed() throws Exception {
		server.stop();
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		startLogin();
		assertEquals("No network connection", toast());
	}

	@Test
	public void theVideoInfoScreenShowsItsLayout() {
		VideoInfoActivity info = Robolectric.buildActivity(VideoInfoActivity.class).setup().get();
		assertEquals(1, ((ViewGroup) info.findViewById(android.R.id.content)).getChildCount());
	}
}

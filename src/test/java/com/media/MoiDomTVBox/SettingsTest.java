package com.media.MoiDomTVBox;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.preference.ListPreference;
import android.widget.EditText;
import android.widget.ListView;
import com.media.MoiDomTVBox.service.ChannelSource;
import com.media.MoiDomTVBox.service.PlaylistStore;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class SettingsTest extends AppTest {
	ActivityController<AppSettings> settings;

	/** Settings from the main menu: the server's settings first, then the settings screen for a result. */
	AppSettings openSettings() throws InterruptedException {
		ChannelsActivity activity = logIn("test", "test");
		ChannelsActivity.runSecondaryMenuAction(activity);
		settle();
		channels.pause();
		settings = Robolectric.buildActivity(AppSettings.class, shadowOf(activity).getNextStartedActivityForResult().intent).setup();
		settle();
		return settings.get();
	}

	/** Closes the settings screen and hands its result back to the channel screen. */
	int closeSettings() throws InterruptedException {
		settings.get().finish();
		shadowOf(channels.get()).receiveResult(settings.getIntent(), Activity.RESULT_OK, shadowOf(settings.get()).getResultIntent());
		channels.resume();
		settle();
		return shadowOf(settings.get()).getResultIntent().getIntExtra(AppSettings.prefKeys[9], 0);
	}

	void changeCode(String old, String code, String repeat) throws InterruptedException {
		choose(settings.get().getListView(), "Parental code");
		((EditText) dialog().findViewById(R.id.editOldPassword)).setText(old);
		((EditText) dialog().findViewById(R.id.editText1)).setText(code);
		((EditText) dialog().findViewById(R.id.editText2)).setText(repeat);
		clickDialog(DialogInterface.BUTTON_POSITIVE);
	}

	@Test
	public void aChangedSettingGoesToTheServerAndReloadsTheChannels() throws Exception {
		ListPreference bitrate = (ListPreference) openSettings().findPreference("bitrate");
		assertArrayEquals(new CharSequence[] {"800", "1500", "3000"}, bitrate.getEntries());
		assertEquals("1500", bitrate.getValue());
		bitrate.getOnPreferenceChangeListener().onPreferenceChange(bitrate, "3000");
		ChannelSource.getInstance().hideChannel(101, true);
		settle();
		assertEquals(6, closeSettings());
		assertEquals(9, ChannelSource.getInstance().getChannelList().getMainChannels().size());
		ChannelSource.getInstance().loadSettings();
		settle();
		assertEquals("3000", PlaylistStore.getInstance().getFavorites().get(PlaylistStore.getInstance().getFavoriteIndex()));
	}

	@Test
	public void nothingChangedIsResult5() throws Exception {
		openSettings();
		ChannelSource.getInstance().hideChannel(101, true);
		settle();
		assertEquals(5, closeSettings());
		assertEquals(10, ChannelSource.getInstance().getChannelList().getMainChannels().size());
	}

	@Test
	public void theParentalCodeChangesOnlyFromTheOldCodeToARepeatedOne() throws Exception {
		openSettings();
		changeCode("0000", "5678", "5678");
		assertEquals("The old code is wrong", toast());
		changeCode("1234", "5678", "5679");
		assertEquals("The new codes do not match", toast());
		changeCode("1234", "5678", "5678");
		assertEquals("Parental code changed", toast());
		assertEquals("5678", ChannelSource.getInstance().getServiceKey());
		closeSettings();
		choose((ListView) channels.get().findViewById(R.id.channels_list), "Night Cinema");
		((EditText) dialog().findViewById(R.id.password)).setText("5678");
		clickDialog(DialogInterface.BUTTON_POSITIVE);
		assertEquals("live/402.m3u8", playing(channels.get()));
	}
}

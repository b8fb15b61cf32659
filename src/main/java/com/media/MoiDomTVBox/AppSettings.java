package com.media.MoiDomTVBox;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;
import android.widget.Toast;

import com.media.MoiDomTVBox.service.ChannelSource;
import com.media.MoiDomTVBox.service.PlaylistStore;
import com.media.MoiDomTVBox.service.ChannelPlaylist;
import com.media.MoiDomTVBox.service.StatusCode;

import java.util.ArrayList;

public class AppSettings extends PreferenceActivity implements ServiceListener {
	private ChannelSource service = null;
	private Context context;
	private boolean sourceChanged;
	private boolean listChanged;
	private boolean contentChanged;
	private boolean filterChanged;
	private boolean settingChanged;
	static final String[] prefKeys = {
			xorDecode(stringToChars("\u0061\u0035\u005a\u0017\u0017\u007d\"")),
			xorDecode(stringToChars("\u0067\u0032\u004d\u0000\u0029\u0079\u0019\u004c\u0000\u003a\u0062\u0023\u004d")),
			xorDecode(stringToChars("\u0071\u002b\u005e\u000c\u0024")),
			xorDecode(stringToChars("\u0060\u002f\u0052\u0000\u003b\u007c\u002f\u0059\u0011")),
			xorDecode(stringToChars("\u0076\u002f\u004b\u0017\u0029\u0060\u0023")),
			xorDecode(stringToChars("\u0064\u0027\u004d\u0000\u0026\u0060\u0027\u0053\u003a\u002b\u007b\"\u005a")),
			xorDecode(stringToChars("\u0071\u0036\u0058\u003a\u003b\u0071\u0034\u0049\u0000\u003a")),
			xorDecode(stringToChars("\u0078\u0027\u0051\u0002\u003d\u0075\u0021\u005a")),
			xorDecode(stringToChars("\u0070\u0023\u0049\u000c\u002b\u0071\u0019\u0051\u0004\u0025\u0071")),
			xorDecode(stringToChars("\u0067\u0023\u004b\u0011\u0021\u007a\u0021\u004c\u003a\u003a\u0071\u0035\u004a\u0009\u003c"))
		};

	// Accessors used by the preference listeners
	static ChannelSource getService(AppSettings settings) {
		return settings.service;
	}

	static boolean setFilterChanged(AppSettings settings, boolean changed) {
		settings.filterChanged = changed;
		return changed;
	}

	static boolean setListChanged(AppSettings settings, boolean changed) {
		settings.listChanged = changed;
		return changed;
	}

	static boolean setContentChanged(AppSettings settings, boolean changed) {
		settings.contentChanged = changed;
		return changed;
	}

	static boolean setSettingChanged(AppSettings settings, boolean changed) {
		settings.settingChanged = changed;
		return changed;
	}

	static boolean setSourceChanged(AppSettings settings, boolean changed) {
		settings.sourceChanged = changed;
		return changed;
	}

	protected void refreshPreferences() {}

	public void onSettingChanged(SharedPreferences preferences, String key) {
		refreshPreferences();
	}

	@Override
	public void onEventReceived(ChannelPlaylist event) {

		if (event.getOffset() != 0) {
			String srcTag = event.getSourceTag();
			AppSettingsUtil.showTextToast(this, srcTag.equals("") ? 
					getResources().getString(R.string.error) : srcTag, Toast.LENGTH_LONG);

			if (new StatusCode().isKnownState(event.getOffset())) {
				finish();
				return;
			}
		}
		switch (CommandTypeSwitchMap.ordinals[event.getViewState().ordinal()]) {   
		default :
			break;
		case 1:
			if (event.getOffset() == 0) {
				AppSettingsUtil.showTextToast(this,
						getResources().getString(R.string.parental_code_changed_ok), Toast.LENGTH_LONG);
			}
		break;
		}
	}

	@Override
	public void finish() {
		Intent i = new Intent();
		i.putExtra(prefKeys[9], 5);
		if(contentChanged || filterChanged || sourceChanged || settingChanged || listChanged){
			i.putExtra(prefKeys[9], 6);
		}
		setResult(RESULT_OK, i);
		super.finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.settings);
		contentChanged = false;
		filterChanged = false;
		sourceChanged = false;
		settingChanged = false;
		listChanged = false;
		service = ChannelSource.getInstance();
		service.setContext(this);
		service.addListener(this);
		context = this;
		//Fetch list of epg items
		//Add listener to epgUrl

		CharSequence[] empty = {getResources().getString(R.string.error)};
		ListPreference epgUrl = (ListPreference) findPreference(prefKeys[1]);

		if (epgUrl != null) {
			epgUrl.setOnPreferenceChangeListener(new PrefReloadListener(this));
			ArrayList<String> epgUrls = PlaylistStore.getInstance().getEpgItems();
			if (epgUrls != null && epgUrls.size() > 0) {

				epgUrl.setEntries(epgUrls.toArray(new CharSequence[epgUrls
				                                                   .size()]));
				epgUrls = PlaylistStore.getInstance().getVideoItems();
				epgUrl.setEntryValues(epgUrls.toArray(new CharSequence[epgUrls
				                                                       .size()]));

				try {
					epgUrl.setValueIndex(PlaylistStore.getInstance().getEpgIndex());
				} catch (Exception e1) {
				}

			} else {
				epgUrl.setEntries(empty);
				epgUrl.setEntryValues(empty);	
			}
		}

		//Add listener to the search query preference
		ListPreference searchQuery = (ListPreference) findPreference(prefKeys[3]);
		if (searchQuery != null) {
			searchQuery.setOnPreferenceChangeListener(new SettingsToggleListener(this));
			try {
				searchQuery.setValue(PlaylistStore.getInstance().getQuery());
			} catch (Exception ex) {
			}
		}

		//Fetch list of genres
		//Add listener to genre select preference
		ListPreference genre = (ListPreference) findPreference(prefKeys[7]);
		if (genre != null) {
			genre.setOnPreferenceChangeListener(new AppSettingsUpdateListener(this));
			ArrayList<String> genres = PlaylistStore.getInstance().getGenres();
			if (genres != null && genres.size() > 0) {
				CharSequence[] myEntries = genres.toArray(new CharSequence[genres
				                                                           .size()]);
				genre.setEntries(myEntries);
				genre.setEntryValues(myEntries);
				try {
					genre.setValueIndex(PlaylistStore.getInstance().getGenreIndex());
				} catch (Exception e1) {
				}
			} else {
				genre.setEntries(empty);
				genre.setEntryValues(empty);		
			}
		}

		//Fetch list of favorites
		//Add listener to favorites select preference
		ListPreference favorite = (ListPreference) findPreference(prefKeys[4]);
		if (favorite != null) {
			favorite.setOnPreferenceChangeListener(new FavoritesPreferenceListener(this));
			ArrayList<String> favs = PlaylistStore.getInstance().getFavorites();
			if (favs != null && favs.size() > 0) {

				CharSequence[] myFavs = favs.toArray(new CharSequence[favs.size()]);
				favorite.setEntries(myFavs);
				favorite.setEntryValues(myFavs);
				try {
					favorite.setValueIndex(PlaylistStore.getInstance()
							.getFavoriteIndex());
				} catch (Exception e1) {
				}

			} else {
				favorite.setEntries(empty);
				favorite.setEntryValues(empty);	
			}
		}

		//Fetch list of channels
		//Add listener to channel selection preference
		ListPreference value = (ListPreference) findPreference(prefKeys[6]);
		if (value != null) {
			value.setOnPreferenceChangeListener(new SettingsUrlChangeListener(this));
			ArrayList<String> playlistNames = PlaylistStore.getInstance().getChannels();
			if (playlistNames != null && playlistNames.size() > 0) {
				CharSequence[] channels = playlistNames
						.toArray(new CharSequence[playlistNames.size()]);
				value.setEntries(channels);
				value.setEntryValues(channels);
				try {
					value.setValueIndex(PlaylistStore.getInstance().getChannelIndex());
				} catch (Exception ex) {
				}

			} else {
				value.setEntries(empty);
				value.setEntryValues(empty);		
			}
		}

		EditTextPreference pref1 = (EditTextPreference) findPreference(prefKeys[8]);
		if (pref1 != null) {
			pref1.setOnPreferenceChangeListener(new AppSettingsPreferenceListener(this));
		}

		// Pass the service key to the click listener
		final String key = service.getServiceKey();
		EditTextPreference pref2 = (EditTextPreference) findPreference(prefKeys[5]);
		if (pref2 != null) {
			pref2.setOnPreferenceClickListener(new SettingsPreferenceClickListener(this, key));
		}

		EditTextPreference pref3 = (EditTextPreference) findPreference(prefKeys[2]);
		if (pref3 != null) {
			pref3.setOnPreferenceChangeListener(new PreferenceChangeListener(this));
		}

		EditTextPreference pref4 = (EditTextPreference) findPreference(prefKeys[0]);
		if (pref4 != null) {
			pref4.setOnPreferenceChangeListener(new PrefValueListener(this));
		}

		refreshPreferences();
	}
	private static char[] stringToChars(String input) {
		char[] chars = input.toCharArray();
		if (chars.length < 2) {
			chars[0] ^= 'H';
		}
		return chars;
	}

	private static String xorDecode(char[] charArray) {
		int index = 0;
		for (int size = charArray.length; index < size; ++index) {
			char c = charArray[index];
			switch (index % 5) {
			case 0:
				c ^= 20;
				break;
			case 1:
				c ^= 'F';
				break;
			case 2:
				c ^= '?';
				break;
			case 3:
				c ^= 'e';
				break;
			default:
				c ^= 'H';
				break;
			}
			charArray[index] = c;
		}
		return new String(charArray).intern();
	}

	@Override
	protected void onPause() {
		service.setContext(this);
		service.addListener(this);
		super.onPause();


	}

}

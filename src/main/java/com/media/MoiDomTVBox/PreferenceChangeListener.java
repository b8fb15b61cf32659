/*
 * When a preference changes, passes its new value as a string to the settings' service and marks
 * the settings' list as changed. Returning true lets the preference store the new value.
 */
package com.media.MoiDomTVBox;

import android.preference.Preference;

class PreferenceChangeListener implements Preference.OnPreferenceChangeListener {
	final AppSettings settings;

	PreferenceChangeListener(AppSettings settings) {
		super();
		this.settings = settings;
	}

	@Override
	public boolean onPreferenceChange(Preference preference, Object newValue) {
		String value = newValue.toString();
		AppSettings.getService(settings).updateValue(value);
		AppSettings.setListChanged(settings, true);

		return true;
	}
}

/*
 * Passes each new preference value, as a string, to the service held by the given AppSettings.
 */
package com.media.MoiDomTVBox;

import android.preference.Preference;

class AppSettingsPreferenceListener implements android.preference.Preference.OnPreferenceChangeListener {

    final AppSettings settings;

    AppSettingsPreferenceListener(AppSettings settings) {
        this.settings = settings;
    }

    public boolean onPreferenceChange(Preference preference, Object o) {
        String s = o.toString();
        AppSettings.getService(settings).applyPreference(s);
        // Returning true lets the framework keep the new value.
        return true;
    }
}

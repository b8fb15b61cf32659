/*
 * When the watched preference changes, marks the settings' source as changed and shows the new
 * value's text as the service's summary. Returning true lets the preference keep the value.
 */
package com.media.MoiDomTVBox;

import android.preference.Preference;

class PrefReloadListener implements Preference.OnPreferenceChangeListener {
    final AppSettings settings;

    PrefReloadListener(AppSettings appSettings) {
        this.settings = appSettings;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object obj) {
        AppSettings.setSourceChanged(this.settings, true);
        String str = obj.toString();
        AppSettings.getService(this.settings).setSummary(str);
        return true;
    }
}

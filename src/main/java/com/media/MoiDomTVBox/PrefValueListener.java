/*
 * When the watched preference changes, passes the new value's text to the service as its user id
 * and marks the settings' content as changed. Returning true lets the preference keep the value.
 */
package com.media.MoiDomTVBox;

import android.preference.Preference;

class PrefValueListener implements Preference.OnPreferenceChangeListener {
    final AppSettings settings;

    PrefValueListener(AppSettings appSettings) {
        this.settings = appSettings;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object obj) {
        String str = obj.toString();
        AppSettings.getService(this.settings).setUserId(str);
        AppSettings.setContentChanged(this.settings, true);
        return true;
    }
}

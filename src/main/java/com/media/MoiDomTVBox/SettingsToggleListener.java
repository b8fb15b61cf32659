/*
 * Preference change listener that marks the settings' filter as changed and passes the new value,
 * as a string, to the service's setOption.
 */
package com.media.MoiDomTVBox;

import android.preference.Preference;

class SettingsToggleListener implements Preference.OnPreferenceChangeListener
{

    final AppSettings settings;

    SettingsToggleListener(AppSettings preferences)
    {
        settings = preferences;
    }

    public boolean onPreferenceChange(Preference preference, Object obj)
    {
        AppSettings.setFilterChanged(settings, true);
        // obj must be non-null, because toString is called on it.
        AppSettings.getService(settings).setOption(obj.toString());
        // Returning true lets the preference keep the new value.
        return true;
    }
}

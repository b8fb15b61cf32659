/*
 * Preference change listener that passes the new value's string form to the service's setUrl and
 * accepts the change. Unlike SettingsToggleListener, it sets no filter flag.
 */
package com.media.MoiDomTVBox;

import android.preference.Preference;

class SettingsUrlChangeListener implements Preference.OnPreferenceChangeListener
{
    final AppSettings settings;

    SettingsUrlChangeListener(AppSettings preferences)
    {
        settings = preferences;
    }

    public boolean onPreferenceChange(Preference preference, Object obj)
    {
        // obj must be non-null, because toString is called on it.
        AppSettings.getService(settings).setUrl(obj.toString());
        return true;
    }
}

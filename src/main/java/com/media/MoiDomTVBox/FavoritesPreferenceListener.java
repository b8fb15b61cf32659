/*
 * Passes the new value's text to setBitrate of the settings' service, flags the settings as
 * changed and returns true so the preference keeps the new value.
 */
package com.media.MoiDomTVBox;

import android.preference.Preference;

class FavoritesPreferenceListener implements Preference.OnPreferenceChangeListener
{

    final AppSettings settings;

    FavoritesPreferenceListener(AppSettings preferences)
    {
        settings = preferences;
    }

    public boolean onPreferenceChange(Preference preference, Object obj)
    {
        AppSettings.getService(settings).setBitrate(obj.toString());
        AppSettings.setSettingChanged(settings, true);
        return true;
    }
}

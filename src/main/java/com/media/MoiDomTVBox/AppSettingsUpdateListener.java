/*
 * Marks the given AppSettings as changed, then hands the new preference value, as a string, to its
 * service.
 */
package com.media.MoiDomTVBox;

import android.preference.Preference;

class AppSettingsUpdateListener implements android.preference.Preference.OnPreferenceChangeListener
{

    final AppSettings settings;

    AppSettingsUpdateListener(AppSettings settings)
    {
        this.settings = settings;
    }

    public boolean onPreferenceChange(Preference preference, Object obj)
    {
        String s = obj.toString();
        // The flag is set before the service call, so it stays set even if that call throws.
        AppSettings.setSettingChanged(settings, true);
        AppSettings.getService(settings).applyPreferenceChange(s);
        return true;
    }
}

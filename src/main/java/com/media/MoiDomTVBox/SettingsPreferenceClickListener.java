/*
 * When the preference is clicked, the listener closes the preference's own dialog and shows a
 * SettingSaver built from this listener, the settings service's config and the stored key instead.
 */
package com.media.MoiDomTVBox;

import android.preference.EditTextPreference;
import android.preference.Preference;

class SettingsPreferenceClickListener implements android.preference.Preference.OnPreferenceClickListener {
    final String key;
    final AppSettings settings;

    SettingsPreferenceClickListener(AppSettings settings, String s) {
        this.settings = settings;
        key = s;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        ((EditTextPreference) preference).getDialog().dismiss();
        (new SettingSaver(this,
                com.media.MoiDomTVBox.AppSettings.getService(settings).getConfig(), key)).show();
        // Returning true marks the click as handled; the cast above throws unless the preference
        // is an EditTextPreference.
        return true;
    }
}

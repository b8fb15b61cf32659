/*
 * Password dialog that saves the changed password through the settings' service under the key held
 * by the owning click listener. The key given to the constructor goes only to the parent dialog.
 */
package com.media.MoiDomTVBox;

import android.content.Context;

class SettingSaver extends ChangePasswordDialog {
	final SettingsPreferenceClickListener holder;

	SettingSaver(SettingsPreferenceClickListener holder, Context context, String key) {
		super(context, key);
		this.holder = holder;
	}

	@Override
	public void onPasswordChanged(String password) {
		AppSettings.getService(holder.settings).saveValue(password, holder.key);
	}
}

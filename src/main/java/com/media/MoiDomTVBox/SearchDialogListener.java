package com.media.MoiDomTVBox;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.Toast;

class SearchDialogListener implements android.content.DialogInterface.OnClickListener {
	private static String decodeChars(char[] a) {
		final int n = a.length;
		for (int i = 0; n > i; ++i) {
			int key;
			switch (i % 5) {
			case 0:
				key = 116;
				break;
			case 1:
				key = 114;
				break;
			case 2:
				key = 59;
				break;
			case 3:
				key = 106;
				break;
			default:
				key = 49;
				break;
			}
			a[i] = (char) (key ^ a[i]);
		}
		return new String(a).intern();
	}

	private static char[] stringToChars(String v) {
		char[] a = v.toCharArray();
		if (a.length < 2) {
			a[0] ^= '\u0031';
		}
		return a;
	}

	static final String prefsKey = decodeChars(stringToChars("\u0011\u0002\\\u0035\u0042\u0011\u0013\u0049\u0009\u0059"));
	final ChannelsActivity activity;
	final EditText input;

	SearchDialogListener(ChannelsActivity activity, EditText input) {
		super();
		this.activity = activity;
		this.input = input;
	}

	@Override
	public void onClick(DialogInterface dialog, int buttonId) {
		String query = AppSettingsUtil.trimText(input.getText()
				.toString());
		if (query != "") {
			if (query.length() > 2) {
				SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(activity.getBaseContext());
				SharedPreferences.Editor editor = sharedPref
						.edit();
				editor.putString(prefsKey,
						query);
				editor.commit();
				activity.requestCode = 5671;
				ChannelsActivity.getSearchHelper(activity).setKeyword(query);
				return;
			}
			AppSettingsUtil.showTextToast(activity, activity.getResources().getString(R.string.search_string_short), Toast.LENGTH_LONG);
			return;
		}
		AppSettingsUtil.showTextToast(activity, activity.getResources().getString(R.string.search_string_short), Toast.LENGTH_LONG);
	}
}

package com.media.MoiDomTVBox;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

class SearchDialogListener2 implements DialogInterface.OnClickListener {
    private static final String prefKey = xorDecode(toCharArrayKeyed("\u003b\u0051\u005b\u0011\u001f\u0000\u0014\u0048\u0006\u000f\u001d\u0058\u004e\u0010"));
    final ChannelsActivity activity;
    final EditText editText;

    SearchDialogListener2(ChannelsActivity activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    private static String xorDecode(char[] input) {
        for (int i = 0, keyLen = 5, len = input.length; len > i; ++i) {
            char current = input[i];
            int key = 0;
            switch (i % keyLen) {
            case 0:
                key = 0x68;
                break;
            case 1:
                key = 0x34;
                break;
            case 2:
                key = 0x3a;
                break;
            case 3:
                key = 0x63;
                break;
            default:
                key = 0x7c;
            }
            input[i] = (char) (current ^ key);
        }
        return new String(input).intern();
    }
    
    private static char[] toCharArrayKeyed(String input) {
        char[] data = input.toCharArray();
        if (data.length < 2) {
            data[0] ^= 0x7c;
        }
        return data;
    }    
    
    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        String keyword = AppSettingsUtil.trimText(editText
                .getText().toString());
        if (keyword != "") {
            if (keyword.length() > 2) {
                AppSettingsUtil.saveFavoriteKeyword(activity, keyword);
                ChannelsActivity.setFilterTitle(activity, prefKey);
                ChannelsActivity.getEpgLoader(activity).search(ChannelsActivity.getCurrentGroup(activity), 1, keyword);
                return;
            }
            AppSettingsUtil.showTextToast(activity,
                    activity.getResources().getString(R.string.search_string_short), Toast.LENGTH_LONG);
            return;
        }
        AppSettingsUtil.showTextToast(activity,
                activity.getResources().getString(R.string.search_string_short), Toast.LENGTH_LONG);
    }
}

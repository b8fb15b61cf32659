package com.media.MoiDomTVBox;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.CheckBox;

class ChannelCheckboxSaveListener implements DialogInterface.OnClickListener {
    static final String prefKey = xorDecode(toCharArrayKeyed("\u006a\u0078\u004c\u004b\u0007\u0079\u0064\u0040\u0066\u0016\u0066"));
    final ChannelsActivity activity;
    final CheckBox checkBox;
    final EpgEntry item;

    ChannelCheckboxSaveListener(ChannelsActivity activity, CheckBox checkBox,
            EpgEntry item) {
        this.activity = activity;
        this.checkBox = checkBox;
        this.item = item;
    }

    private static String xorDecode(char[] input) {
        for (int i = 0, keyLen = 5, len = input.length; len > i; ++i) {
            char current = input[i];
            int key = 0;
            switch (i % keyLen) {
            case 0:
                key = 0x0b;
                break;
            case 1:
                key = 0x0b;
                break;
            case 2:
                key = 0x27;
                break;
            case 3:
                key = 0x14;
                break;
            default:
                key = 0x77;
            }
            input[i] = (char) (current ^ key);
        }
        return new String(input).intern();
    }
    
    private static char[] toCharArrayKeyed(String input) {
        char[] data = input.toCharArray();
        if (data.length < 2) {
            data[0] ^= 0x77;
        }
        return data;
    }    
    
    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        boolean checked = checkBox.isChecked();
        SharedPreferences prefs = PreferenceManager
                .getDefaultSharedPreferences(activity.getBaseContext());
        SharedPreferences.Editor edit = prefs.edit();
        edit.putBoolean(prefKey, !checked);
        edit.commit();
        ChannelsActivity.showProgram(activity, item.getChannelId(), item.getBeginTime());
    }
}

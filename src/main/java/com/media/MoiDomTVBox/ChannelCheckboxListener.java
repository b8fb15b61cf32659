package com.media.MoiDomTVBox;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.CheckBox;

import com.media.MoiDomTVBox.service.Channel;

class ChannelCheckboxListener implements DialogInterface.OnClickListener {
    static final String prefKey = xorDecode(toCharArrayKeyed("\u0048\u001b\u0003\u0059\u001b\u0041\u0009\u0006\u0068\u001d\u0045"));
    final ChannelsActivity activity;
    final CheckBox checkBox;
    final Channel channel;

    ChannelCheckboxListener(ChannelsActivity activity, CheckBox checkBox,
            Channel channel) {
        this.activity = activity;
        this.checkBox = checkBox;
        this.channel = channel;
    }

    private static String xorDecode(char[] input) {
        for (int i = 0, keyLen = 5, len = input.length; len > i; ++i) {
            char current = input[i];
            int key = 0;
            switch (i % keyLen) {
            case 0:
                key = 0x29;
                break;
            case 1:
                key = 0x68;
                break;
            case 2:
                key = 0x68;
                break;
            case 3:
                key = 0x06;
                break;
            default:
                key = 0x78;
            }
            input[i] = (char) (current ^ key);
        }
        return new String(input).intern();
    }
    
    private static char[] toCharArrayKeyed(String input) {
        char[] data = input.toCharArray();
        if (data.length < 2) {
            data[0] ^= 0x78;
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
        ChannelsActivity.showChannel(activity, channel.getNumber());
    }
}

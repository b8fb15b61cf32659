package com.media.MoiDomTVBox;

import android.os.Handler;
import android.os.Message;

import com.media.MoiDomTVBox.service.Channel;

class ChannelsListHandler implements android.os.Handler.Callback
{
    private static final String logMessage;

    final ChannelsListView listView;

    ChannelsListHandler(ChannelsListView view)
    {
        listView = view;
    }

    public boolean handleMessage(Message msg)
    {
        switch (msg.what)
        {
            case 1:
                ChannelsListView.setLastKeyTime(listView, 0L);

                Channel channel = (Channel)listView.getSelectedItem();

                if (channel != null) {
                    AppLog.info(logMessage);
                    ChannelsListView.getChannelsActivity(listView).setChannelListVisible(false);
                    ChannelsListView.getChannelsActivity(listView).selectChannel(channel);
                    ChannelsListView.getChannelsActivity(listView).startChannel(channel);
                }

                return true;

            default:
                return false;
        }
    }

    private static String decrypt(char[] s) {
        int size = s.length;
        for (int i = 0; i < size; i++) {
            char ch = s[i];

            switch (i % 5) {
                case 0:
                    s[i] = (char) (ch ^ 0x14);
                    break;
                case 1:
                    s[i] = (char) (ch ^ 0x5c);
                    break;
                case 2:
                    s[i] = (char) (ch ^ 0x4f);
                    break;
                case 3:
                    s[i] = (char) (ch ^ 0x26);
                    break;
                default:
                    s[i] = (char) (ch ^ 0x23);
                    break;
            }
        }

        return new String(s).intern();
    }

    private static char[] toKeyChars(String s) {
        char[] tempKey = s.toCharArray();
        if (tempKey.length < 2) {
            tempKey[0] ^= 0x23;
        }
        return tempKey;
    }

    static  {
        logMessage = decrypt(toKeyChars("\u0047\u0028\u002e\u0054\u0057\u007d\u0032\u0028\u0006\u0057\u007c\u0039\u006f\u0055\u0046\u0078\u0039\u002c\u0052\u0046\u0070\u007c\u002c\u004e\u0042\u007a\u0032\u002a\u004a"));
    }
}

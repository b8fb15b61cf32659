package com.media.MoiDomTVBox;

import android.content.DialogInterface;

import java.net.MalformedURLException;
import java.net.URL;

class UrlClickListener implements android.content.DialogInterface.OnClickListener {
    final UpdateDialogTask owner;

    UrlClickListener(UpdateDialogTask updateDialogTask) {
        this.owner = updateDialogTask;
    }

    private static final String[] strings = new String[]{decodeChars(toXorChars("\u004f\u002f\u0043\u003b\u0030\u006f\u0014\u007c\u003d\u0030\u007a\u006e\u004b\u000f\u0034")), decodeChars(toXorChars("\u0061\u002f\u0047\u0051\u0032\u0067\u0024\u0043\u001e\u0071\u004f\u002f\u0043\u003b\u0030\u006f\u0014\u007c\u003d\u0030\u007a"))};
    private static String decodeChars(char[] charArray) {
        for(int i = 0; charArray.length > i; i++) {
            int value;
            switch(i % 5) {
                case 0: value = 2; break;
                case 1: value = 64; break;
                case 2: value = 42; break;
                case 3: value = 127; break;
                default: value = 95; break;
            }
            charArray[i] = (char)(value ^ charArray[i]);
        }
        return new String(charArray).intern();
    }
    private static char[] toXorChars(String str) {
        char chars[] = str.toCharArray();
        int secretIdx = 0;
        if (chars.length < 2) chars[secretIdx] = (char)(chars[secretIdx] ^ 95);
        return chars;
    }
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        URL url = null;
        try {
            url = new URL(UpdateDialogTask.getVersion(this.owner));
        } catch (MalformedURLException malformedURLException) {
            malformedURLException.printStackTrace();
        }
        if (url != null) {
            new FileDownloadTask(this.owner.activity, null).execute( new DownloadInfo(url,strings[0], strings[1]));
        }
    }
}

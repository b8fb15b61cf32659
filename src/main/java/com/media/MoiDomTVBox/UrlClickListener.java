package com.media.MoiDomTVBox;

import android.content.DialogInterface;

import java.net.MalformedURLException;
import java.net.URL;

class UrlClickListener implements android.content.DialogInterface.OnClickListener {
    final UpdateDialogTask owner;

    UrlClickListener(UpdateDialogTask updateDialogTask) {
        this.owner = updateDialogTask;
    }

    private static final String[] strings = new String[]{decodeChars(toXorChars("")), decodeChars(toXorChars(""))};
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
            new FileDownloadTask(this.owner.activity, null).execute( new DownloadRequest(url,strings[0], strings[1]));
        }
    }
}

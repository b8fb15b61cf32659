package com.media.MoiDomTVBox;

import android.util.Log;

public final class AppLog {

    public static final String TAG = decodeChars(toXorChars("\u0024\u000e\u0021\u000f\u0004\u0004\u0035\u001e\u0009\u0004\u0011"));
    private static boolean enabled = false;

    private AppLog() {}

    public static void setEnabled(boolean value) {
        enabled = value;
    }

    public static int verbose(String msg) {
        return enabled ? Log.v(TAG, msg) : 0;
    }

    public static int verboseWithThrowable(String msg, Throwable tr) {
        return enabled ? Log.v(TAG, msg, tr) : 0;
    }

    public static int debug(String msg) {
        return enabled ? Log.d(TAG, msg) : 0;
    }

    public static int debugWithThrowable(String msg, Throwable tr) {
        return enabled ? Log.d(TAG, msg, tr) : 0;
    }

    public static int info(String msg) {
        return enabled ? Log.i(TAG, msg) : 0;
    }

    public static int infoWithThrowable(String msg, Throwable tr) {
        return enabled ? Log.i(TAG, msg, tr) : 0;
    }

    public static int warning(String msg) {
        return enabled ? Log.w(TAG, msg) : 0;
    }

    public static int warn(String msg, Throwable tr) {
        return enabled ? Log.w(TAG, msg, tr) : 0;
    }

    public static int error(String msg) {
        return enabled ? Log.e(TAG, msg) : 0;
    }

    public static int errorWithThrowable(String msg, Throwable tr) {
        return enabled ? Log.e(TAG, msg, tr) : 0;
    }
    private static String decodeChars(char[] charArray) {
        for(int i = 0; charArray.length > i; i++) {
            int value;
            switch(i % 5) {
                case 0: value = 105; break;
                case 1: value = 97; break;
                case 2: value = 72; break;
                case 3: value = 75; break;
                default: value = 107; break;
            }
            charArray[i] = (char)(value ^ charArray[i]);
        }
        return new String(charArray).intern();
    }
    private static char[] toXorChars(String str) {
        char chars[] = str.toCharArray();
        int secretIdx = 0;
        if (chars.length < 2) chars[secretIdx] = (char)(chars[secretIdx] ^ 107);
        return chars;
    }
}

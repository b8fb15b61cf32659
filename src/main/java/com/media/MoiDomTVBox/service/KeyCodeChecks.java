package com.media.MoiDomTVBox.service;

public class KeyCodeChecks {

    public final int value = 1;

    private KeyCodeChecks() {
    }

    ;

    // KEYCODE_P or KEYCODE_PAGE_UP
    public static boolean isPageUpKey(int keyCode) {
        return (keyCode == 44) || (keyCode == 92);
    }

    // KEYCODE_F6, KEYCODE_A or KEYCODE_0
    public static boolean isF6AOrZeroKey(int keyCode) {
        return (keyCode == 136) || (keyCode == 29) || (keyCode == 7);
    }

    // KEYCODE_BACK or KEYCODE_MEDIA_PREVIOUS
    public static boolean isBackKey(int keyCode) {
        return (keyCode == 4) || (keyCode == 88);
    }

    // KEYCODE_F7 or KEYCODE_T
    public static boolean isF7OrTKey(int keyCode) {
        return (keyCode == 137) || (keyCode == 48);
    }

    // KEYCODE_INFO or KEYCODE_M
    public static boolean isInfoKey(int keyCode) {
        return (keyCode == 165) || (keyCode == 41);
    }

    // KEYCODE_DPAD_CENTER or KEYCODE_ENTER
    public static boolean isSelectKey(int keyCode) {
        return (keyCode == 23) || (keyCode == 66);
    }

    // KEYCODE_N or KEYCODE_PAGE_DOWN
    public static boolean isPageDownKey(int keyCode) {
        return (keyCode == 42) || (keyCode == 93);
    }
}

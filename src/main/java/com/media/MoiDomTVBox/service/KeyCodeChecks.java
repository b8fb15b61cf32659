/*
 * Static checks that sort raw Android key codes into actions, letting a letter key on a keyboard
 * stand in for a remote-control key; each method compares the given code against two or three
 * KeyEvent constants and keeps no state.
 */
package com.media.MoiDomTVBox.service;

import android.view.KeyEvent;

public class KeyCodeChecks {

    /**
     * Private so the class is only used through its static methods.
     */
    private KeyCodeChecks() {
    }

    // KEYCODE_P or KEYCODE_PAGE_UP
    public static boolean isPageUpKey(int keyCode) {
        // The letter key and the paging key count the same; isPageDownKey pairs N with PAGE_DOWN
        // likewise.
        return (keyCode == KeyEvent.KEYCODE_P) || (keyCode == KeyEvent.KEYCODE_PAGE_UP);
    }

    // KEYCODE_F6, KEYCODE_A or KEYCODE_0
    public static boolean isF6AOrZeroKey(int keyCode) {
        return (keyCode == KeyEvent.KEYCODE_F6) || (keyCode == KeyEvent.KEYCODE_A) || (keyCode == KeyEvent.KEYCODE_0);
    }

    // KEYCODE_BACK or KEYCODE_MEDIA_PREVIOUS
    public static boolean isBackKey(int keyCode) {
        // A previous-track press is reported as back.
        return (keyCode == KeyEvent.KEYCODE_BACK) || (keyCode == KeyEvent.KEYCODE_MEDIA_PREVIOUS);
    }

    // KEYCODE_F7 or KEYCODE_T
    public static boolean isF7OrTKey(int keyCode) {
        return (keyCode == KeyEvent.KEYCODE_F7) || (keyCode == KeyEvent.KEYCODE_T);
    }

    // KEYCODE_INFO or KEYCODE_M
    public static boolean isInfoKey(int keyCode) {
        return (keyCode == KeyEvent.KEYCODE_INFO) || (keyCode == KeyEvent.KEYCODE_M);
    }

    // KEYCODE_DPAD_CENTER or KEYCODE_ENTER
    public static boolean isSelectKey(int keyCode) {
        return (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) || (keyCode == KeyEvent.KEYCODE_ENTER);
    }

    // KEYCODE_N or KEYCODE_PAGE_DOWN
    public static boolean isPageDownKey(int keyCode) {
        return (keyCode == KeyEvent.KEYCODE_N) || (keyCode == KeyEvent.KEYCODE_PAGE_DOWN);
    }
}

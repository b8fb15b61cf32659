/*
 * Returns true, consuming the event, only for an Enter key event (key code 66) with action id 0; a
 * null event or any other action returns false.
 */
package com.media.MoiDomTVBox;

import android.view.KeyEvent;
import android.widget.TextView;

class LoginSubmitListener implements android.widget.TextView.OnEditorActionListener {
    final LoginActivity activity;

    LoginSubmitListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView textview, int i, KeyEvent keyevent) {
        return keyevent != null && i == 0 && keyevent.getKeyCode() == 66;
    }
}

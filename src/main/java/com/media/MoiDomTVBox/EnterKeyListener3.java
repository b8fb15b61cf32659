package com.media.MoiDomTVBox;

import android.view.KeyEvent;
import android.widget.TextView;

/**
 * Editor-action listener that treats an event as handled only when the action id is 0 and the key
 * code is 66 (KEYCODE_ENTER). Null events and any other action return false.
 */
class EnterKeyListener3 implements TextView.OnEditorActionListener {
    final ChangePasswordDialog owner;

    EnterKeyListener3(ChangePasswordDialog owner) {
        this.owner = owner;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (event == null)
            return false;
        if ((actionId != 0) || (event.getKeyCode() != 66))
            return false;
        return true;
    }
}

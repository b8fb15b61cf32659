/*
 * Reports an editor action as handled only when it is an Enter key event with action id 0; any
 * other action, including one with no key event, is left to default handling.
 */
package com.media.MoiDomTVBox;

import android.view.KeyEvent;
import android.widget.TextView;

class EnterKeyListener implements android.widget.TextView.OnEditorActionListener
{

    final ChangePasswordDialog dialog;

    EnterKeyListener(ChangePasswordDialog dialog)
    {
        this.dialog = dialog;
    }

    public boolean onEditorAction(TextView textview, int i, KeyEvent keyevent)
    {
        return keyevent != null && i == 0 && keyevent.getKeyCode() == KeyEvent.KEYCODE_ENTER;
    }
}

package com.media.MoiDomTVBox;

import android.view.KeyEvent;
import android.widget.TextView;

class EnterKeyListener implements android.widget.TextView.OnEditorActionListener
{

    final ChangePasswordDialog dialog;

    EnterKeyListener(ChangePasswordDialog changepassworddialog)
    {
        dialog = changepassworddialog;
    }

    public boolean onEditorAction(TextView textview, int i, KeyEvent keyevent)
    {
        return keyevent != null && i == 0 && keyevent.getKeyCode() == KeyEvent.KEYCODE_ENTER;
    }
}

/*
 * Editor action listener for the password dialog. It consumes only an Enter key press that arrives
 * with action code IME_NULL; any other action, or one with no key event, returns false and is left
 * to default handling.
 */
package com.media.MoiDomTVBox;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class EditorActionListener implements TextView.OnEditorActionListener {

	final ChangePasswordDialog owner;

	EditorActionListener(ChangePasswordDialog owner) {
		super();
		this.owner = owner;
	}

	@Override
	public boolean onEditorAction(TextView t, int actionCode, KeyEvent event) {
		return (event != null && actionCode == EditorInfo.IME_NULL && event.getKeyCode() == KeyEvent.KEYCODE_ENTER);
	}
}

/*
 * Treats a released Enter key as confirming the channel number typed into a NumberInputDialog.
 */
package com.media.MoiDomTVBox;

import android.view.KeyEvent;
import android.view.View;

class EnterKeyListener2 implements View.OnKeyListener {
    final NumberInputDialog handler;

    EnterKeyListener2(NumberInputDialog handler) {
        this.handler = handler;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        boolean handled = true;
        // 66 is the Enter key code and 1 is key-up, so a press fires once, and only when not
        // cancelled; other keys return false so normal input still happens.
        if (keyCode == 66 && event.getAction() == 1 && !event.isCanceled()) {
            long number = this.handler.getChannelNumber();
            this.handler.onNumberEntered(number);
        } else {
            handled = false;
        }

        return handled;
    }
}

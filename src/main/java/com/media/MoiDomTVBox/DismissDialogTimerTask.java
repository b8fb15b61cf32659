/*
 * Closes a dialog when its timer fires and then shuts that timer down, giving a one-shot delayed
 * dismissal.
 */
package com.media.MoiDomTVBox;

import com.media.MoiDomTVBox.service.DialogButton;

import java.util.Timer;
import java.util.TimerTask;

class DismissDialogTimerTask extends TimerTask {
    final ChannelSwitchCallbackA owner;
    final DialogButton dialogHolder;
    final Timer timer;

    DismissDialogTimerTask(ChannelSwitchCallbackA owner, DialogButton dialogHolder, Timer timer) {
        this.owner = owner;
        this.dialogHolder = dialogHolder;
        this.timer = timer;
    }

    @Override
    public void run() {
        // The holder may have no dialog yet or any longer, so dismiss is called only on a non-null
        // dialog.
        if (this.dialogHolder.getDialog() != null) {
            this.dialogHolder.getDialog().dismiss();
        }

        // Cancelling the Timer from its own task discards any remaining scheduled runs and lets
        // its thread end after this run.
        this.timer.cancel();
    }
}

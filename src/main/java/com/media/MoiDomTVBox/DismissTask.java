/*
 * A one-shot timer task that dismisses the dialog held by a DialogButton, if it has one. It then
 * cancels the Timer it runs on.
 */
package com.media.MoiDomTVBox;

import com.media.MoiDomTVBox.service.DialogButton;

import java.util.Timer;
import java.util.TimerTask;

class DismissTask extends TimerTask {
    final Timer timer;
    final DialogButton target;
    final ChannelSwitchCallbackB owner;

    DismissTask(ChannelSwitchCallbackB channelSwitchCallbackB, DialogButton dialogButton, Timer timer) {
        super();
        this.owner = channelSwitchCallbackB;
        this.target = dialogButton;
        this.timer = timer;
    }

    @Override
    public void run() {
        if (this.target.getDialog() != null) {
            this.target.getDialog().dismiss();
        }
        // Cancelling from inside the task lets this run finish and ends the timer's background
        // thread, which would otherwise stay alive after its only task.
        this.timer.cancel();
    }
}

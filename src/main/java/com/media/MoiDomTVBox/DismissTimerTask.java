package com.media.MoiDomTVBox;

import java.util.Timer;
import java.util.TimerTask;

import com.media.MoiDomTVBox.service.DialogButton;

/**
 * Timer task that dismisses the dialog held by the DialogButton, if there is one, when it fires.
 * It then cancels the timer it was scheduled on, so no later runs occur.
 */
class DismissTimerTask extends TimerTask {
    final ChannelPieSelector owner;
    final DialogButton holder;
    final Timer timer;

    DismissTimerTask(final ChannelPieSelector owner, DialogButton holder, final Timer timer) {
        this.owner = owner;
        this.holder = holder;
        this.timer = timer;
    }

    @Override
    public void run() {
        if (this.holder.getDialog()!= null) {
            this.holder.getDialog().dismiss();
        }
        this.timer.cancel();
    }
}

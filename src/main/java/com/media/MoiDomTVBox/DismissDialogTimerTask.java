package com.media.MoiDomTVBox;

import com.media.MoiDomTVBox.service.DialogHolder;

import java.util.Timer;
import java.util.TimerTask;

class DismissDialogTimerTask extends TimerTask {
    final ChannelSwitchCallbackA owner;
    final DialogHolder dialogHolder;
    final Timer timer;

    DismissDialogTimerTask(ChannelSwitchCallbackA owner, DialogHolder dialogHolder, Timer timer) {
        this.owner = owner;
        this.dialogHolder = dialogHolder;
        this.timer = timer;
    }

    @Override
    public void run() {
        if (this.dialogHolder.getDialog() != null) {
            this.dialogHolder.getDialog().dismiss();
        }

        this.timer.cancel();
    }
}

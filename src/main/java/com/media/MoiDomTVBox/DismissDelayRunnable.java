package com.media.MoiDomTVBox;

/**
 * Sleeps 100 ms on the thread that runs it, then dismisses the owner's popup window. An interrupt
 * skips the dismissal and prints the stack trace.
 */
class DismissDelayRunnable implements Runnable {
    final PopupBase owner;

    DismissDelayRunnable(PopupBase owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(100L);
            owner.window.dismiss();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}

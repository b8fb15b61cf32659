package com.media.MoiDomTVBox;

/**
 * When run, asks the owning task's parent activity for its focus view and requests focus on it.
 */
class ChannelFocusRunnable2 implements Runnable {
    final ChannelsFocusTask owner;

    ChannelFocusRunnable2(ChannelsFocusTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        ChannelsActivity.getFocusView(owner.parent.activity).requestFocus();
    }
}

package com.media.MoiDomTVBox;

class ChannelsFocusTask implements Runnable {
    final ChannelUpdateRunnable parent;

    ChannelsFocusTask(ChannelUpdateRunnable channelupdaterunnable) {
        super();
        parent = channelupdaterunnable;
    }

    @Override
    public void run() {
        ChannelsActivity.getFocusView(parent.activity).requestFocus();
    }
}

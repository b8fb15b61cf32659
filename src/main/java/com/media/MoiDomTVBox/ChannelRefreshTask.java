package com.media.MoiDomTVBox;

import android.os.Handler;

class ChannelRefreshTask implements Runnable {
    final ChannelsActivity activity;
    final Handler handler;

    ChannelRefreshTask(ChannelsActivity channelsactivity, Handler handler1) {
        activity = channelsactivity;
        handler = handler1;
    }

    @Override
    public void run() {
        handler.post(new ListFocusRunnable(this));
    }
}

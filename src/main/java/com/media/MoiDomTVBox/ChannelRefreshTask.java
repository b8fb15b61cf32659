/*
 * Queues a ListFocusRunnable built from this task on the stored Handler, so that work runs on the
 * handler's thread instead of the caller's.
 */
package com.media.MoiDomTVBox;

import android.os.Handler;

class ChannelRefreshTask implements Runnable {
    final ChannelsActivity activity;
    final Handler handler;

    ChannelRefreshTask(ChannelsActivity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void run() {
        handler.post(new ListFocusRunnable(this));
    }
}

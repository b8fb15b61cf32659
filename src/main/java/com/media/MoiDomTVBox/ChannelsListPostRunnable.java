/*
 * When run, posts a ChannelsListFocusTask built around this runnable to the stored Handler, so
 * that task runs later on the handler's thread.
 */
package com.media.MoiDomTVBox;

import android.os.Handler;

class ChannelsListPostRunnable implements Runnable {
    final ChannelsListView view;
    final Handler handler;

    ChannelsListPostRunnable(ChannelsListView view, Handler handler) {
        this.view = view;
        this.handler = handler;
    }

    @Override
    public void run() {
        this.handler.post(new ChannelsListFocusTask(this));
    }
}

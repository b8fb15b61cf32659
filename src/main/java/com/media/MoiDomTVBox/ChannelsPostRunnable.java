/*
 * When run, posts a ChannelFocusRunnable built around this runnable to the stored Handler, so that
 * work runs later on the handler's thread.
 */
package com.media.MoiDomTVBox;

import android.os.Handler;

class ChannelsPostRunnable implements Runnable {
    final ChannelsActivity activity;
    final Handler handler;

    ChannelsPostRunnable(ChannelsActivity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void run() {
        this.handler.post(new ChannelFocusRunnable(this));
    }
}

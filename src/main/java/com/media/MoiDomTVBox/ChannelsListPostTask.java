/*
 * Posts a ChannelsListRefreshRunnable wrapping this task to the stored Handler, moving the
 * follow-up list work onto that handler's thread.
 */
package com.media.MoiDomTVBox;

import android.os.Handler;

class ChannelsListPostTask implements Runnable {
    final ChannelsListView view;
    final Handler handler;

    ChannelsListPostTask(ChannelsListView view, Handler handler) {
        this.view = view;
        this.handler = handler;
    }

    @Override
    public void run() {
        handler.post(new ChannelsListRefreshRunnable(this));
    }
}

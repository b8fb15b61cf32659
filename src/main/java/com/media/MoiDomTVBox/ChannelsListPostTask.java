package com.media.MoiDomTVBox;

import android.os.Handler;

class ChannelsListPostTask implements Runnable {
    final ChannelsListView view;
    final Handler handler;

    ChannelsListPostTask(ChannelsListView channelslistview, Handler handler1) {
        view = channelslistview;
        handler = handler1;
    }

    @Override
    public void run() {
        handler.post(new ChannelsListRefreshRunnable(this));
    }
}

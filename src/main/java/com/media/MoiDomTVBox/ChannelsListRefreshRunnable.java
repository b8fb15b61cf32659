package com.media.MoiDomTVBox;

class ChannelsListRefreshRunnable implements Runnable {
    final ChannelsListPostTask parent;

    ChannelsListRefreshRunnable(ChannelsListPostTask channelslistposttask) {
        super();
        parent = channelslistposttask;
    }

    @Override
    public void run() {
        parent.view.requestFocus();
        ChannelsListView.getChannelsActivity(parent.view).refresh();
    }
}

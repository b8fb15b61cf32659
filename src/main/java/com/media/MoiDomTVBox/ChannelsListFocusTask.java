package com.media.MoiDomTVBox;

class ChannelsListFocusTask implements Runnable {
    final ChannelsListPostRunnable parent;

    ChannelsListFocusTask(ChannelsListPostRunnable channelslistpostrunnable) {
        super();
        parent = channelslistpostrunnable;
    }

    @Override
    public void run() {
        parent.view.requestFocus();
        ChannelsListView.getChannelsActivity(parent.view).refresh();
    }
}

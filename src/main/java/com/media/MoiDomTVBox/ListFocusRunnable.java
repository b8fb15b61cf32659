package com.media.MoiDomTVBox;

/**
 * Moves focus back to a view of the channels activity.
 */
class ListFocusRunnable implements Runnable {
    final ChannelRefreshTask owner;

    ListFocusRunnable(ChannelRefreshTask channelsTask) {
        this.owner = channelsTask;
    }

    @Override
    public void run() {
        ChannelsActivity.getRefreshFocusView(this.owner.activity).requestFocus();
    }
}

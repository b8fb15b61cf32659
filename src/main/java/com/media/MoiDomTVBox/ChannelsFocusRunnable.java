package com.media.MoiDomTVBox;

/**
 * Moves focus back to a view of the channels activity.
 */
class ChannelsFocusRunnable implements Runnable {
    final ChannelsPostTask owner;

    ChannelsFocusRunnable(ChannelsPostTask channelsPostTask) {
        this.owner = channelsPostTask;
    }

    @Override
    public void run() {
        ChannelsActivity.getFocusView(this.owner.owner).requestFocus();
    }
}

/*
 * Runnable that gives the parent task's view focus, then asks the channels activity owning that
 * view to refresh.
 */
package com.media.MoiDomTVBox;

class ChannelsListRefreshRunnable implements Runnable {
    final ChannelsListPostTask parent;

    ChannelsListRefreshRunnable(ChannelsListPostTask parent) {
        super();
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.view.requestFocus();
        ChannelsListView.getChannelsActivity(parent.view).refresh();
    }
}

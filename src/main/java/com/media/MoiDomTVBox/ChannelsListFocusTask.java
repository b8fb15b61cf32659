/*
 * Gives focus to the parent's ChannelsListView, then refreshes the ChannelsActivity that the view
 * belongs to, in that order.
 */
package com.media.MoiDomTVBox;

class ChannelsListFocusTask implements Runnable {
    final ChannelsListPostRunnable parent;

    ChannelsListFocusTask(ChannelsListPostRunnable parent) {
        super();
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.view.requestFocus();
        ChannelsListView.getChannelsActivity(parent.view).refresh();
    }
}

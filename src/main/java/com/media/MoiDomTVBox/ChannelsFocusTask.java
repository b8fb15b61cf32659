/*
 * Runnable that moves input focus to the activity's focus view, reached through the parent
 * ChannelUpdateRunnable's activity field.
 */
package com.media.MoiDomTVBox;

class ChannelsFocusTask implements Runnable {
    final ChannelUpdateRunnable parent;

    ChannelsFocusTask(ChannelUpdateRunnable parent) {
        super();
        this.parent = parent;
    }

    @Override
    public void run() {
        ChannelsActivity.getFocusView(parent.activity).requestFocus();
    }
}

/*
 * Posts a FocusRequestRunnable wrapping this object to the stored Handler, so the follow-up work
 * on the view runs on that handler's thread.
 */
package com.media.MoiDomTVBox;

import android.os.Handler;

class VodGroupsPostRunnable implements Runnable {
    final Handler handler;
    final VODGroupsListView view;

    VodGroupsPostRunnable(VODGroupsListView view, Handler handler) {
        this.view = view;
        this.handler = handler;
    }

    @Override
    public void run() {
        handler.post(new FocusRequestRunnable(this));
    }
}

/*
 * Posts a VodGroupsFocusTask to the stored Handler; that task then focuses this task's view on the
 * handler's thread.
 */
package com.media.MoiDomTVBox;

import android.os.Handler;

class VodGroupsPostTask implements Runnable {
    final Handler handler;
    final VODGroupsListView view;

    VodGroupsPostTask(VODGroupsListView view, Handler handler) {
        this.view = view;
        this.handler = handler;
    }

    @Override
    public void run() {
        handler.post(new VodGroupsFocusTask(this));
    }
}

package com.media.MoiDomTVBox;

import android.os.Handler;

class VodGroupsPostRunnable implements Runnable {
    final Handler handler;
    final VODGroupsListView view;

    VodGroupsPostRunnable(VODGroupsListView vodgroupslistview, Handler handler1) {
        view = vodgroupslistview;
        handler = handler1;
    }

    @Override
    public void run() {
        handler.post(new FocusRequestRunnable(this));
    }
}

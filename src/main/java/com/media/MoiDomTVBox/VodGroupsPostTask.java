package com.media.MoiDomTVBox;

import android.os.Handler;

class VodGroupsPostTask implements Runnable {
    final Handler handler;
    final VODGroupsListView view;

    VodGroupsPostTask(VODGroupsListView vodgroupslistview, Handler handler1) {
        view = vodgroupslistview;
        handler = handler1;
    }

    @Override
    public void run() {
        handler.post(new VodGroupsFocusTask(this));
    }
}

/*
 * Runnable that requests input focus for the VODGroupsListView stored in its parent
 * VodGroupsPostTask.
 */
package com.media.MoiDomTVBox;

class VodGroupsFocusTask implements Runnable {
    final VodGroupsPostTask parent;

    VodGroupsFocusTask(VodGroupsPostTask vodgroupspostrunnable) {
        super();
        parent = vodgroupspostrunnable;
    }

    @Override
    public void run() {
        parent.view.requestFocus();
    }
}

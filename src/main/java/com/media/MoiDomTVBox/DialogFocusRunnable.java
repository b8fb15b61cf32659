package com.media.MoiDomTVBox;

/**
 * When run, requests focus on the group list of the dialog held by the owning DelayedPostTask.
 */
class DialogFocusRunnable implements Runnable {
    final DelayedPostTask owner;

    DialogFocusRunnable(DelayedPostTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        GroupSelectDialog.getGroupList(owner.owner).requestFocus();
    }
}

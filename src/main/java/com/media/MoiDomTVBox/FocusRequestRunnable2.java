package com.media.MoiDomTVBox;

/**
 * Moves focus to the view held by its owner.
 */
class FocusRequestRunnable2 implements Runnable {
    final VodGroupsPostRunnable owner;

    FocusRequestRunnable2(VodGroupsPostRunnable holder) {
        this.owner = holder;
    }

    @Override
    public void run() {
        this.owner.view.requestFocus();
    }
}

package com.media.MoiDomTVBox;

/**
 * Moves focus to the view held by its owner.
 */
class FocusRequestRunnable2 implements Runnable {
    final FocusViewHolder owner;

    FocusRequestRunnable2(FocusViewHolder holder) {
        this.owner = holder;
    }

    @Override
    public void run() {
        this.owner.view.requestFocus();
    }
}

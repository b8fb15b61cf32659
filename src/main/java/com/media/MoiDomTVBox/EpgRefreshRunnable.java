/*
 * Runnable that moves focus to the list view of the given EpgPostTask.
 */
package com.media.MoiDomTVBox;

class EpgRefreshRunnable implements Runnable {
    final EpgPostTask parent;

    EpgRefreshRunnable(EpgPostTask parent) {
        super();
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.listView.requestFocus();
    }
}

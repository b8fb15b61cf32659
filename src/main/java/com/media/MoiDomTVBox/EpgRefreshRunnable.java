package com.media.MoiDomTVBox;

class EpgRefreshRunnable implements Runnable {
    final EpgPostTask parent;

    EpgRefreshRunnable(EpgPostTask epgposttask) {
        super();
        parent = epgposttask;
    }

    @Override
    public void run() {
        parent.listView.requestFocus();
    }
}

package com.media.MoiDomTVBox;

/**
 * Callback for ChannelsActivity whose onAction does nothing when invoked.
 */
class NoOpCallback implements Callback {
    final ChannelsActivity activity;

    NoOpCallback(ChannelsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
    }
}

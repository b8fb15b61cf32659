/*
 * Receives view clicks for ChannelsActivity and does nothing; the stored activity is never read.
 */
package com.media.MoiDomTVBox;

import android.view.View;

class ChannelsNoopClickListener implements View.OnClickListener {
    final ChannelsActivity activity;

    ChannelsNoopClickListener(ChannelsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View currentFocus) {
    }
}

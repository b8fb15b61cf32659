/*
 * View click listener with an empty onClick, so clicks on the view it is attached to run nothing.
 */
package com.media.MoiDomTVBox;

import android.view.View;

class ChannelsEmptyClickListener implements View.OnClickListener {
    final ChannelsActivity activity;

    ChannelsEmptyClickListener(ChannelsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
    }
}

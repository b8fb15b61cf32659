/*
 * Forwards every click on the view it is attached to straight to ChannelsActivity.onActionClicked,
 * whichever view was clicked.
 */
package com.media.MoiDomTVBox;

import android.view.View;

class ChannelsActivityClickListener implements View.OnClickListener {
    final ChannelsActivity activity;

    ChannelsActivityClickListener(ChannelsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onActionClicked();
    }
}

/*
 * Receives switch state changes for ChannelsActivity and ignores them; the stored activity is
 * never read.
 */
package com.media.MoiDomTVBox;

import android.widget.CompoundButton;

class ChannelsSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final ChannelsActivity activity;

    ChannelsSwitchListener(ChannelsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    }
}

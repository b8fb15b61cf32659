/*
 * Receives check-state changes for a toggle in ChannelsActivity and ignores them; the stored
 * activity is never read.
 */
package com.media.MoiDomTVBox;

import android.widget.CompoundButton;

class ChannelsCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    final ChannelsActivity activity;

    ChannelsCheckChangeListener(ChannelsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    }
}

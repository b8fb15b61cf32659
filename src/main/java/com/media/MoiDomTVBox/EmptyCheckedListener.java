package com.media.MoiDomTVBox;

import android.widget.CompoundButton;

/**
 * Check-change listener for ChannelsActivity whose callback does nothing, so toggling the button
 * changes only the button's own state.
 */
class EmptyCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final ChannelsActivity activity;

    EmptyCheckedListener(ChannelsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    }
}

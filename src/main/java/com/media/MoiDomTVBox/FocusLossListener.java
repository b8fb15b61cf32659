package com.media.MoiDomTVBox;

import android.view.View;

/**
 * Calls ChannelsActivity.onFocusLost for the held activity whenever the watched view loses focus;
 * gaining focus is ignored.
 */
class FocusLossListener implements View.OnFocusChangeListener {
    final ChannelsActivity activity;

    FocusLossListener(ChannelsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View arg0, boolean hasFocus) {
        if (!hasFocus) {        	
            ChannelsActivity.onFocusLost(activity);
        }
    }
}

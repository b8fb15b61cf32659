/*
 * Routes messages posted to the channels screen back to ChannelsActivity while holding it only
 * weakly. What 1 refreshes content; what 2 updates state, reading arg1 equal to 1 as true.
 */
package com.media.MoiDomTVBox;

import android.os.Message;

/**
 * Message handler for {@link ChannelsActivity}.
 */
class ChannelsHandler extends com.media.MoiDomTVBox.utils.WeakHandler<ChannelsActivity> {

    public ChannelsHandler(ChannelsActivity activity) {
        super(activity);
    }

    @Override
    public void handleMessage(Message message) {
        ChannelsActivity activity = getOwner();
        // Returns early if the activity has been collected or the message is null; unknown codes
        // fall to the default and are ignored.
        if (activity == null || message == null) {
            return;
        }
        switch (message.what) {
            case 1:
                ChannelsActivity.refreshContent(activity);
                break;
            case 2:
                ChannelsActivity.updateState(activity, message.arg1 == 1);
                break;
            default:
                break;
        }
    }
}

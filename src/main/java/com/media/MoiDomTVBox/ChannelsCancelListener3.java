/*
 * Reacts to a dialog being cancelled on the channels screen by restoring state through
 * ChannelsActivity's static accessors. It acts only while the activity's cancel state reports
 * busy, and it picks its action by mapping the group mode through EnumOrdinalMaps.
 */
package com.media.MoiDomTVBox;

import android.content.DialogInterface;

import com.media.MoiDomTVBox.service.ChannelList;

class ChannelsCancelListener3 implements DialogInterface.OnCancelListener {
    final ChannelsActivity activity;

    ChannelsCancelListener3(ChannelsActivity channelsActivity) {
        this.activity = channelsActivity;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        if (ChannelsActivity.getCancelState(this.activity).isBusy()) {
            // Case 1 reselects the position of the selected group and is skipped when no group is
            // selected. Case 2 refreshes the channel view. Any other mapped value does nothing.
            switch (EnumOrdinalMaps.uiEventOrdinals[ChannelsActivity.getCancelState(this.activity).getGroupMode().ordinal()]) {
                case 1:
                    ChannelList view = ChannelsActivity.getCancelState(this.activity).getSelectedGroup();
                    if (view != null) {
                        ChannelsActivity.selectPosition(this.activity, view.getPosition());
                    }
                    return;
                case 2:
                    this.activity.updateChannelView();
                default:
                    return;
            }
        }
    }
}

/*
 * Turns a choice in a channel's context menu into one ChannelsActivity action on the channel fixed
 * at construction.
 */
package com.media.MoiDomTVBox;

import com.media.MoiDomTVBox.service.Channel;

class ChannelActionListener implements SelectionListener {
    final ChannelsActivity activity;
    final Channel channel;

    ChannelActionListener(ChannelsActivity activity, Channel channel) {
        this.activity = activity;
        this.channel = channel;
    }

    @Override
    public void onSelected(ChannelListAdapter adapter, int position, int id) {
        // The row position is resolved through the activity's channel menu to the item's own
        // index, so the cases follow menu items rather than list order, and any index outside 1 to
        // 4 does nothing.
        switch (ChannelsActivity.getChannelMenu(this.activity).getMenuItem(position).getIndex()) {
            case 1:
                ChannelsActivity.selectChannel(this.activity, this.channel);
                return;
            case 2:
                ChannelsActivity.markChannel(this.activity, this.channel);
                return;
            case 3:
                ChannelsActivity.unmarkChannel(this.activity, this.channel);
                return;
            case 4:
                ChannelsActivity.showChannelDetails(this.activity, this.channel);
            default:
        }
    }
}

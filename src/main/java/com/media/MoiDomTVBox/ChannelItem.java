/*
 * Wraps a Channel together with a timestamp and exposes the channel's fields through its own
 * getters. Several getters read a Channel field with a different name, so each getter's source is
 * noted below.
 */
package com.media.MoiDomTVBox;

import com.media.MoiDomTVBox.service.Channel;

public class ChannelItem {

    private Channel channel;
    private long timestamp;

    public ChannelItem(Channel channel, long timestamp) {
        this.channel = channel;
        this.timestamp = timestamp;
    }

    public String getTitle() {
        return channel.getTitle();
    }

    public String getIconPath() {
        return channel.getIconPath();
    }

    public int getNumber() {
    return channel.getNumber();
    }

    /**
     * The id returned is the channel's program id.
     */
    public long getId() {
        return channel.getProgramId();
    }

    /**
     * Exact opposite of isLocked; both read the channel's hidden flag.
     */
    public boolean isNotLocked() {
        return !channel.isHidden();
    }

    public int getColor() {
        return channel.getColor();
    }

    public String getIconUrl() {
        return channel.getIconUrl();
    }

    public boolean isLocked() {
        return channel.isHidden();
    }

    /**
     * The expiry value comes from the channel's sort order.
     */
    public long getExpiry() {
        return channel.getSortOrder();
    }

    /**
     * The timestamp is the value given to the constructor, not a channel field.
     */
    public long getTimestamp() {
        return timestamp;
    }

    public boolean isFavorite() {
        return channel.isFavorite();
    }
}

/*
 * Callback interface with one method, which receives a ChannelPlaylist when an event arrives.
 */
package com.media.MoiDomTVBox;

import com.media.MoiDomTVBox.service.ChannelPlaylist;

public interface ServiceListener
{

    public abstract void onEventReceived(ChannelPlaylist service);
}

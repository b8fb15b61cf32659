/*
 * Reports which position of a ChannelListAdapter was chosen, along with an int code.
 */
package com.media.MoiDomTVBox;

public interface SelectionListener {
    void onSelected(ChannelListAdapter adapter, int position, int code);
}

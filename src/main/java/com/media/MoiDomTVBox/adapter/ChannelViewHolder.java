/*
 * Holds one channel row's child views; ChannelListAdapter.getView fills it via findViewById,
 * stores it as the row's tag, and reuses it for recycled rows.
 */
package com.media.MoiDomTVBox.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

public class ChannelViewHolder {
    public View containerView;
    public View favoriteView;
    public TextView channelName;
    public TextView descriptionText;
    public TextView separatorText;
    public ImageView iconView;
    public ProgressBar timeProgress;
}

/*
 * Public fields with no behaviour, bundling the title, subtitle, description and icon views of one
 * channel row with its EPG and remove buttons, so they are looked up once.
 */
package com.media.MoiDomTVBox.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.media.MoiDomTVBox.EpgButton;
import com.media.MoiDomTVBox.RemoveButton;

public class ChannelRowHolder {
    public View container;
    public TextView titleText;
    public TextView subtitleText;
    public TextView descriptionText;
    public ImageView iconView;

    public EpgButton epgButton;
    public RemoveButton removeButton;
}

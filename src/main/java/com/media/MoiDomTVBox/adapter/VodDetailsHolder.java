/*
 * Holds the poster image, details button, and title, subtitle, duration and date text views, but
 * no root view.
 */
package com.media.MoiDomTVBox.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.media.MoiDomTVBox.VODDetailsButton;

public class VodDetailsHolder {
    public ImageView posterView;
    public VODDetailsButton detailsButton;

    public TextView titleView;
    public TextView subtitleView;
    public TextView durationView;
    public TextView dateView;

}

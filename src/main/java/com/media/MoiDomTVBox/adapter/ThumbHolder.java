/*
 * Holds a row's root view, cover image, and title and genre text views.
 */
package com.media.MoiDomTVBox.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class ThumbHolder {
    public View rowView;
    public ImageView coverView;
    public TextView titleView;
    public TextView genreView;

}

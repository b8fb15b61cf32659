/*
 * Holds a row's root view with its title and subtitle text views.
 */
package com.media.MoiDomTVBox.adapter;

import android.view.View;
import android.widget.TextView;

public class TitleRowHolder {
    public View rowView;
    public TextView titleView;
    public TextView subtitleView;

}

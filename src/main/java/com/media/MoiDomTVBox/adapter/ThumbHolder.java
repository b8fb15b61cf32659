package com.media.MoiDomTVBox.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class ThumbHolder {
    public View rowView;
    public ImageView iconView;
    public TextView nameView;
    public TextView infoView;

}

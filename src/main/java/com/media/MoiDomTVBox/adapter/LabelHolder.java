/*
 * Keeps a row's root view and its label text view as public fields.
 */
package com.media.MoiDomTVBox.adapter;

import android.view.View;
import android.widget.TextView;

public class LabelHolder {
    public View rootView;
    public TextView labelView;
}

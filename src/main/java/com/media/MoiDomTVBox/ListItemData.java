package com.media.MoiDomTVBox;

import android.graphics.Bitmap;

/**
 * Read-only view of a list entry: its title, thumbnail and poster bitmaps, position and duration.
 */
public abstract interface ListItemData {

    public abstract String getTitle();

    public abstract Bitmap getThumbnail();

    public abstract Bitmap getPoster();

    public abstract int getPosition();

    public abstract int getDuration();

}

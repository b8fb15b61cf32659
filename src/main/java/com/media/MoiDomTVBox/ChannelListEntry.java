/*
 * Mutable holder for one list row: an index, a title, a drawable, a bitmap, and checked and
 * selected flags. Every constructor passes through the three-argument one, so a part that is not
 * given is null and the index falls back to -1.
 */
package com.media.MoiDomTVBox;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public class ChannelListEntry
{

    public ChannelListEntry()
    {
        // An index of -1 marks an entry with no position.
        this(-1, null, null);
    }

    public ChannelListEntry(int index, Drawable drawable)
    {
        this(index, null, drawable);
    }

    public ChannelListEntry(int index, String title)
    {
        this(index, title, null);
    }

    public ChannelListEntry(int index, String title, Drawable drawable)
    {
        this.title = title;
        this.drawable = drawable;
        this.index = index;
    }

    public ChannelListEntry(Drawable drawable)
    {
        this(-1, null, drawable);
    }

    public Drawable getDrawable()
    {
        return drawable;
    }

    public void setIndex(int index)
    {
        this.index = index;
    }

    /**
     * The bitmap is kept apart from the drawable, and setting one leaves the other unchanged.
     */
    public void setBitmap(Bitmap bitmap)
    {
        this.bitmap = bitmap;
    }

    public void setDrawable(Drawable drawable)
    {
        this.drawable = drawable;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    /**
     * The checked and selected flags are independent, and both stay false until set.
     */
    public void setChecked(boolean checked)
    {
        this.checked = checked;
    }

    public int getIndex()
    {
        return index;
    }

    public void setSelected(boolean selected)
    {
        this.selected = selected;
    }

    public boolean isSelected()
    {
        return selected;
    }

    public Bitmap getBitmap()
    {
        return bitmap;
    }

    public String getTitle()
    {
        return title;
    }

    public boolean isChecked()
    {
        return checked;
    }

    /**
     * This -1 is always overwritten, because every constructor ends in the three-argument one,
     * which assigns index.
     */
    private int index = -1;
    private String title;
    private Drawable drawable;
    private Bitmap bitmap;
    private boolean checked;
    private boolean selected;
}

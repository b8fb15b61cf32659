/*
 * An image view showing the delete icon from the shared DrawableCache and holding an EpgEntry that
 * its owner sets and reads back. resetIcon restores the delete icon after the image has been
 * replaced.
 */
package com.media.MoiDomTVBox;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class RemoveButton extends ImageView {
    private EpgEntry item = null;

    public RemoveButton(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setImageDrawable(DrawableCache.getInstance().getDeleteIcon());
        // The padding is in raw pixels, not dp: 12 on the left and right and 3 on the top and
        // bottom.
        setPadding(3 * 4, 3, 3 * 4, 3);
        this.item = null;
    }

    public EpgEntry getItem() {
        return item;
    }

    public void setItem(EpgEntry epgEntry) {
        this.item = epgEntry;
    }

    public void resetIcon() {
        setImageDrawable(DrawableCache.getInstance().getDeleteIcon());
    }
}

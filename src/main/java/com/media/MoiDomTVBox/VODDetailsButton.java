/*
 * An image view that holds one video's ApiResponse and shows the expander icon from the shared
 * DrawableCache. resetIcon brings that icon back, and clearIcon removes the image while keeping
 * the stored video.
 */
package com.media.MoiDomTVBox;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.media.MoiDomTVBox.service.ApiResponse;

public class VODDetailsButton extends ImageView {
    private ApiResponse video = null;

    public VODDetailsButton(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setImageDrawable(DrawableCache.getInstance().getExpanderIcon());
        // The padding is in raw pixels: 12 on the left, 20 on the right and 8 on the top and
        // bottom.
        setPadding(12, 8, 20, 8);
        this.video = null;
    }

    public void resetIcon() {
        setImageDrawable(DrawableCache.getInstance().getExpanderIcon());
    }

    public void setVideo(ApiResponse apiResponse) {
        this.video = apiResponse;
    }

    public ApiResponse getVideo() {
        return video;
    }

    public void clearIcon() {
        setImageDrawable(null);
    }
}

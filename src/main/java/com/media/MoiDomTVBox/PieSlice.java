/*
 * Wraps a menu item with the angular bounds of its slice, computes trigonometry of those bounds on
 * demand and forwards the item's own data. The item's position picks one of two alternating fill
 * colours.
 */
package com.media.MoiDomTVBox;

import android.graphics.Bitmap;
import android.graphics.Color;

// One slice of PieMenu; it stands for its item towards the listener.
class PieSlice implements ListItemData {
    private final ListItemData item;
    private final double startRadians;
    private final double endRadians;
    private final float startAngle;

    PieSlice(ListItemData item, double startRadians, double endRadians, float startAngle, float endAngle) {
        this.item = item;
        this.startRadians = startRadians;
        this.endRadians = endRadians;
        this.startAngle = startAngle;
    }

    /**
     * Sine and cosine are computed from the stored radians on every call; nothing is cached.
     */
    double getSinStart() {
        return Math.sin(startRadians);
    }

    double getSinEnd() {
        return Math.sin(endRadians);
    }

    double getCosStart() {
        return Math.cos(startRadians);
    }

    double getCosEnd() {
        return Math.cos(endRadians);
    }

    float getStartAngle() {
        return startAngle;
    }

    // PieMenu subtracts half a slice from this to centre the icon.
    double getMiddleAngle() {
        // Returns the start bound unchanged; no midpoint is computed here.
        return startRadians;
    }

    /**
     * The icon is the item's thumbnail and the selected icon is its poster.
     */
    Bitmap getIcon() {
        return item.getThumbnail();
    }

    Bitmap getSelectedIcon() {
        return item.getPoster();
    }

    int getFillColor() {
        // Even positions fill dark grey and odd ones grey, e.g. 0 gives DKGRAY and 3 gives GRAY; a
        // negative odd position leaves remainder -1, so it also gives GRAY.
        return item.getPosition() % 2 == 0 ? Color.DKGRAY : Color.GRAY;
    }

    int getTextColor() {
        return Color.LTGRAY;
    }

    @Override
    public String getTitle() {
        return item.getTitle();
    }

    @Override
    public Bitmap getThumbnail() {
        return item.getThumbnail();
    }

    @Override
    public Bitmap getPoster() {
        return item.getPoster();
    }

    @Override
    public int getPosition() {
        return item.getPosition();
    }

    @Override
    public int getDuration() {
        return item.getDuration();
    }
}

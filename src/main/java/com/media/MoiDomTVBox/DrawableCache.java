/*
 * Holds one shared set of icons: loadDrawables fills each empty static slot from the context's
 * resources, and the getters return whatever has been loaded. Because the slots are static, every
 * instance sees the same drawables. A getter called before loadDrawables returns null. A slot that
 * is already filled is never reloaded, so a later call with another context keeps the first
 * drawables.
 */
package com.media.MoiDomTVBox;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class DrawableCache {

    private static DrawableCache instance = null;

    /**
     * Static and shared by all instances; null until loadDrawables runs.
     */
    private static Drawable epgIcon = null;
    private static Drawable epgIconNoArchive = null;
    private static Drawable starOff = null;
    private static Drawable starOn = null;
    private static Drawable expanderPressed = null;
    private static Drawable expanderButton = null;
    private static Drawable deleteIcon = null;
    private static Drawable expanderIcon = null;

    /**
     * Creates the instance on the first call and returns that same instance on every call after
     * it.
     */
    public static DrawableCache getInstance() {
        if (instance == null)
            instance = new DrawableCache();

        return instance;
    }

    public Drawable getStarOff() {
        return starOff;
    }

    /**
     * Each slot is loaded only while it is still null, so later calls do no work and never replace
     * a drawable. The two star icons come from the platform's resources and the rest from the
     * app's own.
     */
    public void loadDrawables(Context ctx) {
        if (epgIcon == null)
            epgIcon = ctx.getResources().getDrawable(R.drawable.epg_icon);
        if (epgIconNoArchive == null)
            epgIconNoArchive = ctx.getResources().getDrawable(R.drawable.epg_icon_no_archive);
        if (starOff == null)
            starOff = ctx.getResources().getDrawable(android.R.drawable.btn_star_big_off);
        if (starOn == null)
            starOn = ctx.getResources().getDrawable(android.R.drawable.btn_star_big_on);
        if (expanderPressed == null)
            expanderPressed = ctx.getResources().getDrawable(R.drawable.expander_btn_pressed);
        if (expanderButton == null)
            expanderButton = ctx.getResources().getDrawable(R.drawable.expander_btn);
        if (deleteIcon == null)
            deleteIcon = ctx.getResources().getDrawable(R.drawable.delete);
        if (expanderIcon == null)
            expanderIcon = ctx.getResources().getDrawable(R.drawable.expander);
    }

    public Drawable getExpanderIcon() {
        return expanderIcon;
    }

    public Drawable getStarOn() {
        return starOn;
    }

    public Drawable getEpgIconNoArchive() {
        return epgIconNoArchive;
    }

    public Drawable getDeleteIcon() {
        return deleteIcon;
    }

    public Drawable getExpanderPressed() {
        return expanderPressed;
    }

    public Drawable getExpanderButton() {
        return expanderButton;
    }

    public Drawable getEpgIcon() {
        return epgIcon;
    }

}

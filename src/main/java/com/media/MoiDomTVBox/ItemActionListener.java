package com.media.MoiDomTVBox;

/**
 * Callback fired with a selected list item and an int argument.
 */
public abstract interface ItemActionListener {
    public abstract void onItemSelected(ListItemData paramListItemData, int paramInt);
}

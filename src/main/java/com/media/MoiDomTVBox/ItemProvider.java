/*
 * Supplies list entries by position, with count giving how many exist.
 */
package com.media.MoiDomTVBox;

public interface ItemProvider {
    int count();
    ListItemData getItem(int position);
}

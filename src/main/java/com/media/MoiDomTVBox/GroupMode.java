package com.media.MoiDomTVBox;

/**
 * Mode the group dialog reports; a row click sets eGroups.
 */
public enum GroupMode {
    eGroups, eShowMainMenu
}

package com.media.MoiDomTVBox;

/**
 * Sections of the main menu; SettingsDialog starts with eTV selected.
 */
public enum MainMenuSection {
    eTV, eVOD, eSettings, eExit, eInformation
}

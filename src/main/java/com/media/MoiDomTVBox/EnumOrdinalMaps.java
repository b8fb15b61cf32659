/*
 * Builds three lookup tables that turn enum constants into small case numbers starting at 1, one
 * table each for ActionType, MainMenuSection and GroupMode. Each table is sized from its enum's
 * values() and indexed by ordinal(), so any constant not listed here keeps 0. Each store has its
 * own try that catches NoSuchFieldError, so a constant absent at run time skips only that entry
 * and the rest still load. Code that switches on these enums can index a table with ordinal() and
 * branch on the number stored there.
 */
package com.media.MoiDomTVBox;

class EnumOrdinalMaps
{

    /**
     * Indexed by GroupMode ordinal: eGroups maps to 1, eShowMainMenu to 2, and any other constant
     * to 0.
     */
    static final int uiEventOrdinals[];
    /**
     * Indexed by MainMenuSection ordinal: eTV through eInformation map to 1 to 5 in the order
     * assigned below.
     */
    static final int menuActionOrdinals[];
    /**
     * Indexed by ActionType ordinal, with values 1 to 15. For example, if URL has ordinal 0, slot
     * 0 holds 1.
     */
    static final int urlTypeOrdinals[];

    static
    {
        // Sizing from values() means every ordinal is in range, so a constant added to ActionType
        // cannot overflow the table and simply reads 0.
        urlTypeOrdinals = new int[ActionType.values().length];
        try
        {
            urlTypeOrdinals[ActionType.URL.ordinal()] = 1;
        }
        catch(NoSuchFieldError e) { }
        try
        {
            urlTypeOrdinals[ActionType.URL_PROTECTED.ordinal()] = 2;
        }
        catch(NoSuchFieldError e) { }
        try
        {
            urlTypeOrdinals[ActionType.URL_ARCHIVE.ordinal()] = 3;
        }
        catch(NoSuchFieldError e) { }
        try
        {
            urlTypeOrdinals[ActionType.URL_PROTECTED_ARCHIVE.ordinal()] = 4;
        }
        catch(NoSuchFieldError e) { }
        try
        {
            urlTypeOrdinals[ActionType.VOD_FILM_URL.ordinal()] = 5;
        }
        catch(NoSuchFieldError e) { }
        try
        {
            urlTypeOrdinals[ActionType.LOGIN.ordinal()] = 6;
        }
        catch(NoSuchFieldError e) { }
        try
        {
            urlTypeOrdinals[ActionType.LOGOUT.ordinal()] = 7;
        }
        catch(NoSuchFieldError e) { }
        try
        {
            urlTypeOrdinals[ActionType.EPG_CURRENT.ordinal()] = 8;
        }
        catch(NoSuchFieldError e) { }
        try
        {
            urlTypeOrdinals[ActionType.CHANNEL_LIST.ordinal()] = 9;
        }
        catch(NoSuchFieldError e) { }
        try
        {
            urlTypeOrdinals[ActionType.CHANNEL_LIST_FIRST_TIME.ordinal()] = 10;
        }
        catch(NoSuchFieldError e) { }
        try
        {
            urlTypeOrdinals[ActionType.EPG.ordinal()] = 11;
        }
        catch(NoSuchFieldError e) { }
        try
        {
            urlTypeOrdinals[ActionType.EPG_NO_DATABASE.ordinal()] = 12;
        }
        catch(NoSuchFieldError e) { }
        try
        {
            urlTypeOrdinals[ActionType.EPG_SEARCH.ordinal()] = 13;
        }
        catch(NoSuchFieldError e) { }
        try
        {
            urlTypeOrdinals[ActionType.VOD_GENRES.ordinal()] = 14;
        }
        catch(NoSuchFieldError e) { }
        try
        {
            urlTypeOrdinals[ActionType.VOD_LIST.ordinal()] = 15;
        }
        catch(NoSuchFieldError e) { }
        // The same sizing rule applies here: constants not listed map to 0.
        menuActionOrdinals = new int[MainMenuSection.values().length];
        try
        {
            menuActionOrdinals[MainMenuSection.eTV.ordinal()] = 1;
        }
        catch(NoSuchFieldError e) { }
        try
        {
            menuActionOrdinals[MainMenuSection.eVOD.ordinal()] = 2;
        }
        catch(NoSuchFieldError e) { }
        try
        {
            menuActionOrdinals[MainMenuSection.eSettings.ordinal()] = 3;
        }
        catch(NoSuchFieldError e) { }
        try
        {
            menuActionOrdinals[MainMenuSection.eExit.ordinal()] = 4;
        }
        catch(NoSuchFieldError e) { }
        try
        {
            menuActionOrdinals[MainMenuSection.eInformation.ordinal()] = 5;
        }
        catch(NoSuchFieldError e) { }

        // Only two of GroupMode's constants get numbers, and the rest read 0.
        uiEventOrdinals = new int[GroupMode.values().length];
        try
        {
            uiEventOrdinals[GroupMode.eGroups.ordinal()] = 1;
        }
        catch(NoSuchFieldError e) { }
        try
        {
            uiEventOrdinals[GroupMode.eShowMainMenu.ordinal()] = 2;
        }
        catch(NoSuchFieldError e) { }
    }
}

/*
 * Maps each ActionType ordinal to a small key for switching: LOGIN to 1, FAVORITES_GET to 2,
 * LOGOUT to 3, and every other ordinal stays 0.
 */
package com.media.MoiDomTVBox;

class ActionOrdinalMap
{

    static final int ordinalMap[];

    static
    {
        ordinalMap = new int[ActionType.values().length];
        // Each assignment has its own try, so a missing enum constant leaves only that slot at 0.
        try
        {
            ordinalMap[ActionType.LOGIN.ordinal()] = 1;
        }
        catch (NoSuchFieldError nosuchfielderror) { }
        try
        {
            ordinalMap[ActionType.FAVORITES_GET.ordinal()] = 2;
        }
        catch (NoSuchFieldError nosuchfielderror1) { }
        try
        {
            ordinalMap[ActionType.LOGOUT.ordinal()] = 3;
        }
        catch (NoSuchFieldError nosuchfielderror2) { }
    }
}

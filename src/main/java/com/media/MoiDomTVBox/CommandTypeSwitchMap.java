package com.media.MoiDomTVBox;

// maps ActionType ordinals to switch case numbers
class CommandTypeSwitchMap {
    static final int[] ordinals = new int[ActionType.values().length];

    static {
        try {
            ordinals[ActionType.SETTINGS_SET_PARENT_CODE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
    }
}

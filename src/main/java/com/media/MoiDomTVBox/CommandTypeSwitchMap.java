package com.media.MoiDomTVBox;

// maps CommandType ordinals to switch case numbers
class CommandTypeSwitchMap {
    static final int[] ordinals = new int[CommandType.values().length];

    static {
        try {
            ordinals[CommandType.SETTINGS_SET_PARENT_CODE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
    }
}

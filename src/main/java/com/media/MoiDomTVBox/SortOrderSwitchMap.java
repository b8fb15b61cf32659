package com.media.MoiDomTVBox;

/**
 * Lookup table from FilterMode ordinals to case numbers 1 through 9, one per ordering mode, so a
 * switch over a FilterMode runs on these fixed integers rather than on the ordinals. The static
 * block fills the entries once. Each assignment sits in its own try, so a constant absent at run
 * time is skipped, and its slot stays 0, which matches no case.
 */
class SortOrderSwitchMap {
    /**
     * Sized from FilterMode.values(), so every ordinal has a slot even if there are more constants
     * than are mapped below.
     */
    static final int[] ordinalMap = new int[FilterMode
            .values().length];

    static {
        try {
            // The stored value depends only on the constant, not on its position: wherever
            // NO_ORDER sits, its slot holds 1.
            ordinalMap[FilterMode.NO_ORDER
                    .ordinal()] = 1;
        } catch (NoSuchFieldError localNoSuchFieldError) {
        }
        try {
            ordinalMap[FilterMode.ORDER_BY_CHANNEL_ID_ASC
                    .ordinal()] = 2;
        } catch (NoSuchFieldError localNoSuchFieldError1) {
        }
        try {
            ordinalMap[FilterMode.ORDER_BY_CHANNEL_ID_DESC
                    .ordinal()] = 3;
        } catch (NoSuchFieldError localNoSuchFieldError2) {
        }
        try {
            ordinalMap[FilterMode.ORDER_BY_BEGIN_ASC
                    .ordinal()] = 4;
        } catch (NoSuchFieldError localNoSuchFieldError3) {
        }
        try {
            ordinalMap[FilterMode.ORDER_BY_BEGIN_DESC
                    .ordinal()] = 5;
        } catch (NoSuchFieldError localNoSuchFieldError4) {
        }
        try {
            ordinalMap[FilterMode.ORDER_BY_TITLE_ASC
                    .ordinal()] = 6;
        } catch (NoSuchFieldError localNoSuchFieldError5) {
        }
        try {
            ordinalMap[FilterMode.ORDER_BY_TITLE_DESC
                    .ordinal()] = 7;
        } catch (NoSuchFieldError localNoSuchFieldError6) {
        }
        try {
            ordinalMap[FilterMode.ORDER_BY_CHANNEL_NAME_ASC
                    .ordinal()] = 8;
        } catch (NoSuchFieldError localNoSuchFieldError7) {
        }
        try {
            ordinalMap[FilterMode.ORDER_BY_CHANNEL_NAME_DESC
                    .ordinal()] = 9;
        } catch (NoSuchFieldError localNoSuchFieldError8) {
        }
    }
}

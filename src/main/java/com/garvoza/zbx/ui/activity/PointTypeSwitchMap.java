/*
 * Builds a lookup from each PointTypeEnum ordinal to a case number from 1 to 3, letting code
 * switch on a point type by plain int.
 */
package com.garvoza.zbx.ui.activity;

import com.garvoza.zbx.enums.PointTypeEnum;

/**
 * Maps PointTypeEnum constants to switch case indices.
 */
class PointTypeSwitchMap {
    static final int[] pointTypeOrdinals;
    static {
        // Slots default to 0; a constant absent at run time raises NoSuchFieldError, which is
        // swallowed so the remaining slots are still set.
        pointTypeOrdinals = new int[PointTypeEnum.values().length];
        try {
            pointTypeOrdinals[PointTypeEnum.AI_COIN.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            pointTypeOrdinals[PointTypeEnum.CASH.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            pointTypeOrdinals[PointTypeEnum.REAL.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
    }
}

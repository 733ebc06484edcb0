/*
 * Reads a corner value as a bit set in which 2 marks hot and 4 marks recommend. Static methods
 * test, set or clear one flag and leave the other bits as they are. Each method first passes the
 * value to NumericUtil.isNullOr0 and returns a fixed result when that check holds.
 */
package com.garvoza.zbx.model.recharge;

import com.garvoza.zbx.util.NumericUtil;

public class PayCornerUtil {
    private static final long M_HOT = 2;
    private static final long M_RECOMMEND = 4;

    private PayCornerUtil() {
    }

    public static long clearHot(long corner) {
        // XOR with -1 flips every bit, so the mask keeps all bits except the hot one; for example
        // 6 becomes 4.
        return NumericUtil.isNullOr0(Long.valueOf(corner)) ? 0 : (M_HOT ^ -1) & corner;
    }

    public static long clearRecommend(long corner) {
        return NumericUtil.isNullOr0(Long.valueOf(corner)) ? 0 : (M_RECOMMEND ^ -1) & corner;
    }

    public static boolean isHot(long corner) {
        return (NumericUtil.isNullOr0(Long.valueOf(corner)) || (M_HOT & corner) <= 0) ? false : true;
    }

    public static boolean isRecommend(long corner) {
        return (NumericUtil.isNullOr0(Long.valueOf(corner)) || (M_RECOMMEND & corner) <= 0) ? false : true;
    }

    public static long setHot(long corner) {
        return !NumericUtil.isNullOr0(Long.valueOf(corner)) ? M_HOT | corner : M_HOT;
    }

    public static long setRecommend(long corner) {
        return !NumericUtil.isNullOr0(Long.valueOf(corner)) ? M_RECOMMEND | corner : M_RECOMMEND;
    }
}

/*
 * Byte codes for kinds of point-shop goods; getByType scans the constants and returns null for an
 * unknown code. No getter exposes the code.
 */
package com.garvoza.zbx.enums;

/**
 * 积分商品类型
 */

public enum PointTypeEnum {

    AI_COIN((byte)1),

    CASH((byte)2),

    REAL((byte)3);

    private byte type;

    PointTypeEnum(byte type){
        this.type=type;
    }

    public static PointTypeEnum getByType(byte type) {
        for (PointTypeEnum pe : values()) {
            if (type == pe.type) {
                return pe;
            }
        }
        return null;
    }
}

/*
 * Byte codes for service-side presence, with a lookup from code to constant.
 */
package com.garvoza.zbx.enums;

/**
 * 服务方在线状态，与VideoStateEnum同值
 */

public enum AuthUserStateEnum {

    WAITING((byte)1),

    OFF_LINE((byte)-1),

    ON_WORK((byte)-2);

    private byte type;

    AuthUserStateEnum(byte type){
        this.type=type;
    }

    /**
     * Takes a byte and returns null for an unknown code; the no-argument overload returns the code
     * instead.
     */
    public static AuthUserStateEnum getType(byte type) {
        for (AuthUserStateEnum ae : values()) {
            if (type == ae.type) {
                return ae;
            }
        }
        return null;
    }

    public byte getType() {
        return type;
    }
}

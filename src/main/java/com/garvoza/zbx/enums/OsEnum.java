/*
 * Client OS code; Android is the only constant, with byte code 1.
 */
package com.garvoza.zbx.enums;

/**
 * 客户端系统
 */

public enum OsEnum {

    ANDROID((byte)1);

    private byte type;

    OsEnum(byte type){
        this.type=type;
    }

    public byte getType() {
        return type;
    }
}

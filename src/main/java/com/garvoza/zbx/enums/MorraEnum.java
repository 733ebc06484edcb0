/*
 * Rock-paper-scissors gestures coded 1 to 3 as bytes; getMorraEnumById maps a code back and
 * returns null for anything else, so callers must handle null.
 */
package com.garvoza.zbx.enums;

/**
 * 猜拳手势
 */

public enum MorraEnum {

    SCISSORS((byte)1),

    STONE((byte)2),

    PAPER((byte)3);

    private byte id;

    MorraEnum(byte id){
        this.id=id;
    }

    public static MorraEnum getMorraEnumById(byte id) {
        for (MorraEnum me : values()) {
            if (id == me.id) {
                return me;
            }
        }
        return null;
    }

    public byte getId() {
        return id;
    }
}

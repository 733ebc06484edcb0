/*
 * Serializable balance change entry holding its timestamp, point amount, tip text and type byte.
 */
package com.garvoza.zbx.model;

import java.io.Serializable;

/**
 * 余额变更记录.
 */
public class PointRecordModel implements Serializable {
    /**
     * Explicit stream id; changing it makes earlier serialized records unreadable.
     */
    private static final long serialVersionUID = -8061899886923997829L;
    private long ctime; // 时间戳
    private long point;
    private String tip; // 提示
    /**
     * A signed byte, so it holds values from -128 to 127.
     */
    private byte type;

    public long getCtime() {
        return ctime;
    }

    public long getPoint() {
        return point;
    }

    public String getTip() {
        return tip;
    }

    public byte getType() {
        return type;
    }

    public void setCtime(long ctime) {
        this.ctime = ctime;
    }

    public void setPoint(long point) {
        this.point = point;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public void setType(byte type) {
        this.type = type;
    }
}

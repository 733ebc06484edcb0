/*
 * Serializable result of a finished video session: the paying user's id, the serving user's id,
 * nick and face, coins charged, duration, a record id and a socket type byte.
 */
package com.garvoza.zbx.model;

import java.io.Serializable;

public class EndVideoResult implements Serializable {
    /**
     * Declared explicitly so the stream id does not come from a computed default; changing it
     * makes earlier serialized instances unreadable.
     */
    private static final long serialVersionUID = -77169435654435746L;
    private long consumedUserId;
    /**
     * Written as 0, the same as Java's default for long, so a result never given a cost reads as
     * 0.
     */
    private long costCoin=0;
    private String serveFace;
    private String serveNick;
    private long serveUserId;
    /**
     * A signed byte, so it holds values from -128 to 127.
     */
    private byte socketType;
    /**
     * Stays 0 until setVideoRecordId is called.
     */
    private long videoRecordId=0;
    private long videoTime;

    public long getConsumedUserId() {
        return consumedUserId;
    }

    public long getCostCoin() {
        return costCoin;
    }

    public String getServeFace() {
        return serveFace;
    }

    public String getServeNick() {
        return serveNick;
    }

    public long getServeUserId() {
        return serveUserId;
    }

    public byte getSocketType() {
        return socketType;
    }

    public long getVideoRecordId() {
        return videoRecordId;
    }

    public long getVideoTime() {
        return videoTime;
    }

    public void setConsumedUserId(long consumedUserId) {
        this.consumedUserId = consumedUserId;
    }

    public void setCostCoin(long costCoin) {
        this.costCoin = costCoin;
    }

    public void setServeFace(String serveFace) {
        this.serveFace = serveFace;
    }

    public void setServeNick(String serveNick) {
        this.serveNick = serveNick;
    }

    public void setServeUserId(long serveUserId) {
        this.serveUserId = serveUserId;
    }

    public void setSocketType(byte socketType) {
        this.socketType = socketType;
    }

    public void setVideoRecordId(long videoRecordId) {
        this.videoRecordId = videoRecordId;
    }

    public void setVideoTime(long videoTime) {
        this.videoTime = videoTime;
    }
}

/*
 * Serializable bean for a video notification, carrying a user's id, nick, hxNick and face plus a
 * room number; each field keeps whatever its setter last stored.
 */
package com.garvoza.zbx.model.getui;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape, and changing members
 * breaks reading earlier serialized forms.
 */
public class VideoNotificationModel implements Serializable {
    private String face;
    private String hxNick;
    private String nick;
    private int roomNum;
    private long userId;

    public String getFace() {
        return this.face;
    }

    public String getHxNick() {
        return this.hxNick;
    }

    public String getNick() {
        return this.nick;
    }

    public int getRoomNum() {
        return this.roomNum;
    }

    public long getUserId() {
        return this.userId;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public void setHxNick(String hxNick) {
        this.hxNick = hxNick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setRoomNum(int roomNum) {
        this.roomNum = roomNum;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}

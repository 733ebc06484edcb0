/*
 * Plain bean holding a message string, a display time and a serve user id; unlike the other push
 * models here, it is not Serializable.
 */
package com.garvoza.zbx.model.getui;

public class NotificationMsgModel {
    private long displayTime;
    private String msg;
    private long serveUserId;

    public long getDisplayTime() {
        return this.displayTime;
    }

    public String getMsg() {
        return this.msg;
    }

    public long getServeUserId() {
        return this.serveUserId;
    }

    public void setDisplayTime(long displayTime) {
        this.displayTime = displayTime;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setServeUserId(long serveUserId) {
        this.serveUserId = serveUserId;
    }
}

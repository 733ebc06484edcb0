/*
 * Mutable bean carrying a video's duration, media URL and text; each getter returns what its
 * setter last stored.
 */
package com.garvoza.zbx.model.chat;

import java.io.Serializable;

/**
 * Without a declared serialVersionUID, Java derives one from the class shape, so changing members
 * breaks reading older serialized copies.
 */
public class ChatVideo implements Serializable {
    int duration;
    String mediaUrl;
    String text;

    public int getDuration() {
        return this.duration;
    }

    public String getMediaUrl() {
        return this.mediaUrl;
    }

    public String getText() {
        return this.text;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public void setText(String text) {
        this.text = text;
    }
}

package com.garvoza.zbx.model.chat;

import java.io.Serializable;

/**
 * JSON body of a text chat message.
 */
public class ChatText implements Serializable {
    /**
     * Null until setContent is called; same shape as ChatRich, but a separate type.
     */
    String content;

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}

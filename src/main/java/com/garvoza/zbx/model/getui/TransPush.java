/*
 * Serializable pair of a content string and an int transType, stored and returned as given, with
 * no parsing of the content.
 */
package com.garvoza.zbx.model.getui;

import java.io.Serializable;

public class TransPush implements Serializable {
    private static final long serialVersionUID = -77169435654435746L;
    private String content;
    private int transType;

    public String getContent() {
        return this.content;
    }

    public int getTransType() {
        return this.transType;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTransType(int transType) {
        this.transType = transType;
    }
}

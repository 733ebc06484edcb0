/*
 * Mutable serializable bean describing one card by id, number, type, detail text and a target
 * role; MorraResultModel embeds it as its card field.
 */
package com.garvoza.zbx.model.game;

import java.io.Serializable;

public class GameCardModel implements Serializable {
    /**
     * A fixed serialVersionUID lets serialized copies still load after the class is recompiled, as
     * long as field changes stay compatible.
     */
    private static final long serialVersionUID = -825871226541666028L;
    private int cardId;
    private int cardNum;
    private int cardType;
    private String detail;
    private int toRole;

    public int getCardId() {
        return this.cardId;
    }

    public int getCardNum() {
        return this.cardNum;
    }

    public int getCardType() {
        return this.cardType;
    }

    public String getDetail() {
        return this.detail;
    }

    public int getToRole() {
        return this.toRole;
    }

    public void setCardId(int cardId) {
        this.cardId = cardId;
    }

    public void setCardNum(int cardNum) {
        this.cardNum = cardNum;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setToRole(int toRole) {
        this.toRole = toRole;
    }
}

/*
 * Serializable bean for one result record: a sending side and a receiving side, each with a user
 * id, a face string and a type byte, plus an int result, a socket type byte and a card. Values go
 * in through setters and come back unchanged, and nothing checks or links them.
 */
package com.garvoza.zbx.model.game;

import java.io.Serializable;

public class MorraResultModel implements Serializable {
    /**
     * Fixed so serialized copies still match this class after it is recompiled.
     */
    private static final long serialVersionUID = -825871226541666028L;
    /**
     * Held by reference, so serializing this object also writes the card, and a null card is
     * written and read back as null.
     */
    private GameCardModel card;
    private String fromFace;
    private byte fromType;
    private long fromUserId;
    private int result;
    private byte socketType;
    private String toFace;
    private byte toType;
    private long toUserId;

    public GameCardModel getCard() {
        return this.card;
    }

    public String getFromFace() {
        return this.fromFace;
    }

    public byte getFromType() {
        return this.fromType;
    }

    public long getFromUserId() {
        return this.fromUserId;
    }

    public int getResult() {
        return this.result;
    }

    public byte getSocketType() {
        return this.socketType;
    }

    public String getToFace() {
        return this.toFace;
    }

    public byte getToType() {
        return this.toType;
    }

    public long getToUserId() {
        return this.toUserId;
    }

    public void setCard(GameCardModel card) {
        this.card = card;
    }

    public void setFromFace(String fromFace) {
        this.fromFace = fromFace;
    }

    public void setFromType(byte fromType) {
        this.fromType = fromType;
    }

    public void setFromUserId(long fromUserId) {
        this.fromUserId = fromUserId;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void setSocketType(byte socketType) {
        this.socketType = socketType;
    }

    public void setToFace(String toFace) {
        this.toFace = toFace;
    }

    public void setToType(byte toType) {
        this.toType = toType;
    }

    public void setToUserId(long toUserId) {
        this.toUserId = toUserId;
    }
}

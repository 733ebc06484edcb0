/*
 * Describes one recharge item that can be bought: an id, an rmb amount, base and extra aiCoin
 * counts, an image, a tip text and a corner value. Every field is a plain mutable field with a
 * getter and a setter.
 */
package com.garvoza.zbx.model.recharge;

public class PayItemModel {
    private long aiCoin;
    /**
     * This is the bit set that PayCornerUtil tests and edits. To mark an item hot and keep its
     * other flags, use setCorner(PayCornerUtil.setHot(getCorner())).
     */
    private long corner;
    /**
     * Kept apart from aiCoin; this class adds no total.
     */
    private long extAiCoin;
    private String image;
    private long itemId;
    private long rmb;
    private String tip;

    public long getAiCoin() {
        return this.aiCoin;
    }

    public long getCorner() {
        return this.corner;
    }

    public long getExtAiCoin() {
        return this.extAiCoin;
    }

    public String getImage() {
        return this.image;
    }

    public long getItemId() {
        return this.itemId;
    }

    public long getRmb() {
        return this.rmb;
    }

    public String getTip() {
        return this.tip;
    }

    public void setAiCoin(long aiCoin) {
        this.aiCoin = aiCoin;
    }

    public void setCorner(long corner) {
        this.corner = corner;
    }

    public void setExtAiCoin(long extAiCoin) {
        this.extAiCoin = extAiCoin;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public void setRmb(long rmb) {
        this.rmb = rmb;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }
}

/*
 * Holds the values for one Alipay recharge order: a description, a notify URL, an order number, a
 * price and a secret key. They are plain mutable fields with getters and setters, and nothing is
 * checked or derived.
 */
package com.garvoza.zbx.model.recharge;

public class AlipayModel {
    private String desc;
    private String notifyUrl;
    private long orderNum;
    /**
     * The price is kept as text while the order number is numeric, so any parsing or formatting of
     * the amount is left to callers.
     */
    private String price;
    private String secretKey;

    public String getDesc() {
        return this.desc;
    }

    public String getNotifyUrl() {
        return this.notifyUrl;
    }

    public long getOrderNum() {
        return this.orderNum;
    }

    public String getPrice() {
        return this.price;
    }

    public String getSecretKey() {
        return this.secretKey;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }

    public void setOrderNum(long orderNum) {
        this.orderNum = orderNum;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }
}

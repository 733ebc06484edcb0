package com.garvoza.zbx.model.recharge;

import com.d.a.b.f.a_2;

/**
 * Pairs an order number with the WeChat prepay object a_2 so both travel together.
 */
public class WeChatPayModel {
    private long orderNum;
    private a_2 weprepay;

    public long getOrderNum() {
        return this.orderNum;
    }

    public a_2 getWeprepay() {
        return this.weprepay;
    }

    public void setOrderNum(long orderNum) {
        this.orderNum = orderNum;
    }

    public void setWeprepay(a_2 weprepay) {
        this.weprepay = weprepay;
    }
}

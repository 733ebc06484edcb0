package com.garvoza.zbx.model.recharge;

import com.tencent.mm.sdk.modelpay.PayReq;

/**
 * Pairs an order number with the WeChat prepay object PayReq so both travel together.
 */
public class WeChatPayModel {
    private long orderNum;
    private PayReq weprepay;

    public long getOrderNum() {
        return this.orderNum;
    }

    public PayReq getWeprepay() {
        return this.weprepay;
    }

    public void setOrderNum(long orderNum) {
        this.orderNum = orderNum;
    }

    public void setWeprepay(PayReq weprepay) {
        this.weprepay = weprepay;
    }
}

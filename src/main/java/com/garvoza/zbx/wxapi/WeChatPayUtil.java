/*
 * Sends a prepared PayReq to WeChat after registering the request's app id with an API created for
 * the activity.
 */
package com.garvoza.zbx.wxapi;

import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.garvoza.zbx.ui.activity.BaseActivity;

/**
 * 微信支付: 把服务端返回的预支付订单交给微信
 */
public class WeChatPayUtil {
    private BaseActivity activity;
    private PayReq req;

    public WeChatPayUtil(BaseActivity activity, PayReq req) {
        this.activity = activity;
        this.req = req;
    }

    public void pay() {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, null);
        // Registration takes the app id from the request itself, so the request must already hold
        // it.
        api.registerApp(req.appId);
        api.sendReq(req);
    }
}

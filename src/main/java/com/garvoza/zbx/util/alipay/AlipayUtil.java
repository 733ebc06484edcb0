/*
 * Builds an Alipay order string from the model's order number, description, price and notify URL.
 * It signs that string with an MD5 of the text plus the model's secret key. PayTask.pay waits for
 * the user, so it runs on a new thread. The raw result string goes back to the caller's handler as
 * a message with what = 1, ready for PayResult to parse.
 */
package com.garvoza.zbx.util.alipay;

import android.os.Handler;
import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.garvoza.zbx.model.recharge.AlipayModel;
import com.garvoza.zbx.ui.activity.BaseActivity;
import com.garvoza.zbx.wxapi.CryptoUtil;

/**
 * 支付宝支付: 由订单信息生成并签名支付串, 在子线程调用PayTask, 结果以what=1发给handler
 */
public class AlipayUtil {
    private BaseActivity activity;
    private Handler handler;
    private AlipayModel model;

    public AlipayUtil(BaseActivity activity, Handler handler, AlipayModel model) {
        this.activity = activity;
        this.handler = handler;
        this.model = model;
    }

    public void start() {
        String orderInfo = "out_trade_no=\"" + model.getOrderNum() + "\"&subject=\"" + model.getDesc()
                + "\"&body=\"" + model.getDesc() + "\"&total_fee=\"" + model.getPrice()
                + "\"&notify_url=\"" + model.getNotifyUrl()
                + "\"&service=\"mobile.securitypay.pay\"&payment_type=\"1\"&_input_charset=\"utf-8\"";
        // The signature covers the exact orderInfo text with the secret key appended, so any
        // change to field order or quoting above changes the sign.
        String sign = CryptoUtil.md5((orderInfo + model.getSecretKey()).getBytes());
        final String payInfo = orderInfo + "&sign=\"" + sign + "\"&sign_type=\"MD5\"";
        new Thread(new Runnable() {
            @Override
            public void run() {
                String result = new PayTask(activity).pay(payInfo, true);
                // The message is queued on the handler's own looper, so the handler's
                // handleMessage sees the result on that thread, not on this worker.
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        }).start();
    }
}

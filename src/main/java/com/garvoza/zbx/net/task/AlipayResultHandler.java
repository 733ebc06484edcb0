/*
 * Shows the outcome of an Alipay payment as a toast and refreshes the user's wealth only on
 * success. RechargePayTask creates one handler per Alipay payment and gives it to AlipayUtil. The
 * handler acts only on a message with what == 1 whose obj is the raw result string; any other what
 * value is ignored.
 */
package com.garvoza.zbx.net.task;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.garvoza.zbx.ui.activity.BaseActivity;
import com.garvoza.zbx.util.alipay.PayResult;

import java.lang.ref.WeakReference;

class AlipayResultHandler extends Handler {
    BaseActivity activity;
    WeakReference<BaseActivity> activityRef;

    AlipayResultHandler(BaseActivity activity) {
        this.activity = activity;
        activityRef = new WeakReference<BaseActivity>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            // Alipay SDK pay result
            case 1: {
                // msg.obj must be the raw result String, because the cast throws for any other
                // type.
                PayResult payResult = new PayResult((String) msg.obj);

                String resultInfo = payResult.getResult();

                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    Toast.makeText(activity, "支付成功", Toast.LENGTH_SHORT).show();
                    BaseActivity rechargeActivity = activityRef.get();
                    BaseActivity.refreshWealth(activity);
                } else if (TextUtils.equals(resultStatus, "8000")) {
                    // The 8000 status shows a "confirming" toast and does not refresh wealth.
                    Toast.makeText(activity, "支付结果确认中", Toast.LENGTH_SHORT).show();
                } else {
                    // 其他值就可以判断为支付失败
                    Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT).show();
                }
            }
            break;

            default:
                break;
        }
    }
}

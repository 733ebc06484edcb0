/*
 * Starts a recharge payment. requestPayment resolves the pay type to a PayWay and posts the type
 * and item id to USER_RECHARGE. On success the returned order is parsed as either a WeChat or an
 * Alipay model, and that SDK's payment is launched. Alipay results come back through
 * AlipayResultHandler, and any other PayWay value does nothing.
 */
package com.garvoza.zbx.net.task;

import com.garvoza.zbx.enums.PayWay;
import com.garvoza.zbx.model.recharge.AlipayModel;
import com.garvoza.zbx.model.recharge.WeChatPayModel;
import com.garvoza.zbx.net.okhttp.AiaiBaseTask;
import com.garvoza.zbx.net.okhttp.ViewResult;
import com.garvoza.zbx.service.ApiEndpoints;
import com.garvoza.zbx.ui.activity.BaseActivity;
import com.garvoza.zbx.util.JsonUtil;
import com.garvoza.zbx.util.alipay.AlipayUtil;
import com.garvoza.zbx.wxapi.WeChatPayUtil;

public class RechargePayTask extends AiaiBaseTask {

    private BaseActivity activity;
    private PayWay payWay;

    public RechargePayTask(BaseActivity activity) {
        this.activity = activity;
    }

    public ViewResult createEntity() {
        return null;
    }


    public void requestPayment(int payType, long itemId) {
        // The PayWay is resolved before the request so that doSuccess knows which model to parse.
        // If getPayWay returns null, doSuccess only shows the unknown-payment toast.
        this.payWay = PayWay.getPayWay(payType);
        putParam(ApiEndpoints.commonParam());
        putParam("payType", payType + "");
        putParam("itemId", itemId + "");

        activity.showProgressDialog(activity);
        request(false);
    }

    @Override
    public void doAfter() {
        activity.dismissProgressDialog();
    }

    @Override
    public void doFail(ViewResult entity, String msg) {
        activity.showCustomToast(msg);
    }

    @Override
    public void doLogin() {
        activity.reLogin();
    }

    @Override
    public void doSuccess(ViewResult entity) {
        if (payWay != null) {
            switch (payWay) {
                case WX_PAY:
                    WeChatPayModel weChatPayModel = JsonUtil.Json2T(entity.getResult().toString(), WeChatPayModel.class);
                    // Only the weprepay part of the model is passed to WeChatPayUtil.
                    new WeChatPayUtil(activity, weChatPayModel.getWeprepay()).pay();
                    break;
                case ALI_PAY:
                    AlipayModel alipayModel = JsonUtil.Json2T(entity.getResult().toString(), AlipayModel.class);
                    // A new result handler is created for each payment and bound to the same
                    // activity that shows the toasts.
                    new AlipayUtil(activity, new AlipayResultHandler(activity), alipayModel).start();
                    break;
                default:
                    break;
            }
        } else {
            activity.showCustomToast("不明支付方式");
        }
    }

    @Override
    public Object getEntity() {
        return createEntity();
    }

    @Override
    public String getUrl() {
        return ApiEndpoints.USER_RECHARGE;
    }
}

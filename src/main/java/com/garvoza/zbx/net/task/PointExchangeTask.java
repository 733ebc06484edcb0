/*
 * Redeems points for an item. exchangePoint sends the payout account, account type, real name,
 * phone, item id and quantity with the common parameters, shows a progress dialog and calls
 * request(false). Success shows a confirmation toast and calls BaseActivity.refreshWealth. Failure
 * toasts the server message, and doAfter closes the dialog.
 */
package com.garvoza.zbx.net.task;

import com.garvoza.zbx.net.okhttp.AiaiBaseTask;
import com.garvoza.zbx.net.okhttp.ViewResult;
import com.garvoza.zbx.service.ApiEndpoints;
import com.garvoza.zbx.ui.activity.BaseActivity;

/**
 * 积分兑换
 */

public class PointExchangeTask extends AiaiBaseTask {
    private BaseActivity activity;

    public PointExchangeTask(BaseActivity activity) {
        this.activity = activity;
    }

    public ViewResult createEntity() {
        return null;
    }

    @Override
    public Object getEntity() {
        return createEntity();
    }

    @Override
    public String getUrl() {
        return ApiEndpoints.POINT_EXCHANGE;
    }

    @Override
    public void doLogin() {
        activity.reLogin();
    }

    @Override
    public void doSuccess(ViewResult result) {
        activity.showCustomToast("兑换成功");
        BaseActivity.refreshWealth(activity);
    }

    @Override
    public void doFail(ViewResult result, String msg) {
        activity.showCustomToast(msg);
    }

    @Override
    public void doAfter() {
        activity.dismissProgressDialog();
    }

    public void exchangePoint(String payAccount, int accountType, String realName,
                              String phone, long itemId, int num) {
        putParam(ApiEndpoints.commonParam());
        // Each value is appended to "", so a null String is sent as the text "null" rather than
        // being left out.
        putParam("payAccount", "" + payAccount);
        putParam("accountType", "" + accountType);
        putParam("realName", "" + realName);
        putParam("phone", "" + phone);
        putParam("itemId", "" + itemId);
        putParam("num", "" + num);
        activity.showProgressDialog(activity);
        request(false);
    }
}

/*
 * Sends a new rate price to the server under a progress dialog. Only after the server accepts it
 * does the same value go to the activity's saveRatePrice. On failure it toasts the server message
 * and leaves the local price unchanged.
 */
package com.garvoza.zbx.net.task;

import com.garvoza.zbx.net.okhttp.AiaiBaseTask;
import com.garvoza.zbx.net.okhttp.ViewResult;
import com.garvoza.zbx.service.ApiEndpoints;
import com.garvoza.zbx.ui.activity.UserInfo_Woman_Activity;

public class UpdatePriceTask extends AiaiBaseTask {

    private UserInfo_Woman_Activity activity;

    /**
     * Held from updatePrice until doSuccess, because the reply itself is not read for the price.
     */
    private long price;

    public UpdatePriceTask(UserInfo_Woman_Activity activity) {
        this.activity = activity;
    }

    public ViewResult buildEntity() {
        return null;
    }

    public void updatePrice(long price) {

        this.price = price;
        putParam(ApiEndpoints.commonParam());
        putParam("ratePrice", "" + price);
        activity.showProgressDialog(activity);
        request(false);

    }

    @Override
    public void doAfter() {
        activity.dismissProgressDialog();
    }

    @Override
    public void doFail(ViewResult result, String msg) {
        activity.showCustomToast(msg);
    }

    @Override
    public void doLogin() {
        activity.reLogin();
    }

    @Override
    public void doSuccess(ViewResult result) {
        activity.saveRatePrice(price);
    }

    @Override
    public String getUrl() {
        return ApiEndpoints.UPDATE_PRICE;
    }

    @Override
    public Object getEntity() {
        return buildEntity();
    }
}

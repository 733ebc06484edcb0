/*
 * Fetches the purchasable recharge items. loadPayItems opens a progress dialog and posts the
 * common parameters to RECHARGE_LIST. The result is parsed into PayItemModel objects for
 * RechargeActivity.onPayItemsLoaded. doAfter closes the dialog, a failure shows the server's
 * message as a toast, and a login response calls reLogin.
 */
package com.garvoza.zbx.net.task;

import com.garvoza.zbx.model.recharge.PayItemModel;
import com.garvoza.zbx.net.okhttp.AiaiBaseTask;
import com.garvoza.zbx.net.okhttp.ViewResult;
import com.garvoza.zbx.service.ApiEndpoints;
import com.garvoza.zbx.ui.activity.RechargeActivity;
import com.garvoza.zbx.util.JsonUtil;

import java.util.List;

//充值
public class RechargeListTask extends AiaiBaseTask{

    private RechargeActivity activity;

    public RechargeListTask(RechargeActivity activity) {
        this.activity = activity;
    }

    public void loadPayItems(){
        putParam(ApiEndpoints.commonParam());

        activity.showProgressDialog(activity);
        request(true);
    }

    public ViewResult createEntity() {
        return null;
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
        // The result is turned back into JSON text before JsonUtil builds the item list from it.
        List<PayItemModel> payItems = JsonUtil.Json2List(entity.getResult().toString(), PayItemModel.class);
        activity.onPayItemsLoaded(payItems);

    }

    @Override
    public Object getEntity() {
        return createEntity();
    }

    @Override
    public String getUrl() {
        return ApiEndpoints.RECHARGE_LIST;
    }
}

/*
 * Fetches the current user's balance. requestBalance posts the common parameters, shows a progress
 * dialog and calls request(true). On success an async job runs BalanceUpdateAction in the
 * background to store the new amounts, then WealthRefreshAction broadcasts WEALTH_REFRESH.
 */
package com.garvoza.zbx.net.task;

import com.garvoza.zbx.net.okhttp.AiaiBaseTask;
import com.garvoza.zbx.net.okhttp.ViewResult;
import com.garvoza.zbx.service.ApiEndpoints;
import com.garvoza.zbx.ui.activity.BaseActivity;
import com.garvoza.zbx.util.AsyncJob.AsyncJobBuilder;

/**
 * @ Title    : UserBalanceTask
 * @ Describe : 获取用户余额
 */

public class UserBalanceTask extends AiaiBaseTask {

    /**
     * Package-private so that both helper actions can reach the activity, one using it as the save
     * context and the other as the broadcast sender.
     */
    BaseActivity activity;

    public UserBalanceTask(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public String getUrl() {
        return ApiEndpoints.USER_BALANCE;
    }

    public ViewResult buildEntity() {
        return null;
    }

    @Override
    public Object getEntity() {
        return buildEntity();
    }

    public void requestBalance(int userId) {
        putParam(ApiEndpoints.commonParam());
        activity.showProgressDialog(activity);
        request(true);
    }

    @Override
    public void doAfter() {
        activity.dismissProgressDialog();
    }

    @Override
    public void doFail(ViewResult data, String des) {
        activity.showCustomToast(des);
    }

    @Override
    public void doLogin() {
        activity.reLogin();
    }

    @Override
    public void doSuccess(final ViewResult data) {
        // The refresh broadcast goes out after the background step whether that step stored the
        // balance or returned false.
        new AsyncJobBuilder<Boolean>()
                .doInBackground(new BalanceUpdateAction(this, data))
                .doWhenFinished(new WealthRefreshAction(this))
                .create()
                .start();
    }
}

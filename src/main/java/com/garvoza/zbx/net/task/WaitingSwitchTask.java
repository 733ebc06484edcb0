/*
 * Tells the server to switch on waiting for the current user. requestWaiting posts the common
 * parameters and calls request(false) without showing a progress dialog, while doAfter dismisses
 * the activity's progress dialog if one is shown. Success only shows a debug toast, failures show
 * the description as a toast, and a login problem calls reLogin.
 */
package com.garvoza.zbx.net.task;

import com.garvoza.zbx.net.okhttp.AiaiBaseTask;
import com.garvoza.zbx.net.okhttp.ViewResult;
import com.garvoza.zbx.service.ApiEndpoints;
import com.garvoza.zbx.ui.activity.BaseActivity;
import com.garvoza.zbx.util.AiAiUtil;

/**
 * @ Title    : WaitingSwitchTask
 * @ Describe : 开启等待的异步请求
 */

public class WaitingSwitchTask extends AiaiBaseTask {

    private BaseActivity activity;

    public WaitingSwitchTask(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public String getUrl() {
        return ApiEndpoints.USER_WAITING;
    }

    public ViewResult buildEntity() {
        return null;
    }

    @Override
    public Object getEntity() {
        return buildEntity();
    }

    public void requestWaiting(int userId) {
        putParam(ApiEndpoints.commonParam());
        request(false);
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
    public void doSuccess(ViewResult data) {
        // Nothing is read from the result; a success is only confirmed through a debug toast.
        AiAiUtil.showDebugToast(activity, "开启等待成功");
    }
}

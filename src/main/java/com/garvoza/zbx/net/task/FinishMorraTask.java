/*
 * Ends a morra round. finishMorra sends the round id mid and the other user's id tuserId with the
 * common parameters, shows a progress dialog and calls request(true). On success
 * AvActivity.resetInteraction is called, on failure the server message is toasted, and doAfter
 * dismisses the dialog.
 */
package com.garvoza.zbx.net.task;

import com.garvoza.zbx.net.okhttp.AiaiBaseTask;
import com.garvoza.zbx.net.okhttp.ViewResult;
import com.garvoza.zbx.service.ApiEndpoints;
import com.garvoza.zbx.ui.av.AvActivity;

/**
 * 结束划拳
 */

public class FinishMorraTask extends AiaiBaseTask {
    private AvActivity activity;

    public FinishMorraTask(AvActivity activity) {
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
        return ApiEndpoints.FINISH_MORRA;
    }

    @Override
    public void doLogin() {
        activity.reLogin();
    }

    @Override
    public void doSuccess(ViewResult result) {
        // The response body is not read, so every success leads to the same reset.
        activity.resetInteraction();
    }

    @Override
    public void doFail(ViewResult result, String msg) {
        activity.showCustomToast(msg);
    }

    @Override
    public void doAfter() {
        activity.dismissProgressDialog();
    }

    public void finishMorra(long mid,long tuserId) {
        putParam(ApiEndpoints.commonParam());
        putParam("mid", "" + mid);
        putParam("tuserId", ""+tuserId);
        activity.showProgressDialog(activity);
        request(true);
    }
}

/*
 * Starts a morra round between the two users in an AV session. createMorra sends both user ids
 * with the common parameters, shows a progress dialog and calls request(true). On success the
 * result is read as the new round id and passed to AvActivity.updateTimer. Failure is toasted, and
 * doAfter dismisses the dialog.
 */
package com.garvoza.zbx.net.task;

import com.garvoza.zbx.net.okhttp.AiaiBaseTask;
import com.garvoza.zbx.net.okhttp.ViewResult;
import com.garvoza.zbx.service.ApiEndpoints;
import com.garvoza.zbx.ui.av.AvActivity;

public class CreateMorraTask extends AiaiBaseTask {
    private AvActivity activity;

    public CreateMorraTask(AvActivity activity) {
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
        return ApiEndpoints.CREATE_MORRA;
    }

    @Override
    public void doLogin() {
        activity.reLogin();
    }

    @Override
    public void doSuccess(ViewResult result) {
        //更新划拳ID
        if (result == null || result.getResult() == null) return;
        // The result must be plain decimal text: "42" gives round id 42, while text such as "abc"
        // makes Long.parseLong throw NumberFormatException.
        long mid = Long.parseLong(result.getResult().toString());
        activity.updateTimer(mid);
    }

    @Override
    public void doFail(ViewResult result, String msg) {
        activity.showCustomToast(msg);
    }

    @Override
    public void doAfter() {
        activity.dismissProgressDialog();
    }

    public void createMorra(long consumerId, long serveUserId) {
        putParam(ApiEndpoints.commonParam());
        putParam("consumedUserId", "" + consumerId);
        putParam("serveUserId", "" + serveUserId);
        activity.showProgressDialog(activity);
        request(true);
    }
}

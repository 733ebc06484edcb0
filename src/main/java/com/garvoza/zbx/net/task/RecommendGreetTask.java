/*
 * Sends a greeting to a recommended user. sendGreet puts the target id in tUserId next to the
 * common parameters, shows a progress dialog and calls request(true). Success shows a fixed toast
 * saying the affection was passed on, failure toasts the server message, and doAfter closes the
 * dialog.
 */
package com.garvoza.zbx.net.task;

import com.garvoza.zbx.net.okhttp.AiaiBaseTask;
import com.garvoza.zbx.net.okhttp.ViewResult;
import com.garvoza.zbx.service.ApiEndpoints;
import com.garvoza.zbx.ui.activity.BaseActivity;

/*
* 给推荐界面小女友打招呼
* */

public class RecommendGreetTask extends AiaiBaseTask {
    private BaseActivity activity;

    public RecommendGreetTask(BaseActivity activity) {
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
        return ApiEndpoints.RECOMMEND_GREET;
    }

    @Override
    public void doLogin() {
        activity.reLogin();
    }

    @Override
    public void doSuccess(ViewResult result) {
        // The response content is not read, so every success shows the same text.
        activity.showCustomToast("已成功向对方传递情意~");
    }

    @Override
    public void doFail(ViewResult result, String msg) {
        activity.showCustomToast(msg);
    }

    @Override
    public void doAfter() {
        activity.dismissProgressDialog();
    }

    public void sendGreet(long userId) {
        putParam(ApiEndpoints.commonParam());
        putParam("tUserId", "" + userId);
        activity.showProgressDialog(activity);
        request(true);
    }
}

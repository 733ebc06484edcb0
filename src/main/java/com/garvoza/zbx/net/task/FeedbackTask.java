/*
 * Posts free-text feedback with the common parameters, behind a progress dialog that doAfter
 * clears. Success thanks the user in a toast and closes the screen; failure shows the server
 * message.
 */
package com.garvoza.zbx.net.task;

import com.garvoza.zbx.net.okhttp.AiaiBaseTask;
import com.garvoza.zbx.net.okhttp.ViewResult;
import com.garvoza.zbx.service.ApiEndpoints;
import com.garvoza.zbx.ui.activity.BaseActivity;

public class FeedbackTask extends AiaiBaseTask {

    private BaseActivity activity;

    public FeedbackTask(BaseActivity activity) {
        this.activity = activity;
    }

    public ViewResult buildEntity() {
        return null;
    }

    public void submitFeedback(String content) {

        putParam(ApiEndpoints.commonParam());
        // Content is passed as is, unlike the "" + conversions in the other tasks, so a null stays
        // null for putParam.
        putParam("content", content);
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
        activity.showCustomToast("提交成功,感谢你的宝贵意见!");
        activity.finish();
    }

    @Override
    public String getUrl() {
        return ApiEndpoints.FEEDBACK;
    }

    @Override
    public Object getEntity() {
        return buildEntity();
    }
}

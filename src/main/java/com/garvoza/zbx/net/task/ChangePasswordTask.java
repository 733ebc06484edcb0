/*
 * Resets a password from the forgot-password screen by posting the phone, the new password and the
 * verification code, under a progress dialog that doAfter dismisses. Success shows a confirmation
 * toast and finishes the activity; failure toasts the server message.
 */
package com.garvoza.zbx.net.task;

import com.garvoza.zbx.net.okhttp.AiaiBaseTask;
import com.garvoza.zbx.net.okhttp.ViewResult;
import com.garvoza.zbx.service.ApiEndpoints;
import com.garvoza.zbx.ui.activity.ForgetPasswordOneActivity;

public class ChangePasswordTask extends AiaiBaseTask {

    private ForgetPasswordOneActivity activity;

    public ChangePasswordTask(ForgetPasswordOneActivity activity) {
        this.activity = activity;
    }

    public ViewResult buildEntity() {
        return null;
    }

    public void changePassword(String phone, String newPwd, String code) {
        // Unlike most tasks here, no common parameters are added; the "" + prefix turns a null
        // argument into the text "null".
        putParam("phone", "" + phone);
        putParam("newPwd", "" + newPwd);
        putParam("checkCode", "" + code);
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
        activity.showCustomToast("密码修改成功");
        activity.finish();

    }

    @Override
    public String getUrl() {
        return ApiEndpoints.CHANGE_PASSWORD;
    }

    @Override
    public Object getEntity() {
        return buildEntity();
    }
}

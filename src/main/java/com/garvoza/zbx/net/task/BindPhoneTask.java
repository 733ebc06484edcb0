/*
 * Submits a phone number and verification code for binding, with the country code fixed at 86. On
 * success, an AsyncJob runs SavePhoneAction in the background to write the number into the current
 * user and the database. BindPhoneSuccessCallback then confirms the binding and closes the screen.
 * Failures show the server message.
 */
package com.garvoza.zbx.net.task;

import com.garvoza.zbx.net.okhttp.AiaiBaseTask;
import com.garvoza.zbx.net.okhttp.ViewResult;
import com.garvoza.zbx.service.ApiEndpoints;
import com.garvoza.zbx.ui.activity.BaseActivity;
import com.garvoza.zbx.util.AsyncJob;

public class BindPhoneTask extends AiaiBaseTask {

    BaseActivity activity;

    /**
     * Kept from bindPhone so that SavePhoneAction can read it once the reply arrives; a second
     * bindPhone call before then replaces it.
     */
    String phone;

    public BindPhoneTask(BaseActivity activity) {
        this.activity = activity;
    }

    public ViewResult buildEntity() {
        return null;
    }

    public void bindPhone(String phone, String code) {

        this.phone = phone;
        putParam(ApiEndpoints.commonParam());
        putParam("ccode", "86");
        putParam("phone", "" + phone);
        putParam("checkCode", "" + code);
        request(false);

    }

    @Override
    public void doAfter() {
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

        new AsyncJob.AsyncJobBuilder<Boolean>()
                .doInBackground(new SavePhoneAction(this))
                .doWhenFinished(new BindPhoneSuccessCallback(this))
                .create().start();

    }

    @Override
    public String getUrl() {
        return ApiEndpoints.BIND_PHONE;
    }

    @Override
    public Object getEntity() {
        return buildEntity();
    }
}

/*
 * Checks whether the user must bind a phone number and acts on the answer from a settings screen.
 * checkBindPhone sends only the common parameters and calls request(true). doSuccess reads the
 * result as a boolean and then either logs out or opens PhoneBindActivity. Either action happens
 * only when the activity is a SettingActivity or a SettingGirlActivity.
 */
package com.garvoza.zbx.net.task;

import android.content.Intent;

import com.garvoza.zbx.net.okhttp.AiaiBaseTask;
import com.garvoza.zbx.net.okhttp.ViewResult;
import com.garvoza.zbx.service.ApiEndpoints;
import com.garvoza.zbx.ui.activity.BaseActivity;
import com.garvoza.zbx.ui.activity.PhoneBindActivity;
import com.garvoza.zbx.ui.activity.SettingActivity;
import com.garvoza.zbx.ui.activity.SettingGirlActivity;

/**
 * 判断用户是否需要绑定手机号
 */

public class NeedBindPhoneTask extends AiaiBaseTask {
    private BaseActivity activity;

    public NeedBindPhoneTask(BaseActivity activity) {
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
        return ApiEndpoints.NEED_BIND_PHONE;
    }

    @Override
    public void doLogin() {
        activity.reLogin();
    }

    @Override
    public void doSuccess(ViewResult result) {
        // Boolean.parseBoolean is true only for "true", ignoring case. A null result, "false", "1"
        // or any other text takes the logout branch, and only "true" opens the binding screen.
        if (result == null || result.getResult() == null
                || !Boolean.parseBoolean(result.getResult().toString())) {
            // The two type checks are separate ifs, and an activity of any other type does nothing
            // in either branch.
            if (activity instanceof SettingActivity) {
                ((SettingActivity) activity).logout();
            }
            if (activity instanceof SettingGirlActivity) {
                ((SettingGirlActivity) activity).logout();
            }
        } else {
            if (activity instanceof SettingActivity) {
                ((SettingActivity) activity).startActivity(new Intent(activity, PhoneBindActivity.class));
            }
            if (activity instanceof SettingGirlActivity) {
                ((SettingGirlActivity) activity).startActivity(new Intent(activity, PhoneBindActivity.class));
            }
        }
    }

    @Override
    public void doFail(ViewResult result, String msg) {
        activity.showCustomToast(msg);
    }

    @Override
    public void doAfter() {
        activity.dismissProgressDialog();
    }

    public void checkBindPhone(int sex) {
        putParam(ApiEndpoints.commonParam());
        request(true);
    }
}

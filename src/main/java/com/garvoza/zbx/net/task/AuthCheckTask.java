/*
 * Asks the server whether the current user's profile is complete, then sends the user on.
 * requestAuth, or requestAuthWithPhone, adds the common parameters, shows a progress dialog on the
 * held activity and calls request(true); doAfter dismisses that dialog. On success, a true result
 * opens the media recorder screen. A false result opens the profile editor, or only shows a toast
 * if the editor is already the current activity.
 */
package com.garvoza.zbx.net.task;

import android.content.Intent;

import com.garvoza.zbx.net.okhttp.AiaiBaseTask;
import com.garvoza.zbx.net.okhttp.ViewResult;
import com.garvoza.zbx.service.ApiEndpoints;
import com.garvoza.zbx.ui.activity.BaseActivity;
import com.garvoza.zbx.ui.activity.UserInfoEditActivity;
import com.garvoza.zbx.ui.recorder.MediaRecorderActivity;

/**
 * @ Title    : AuthCheckTask
 * @ Describe : 检查是否完善信息
 */

public class AuthCheckTask extends AiaiBaseTask {

    private BaseActivity activity;

    public AuthCheckTask(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public String getUrl() {
        return ApiEndpoints.AUTH_CHECK;
    }

    public ViewResult buildEntity() {
        return null;
    }

    @Override
    public Object getEntity() {
        return buildEntity();
    }

    public void requestAuth(int userId) {
        putParam(ApiEndpoints.commonParam());
        activity.showProgressDialog(activity);
        request(true);
    }

    /**
     * Kept only so doSuccess can pass it on as the "phone" extra; it stays null when requestAuth
     * is called directly.
     */
    private String phone;

    public void requestAuthWithPhone(String phone) {
        this.phone = phone;
        requestAuth(0);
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
        // The result is judged by its string form through Boolean.parseBoolean, so only "true" in
        // any letter case counts as complete; any other text, such as "1", takes the else branch.
        if (Boolean.parseBoolean(data.getResult().toString())) {
            Intent intent = new Intent(activity, MediaRecorderActivity.class);
            intent.putExtra("isAuth", true);
            intent.putExtra("phone", phone);
            activity.startActivity(intent);
        } else {
            if (activity instanceof UserInfoEditActivity) {
                activity.showCustomToast("请先完善资料");
            } else {
                Intent intent = new Intent(activity, UserInfoEditActivity.class);
                intent.putExtra("isAuth", true);
                intent.putExtra("phone", phone);
                activity.startActivity(intent);
            }
        }
    }
}

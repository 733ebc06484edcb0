/*
 * Sends the auto-login request with the common parameters and, on success, parses the reply into a
 * UserModel marked as the local user. The save then runs through an AsyncJob:
 * AutoLoginSaveUserAction stores the user in the background, and LoginSuccessCallback then logs
 * into chat and refreshes the screen. On failure, the concrete activity type decides which error
 * dialog is shown, and doAfter dismisses the progress dialog.
 */
package com.garvoza.zbx.net.task;

import com.garvoza.zbx.model.user.UserModel;
import com.garvoza.zbx.net.okhttp.AiaiBaseTask;
import com.garvoza.zbx.net.okhttp.ViewResult;
import com.garvoza.zbx.service.ApiEndpoints;
import com.garvoza.zbx.ui.activity.BaseActivity;
import com.garvoza.zbx.ui.activity.MainActivity;
import com.garvoza.zbx.ui.activity.MainGirlActivity;
import com.garvoza.zbx.util.AsyncJob;
import com.garvoza.zbx.util.JsonUtil;

public class AutoLoginTask extends AiaiBaseTask {

    /**
     * Package-visible so the save action and the login callback can reach the activity, for the
     * DAO context and the UI refresh.
     */
    BaseActivity activity;

    public AutoLoginTask(BaseActivity activity) {
        this.activity = activity;
    }

    public ViewResult buildEntity() {
        return null;
    }

    public void autoLogin(int page) {

        putParam(ApiEndpoints.commonParam());
        request(false);

    }

    @Override
    public void doAfter() {
        activity.dismissProgressDialog();
    }

    @Override
    public void doFail(ViewResult result, String msg) {
        // Only MainActivity and MainGirlActivity get a dialog; any other activity gets no feedback
        // here.
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).showNetworkErrorDialog();
        } else if (activity instanceof MainGirlActivity) {
            ((MainGirlActivity) activity).showLoginErrorDialog();
        }
    }

    @Override
    public void doLogin() {
        activity.reLogin();
    }

    @Override
    public void doSuccess(ViewResult result) {
        // Nothing is saved and no chat login starts when the reply or its result is null.
        if (result != null && result.getResult() != null) {
            UserModel user = JsonUtil.Json2T(result.getResult().toString(), UserModel.class);
            if (user != null) {
                user.setIsMe(true);
            }
            new AsyncJob.AsyncJobBuilder<Boolean>()
                    .doInBackground(new AutoLoginSaveUserAction(this, user))
                    .doWhenFinished(new LoginSuccessCallback(this))
                    .create().start();
        }
    }

    @Override
    public String getUrl() {
        return ApiEndpoints.AUTO_LOGIN;
    }

    @Override
    public Object getEntity() {
        return buildEntity();
    }
}

/*
 * Asks the UPDATE_CHECK endpoint whether a newer build exists for the given version code and
 * channel id, then reacts in the calling activity. checkUpdate sets both parameters and starts the
 * request. doSuccess either opens an UpdateDialog built from the returned JSON or, on the
 * no-update reply, tells the user only when the caller is AboutUsActivity.
 */
package com.garvoza.zbx.net.task;

import com.garvoza.zbx.AppGlobals;
import com.garvoza.zbx.model.UpdateModel;
import com.garvoza.zbx.net.okhttp.AiaiBaseTask;
import com.garvoza.zbx.net.okhttp.ViewResult;
import com.garvoza.zbx.service.ApiEndpoints;
import com.garvoza.zbx.ui.activity.AboutUsActivity;
import com.garvoza.zbx.ui.activity.BaseActivity;
import com.garvoza.zbx.util.JsonUtil;
import com.garvoza.zbx.widget.dialog.UpdateDialog;

public class CheckUpdateTask extends AiaiBaseTask {
    private BaseActivity activity;

    public CheckUpdateTask(BaseActivity activity) {
        this.activity = activity;
    }

    public void checkUpdate(int versionCode) {
        putParam("version", "" + versionCode);
        putParam("packId", AppGlobals.channelId);
        this.request(true);
    }

    public ViewResult buildResult() {
        return null;
    }

    @Override
    public String getUrl() {
        return ApiEndpoints.UPDATE_CHECK;
    }

    @Override
    public Object getEntity() {
        return this.buildResult();
    }

    @Override
    public void doSuccess(ViewResult result) {
        // The reply is compared as text: only the exact string no update means nothing to install,
        // and any other text is parsed into an UpdateModel, so a reply differing even in case or
        // spacing takes the dialog path.
        if (!result.getResult().toString().equals("no update")) {
            UpdateModel updateModel = JsonUtil.Json2T(result.getResult().toString(), UpdateModel.class);
            UpdateDialog updateDialog = new UpdateDialog(activity, updateModel);
            updateDialog.show();
        } else {
            // Only the about screen confirms the app is current, so a check started from any other
            // screen shows nothing when there is no update.
            if (activity instanceof AboutUsActivity) {
                activity.showCustomToast("已是最新版本");
            }
        }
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
    public void doAfter() {
        activity.dismissProgressDialog();
    }
}

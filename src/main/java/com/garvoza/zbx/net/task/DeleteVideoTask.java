/*
 * Deletes one of the user's videos by its media id, showing a progress dialog that doAfter
 * dismisses. On success it toasts a confirmation, broadcasts REFRESH_MAIN_GIRL and closes the
 * activity; on failure it toasts the server message.
 */
package com.garvoza.zbx.net.task;

import android.content.Intent;

import com.garvoza.zbx.net.okhttp.AiaiBaseTask;
import com.garvoza.zbx.net.okhttp.ViewResult;
import com.garvoza.zbx.service.ApiEndpoints;
import com.garvoza.zbx.ui.activity.BaseActivity;

public class DeleteVideoTask extends AiaiBaseTask {

    private BaseActivity activity;

    public DeleteVideoTask(BaseActivity activity) {
        this.activity = activity;
    }

    public ViewResult buildEntity() {
        return null;
    }

    public void deleteVideo(long mediaId) {

        putParam(ApiEndpoints.commonParam());
        putParam("mid", "" + mediaId);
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
        activity.showCustomToast("视频删除成功");
        // Sent before finish, so the broadcast goes out while this activity is still in use as the
        // Context.
        activity.sendBroadcast(new Intent("com.garvoza.zbx.REFRESH_MAIN_GIRL"));
        activity.finish();
    }

    @Override
    public String getUrl() {
        return ApiEndpoints.DELETE_VIDEO_INTRO;
    }

    @Override
    public Object getEntity() {
        return buildEntity();
    }
}

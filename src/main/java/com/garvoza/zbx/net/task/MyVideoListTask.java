/*
 * Fetches the video list at MY_VIDEO_LIST with the common parameters, under a progress dialog. A
 * non-null result is parsed into UserMedia objects and passed to MainGirlActivity.onMediaLoaded;
 * any other caller gets no update. Failures toast the server message, and doAfter dismisses the
 * dialog.
 */
package com.garvoza.zbx.net.task;

import com.garvoza.zbx.model.user.UserMedia;
import com.garvoza.zbx.net.okhttp.AiaiBaseTask;
import com.garvoza.zbx.net.okhttp.ViewResult;
import com.garvoza.zbx.service.ApiEndpoints;
import com.garvoza.zbx.ui.activity.BaseActivity;
import com.garvoza.zbx.ui.activity.MainGirlActivity;
import com.garvoza.zbx.util.JsonUtil;

import java.util.List;

public class MyVideoListTask extends AiaiBaseTask {

    private BaseActivity activity;

    public MyVideoListTask(BaseActivity activity) {
        this.activity = activity;
    }

    public ViewResult buildEntity() {
        return null;
    }

    public void loadMyVideos(int page) {

        putParam(ApiEndpoints.commonParam());
        activity.showProgressDialog(activity);
        request(true);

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
        // Both the reply and its result are checked, so a missing result leaves the screen
        // untouched instead of handing it an empty list.
        if (result != null && result.getResult() != null) {
            List<UserMedia> medias = JsonUtil.Json2List(result.getResult().toString(), UserMedia.class);
            if (activity instanceof MainGirlActivity) {
                ((MainGirlActivity) activity).onMediaLoaded(medias);
            }
        }
    }

    @Override
    public String getUrl() {
        return ApiEndpoints.MY_VIDEO_LIST;
    }

    @Override
    public Object getEntity() {
        return buildEntity();
    }
}

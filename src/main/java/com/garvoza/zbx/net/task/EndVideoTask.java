/*
 * Ends a video call and leaves its room. endVideo posts the common parameters, both user ids, the
 * hx nicks of AppGlobals.tempUser and AppGlobals.otherUser and the abnormal-exit flag, then shows
 * a progress dialog and calls request(false). On success the video activity is finished and both
 * shared users are cleared. Failures show the description as a toast, and a login problem calls
 * reLogin.
 */
package com.garvoza.zbx.net.task;

import com.garvoza.zbx.AppGlobals;
import com.garvoza.zbx.net.okhttp.AiaiBaseTask;
import com.garvoza.zbx.net.okhttp.ViewResult;
import com.garvoza.zbx.service.ApiEndpoints;
import com.garvoza.zbx.ui.av.AvActivity;

/**
 * @ Title    : EndVideoTask
 * @ Describe : 结束视频，离开聊天房间
 */

public class EndVideoTask extends AiaiBaseTask {

    private AvActivity activity;

    public EndVideoTask(AvActivity activity) {
        this.activity = activity;
    }

    @Override
    public String getUrl() {
        return ApiEndpoints.END_VIDEO;
    }

    public ViewResult buildEntity() {
        return null;
    }

    @Override
    public Object getEntity() {
        return buildEntity();
    }

    /**
     * @param cUserId      消费方用户id
     * @param serveUserId  服务方用户id
     * @param isException  是否为异常退出（true:非正常结束;false:正常结束）
     */
    public void endVideo(long cUserId, long serveUserId, boolean isException) {
        putParam(ApiEndpoints.commonParam());
        putParam("consumedUserId", ("" + cUserId));
        putParam("serveUserId", ("" + serveUserId));
        // Both globals must be set before this call, because their nicks are read straight from
        // them here.
        putParam("consumedHxNick", ("" + AppGlobals.tempUser.getHxNick()));
        putParam("serveHxNick", ("" + AppGlobals.otherUser.getHxNick()));
        putParam("isException", ("" + isException));
        activity.showProgressDialog(activity);
        request(false);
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
        // The globals are cleared only when this call is the one that finishes the activity; if
        // the activity is already finishing, they stay set.
        if(!activity.isFinishing()) {
            activity.finish();
            AppGlobals.tempUser = null;
            AppGlobals.otherUser = null;
        }
    }
}

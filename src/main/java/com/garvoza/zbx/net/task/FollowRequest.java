/*
 * Bills a video session between two users. chargeVideo posts both user ids and the common
 * parameters to the BALANCE_VIDEO endpoint. The response's result is parsed as an int and passed
 * to AvActivity.onCallStateChanged. A failure shows the server's message as a toast, and a login
 * response sends the activity through reLogin.
 */
package com.garvoza.zbx.net.task;

import com.garvoza.zbx.net.okhttp.AiaiBaseTask;
import com.garvoza.zbx.net.okhttp.ViewResult;
import com.garvoza.zbx.service.ApiEndpoints;
import com.garvoza.zbx.ui.av.AvActivity;
import com.garvoza.zbx.util.AiAiUtil;

public class FollowRequest extends AiaiBaseTask{
    private AvActivity activity;

    public FollowRequest(AvActivity activity) {
        this.activity = activity;
    }

    public ViewResult createEntity() {
        return null;
    }

    public void chargeVideo(long consumedUserId,long serveUserId){
        putParam(ApiEndpoints.commonParam());
        putParam("consumedUserId",consumedUserId + "");
        putParam("serveUserId",serveUserId + "");

        request(false);
    }

    @Override
    public void doLogin() {
        activity.reLogin();
    }

    @Override
    public void doFail(ViewResult entity, String msg) {
        activity.showCustomToast(msg);
    }

    @Override
    public void doSuccess(ViewResult entity) {
        AiAiUtil.showDebugToast(activity, "计费成功");
        // The result must be an integer string, or parseInt throws NumberFormatException; for
        // example, "2" leads to onCallStateChanged(2).
        activity.onCallStateChanged(Integer.parseInt(entity.getResult().toString()));

    }

    @Override
    public void doAfter() {

    }

    @Override
    public Object getEntity() {
        return createEntity();
    }

    @Override
    public String getUrl() {
        return ApiEndpoints.BALANCE_VIDEO;
    }
}

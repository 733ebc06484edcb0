/*
 * Asks the server to work out the points earned in a video call between a consumer and a serving
 * user. calculatePoints posts the common parameters and both ids, then calls request(false)
 * without showing a progress dialog. On success the result, read as an int, goes to the video
 * activity's onCallEvent. A failure shows a toast only while the activity is not finishing.
 */
package com.garvoza.zbx.net.task;

import com.garvoza.zbx.net.okhttp.AiaiBaseTask;
import com.garvoza.zbx.net.okhttp.ViewResult;
import com.garvoza.zbx.service.ApiEndpoints;
import com.garvoza.zbx.ui.av.AvActivity;
import com.garvoza.zbx.util.AiAiUtil;

/**
 * @ Title    : PointCalcTask
 * @ Describe : 计算视频获赠积分
 */

public class PointCalcTask extends AiaiBaseTask {

    private AvActivity activity;

    public PointCalcTask(AvActivity activity) {
        this.activity = activity;
    }

    @Override
    public String getUrl() {
        return ApiEndpoints.POINT_VIDEO;
    }

    public ViewResult buildEntity() {
        return null;
    }

    @Override
    public Object getEntity() {
        return buildEntity();
    }

    /**
     * @param cUserId      ：消费方用户id
     * @param serveUserId  ：服务方用户id
     */
    public void calculatePoints(long cUserId, long serveUserId) {
        putParam(ApiEndpoints.commonParam());
        putParam("consumedUserId", ("" + cUserId));
        putParam("serveUserId", ("" + serveUserId));
        request(false);
    }

    @Override
    public void doAfter() {

    }

    @Override
    public void doFail(ViewResult data, String des) {
        if(!activity.isFinishing()) {
            activity.showCustomToast(des);
        }
    }

    @Override
    public void doLogin() {
        activity.reLogin();
    }

    @Override
    public void doSuccess(ViewResult data) {
        AiAiUtil.showDebugToast(activity, "积分计算成功");
        // The result's string form must be a plain integer such as "30"; any other text makes
        // parseInt throw NumberFormatException.
        activity.onCallEvent(Integer.parseInt(data.getResult().toString()));
    }
}

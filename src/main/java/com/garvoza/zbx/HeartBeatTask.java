/*
 * Sends the common request parameters to the heartbeat endpoint. On success or failure it only
 * shows a debug toast, and its other callbacks do nothing.
 */
package com.garvoza.zbx;

import com.garvoza.zbx.net.okhttp.AiaiBaseTask;
import com.garvoza.zbx.net.okhttp.ViewResult;
import com.garvoza.zbx.service.ApiEndpoints;
import com.garvoza.zbx.util.AiAiUtil;

class HeartBeatTask extends AiaiBaseTask {
    final AiAiApplication application;

    /**
     * sendHeartBeat passes the same application for both fields; the toasts use appContext.
     */
    private AiAiApplication appContext;

    public HeartBeatTask(AiAiApplication application, AiAiApplication appContext) {
        this.application = application;
        this.appContext = appContext;
    }

    @Override
    public void doAfter() {

    }

    @Override
    public void doFail(ViewResult result, String message) {
        AiAiUtil.showDebugToast(this.appContext, "心跳失败---" + message);
    }

    @Override
    public void doLogin() {

    }

    @Override
    public void doSuccess(ViewResult result) {
        AiAiUtil.showDebugToast(this.appContext, "心跳一下");
    }

    @Override
    public Object getEntity() {
        // The entity comes from getEntityData, which returns null.
        return this.getEntityData();
    }

    public ViewResult getEntityData() {
        return null;
    }

    @Override
    public String getUrl() {
        return ApiEndpoints.HEART_BEAT;
    }

    public void requestHeartBeat(int mode) {
        putParam(ApiEndpoints.commonParam());
        // The mode argument is ignored. Each call adds ApiEndpoints.commonParam() and sends the
        // request with request(false).
        request(false);
    }
}

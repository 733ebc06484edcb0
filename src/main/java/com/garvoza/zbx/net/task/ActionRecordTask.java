/*
 * Sends one user-behaviour record to the server. recordAction fills the request with the shared
 * common parameters plus the consumer id, the serving user id and the action type, each turned
 * into a string, then calls request(true). The body built for the request is null, and every
 * result hook here is left empty, so nothing is done with the outcome.
 */
package com.garvoza.zbx.net.task;

import com.garvoza.zbx.net.okhttp.AiaiBaseTask;
import com.garvoza.zbx.net.okhttp.ViewResult;
import com.garvoza.zbx.service.ApiEndpoints;

/**
 * @ Title    : ActionRecordTask
 * @ Describe : 记录用户行为
 */

public class ActionRecordTask extends AiaiBaseTask {

    @Override
    public String getUrl() {
        return ApiEndpoints.ACTION_RECORD;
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
     * @param type         ：行为类型
     */
    public void recordAction(long cUserId, long serveUserId, int type) {
        putParam(ApiEndpoints.commonParam());
        putParam("consumedUserId", ("" + cUserId));
        putParam("serveUserId", ("" + serveUserId));
        putParam("type", ("" + type));
        request(true);
    }

    @Override
    public void doAfter() {

    }

    @Override
    public void doFail(ViewResult data, String des) {

    }

    @Override
    public void doLogin() {

    }

    @Override
    public void doSuccess(ViewResult data) {

    }
}

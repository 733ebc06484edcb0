/*
 * Submits this user's throw for a morra round and shows what comes back. guessMorra keeps the
 * throw in guess, sends mid and type with the common parameters, shows a progress dialog and calls
 * request(true). doSuccess then chooses one of two displays, depending on whether the server
 * returned a result.
 */
package com.garvoza.zbx.net.task;

import com.garvoza.zbx.model.game.MorraResultModel;
import com.garvoza.zbx.net.okhttp.AiaiBaseTask;
import com.garvoza.zbx.net.okhttp.ViewResult;
import com.garvoza.zbx.service.ApiEndpoints;
import com.garvoza.zbx.ui.av.AvActivity;
import com.garvoza.zbx.util.JsonUtil;

/**
 * 猜拳
 */

public class GuessMorraTask extends AiaiBaseTask {
    private AvActivity activity;
    /**
     * Holds the throw from the last guessMorra call, so doSuccess can still show it when the
     * server sends no result.
     */
    private byte guess;

    public GuessMorraTask(AvActivity activity) {
        this.activity = activity;
    }

    public ViewResult createEntity() {
        return null;
    }

    @Override
    public Object getEntity() {
        return createEntity();
    }

    @Override
    public String getUrl() {
        return ApiEndpoints.GUESS_MORRA;
    }

    @Override
    public void doLogin() {
        activity.reLogin();
    }

    @Override
    public void doSuccess(ViewResult result) {
        // With no result, only this user's own throw is shown through showMorraCheck. A non-null
        // result is parsed as a MorraResultModel and passed to showMorraResult.
        if (result == null || result.getResult() == null) {
            activity.showMorraCheck(guess);
        } else {
            MorraResultModel model = JsonUtil.Json2T(result.getResult().toString(), MorraResultModel.class);
            activity.showMorraResult(model);
        }
    }

    @Override
    public void doFail(ViewResult result, String msg) {
        activity.showCustomToast(msg);
    }

    @Override
    public void doAfter() {
        activity.dismissProgressDialog();
    }

    public void guessMorra(long mid, byte type) {
        this.guess = type;
        putParam(ApiEndpoints.commonParam());
        putParam("mid", "" + mid);
        putParam("type", "" + type);
        activity.showProgressDialog(activity);
        request(true);
    }
}

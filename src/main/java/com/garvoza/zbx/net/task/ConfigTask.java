/*
 * Loads the app configuration for the current channel, sending AppGlobals.channelId as packId. The
 * raw result JSON is cached in preferences under SpKey.CONFIG, and one field of the parsed
 * ConfigModel is copied into AppGlobals. doAfter dismisses the progress dialog, while failures are
 * silent.
 */
package com.garvoza.zbx.net.task;

import com.garvoza.zbx.AppGlobals;
import com.garvoza.zbx.model.ConfigModel;
import com.garvoza.zbx.net.okhttp.AiaiBaseTask;
import com.garvoza.zbx.net.okhttp.ViewResult;
import com.garvoza.zbx.service.ApiEndpoints;
import com.garvoza.zbx.ui.activity.BaseActivity;
import com.garvoza.zbx.util.JsonUtil;
import com.garvoza.zbx.util.PropertiesUtil;

public class ConfigTask extends AiaiBaseTask {

    private BaseActivity activity;

    public ConfigTask(BaseActivity activity) {
        this.activity = activity;
    }

    public ViewResult buildEntity() {
        return null;
    }

    public void loadConfig(int page) {

        putParam("packId", AppGlobals.channelId);
        request(true);

    }

    @Override
    public void doAfter() {
        activity.dismissProgressDialog();
    }

    @Override
    public void doFail(ViewResult result, String msg) {
    }

    @Override
    public void doLogin() {
        activity.reLogin();
    }

    @Override
    public void doSuccess(ViewResult result) {
        ConfigModel config = JsonUtil.Json2T(result.getResult().toString(), ConfigModel.class);
        // The stored string is the same text that was just parsed, so the cache and the parsed
        // model come from one reply.
        PropertiesUtil.getInstance().setString(PropertiesUtil.SpKey.CONFIG, result.getResult().toString());
        AppGlobals.pageSize = config.getAiCoinToPoint();

    }

    @Override
    public String getUrl() {
        return ApiEndpoints.CONFIG;
    }

    @Override
    public Object getEntity() {
        return buildEntity();
    }
}

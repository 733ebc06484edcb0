/*
 * Fetches the silent-promotion app from the advert service under the configured base URL and, on
 * success, saves the reply's data as a string in shared properties. The failure, login and
 * completion hooks do nothing.
 */
package com.garvoza.zbx.advert.task;

import android.content.Context;

import com.garvoza.zbx.advert.model.AppAdvertDo;
import com.garvoza.zbx.advert.model.AusResultDo;
import com.garvoza.zbx.advert.task.base.AdvertBaseTask;
import com.garvoza.zbx.util.PropertiesUtil;
import com.garvoza.zbx.util.PropertiesUtil.SpKey;
import com.garvoza.zbx.util.SystemUtil;

/**
 * 获取静默推广应用, 结果以JSON保存在SpKey.AD_SILENCE, 注册页读取
 */
public class AdvertSilenceTask extends AdvertBaseTask<AppAdvertDo> {

    private Context context;

    public AdvertSilenceTask(Context context) {
        this.context = context;
    }

    /**
     * Calls the base class request with true; what that flag means is decided in AdvertBaseTask.
     */
    public void request() {
        request(true);
    }

    @Override
    public String getUrl() {
        return SystemUtil.AIAI_URL(context) + "/aus/advert/silence";
    }

    @Override
    public void doSuccess(AusResultDo ausResultDo) {
        PropertiesUtil.getInstance().setString(SpKey.AD_SILENCE, ausResultDo.getData().toString());
    }

    @Override
    public void doLogin() {
    }

    @Override
    public void doFail(AusResultDo ausResultDo, String content) {
    }

    @Override
    public void doAfter() {
    }

    @Override
    public AppAdvertDo getEntity() {
        // No entity is parsed here; doSuccess keeps the raw data instead.
        return null;
    }
}

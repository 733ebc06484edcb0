/*
 * Fetches the banner list with the common parameters and hands the parsed BannerModel list to
 * whichever of three main screens started it. The activity type picks the delivery method:
 * MainActivity.setBanners, MainGirlActivity.onBannersLoaded or MainUnLoginActivity.addBanners.
 * Failures show the server message as a toast, and doAfter does nothing because this task opens no
 * progress dialog.
 */
package com.garvoza.zbx.net.task;

import com.garvoza.zbx.model.main.BannerModel;
import com.garvoza.zbx.net.okhttp.AiaiBaseTask;
import com.garvoza.zbx.net.okhttp.ViewResult;
import com.garvoza.zbx.service.ApiEndpoints;
import com.garvoza.zbx.ui.activity.BaseActivity;
import com.garvoza.zbx.ui.activity.MainActivity;
import com.garvoza.zbx.ui.activity.MainGirlActivity;
import com.garvoza.zbx.ui.activity.MainUnLoginActivity;
import com.garvoza.zbx.util.JsonUtil;

import java.util.List;

public class BannerTask extends AiaiBaseTask {

    private BaseActivity activity;

    public BannerTask(BaseActivity activity) {
        this.activity = activity;
    }

    public ViewResult buildEntity() {
        return null;
    }

    public void loadBanners(int page) {

        putParam(ApiEndpoints.commonParam());
        request(true);

    }

    @Override
    public void doAfter() {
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
        // The list is parsed before the type checks, so it is built even when the activity is none
        // of the three screens, and is then dropped.
        List<BannerModel> banners = JsonUtil.Json2List(result.getResult().toString(), BannerModel.class);
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).setBanners(banners);
        } else if (activity instanceof MainGirlActivity) {
            ((MainGirlActivity) activity).onBannersLoaded(banners);
        } else if (activity instanceof MainUnLoginActivity) {
            ((MainUnLoginActivity) activity).addBanners(banners);
        }
    }

    @Override
    public String getUrl() {
        return ApiEndpoints.BANNER;
    }

    @Override
    public Object getEntity() {
        return buildEntity();
    }
}

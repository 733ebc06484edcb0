/*
 * Downloads the gift catalogue with the common parameters under a progress dialog. A non-blank
 * result JSON is cached in preferences under SpKey.GIFT_LIST. It is parsed into GiftModel objects
 * only when the caller is AvActivity, which then shows them. Failures toast the server message.
 */
package com.garvoza.zbx.net.task;

import com.garvoza.zbx.model.GiftModel;
import com.garvoza.zbx.net.okhttp.AiaiBaseTask;
import com.garvoza.zbx.net.okhttp.ViewResult;
import com.garvoza.zbx.service.ApiEndpoints;
import com.garvoza.zbx.ui.activity.BaseActivity;
import com.garvoza.zbx.ui.av.AvActivity;
import com.garvoza.zbx.util.JsonUtil;
import com.garvoza.zbx.util.PropertiesUtil;
import com.garvoza.zbx.util.StringUtil;

import java.util.List;

public class GiftListTask extends AiaiBaseTask {

    private BaseActivity activity;

    public GiftListTask(BaseActivity activity) {
        this.activity = activity;
    }

    public ViewResult buildEntity() {
        return null;
    }

    public void loadGiftList(int page) {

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

        String json = result.getResult().toString();
        // A blank reply is neither cached nor shown, so an earlier cached list is not overwritten
        // with nothing.
        if (!StringUtil.isBlank(json)) {
            PropertiesUtil.getInstance().setString(PropertiesUtil.SpKey.GIFT_LIST, json);
            // Other activities only refresh the cache, which skips parsing a list that no screen
            // here shows.
            if (activity instanceof AvActivity) {
                List<GiftModel> gifts = JsonUtil.Json2List(json, GiftModel.class);
                ((AvActivity) activity).showGifts(gifts);
            }
        }

    }

    @Override
    public String getUrl() {
        return ApiEndpoints.GIFT_LIST;
    }

    @Override
    public Object getEntity() {
        return buildEntity();
    }
}

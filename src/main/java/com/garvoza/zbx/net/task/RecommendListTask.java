/*
 * Loads one page of recommended users for MainGirlActivity. loadRecommendPage stores listType,
 * sends the common parameters with page and num, and calls request(true). doSuccess parses the
 * result into UserModel objects and passes them, with the stored listType, to onGirlsLoaded.
 * Failure is toasted, and doAfter dismisses the dialog and calls resetRefreshState.
 */
package com.garvoza.zbx.net.task;

import com.garvoza.zbx.model.user.UserModel;
import com.garvoza.zbx.net.okhttp.AiaiBaseTask;
import com.garvoza.zbx.net.okhttp.ViewResult;
import com.garvoza.zbx.service.ApiEndpoints;
import com.garvoza.zbx.ui.activity.MainGirlActivity;
import com.garvoza.zbx.util.JsonUtil;

import java.util.List;

public class RecommendListTask extends AiaiBaseTask {
    private MainGirlActivity activity;
    /**
     * Set before the request goes out, so the reply is handed over with the list type it was
     * requested for.
     */
    private int listType;

    public RecommendListTask(MainGirlActivity activity) {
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
        return ApiEndpoints.RECOMMEND_LIST;
    }

    @Override
    public void doLogin() {
        activity.reLogin();
    }

    @Override
    public void doSuccess(ViewResult result) {
        List<UserModel> models = JsonUtil.Json2List(result.getResult().toString(), UserModel.class);
        activity.onGirlsLoaded(models, this.listType);
    }

    @Override
    public void doFail(ViewResult result, String msg) {
        activity.showCustomToast(msg);
    }

    @Override
    public void doAfter() {
        activity.dismissProgressDialog();
        activity.resetRefreshState();
    }

    public void loadRecommendPage(int page, int num, int listType) {
        this.listType = listType;
        putParam(ApiEndpoints.commonParam());
        putParam("page", "" + page);
        putParam("num", "" + num);
        request(true);
    }
}

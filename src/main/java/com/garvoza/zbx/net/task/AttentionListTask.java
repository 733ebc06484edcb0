/*
 * Fetches one page of the followed list for MainActivity. loadAttentionPage stores listType, adds
 * the common parameters plus page and num, and calls request(true). On success the result text is
 * parsed into AttGirlFriendModel objects and passed with that same listType to setAttentionData.
 * Failure toasts the server message, and doAfter dismisses the progress dialog and calls
 * refreshAttentionList.
 */
package com.garvoza.zbx.net.task;

import com.garvoza.zbx.model.main.AttGirlFriendModel;
import com.garvoza.zbx.net.okhttp.AiaiBaseTask;
import com.garvoza.zbx.net.okhttp.ViewResult;
import com.garvoza.zbx.service.ApiEndpoints;
import com.garvoza.zbx.ui.activity.MainActivity;
import com.garvoza.zbx.util.JsonUtil;

import java.util.List;

public class AttentionListTask extends AiaiBaseTask {
    private MainActivity activity;
    /**
     * Set by loadAttentionPage before the request starts, so doSuccess can tell setAttentionData
     * which list the page belongs to.
     */
    private int listType;

    public AttentionListTask(MainActivity activity) {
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
        return ApiEndpoints.ATTEN_LIST;
    }

    @Override
    public void doLogin() {
        activity.reLogin();
    }

    @Override
    public void doSuccess(ViewResult result) {
        List<AttGirlFriendModel> models = JsonUtil.Json2List(result.getResult().toString(), AttGirlFriendModel.class);
        activity.setAttentionData(models, this.listType);
    }

    @Override
    public void doFail(ViewResult result, String msg) {
        activity.showCustomToast(msg);
    }

    @Override
    public void doAfter() {
        activity.dismissProgressDialog();
        activity.refreshAttentionList();
    }

    public void loadAttentionPage(int page, int num, int listType) {
        this.listType = listType;
        putParam(ApiEndpoints.commonParam());
        // Numbers are sent as decimal text, e.g. page 2 and num 20 become "2" and "20".
        putParam("page", "" + page);
        putParam("num", "" + num);
        request(true);
    }
}

/*
 * Loads one page of the hot list for either of two home screens. loadHotPage stores listType,
 * sends the channel id as packId with page and num, and calls request(true); it does not add the
 * common parameters. The parsed HotGirlFriendModel list goes to MainActivity.setHotData or
 * MainUnLoginActivity.onHotListLoaded, chosen by the activity's runtime type. doAfter then ends
 * that screen's refresh.
 */
package com.garvoza.zbx.net.task;

import com.garvoza.zbx.AppGlobals;
import com.garvoza.zbx.model.main.HotGirlFriendModel;
import com.garvoza.zbx.net.okhttp.AiaiBaseTask;
import com.garvoza.zbx.net.okhttp.ViewResult;
import com.garvoza.zbx.service.ApiEndpoints;
import com.garvoza.zbx.ui.activity.BaseActivity;
import com.garvoza.zbx.ui.activity.MainActivity;
import com.garvoza.zbx.ui.activity.MainUnLoginActivity;
import com.garvoza.zbx.util.JsonUtil;

import java.util.List;

public class HotListTask extends AiaiBaseTask {
    private BaseActivity activity;
    private int listType;

    public HotListTask(BaseActivity activity) {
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
        return ApiEndpoints.HOT_LIST;
    }

    /**
     * Empty, so this task never calls reLogin the way the other tasks do.
     */
    @Override
    public void doLogin() {
    }

    @Override
    public void doSuccess(ViewResult result) {
        List<HotGirlFriendModel> models = JsonUtil.Json2List(result.getResult().toString(), HotGirlFriendModel.class);
        // For any other BaseActivity subtype the page is parsed and then dropped.
        if (activity instanceof MainActivity) ((MainActivity) activity).setHotData(models, this.listType);
        else if (activity instanceof MainUnLoginActivity) {
            ((MainUnLoginActivity) activity).onHotListLoaded(models, this.listType);
        }
    }

    @Override
    public void doFail(ViewResult result, String msg) {
        activity.showCustomToast(msg);
    }

    @Override
    public void doAfter() {
        activity.dismissProgressDialog();
        // Uses the same type dispatch as doSuccess: after the dialog is dismissed, MainActivity
        // gets refreshHotList and MainUnLoginActivity gets finishRefresh.
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).refreshHotList();
        } else if (activity instanceof MainUnLoginActivity) {
            ((MainUnLoginActivity) activity).finishRefresh();
        }
    }

    public void loadHotPage(int page, int num, int listType) {
        this.listType = listType;
        putParam("packId", AppGlobals.channelId);
        putParam("page", "" + page);
        putParam("num", "" + num);
        request(true);
    }
}

/*
 * Loads one page of point records. loadPage posts the page number and page size to POINT_HISTORY.
 * The result is parsed into PointRecordModel objects and given to
 * PointHistoryActivity.onRecordsLoaded along with listType. doAfter closes the progress dialog and
 * ends the list's loading state.
 */
package com.garvoza.zbx.net.task;

import com.garvoza.zbx.model.PointRecordModel;
import com.garvoza.zbx.net.okhttp.AiaiBaseTask;
import com.garvoza.zbx.net.okhttp.ViewResult;
import com.garvoza.zbx.service.ApiEndpoints;
import com.garvoza.zbx.ui.activity.PointHistoryActivity;
import com.garvoza.zbx.util.JsonUtil;

public class PointHistoryTask extends AiaiBaseTask{

    /**
     * listType is not sent to the server; it is only passed back to the activity with the parsed
     * records.
     */
    private int listType;
    private PointHistoryActivity activity;

    public PointHistoryTask(PointHistoryActivity activity) {
        this.activity = activity;
    }

    public ViewResult createEntity() {
        return null;
    }

    public void loadPage(int page,int num,int listType){
        this.listType = listType;
        putParam(ApiEndpoints.commonParam());
        putParam("page",page + "");
        putParam("num",num + "");

        request(true);
    }


    @Override
    public void doAfter() {
        activity.dismissProgressDialog();
        activity.finishLoading();
    }

    @Override
    public void doFail(ViewResult entity, String msg) {
        activity.showCustomToast(msg);
    }

    @Override
    public void doLogin() {
        activity.reLogin();
    }

    @Override
    public void doSuccess(ViewResult entity) {
        activity.onRecordsLoaded(JsonUtil.Json2List(entity.getResult().toString(), PointRecordModel.class),listType);
    }

    @Override
    public Object getEntity() {
        return createEntity();
    }

    @Override
    public String getUrl() {
        return ApiEndpoints.POINT_HISTORY;
    }
}

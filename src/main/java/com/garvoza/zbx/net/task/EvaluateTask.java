/*
 * Submits a rating: target user, star level, coins spent, video record id and text. A progress
 * dialog wraps the request and doAfter dismisses it. Success toasts and closes the evaluation
 * screen; failure toasts the server message.
 */
package com.garvoza.zbx.net.task;

import com.garvoza.zbx.net.okhttp.AiaiBaseTask;
import com.garvoza.zbx.net.okhttp.ViewResult;
import com.garvoza.zbx.service.ApiEndpoints;
import com.garvoza.zbx.ui.activity.EvaluateActivity;

public class EvaluateTask extends AiaiBaseTask {

    private EvaluateActivity activity;

    public EvaluateTask(EvaluateActivity activity) {
        this.activity = activity;
    }

    public ViewResult buildEntity() {
        return null;
    }

    public void submitEvaluation(long toUserId, int starLevel, long costCoinCount, long videoRecordId, String content) {
        putParam(ApiEndpoints.commonParam());
        putParam("toUserId", "" + toUserId);
        putParam("starLevel", "" + starLevel);
        // The parameter name is costCoin, not costCoinCount; each number is sent as its decimal
        // text, so 30 becomes "30".
        putParam("costCoin", "" + costCoinCount);
        putParam("videoRecordId", "" + videoRecordId);
        // A null content is sent as the text "null" because of the string concatenation.
        putParam("content", "" + content);
        activity.showProgressDialog(activity);
        request(false);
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
        activity.showCustomToast("评价成功");
        activity.finish();
    }

    @Override
    public String getUrl() {
        return ApiEndpoints.EVALUATE_COMMIT;
    }

    @Override
    public Object getEntity() {
        return buildEntity();
    }
}

/*
 * Asks the server to cancel a pending video connection and reports the outcome on the calling
 * screen. startCancel records both user ids and sends them with both nicknames, the room number
 * and the overtime flag; the local nickname comes from AppGlobals.currentUser. It then shows a
 * progress dialog and calls request(false). Success shows a short "video cancelled" toast, failure
 * toasts the server message, and doAfter closes the dialog.
 */
package com.garvoza.zbx.net.task;

import android.widget.Toast;

import com.garvoza.zbx.AppGlobals;
import com.garvoza.zbx.net.okhttp.AiaiBaseTask;
import com.garvoza.zbx.net.okhttp.ViewResult;
import com.garvoza.zbx.service.ApiEndpoints;
import com.garvoza.zbx.ui.activity.BaseActivity;

/**
 * 取消视频连线
 */
public class CancelVideoTask extends AiaiBaseTask {
    private BaseActivity activity;
    private long consumerId, serveUserId;

    public CancelVideoTask(BaseActivity activity) {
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
        return ApiEndpoints.CACEL_VIDEO;
    }

    @Override
    public void doLogin() {
        activity.reLogin();
    }

    @Override
    public void doSuccess(ViewResult result) {
        Toast.makeText(activity, "取消视频成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void doFail(ViewResult result, String msg) {
        activity.showCustomToast(msg);
    }

    @Override
    public void doAfter() {
        // The dialog is dismissed only while the activity is not finishing, because the reply may
        // arrive after the screen has begun to close.
        if (!activity.isFinishing()) {
            activity.dismissProgressDialog();
        }
    }

    public void startCancel(long consumerId, long serveUserId, String serveHxNick, int roomNum, boolean isOverTime) {
        this.consumerId = consumerId;
        this.serveUserId = serveUserId;
        putParam(ApiEndpoints.commonParam());
        putParam("consumedUserId", "" + consumerId);
        putParam("serveUserId", "" + serveUserId);
        // AppGlobals.currentUser must be set; if it is null, this line throws before any request
        // is sent.
        putParam("consumedHxNick", "" + AppGlobals.currentUser.getHxNick());
        putParam("serveHxNick", "" + serveHxNick);
        putParam("roomNum", "" + roomNum);
        putParam("isOverTime", "" + isOverTime);
        activity.showProgressDialog(activity);
        request(false);
    }
}

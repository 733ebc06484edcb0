/*
 * Answers an incoming video invitation by accepting or declining it. replyVideo stores agree and
 * roomId, then sends both user ids, the agree flag, the room number and both nicknames; the
 * serving nickname comes from AppGlobals.currentUser. It shows a progress dialog and calls
 * request(false). On success an acceptance enters the room through AiAiApplication and closes the
 * screen, while a decline leaves the screen open. On failure the message is toasted and the screen
 * closes.
 */
package com.garvoza.zbx.net.task;

import com.garvoza.zbx.AiAiApplication;
import com.garvoza.zbx.AppGlobals;
import com.garvoza.zbx.net.okhttp.AiaiBaseTask;
import com.garvoza.zbx.net.okhttp.ViewResult;
import com.garvoza.zbx.service.ApiEndpoints;
import com.garvoza.zbx.ui.activity.BaseActivity;

/**
 * 回复视频邀请（接受或拒绝）
 */

public class ReplyVideoTask extends AiaiBaseTask {
    private BaseActivity activity;
    private long consumerId, serveUserId;
    private boolean agree;
    private int roomId;

    public ReplyVideoTask(BaseActivity activity) {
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
        return ApiEndpoints.REPLY_VIDEO;
    }

    @Override
    public void doLogin() {
        activity.reLogin();
    }

    @Override
    public void doSuccess(ViewResult result) {
        // agree and roomId are the values stored by replyVideo, so they must be set before request
        // starts, as replyVideo does.
        if (agree) {
            AiAiApplication.getInstance().enterRoom(activity, roomId);
            activity.finish();
        }
    }

    @Override
    public void doFail(ViewResult result, String msg) {
        activity.showCustomToast(msg);
        activity.finish();
    }

    @Override
    public void doAfter() { activity.dismissProgressDialog(); }

    public void replyVideo(long consumerId, String consumerHxNick,long serveUserId, boolean agree, int roomId) {
        this.consumerId = consumerId;
        this.serveUserId = serveUserId;
        this.roomId = roomId;
        this.agree = agree;
        putParam(ApiEndpoints.commonParam());
        putParam("consumedUserId", "" + consumerId);
        putParam("serveUserId", "" + serveUserId);
        putParam("agree", "" + agree);
        putParam("roomNum", "" + roomId);
        putParam("consumedHxNick", "" + consumerHxNick);
        putParam("serveHxNick", "" + AppGlobals.currentUser.getHxNick());
        activity.showProgressDialog(activity);
        request(false);
    }
}

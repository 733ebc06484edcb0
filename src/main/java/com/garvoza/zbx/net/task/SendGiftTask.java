/*
 * Sends a gift from the video chat screen and passes it on as a chat message. sendGift keeps the
 * recipient and the gift on the task, posts their ids, the count, both call-party ids and both hx
 * nicks, shows a progress dialog and calls request(false). On success, when a result is present,
 * it starts an async job: GiftMessageAction updates the coin balance and fills a new command
 * message, then GiftSentResultAction broadcasts that message.
 */
package com.garvoza.zbx.net.task;

import com.easemob.chat.EMMessage;
import com.garvoza.zbx.AppGlobals;
import com.garvoza.zbx.model.GiftModel;
import com.garvoza.zbx.model.user.UserModel;
import com.garvoza.zbx.net.okhttp.AiaiBaseTask;
import com.garvoza.zbx.net.okhttp.ViewResult;
import com.garvoza.zbx.service.ApiEndpoints;
import com.garvoza.zbx.ui.activity.BaseActivity;
import com.garvoza.zbx.util.AsyncJob.AsyncJobBuilder;

/**
 * @ Title    : SendGiftTask
 * @ Describe : 从视频聊天界面发送礼物IO
 */

public class SendGiftTask extends AiaiBaseTask {

    /**
     * Package-private, like user and gift, so that the two helper actions can read it directly.
     */
    BaseActivity activity;

    public SendGiftTask(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public String getUrl() {
        return ApiEndpoints.VIDEO_SEND_GIFT;
    }

    public ViewResult buildEntity() {
        return null;
    }

    @Override
    public Object getEntity() {
        return buildEntity();
    }

    /**
     * Set by sendGift and read by GiftMessageAction to address and word the chat message; each new
     * send replaces them.
     */
    UserModel user;
    GiftModel gift;

    /**
     * @param user      对方用户信息
     * @param gift      礼物信息
     * @param count     赠送个数
     * @param cUserId   消费方用户id
     * @param serveUserId 服务方用户id
     */
    public void sendGift(UserModel user, GiftModel gift,  int count, long cUserId, long serveUserId) {
        this.user = user;
        this.gift = gift;
        putParam(ApiEndpoints.commonParam());
        putParam("tuserId", ("" + user.getUserId()));
        putParam("gid", ("" + gift.getGid()));
        putParam("count", ("" + count));
        putParam("consumedUserId", ("" + cUserId));
        putParam("serveUserId", ("" + serveUserId));
        putParam("fromHxNick", ("" + AppGlobals.currentUser.getHxNick()));
        putParam("toHxNick", ("" + user.getHxNick()));
        activity.showProgressDialog(activity);
        request(false);
    }

    @Override
    public void doAfter() {
        activity.dismissProgressDialog();
    }

    @Override
    public void doFail(ViewResult data, String des) {
        activity.showCustomToast(des);
    }

    @Override
    public void doLogin() {
        activity.reLogin();
    }

    @Override
    public void doSuccess(final ViewResult data) {
        activity.showCustomToast("送礼成功");
        // The success toast appears even without a result, but the balance update and the chat
        // message happen only when both the data and its result are present.
        if (data != null) {
            if (data.getResult() != null) {
                final EMMessage message = EMMessage.createSendMessage(EMMessage.Type.CMD);
                new AsyncJobBuilder<Boolean>()
                        .doInBackground(new GiftMessageAction(this, data, message))
                        .doWhenFinished(new GiftSentResultAction(this, message))
                        .create().start();
            }
        }
    }
}

/*
 * Sends a text message typed on the video chat screen. sendChatMessage stores the receiver's hx
 * nick and the text, posts both with the sender's nick from AppGlobals.currentUser, and calls
 * request(false). When doSuccess runs, it builds a command message for the same receiver and text,
 * tags it as a video-chat text message, and broadcasts it under the AV_CHAT_SUCCESS action.
 * Failures show the description as a toast, and doAfter dismisses the progress dialog.
 */
package com.garvoza.zbx.net.task;

import android.content.Intent;

import com.easemob.chat.CmdMessageBody;
import com.easemob.chat.EMMessage;
import com.garvoza.zbx.AppGlobals;
import com.garvoza.zbx.enums.ChatEnum;
import com.garvoza.zbx.enums.SocketEnum;
import com.garvoza.zbx.net.okhttp.AiaiBaseTask;
import com.garvoza.zbx.net.okhttp.ViewResult;
import com.garvoza.zbx.service.ApiEndpoints;
import com.garvoza.zbx.ui.av.AvActivity;

/**
 * @ Title    : AvChatMessageTask
 * @ Describe : 从视频聊天界面发送文字消息的IO
 */

public class AvChatMessageTask extends AiaiBaseTask {

    private AvActivity activity;

    public AvChatMessageTask(AvActivity activity) {
        this.activity = activity;
    }

    /**
     * These two are carried from sendChatMessage to doSuccess, and each new send overwrites both.
     */
    private String receiverHxNick;
    private String message;

    @Override
    public String getUrl() {
        return ApiEndpoints.AV_CHAT;
    }

    public ViewResult buildEntity() {
        return null;
    }

    @Override
    public Object getEntity() {
        return buildEntity();
    }

    public void sendChatMessage(String receiverHxNick, String message) {
        this.message = message;
        this.receiverHxNick = receiverHxNick;
        putParam(ApiEndpoints.commonParam());
        putParam("fromHxNick", ("" + AppGlobals.currentUser.getHxNick()));
        putParam("toHxNick", ("" + receiverHxNick));
        putParam("message", ("" + message));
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
    public void doSuccess(ViewResult data) {
        // The message is only built in memory and handed on as the "Message" extra of the
        // broadcast; nothing in this method sends it through the chat SDK.
        EMMessage chatMessage = EMMessage.createSendMessage(EMMessage.Type.CMD);
        CmdMessageBody body = new CmdMessageBody("chat");
        chatMessage.addBody(body);
        chatMessage.setReceipt(receiverHxNick);
        chatMessage.setChatType(EMMessage.ChatType.Chat);
        chatMessage.setFrom(AppGlobals.currentUser.getHxNick());
        chatMessage.setTo(receiverHxNick);
        // The three attributes carry the socket kind, the chat kind and the text itself, with the
        // kinds taken from the enums' type values.
        chatMessage.setAttribute("socketType", SocketEnum.VIDEO_CHAT.getType());
        chatMessage.setAttribute("chat", ChatEnum.TEXT.getType());
        chatMessage.setAttribute("message", message);
        activity.sendBroadcast(new Intent("com.garvoza.zbx.AV_CHAT_SUCCESS")
                .putExtra("Message", chatMessage));
    }
}

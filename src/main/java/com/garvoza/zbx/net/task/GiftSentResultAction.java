/*
 * Runs once the gift background job ends. It broadcasts the message that GiftMessageAction filled,
 * under the AV_CHAT_SUCCESS action, through the sending task's activity, with the message as the
 * "Message" extra.
 */
package com.garvoza.zbx.net.task;

import android.content.Intent;

import com.easemob.chat.EMMessage;
import com.garvoza.zbx.util.AsyncJob.AsyncResultAction;

/**
 * @ Title    : GiftSentResultAction
 * @ Describe : 礼物消息广播动作
 */

class GiftSentResultAction implements AsyncResultAction {

    final SendGiftTask task;
    final EMMessage message;

    GiftSentResultAction(SendGiftTask task, EMMessage message) {
        this.task = task;
        this.message = message;
    }

    @Override
    public void onResult(Object result) {
        broadcastGiftSent((Boolean) result);
    }

    public void broadcastGiftSent(Boolean result) {
        task.activity.sendBroadcast(new Intent("com.garvoza.zbx.AV_CHAT_SUCCESS")
                .putExtra("Message", message));
    }
}

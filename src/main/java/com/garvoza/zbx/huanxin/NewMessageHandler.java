/*
 * Raises a notification for an incoming message unless the SDK marks it silent or its chat is
 * muted in the app's HX model. For one-to-one chats the sender is checked against the disabled
 * ids; for groups the group in the To field is checked against the disabled groups. Foreground
 * state picks the flag passed to sendNotification, and playNotificationAlert runs in both cases.
 */
package com.garvoza.zbx.huanxin;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.util.EMLog;
import com.easemob.util.EasyUtils;

import java.util.List;

class NewMessageHandler extends MessageHandler {

    final HuanxinManager helper;

    NewMessageHandler(HuanxinManager helper) {
        this.helper = helper;
    }

    @Override
    public synchronized void notifyNewMessage(EMMessage message) {
        //环信内部发送的消息不提示
        if (EMChatManager.getInstance().isSlientMessage(message)) {
            return;
        }
        String chatUsename = null;
        List<String> notNotifyIds = null;
        // 获取设置的不提示新消息的用户或者群组ids
        if (message.getChatType() == EMMessage.ChatType.Chat) {
            chatUsename = message.getFrom();
            notNotifyIds = ((AppHXSDKModel) helper.model).getDisabledIds();
        } else {
            chatUsename = message.getTo();
            notNotifyIds = ((AppHXSDKModel) helper.model).getDisabledGroups();
        }

        // A null list counts as nothing muted.
        if (notNotifyIds == null || !notNotifyIds.contains(chatUsename)) {
            // 判断app是否在后台
            if (!EasyUtils.isAppRunningForeground(appContext)) {
                EMLog.d("DemoHXSDKHelper", "app is running in backgroud");
                sendNotification(message, false);

            } else {
                sendNotification(message, true);

            }

            playNotificationAlert(message);
        }
    }

}

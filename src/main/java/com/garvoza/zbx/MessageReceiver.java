/*
 * Intercepts new chat message broadcasts and aborts them so lower-priority receivers do not get
 * them. It then picks the conversation key: the sender for single chats, or the message's to field
 * for group chats.
 */
package com.garvoza.zbx;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;

class MessageReceiver extends BroadcastReceiver {
    final AiAiApplication application;

    MessageReceiver(AiAiApplication application) {
        this.application = application;
    }

    public void onReceive(Context context, Intent intent) {
        abortBroadcast();
        String msgId = intent.getStringExtra("msgid");
        String from = intent.getStringExtra("from");
        EMMessage message = EMChatManager.getInstance().getMessage(msgId);
        // Group messages are keyed by their target and not by the individual sender.
        if (message.getChatType() == EMMessage.ChatType.GroupChat)
            from = message.getTo();
        from.equals(from);
    }
}

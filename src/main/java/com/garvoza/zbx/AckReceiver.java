/*
 * Marks an outgoing chat message as acknowledged when the chat SDK broadcasts an ack for it,
 * finding the message by the sender's conversation and the message id.
 */
package com.garvoza.zbx;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;

class AckReceiver extends BroadcastReceiver {
    final AiAiApplication application;

    AckReceiver(AiAiApplication application) {
        this.application = application;
    }

    public void onReceive(Context context, Intent intent) {
        // Aborting the ordered broadcast keeps lower-priority receivers from also handling this
        // ack.
        abortBroadcast();
        String msgId = intent.getStringExtra("msgid");
        String from = intent.getStringExtra("from");
        EMConversation conversation = EMChatManager.getInstance().getConversation(from);
        // If either the conversation or the message is not found, the ack is dropped and nothing
        // changes.
        if (conversation != null) {
            EMMessage message = conversation.getMessage(msgId);
            if (message != null)
                message.isAcked = true;
        }
    }
}

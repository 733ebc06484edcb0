/*
 * Appends broadcast chat messages to ChatActivity's list. On the app's NEW_MESSAGE action it marks
 * the open conversation read. A message is added only if its sender user name is non-blank and
 * equals the conversation's.
 */
package com.garvoza.zbx.ui.chat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.easemob.chat.EMMessage;
import com.garvoza.zbx.util.StringUtil;

class NewMessageReceiver extends BroadcastReceiver {
    final ChatActivity activity;

    NewMessageReceiver(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("com.garvoza.zbx.NEW_MESSAGE")) {
            activity.conversation.markAllMessagesAsRead();
            EMMessage message = intent.getParcelableExtra("message");
            if (message != null && !StringUtil.isBlank(message.getUserName()) && message.getUserName().equals(activity.conversation.getUserName())) {
                if (message != null) {
                    activity.adapter.addLastItem(message);
                }
                // Jumps to the new last item only while autoScroll is true, so a user reading
                // older messages is not pulled down.
                if (activity.autoScroll) {
                    activity.recyclerview_list.scrollToPosition(activity.adapter.getItemCount() - 1);
                }
            }
        }
    }
}

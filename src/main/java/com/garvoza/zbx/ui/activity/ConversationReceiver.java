/*
 * Broadcast receiver that reloads the message screen's conversation list on every broadcast it
 * receives.
 */
package com.garvoza.zbx.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ConversationReceiver extends BroadcastReceiver {
    /**
     * Held by a strong reference for as long as the receiver lives.
     */
    final MessageActivity activity;

    ConversationReceiver(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.loadConversations();
    }
}

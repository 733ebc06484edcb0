/*
 * On any broadcast it receives, reloads the conversations of the MessageGirlActivity it was built
 * with; the intent's action and extras are not examined.
 */
package com.garvoza.zbx.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class NewMessageReceiver extends BroadcastReceiver {
    final MessageGirlActivity activity;

    NewMessageReceiver(MessageGirlActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.loadConversations();
    }
}

/*
 * Shows a broadcast's "value" string extra as a short toast, using the application context reached
 * through the owning chat-room listener's manager.
 */
package com.garvoza.zbx.huanxin;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

class ToastReceiver extends BroadcastReceiver {
    final ChatRoomChangeListener listener;

    ToastReceiver(ChatRoomChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        Toast.makeText(listener.helper.appContext, intent.getStringExtra("value"), Toast.LENGTH_SHORT).show();
    }
}

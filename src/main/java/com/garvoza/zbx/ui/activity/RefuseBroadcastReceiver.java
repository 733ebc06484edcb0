package com.garvoza.zbx.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The caller cancelled or the invite timed out: closes the ringing screen.
 */
class RefuseBroadcastReceiver extends BroadcastReceiver {
    final Calling_Woman_Activity activity;

    RefuseBroadcastReceiver(Calling_Woman_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any delivery finishes the activity; the intent is not read, so a repeated broadcast only
        // repeats finish.
        activity.finish();
    }
}

/*
 * Button handler on the join-failure confirm dialog; it releases the call through the activity.
 */
package com.garvoza.zbx.ui.av;

import android.view.View;

class RetryDialogListener implements android.view.View.OnClickListener {
    final RemoteJoinFailRunnable task;

    RetryDialogListener(RemoteJoinFailRunnable task) {
        this.task = task;
    }

    @Override
    public void onClick(View view) {
        task.activity.releaseCall();
    }
}

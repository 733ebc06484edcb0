/*
 * Button handler for the join-failure alert; pressing it makes the activity's RTC engine leave the
 * current channel.
 */
package com.garvoza.zbx.ui.av;

import android.content.DialogInterface;

class LeaveChannelDialogListener implements android.content.DialogInterface.OnClickListener {
    final RemoteJoinFailRunnable task;

    LeaveChannelDialogListener(RemoteJoinFailRunnable task) {
        this.task = task;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        task.activity.rtcEngine.leaveChannel();
    }
}

/*
 * Handles a failed join of the video room. Only error code 101 is handled: video is turned off and
 * the activity's state counter is raised by one.
 */
package com.garvoza.zbx.ui.av;

import android.app.AlertDialog;

import com.garvoza.zbx.R;
import com.garvoza.zbx.widget.dialog.ConfirmDialog;

class RemoteJoinFailRunnable implements Runnable {
    final AvActivity activity;
    final int errorCode;

    RemoteJoinFailRunnable(AvActivity activity, int errorCode) {
        this.activity = activity;
        this.errorCode = errorCode;
    }

    @Override
    public void run() {
        if (errorCode == 101) {
            activity.videoEnabled = false;
            activity.state += 1;

            // Dialogs appear only on the first counted failure; later 101 errors push state past 1
            // and show nothing. The confirm dialog's button releases the call, and the alert's
            // button leaves the RTC channel.
            if (activity.state == 1) {
                ConfirmDialog dialog = new ConfirmDialog(activity)
                        .build()
                        .setMessageCentered()
                        .setMessage(
                                "额，很抱歉\n没能成功进入视频房间", false)
                        .setPositiveButton("搞什么飞机!", new RetryDialogListener(this));
                dialog.show();
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setCancelable(false)
                        .setMessage("")
                        .setPositiveButton(activity.getString(R.string.ok), new LeaveChannelDialogListener(this))
                        .show();
                builder.create();
            }
        }
    }
}

/*
 * Runs on the thread that created UpdateDialog and receives download percentages as the message's
 * what value; it updates the progress bar and cancels the dialog once the value reaches 100.
 */
package com.garvoza.zbx.widget.dialog;

import android.os.Handler;
import android.os.Message;

class ProgressHandler extends Handler {
    final UpdateDialog owner;

    ProgressHandler(UpdateDialog owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what >= 100) {
            owner.progressDialog.cancel();
        }
        owner.progressDialog.setProgress(msg.what);
        super.handleMessage(msg);
    }
}

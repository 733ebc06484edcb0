/*
 * Runs on the UI thread after a failed logout and shows a short toast in the callback's activity.
 */
package com.garvoza.zbx.huanxin;

import android.widget.Toast;

class LogoutFailureRunnable implements Runnable {
    final LogoutCallback parent;

    LogoutFailureRunnable(LogoutCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        Toast.makeText(parent.activity, "unbind devicetokens failed", Toast.LENGTH_SHORT)
                .show();
    }
}

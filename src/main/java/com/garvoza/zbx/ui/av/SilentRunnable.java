/*
 * Runnable bound to the activity whose run does nothing.
 */
package com.garvoza.zbx.ui.av;

class SilentRunnable implements Runnable {
    final AvActivity activity;

    SilentRunnable(AvActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
    }
}

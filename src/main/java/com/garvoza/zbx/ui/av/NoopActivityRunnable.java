/*
 * Runnable bound to the activity whose run does nothing.
 */
package com.garvoza.zbx.ui.av;

class NoopActivityRunnable implements Runnable {
    final AvActivity activity;

    NoopActivityRunnable(AvActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
    }
}

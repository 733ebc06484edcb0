/*
 * Runnable bound to the activity whose run does nothing.
 */
package com.garvoza.zbx.ui.av;

class QuietRunnable implements Runnable {
    final AvActivity activity;

    QuietRunnable(AvActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
    }
}

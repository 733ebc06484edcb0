/*
 * Runnable that takes a user id and only calls the activity's removeTile for that id.
 */
package com.garvoza.zbx.ui.av;

class ShowUserViewRunnable implements Runnable {
    final AvActivity activity;
    final int userId;

    ShowUserViewRunnable(AvActivity activity, int userId) {
        this.activity = activity;
        this.userId = userId;
    }

    @Override
    public void run() {
        activity.removeTile(userId);
    }
}

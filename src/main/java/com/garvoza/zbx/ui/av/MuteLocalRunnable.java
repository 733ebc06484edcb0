/*
 * Mutes the local video stream on the activity's RTC engine; UserJoinedRunnable posts it 500 ms
 * after unmuting.
 */
package com.garvoza.zbx.ui.av;

class MuteLocalRunnable implements Runnable {
    final UserJoinedRunnable task;

    MuteLocalRunnable(UserJoinedRunnable task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.activity.rtcEngine.muteLocalVideoStream(true);
    }
}

/*
 * Runs after PunchSaveAction has stored the new online flag and refreshes the user info on the
 * punching activity; the Boolean result is ignored.
 */
package com.garvoza.zbx.net.task;

import com.garvoza.zbx.util.AsyncJob;

class PunchResultCallback implements AsyncJob.AsyncResultAction<Boolean> {
    final GirlPunchTask task;

    PunchResultCallback(GirlPunchTask task) {
        this.task = task;
    }

    @Override
    public void onResult(Boolean result) {
        task.activity.refreshUserInfo();
    }
}

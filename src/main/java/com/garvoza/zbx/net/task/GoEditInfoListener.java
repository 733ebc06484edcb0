/*
 * Confirm-button handler for the incomplete-profile prompt in UserAuthTask.doFail. It opens
 * UserInfoEditActivity from the task's activity and does not finish that activity.
 */
package com.garvoza.zbx.net.task;

import android.content.Intent;
import android.view.View;

import com.garvoza.zbx.ui.activity.UserInfoEditActivity;

class GoEditInfoListener implements View.OnClickListener{
    final UserAuthTask task;

    GoEditInfoListener(UserAuthTask task) {
        this.task = task;
    }

    @Override
    public void onClick(View v) {
        task.activity.startActivity(new Intent(task.activity,UserInfoEditActivity.class));
    }
}

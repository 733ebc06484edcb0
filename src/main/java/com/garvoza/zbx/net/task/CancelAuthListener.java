/*
 * Cancel-button handler for the incomplete-profile prompt that UserAuthTask.doFail shows; it holds
 * the task but acts on nothing.
 */
package com.garvoza.zbx.net.task;

import android.view.View;

class CancelAuthListener implements View.OnClickListener{
    final UserAuthTask task;

    CancelAuthListener(UserAuthTask task) {
        this.task = task;
    }

    @Override
    public void onClick(View v) {
    }
}

/*
 * Last step of phone binding: after SavePhoneAction has stored the number, shows a
 * binding-succeeded toast and closes the activity, whatever the success flag says.
 */
package com.garvoza.zbx.net.task;

import com.garvoza.zbx.util.AsyncJob;

class BindPhoneSuccessCallback implements AsyncJob.AsyncResultAction<Boolean> {

    final BindPhoneTask task;

    BindPhoneSuccessCallback(BindPhoneTask task) {
        this.task = task;
    }

    @Override
    public void onResult(Boolean success) {
        task.activity.showCustomToast("绑定成功");
        task.activity.finish();
    }
}

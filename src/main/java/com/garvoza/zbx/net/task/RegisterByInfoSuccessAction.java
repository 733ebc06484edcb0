/*
 * Runs after the registered user has been saved in the background and moves the app to the main
 * screen. It finishes the login and register screens when BaseActivity.getActivity finds them
 * open. It then starts MainActivity from the task's RegisterInfoActivity and finishes that
 * activity, so none of the sign-up screens stay on the back stack.
 */
package com.garvoza.zbx.net.task;

import android.content.Intent;

import com.garvoza.zbx.ui.activity.BaseActivity;
import com.garvoza.zbx.ui.activity.LoginActivity;
import com.garvoza.zbx.ui.activity.MainActivity;
import com.garvoza.zbx.ui.activity.RegisterActivity;
import com.garvoza.zbx.util.AsyncJob;

class RegisterByInfoSuccessAction implements AsyncJob.AsyncResultAction {
    final RegisterByInfoTask task;

    RegisterByInfoSuccessAction(RegisterByInfoTask task) {
        this.task = task;
    }

    @Override
    public void onResult(Object o) {
        navigateToMain((Boolean) o);
    }

    public void navigateToMain(Boolean isSuccess) {
        if (BaseActivity.getActivity(LoginActivity.class) != null) {
            BaseActivity.getActivity(LoginActivity.class).finish();
        }
        if (BaseActivity.getActivity(RegisterActivity.class) != null) {
            BaseActivity.getActivity(RegisterActivity.class).finish();
        }
        task.activity.startActivity(new Intent(task.activity, MainActivity.class));
        task.activity.finish();
    }
}

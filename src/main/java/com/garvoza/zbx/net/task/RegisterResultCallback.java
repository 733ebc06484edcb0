/*
 * Runs after a successful registration has been saved and moves the app to MainActivity. Any open
 * login, register, simple-register or logged-out main screen found through
 * BaseActivity.getActivity is finished. Then MainActivity is started and the registering activity
 * finishes itself.
 */
package com.garvoza.zbx.net.task;

import android.content.Intent;

import com.garvoza.zbx.ui.activity.BaseActivity;
import com.garvoza.zbx.ui.activity.LoginActivity;
import com.garvoza.zbx.ui.activity.MainActivity;
import com.garvoza.zbx.ui.activity.MainUnLoginActivity;
import com.garvoza.zbx.ui.activity.RegisterActivity;
import com.garvoza.zbx.ui.activity.Register_Simple_Activity;
import com.garvoza.zbx.util.AsyncJob;

class RegisterResultCallback implements AsyncJob.AsyncResultAction<Boolean> {
    final RegisterTask task;

    RegisterResultCallback(RegisterTask task) {
        this.task = task;
    }
    @Override
    public void onResult(Boolean result) {
        BaseActivity loginActivity =BaseActivity.getActivity(LoginActivity.class);
        if (loginActivity!=null){
            loginActivity.finish();
        }
        BaseActivity registerActivity =BaseActivity.getActivity(RegisterActivity.class);
        if (registerActivity!=null){
            registerActivity.finish();
        }
        BaseActivity simpleActivity =BaseActivity.getActivity(Register_Simple_Activity.class);
        if (simpleActivity!=null){
            simpleActivity.finish();
        }
        BaseActivity unLoginActivity =BaseActivity.getActivity(MainUnLoginActivity.class);
        if (unLoginActivity!=null){
            unLoginActivity.finish();
        }
        // MainActivity is started from the registering activity before that activity finishes.
        Intent intent = new Intent(task.activity, MainActivity.class);
        task.activity.startActivity(intent);
        task.activity.finish();
    }
}

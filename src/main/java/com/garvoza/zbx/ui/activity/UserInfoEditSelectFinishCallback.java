/*
 * Async result callback that closes UserInfoEditSelectActivity through finish, whatever Boolean
 * value arrives. A result that is not a Boolean fails the cast before finish runs.
 */
package com.garvoza.zbx.ui.activity;

import com.garvoza.zbx.util.AsyncJob;

class UserInfoEditSelectFinishCallback implements
        AsyncJob.AsyncResultAction
{
    final UserInfoEditSelectActivity activity;

    UserInfoEditSelectFinishCallback(UserInfoEditSelectActivity activity) {
        super();
        this.activity = activity;
        return;
    }

    public void finishOnResult(Boolean result) {
        this.activity.finish();
    }

    @Override
    public void onResult(Object _result) {
        this.finishOnResult((Boolean) _result);
    }
}

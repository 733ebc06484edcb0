/*
 * Result callback for the user-info edit screen. It casts the async result to Boolean and ignores
 * its value, and it redraws the user info through showUserInfo only when the current user is not
 * in the AUTH state.
 */
package com.garvoza.zbx.ui.activity;

import com.garvoza.zbx.AppGlobals;
import com.garvoza.zbx.enums.AuthStateEnum;
import com.garvoza.zbx.util.AsyncJob;

class UserInfoEditAuthResultCallback implements
        AsyncJob.AsyncResultAction {
    final UserInfoEditActivity activity;

    UserInfoEditAuthResultCallback(UserInfoEditActivity activity) {
        super();
        this.activity = activity;
        return;
    }

    public void onAuthResult(Boolean result) {
        if (AppGlobals.currentUser.getAuth() != AuthStateEnum.AUTH.getType()) {
            this.activity.showUserInfo();
        }
    }

    @Override
    public void onResult(Object _result) {
        this.onAuthResult((Boolean) _result);
    }
}

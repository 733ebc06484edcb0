/*
 * Background step of auto-login that saves the parsed user and publishes it as the app's current
 * user.
 */
package com.garvoza.zbx.net.task;

import com.garvoza.zbx.AppGlobals;
import com.garvoza.zbx.dao.UserDao;
import com.garvoza.zbx.model.user.UserModel;
import com.garvoza.zbx.util.AsyncJob;

class AutoLoginSaveUserAction implements AsyncJob.AsyncAction<Boolean> {

    final AutoLoginTask task;

    final UserModel user;

    AutoLoginSaveUserAction(AutoLoginTask task, UserModel user) {
        this.task = task;
        this.user = user;
    }

    public Boolean saveUser() {
        // The value returned by saveOrUpdateUser, not the passed-in user, becomes
        // AppGlobals.currentUser, which LoginSuccessCallback reads next.
        AppGlobals.currentUser = UserDao.getInstance(task.activity).saveOrUpdateUser(user);
        return true;
    }

    @Override
    public Boolean doAsync() {
        return saveUser();
    }
}

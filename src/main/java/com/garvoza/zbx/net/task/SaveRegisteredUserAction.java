/*
 * Background step of phone registration. It saves the parsed user through UserDao, stores what
 * saveOrUpdateUser returns in AppGlobals.currentUser, and returns true once that call completes,
 * for RegisterByPhoneSuccessAction to receive.
 */
package com.garvoza.zbx.net.task;

import com.garvoza.zbx.AppGlobals;
import com.garvoza.zbx.dao.UserDao;
import com.garvoza.zbx.model.user.UserModel;
import com.garvoza.zbx.util.AsyncJob;

class SaveRegisteredUserAction implements AsyncJob.AsyncAction {
    final RegisterByPhoneTask task;
    final UserModel user;

    SaveRegisteredUserAction(RegisterByPhoneTask task, UserModel user) {
        this.task = task;
        this.user = user;
    }

    @Override
    public Object doAsync() {
        return saveUser();
    }

    public Boolean saveUser() {
        UserDao dao = UserDao.getInstance(task.activity);
        AppGlobals.currentUser = dao.saveOrUpdateUser(user);
        return true;
    }
}

/*
 * Background step of RegisterTask: saves the user returned by the register call through UserDao,
 * makes the stored record AppGlobals.currentUser, and reports true.
 */
package com.garvoza.zbx.net.task;

import com.garvoza.zbx.AppGlobals;
import com.garvoza.zbx.dao.UserDao;
import com.garvoza.zbx.model.user.UserModel;
import com.garvoza.zbx.util.AsyncJob;

class RegisterSaveAction implements AsyncJob.AsyncAction<Boolean> {
    final RegisterTask task;
    final UserModel user;

    RegisterSaveAction(RegisterTask task, UserModel user) {
        this.task = task;
        this.user = user;
    }

    @Override
    public Boolean doAsync() {
        AppGlobals.currentUser = UserDao.getInstance(task.activity).saveOrUpdateUser(user);

        return true;
    }
}

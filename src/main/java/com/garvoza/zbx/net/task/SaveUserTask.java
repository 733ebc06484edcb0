/*
 * Background job for ThirdPartyLoginTask that saves the given user through UserDao and publishes
 * the returned copy as AppGlobals.currentUser. doAsync returns true once saveOrUpdateUser returns
 * without throwing.
 */
package com.garvoza.zbx.net.task;

import com.garvoza.zbx.AppGlobals;
import com.garvoza.zbx.dao.UserDao;
import com.garvoza.zbx.model.user.UserModel;
import com.garvoza.zbx.util.AsyncJob;

class SaveUserTask implements AsyncJob.AsyncAction{
    final ThirdPartyLoginTask owner;
    final UserModel user;

    SaveUserTask(ThirdPartyLoginTask owner, UserModel user) {
        this.owner = owner;
        this.user = user;
    }

    public Boolean saveUser(){
        AppGlobals.currentUser = UserDao.getInstance(owner.activity).saveOrUpdateUser(user);
        return true;
    }

    @Override
    public Object doAsync() {
        return saveUser();
    }
}

/*
 * Background step of phone binding: copies the bound number onto AppGlobals.currentUser and writes
 * that user through UserDao, returning true for BindPhoneSuccessCallback.
 */
package com.garvoza.zbx.net.task;

import com.garvoza.zbx.AppGlobals;
import com.garvoza.zbx.dao.UserDao;
import com.garvoza.zbx.util.AsyncJob;

class SavePhoneAction implements AsyncJob.AsyncAction<Boolean> {

    final BindPhoneTask task;

    SavePhoneAction(BindPhoneTask task) {
        this.task = task;
    }

    public Boolean savePhone() {
        AppGlobals.currentUser.setPhone(task.phone);
        UserDao.getInstance(task.activity).saveOrUpdateUser(AppGlobals.currentUser);
        return true;
    }

    @Override
    public Boolean doAsync() {
        return savePhone();
    }
}

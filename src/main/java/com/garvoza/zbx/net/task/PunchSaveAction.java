/*
 * Writes the GirlPunchTask's online flag into AppGlobals.currentUser, then replaces currentUser
 * with the record that UserDao returns after saving, and always reports true.
 */
package com.garvoza.zbx.net.task;

import com.garvoza.zbx.AppGlobals;
import com.garvoza.zbx.dao.UserDao;
import com.garvoza.zbx.util.AsyncJob;

class PunchSaveAction implements AsyncJob.AsyncAction<Boolean> {
    final GirlPunchTask task;

    PunchSaveAction(GirlPunchTask task) {
        this.task = task;
    }

    @Override
    public Boolean doAsync() {
        AppGlobals.currentUser.setPunchCard(task.online);
        AppGlobals.currentUser = UserDao.getInstance(task.activity).saveOrUpdateUser(AppGlobals.currentUser);
        return true;
    }
}

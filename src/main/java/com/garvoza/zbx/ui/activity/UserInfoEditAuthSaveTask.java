/*
 * Background action for a current user not yet in the AUTH state. It adopts the edited user, saves
 * it through UserDao, and makes the object saveOrUpdateUser returns the global current user.
 */
package com.garvoza.zbx.ui.activity;

import com.garvoza.zbx.AppGlobals;
import com.garvoza.zbx.dao.UserDao;
import com.garvoza.zbx.enums.AuthStateEnum;
import com.garvoza.zbx.util.AsyncJob;

class UserInfoEditAuthSaveTask implements AsyncJob.AsyncAction
{
    final UserInfoEditActivity activity;

    UserInfoEditAuthSaveTask(UserInfoEditActivity activity) {
        super();
        this.activity = activity;
        return;
    }

    public Boolean saveAuthUser() {
        if (AppGlobals.currentUser.getAuth() != AuthStateEnum.AUTH.getType()) {
            this.activity.user = this.activity.editedUser;
            UserDao userDao = UserDao.getInstance(activity);
            AppGlobals.currentUser = userDao.saveOrUpdateUser(this.activity.user);
        }
        // Returns true in both branches, so the result does not tell whether a save took place.
        return Boolean.valueOf(true);
    }

    @Override
    public Object doAsync() {
        return saveAuthUser();
    }
}

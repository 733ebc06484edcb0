package com.garvoza.zbx.ui.activity;

import com.garvoza.zbx.AppGlobals;
import com.garvoza.zbx.dao.UserDao;

/**
 * Background step of an AsyncJob that refreshes the global current user once the woman's profile
 * screen is done.
 */
class WomanSaveUserAction implements com.garvoza.zbx.util.AsyncJob.AsyncAction {
    final UserInfo_Woman_Activity activity;

    WomanSaveUserAction(final UserInfo_Woman_Activity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public Boolean doAsync() {
        return syncUser();
    }

    Boolean syncUser() {
        // A user not in the AUTH state has the editing copy saved as her own record, and the
        // result becomes current. An authenticated user's edits are not saved; the stored user is
        // read back from UserDao instead.
        if (com.garvoza.zbx.AppGlobals.currentUser.getAuth() != com.garvoza.zbx.enums.AuthStateEnum.AUTH.getType()) {
            activity.user = activity.editingUser;
            activity.user.setIsMe(true);
            AppGlobals.currentUser = UserDao.getInstance(activity).saveOrUpdateUser(activity.user);
        } else {
            AppGlobals.currentUser = com.garvoza.zbx.dao.UserDao.getInstance(activity).getUser();
        }
        return true;
    }
}

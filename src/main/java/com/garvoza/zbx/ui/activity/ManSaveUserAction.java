package com.garvoza.zbx.ui.activity;

/**
 * Async step that makes the pending user the activity's user, marks it as me and persists it.
 */
class ManSaveUserAction implements com.garvoza.zbx.util.AsyncJob.AsyncAction {
    final UserInfo_Man_Activity activity;

    ManSaveUserAction(final UserInfo_Man_Activity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public Boolean doAsync() {
        activity.userModel = activity.pendingUser;
        // The saved record must be flagged as the local user before the DAO stores it.
        activity.userModel.setIsMe(true);
        // The global current user is replaced by the DAO's return value, not the in-memory object.
        com.garvoza.zbx.AppGlobals.currentUser = com.garvoza.zbx.dao.UserDao.getInstance(activity).saveOrUpdateUser(activity.userModel);

        return true;
    }
}

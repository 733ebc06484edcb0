package com.garvoza.zbx.ui.activity;

/**
 * Async step that promotes the edited user to current and persists it, so the global current user
 * becomes what the DAO returns.
 */
class EditUserSaveAction implements com.garvoza.zbx.util.AsyncJob.AsyncAction {
    final UserInfoEditSelectActivity activity;

    EditUserSaveAction(final UserInfoEditSelectActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public Boolean doAsync() {
        // Assign before saving so the activity and the stored record refer to the same edited
        // object.
        activity.currentUser = activity.editedUser;
        com.garvoza.zbx.AppGlobals.currentUser = com.garvoza.zbx.dao.UserDao.getInstance(activity).saveOrUpdateUser(activity.currentUser);
        return true;
    }
}

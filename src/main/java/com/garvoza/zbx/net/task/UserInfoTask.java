/*
 * Loads a user's profile and hands it to whichever screen asked for it. requestUserInfo posts the
 * common parameters and the target id, shows a progress dialog and calls request(true). On success
 * the result is parsed into a UserWrap and dispatched by the activity's concrete type. On the main
 * screen and the woman's profile screen, a profile that belongs to the current user also replaces
 * AppGlobals.currentUser and is saved.
 */
package com.garvoza.zbx.net.task;

import com.garvoza.zbx.AppGlobals;
import com.garvoza.zbx.dao.UserDao;
import com.garvoza.zbx.model.user.UserModel;
import com.garvoza.zbx.model.user.UserWrap;
import com.garvoza.zbx.net.okhttp.AiaiBaseTask;
import com.garvoza.zbx.net.okhttp.ViewResult;
import com.garvoza.zbx.service.ApiEndpoints;
import com.garvoza.zbx.ui.activity.BaseActivity;
import com.garvoza.zbx.ui.activity.MainGirlActivity;
import com.garvoza.zbx.ui.activity.UserInfo_M_to_W_Activity;
import com.garvoza.zbx.ui.activity.UserInfo_W_to_M_Activity;
import com.garvoza.zbx.ui.activity.UserInfo_Woman_Activity;
import com.garvoza.zbx.util.JsonUtil;

/**
 * @ Title    : UserInfoTask
 * @ Describe : 获取用户信息
 */

public class UserInfoTask extends AiaiBaseTask {

    private BaseActivity activity;

    public UserInfoTask(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public String getUrl() {
        return ApiEndpoints.USER_INFO;
    }

    public ViewResult buildEntity() {
        return null;
    }

    @Override
    public Object getEntity() {
        return buildEntity();
    }

    /**
     * 请求用户信息
     *
     * @param toUserId  目标用户id
     */
    public void requestUserInfo(long toUserId) {
        putParam(ApiEndpoints.commonParam());
        putParam("toUserId", ("" + toUserId));
        activity.showProgressDialog(activity);
        request(true);
    }

    @Override
    public void doAfter() {
        activity.dismissProgressDialog();
    }

    @Override
    public void doFail(ViewResult data, String des) {
        activity.showCustomToast(des);
    }

    @Override
    public void doLogin() {
        activity.reLogin();
    }

    @Override
    public void doSuccess(ViewResult data) {
        // If parsing yields null, every branch is skipped and no screen is updated.
        UserWrap user = JsonUtil.Json2T(data.getResult().toString(), UserWrap.class);
        if (user != null) {
            if (activity instanceof MainGirlActivity) {
                UserModel tempUser = user.getUser();
                // The ids are compared with the logged-in user's id; when they match, the fetched
                // model becomes the current user.
                if (tempUser.getUserId() == AppGlobals.currentUser.getUserId()) {
                    // The token is copied first so that the session token held on the old model
                    // carries over into its replacement.
                    tempUser.setToken(AppGlobals.currentUser.getToken());
                    AppGlobals.currentUser = tempUser;
                    AppGlobals.currentUser.setIsMe(true);
                    UserDao.getInstance(activity).saveOrUpdateUser(AppGlobals.currentUser);
                }
                ((MainGirlActivity) activity).refreshUserInfo();
            }
            // These checks are separate ifs rather than else-if, so an activity matching more than
            // one type would get every matching call.
            if (activity instanceof UserInfo_M_to_W_Activity) {
                ((UserInfo_M_to_W_Activity) activity).bindUserInfo(user);
            }
            if (activity instanceof UserInfo_W_to_M_Activity) {
                ((UserInfo_W_to_M_Activity) activity).showUser(user);
            }
            if (activity instanceof UserInfo_Woman_Activity) {
                UserModel tempUser = user.getUser();
                // This is the same self-check as for the main screen; after it, the woman's
                // profile screen shows the model whether or not it belongs to the current user.
                if (tempUser.getUserId() == AppGlobals.currentUser.getUserId()) {
                    tempUser.setToken(AppGlobals.currentUser.getToken());
                    AppGlobals.currentUser = tempUser;
                    AppGlobals.currentUser.setIsMe(true);
                    UserDao.getInstance(activity).saveOrUpdateUser(AppGlobals.currentUser);
                }
                ((UserInfo_Woman_Activity) activity).showUserInfo(tempUser);
            }
        }
    }
}

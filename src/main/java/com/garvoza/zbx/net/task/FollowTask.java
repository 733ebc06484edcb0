/*
 * Follows or unfollows another user. requestFollow records the chosen direction, posts the target
 * id and the flag with the common parameters, shows a progress dialog and calls request(true). On
 * success it shows a toast with the outcome, moves the current user's follow count by one,
 * broadcasts REFRESH_MAIN_GIRL and saves the user through UserDao. It then tells the calling
 * screen the new state, picking the setter by the activity's concrete type.
 */
package com.garvoza.zbx.net.task;

import android.content.Intent;

import com.garvoza.zbx.AppGlobals;
import com.garvoza.zbx.dao.UserDao;
import com.garvoza.zbx.net.okhttp.AiaiBaseTask;
import com.garvoza.zbx.net.okhttp.ViewResult;
import com.garvoza.zbx.service.ApiEndpoints;
import com.garvoza.zbx.ui.activity.BaseActivity;
import com.garvoza.zbx.ui.activity.UserInfo_M_to_W_Activity;
import com.garvoza.zbx.ui.activity.UserInfo_W_to_M_Activity;
import com.garvoza.zbx.ui.av.AvActivity;

/**
 * @ Title    : FollowTask
 * @ Describe : 用户关注
 */

public class FollowTask extends AiaiBaseTask {

    private BaseActivity activity;

    public FollowTask(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * Remembers the requested direction, so doSuccess knows whether to add or subtract and which
     * toast to show.
     */
    private boolean follow;

    @Override
    public String getUrl() {
        return ApiEndpoints.USER_FOLLOW;
    }

    public ViewResult buildEntity() {
        return null;
    }

    @Override
    public Object getEntity() {
        return buildEntity();
    }

    /**
     * 关注或取消关注用户
     *
     * @param toUserId   目标用户id
     * @param isFollowed 是否关注
     */
    public void requestFollow(long toUserId, boolean isFollowed) {
        this.follow = isFollowed;
        putParam(ApiEndpoints.commonParam());
        putParam("tUserId", ("" + toUserId));
        putParam("isFollow", ("" + isFollowed));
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
        activity.showCustomToast(follow ? "关注成功" : "已取消关注");
        // The count moves by exactly one for each success: for example, 5 follows become 6 after a
        // follow and 4 after an unfollow.
        AppGlobals.currentUser.setFollows(follow
                ? AppGlobals.currentUser.getFollows() + 1L : AppGlobals.currentUser.getFollows() - 1L);
        activity.sendBroadcast(new Intent("com.garvoza.zbx.REFRESH_MAIN_GIRL"));
        UserDao.getInstance(activity).saveOrUpdateUser(AppGlobals.currentUser);
        // Only these three screens get the new state; any other BaseActivity sees just the toast,
        // the broadcast and the saved count.
        if (activity instanceof AvActivity) {
            ((AvActivity) activity).setFollowState(follow);
        } else if (activity instanceof UserInfo_M_to_W_Activity) {
            ((UserInfo_M_to_W_Activity) activity).setFollowState(follow);
        } else if (activity instanceof UserInfo_W_to_M_Activity) {
            ((UserInfo_W_to_M_Activity) activity).setFollowed(follow);
        }
    }
}

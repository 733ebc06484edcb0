/*
 * Opens the user info screen when an avatar in HotGirlAdapter is tapped. The row's
 * HotGirlFriendModel is read from the R.id.tag_first tag that bindHotGirl sets on the avatar, and
 * its user id is passed as the tUserId extra.
 */
package com.garvoza.zbx.adapter;

import android.content.Intent;
import android.view.View;

import com.garvoza.zbx.R;
import com.garvoza.zbx.model.main.HotGirlFriendModel;
import com.garvoza.zbx.ui.activity.UserInfo_M_to_W_Activity;

class UserInfoClickListener implements View.OnClickListener {
    final HotGirlAdapter adapter;

    UserInfoClickListener(HotGirlAdapter hotGirlAdapter) {
        this.adapter = hotGirlAdapter;
    }

    @Override
    public void onClick(View v) {
        HotGirlFriendModel hotGirlFriendModel = (HotGirlFriendModel) v.getTag(R.id.tag_first);
        //跳转用户信息页面
        adapter.activity.startActivity(new Intent(adapter.activity, UserInfo_M_to_W_Activity.class)
                .putExtra("tUserId", hotGirlFriendModel.getUserId()));
    }
}

/*
 * Opens the profile screen for a received message's sender, read from the view's tag_1 set in
 * BaseMessageItem.bindAvatar. Only ids above 200 open it: 201 does, while 200 and below do
 * nothing.
 */
package com.garvoza.zbx.ui.chat.item;

import android.content.Intent;
import android.view.View;

import com.garvoza.zbx.R;
import com.garvoza.zbx.model.user.UserModel;
import com.garvoza.zbx.ui.activity.UserInfo_M_to_W_Activity;

//查看对方资料
class AvatarClickListener implements View.OnClickListener {
    final BaseMessageItem item;

    AvatarClickListener(BaseMessageItem item) {
        this.item = item;
    }

    @Override
    public void onClick(View p0) {
        UserModel userModel = (UserModel) p0.getTag(R.id.tag_1);
        if (userModel.getUserId() > 200) {
            item.activity.startActivity(new Intent(item.activity, UserInfo_M_to_W_Activity.class).putExtra("tUserId",
                    userModel.getUserId()));
        }
    }
}

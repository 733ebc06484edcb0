/*
 * Opens the profile screen for the current user when the own avatar on a sent message is tapped.
 * Unlike AvatarClickListener, it applies no id threshold.
 */
package com.garvoza.zbx.ui.chat.item;

import android.content.Intent;
import android.view.View;

import com.garvoza.zbx.AppGlobals;
import com.garvoza.zbx.ui.activity.UserInfo_M_to_W_Activity;

class SelfAvatarClickListener implements View.OnClickListener {
    final BaseMessageItem item;

    SelfAvatarClickListener(BaseMessageItem BaseMessageItem) {
        this.item = BaseMessageItem;
    }

    @Override
    public void onClick(View p0) {
        item.activity.startActivity(new Intent(item.activity, UserInfo_M_to_W_Activity.class).putExtra("tUserId",
                AppGlobals.currentUser.getUserId()));
    }
}

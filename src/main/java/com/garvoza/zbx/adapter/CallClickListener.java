/*
 * Starts a call screen for a row whose cover has no video, or opens the recharge dialog when the
 * current user's coins fall short. HotGirlAdapter creates it with the row position, and onClick
 * reads the row's model back from the clicked view's tag.
 */
package com.garvoza.zbx.adapter;

import android.content.Intent;
import android.view.View;

import com.garvoza.zbx.AppGlobals;
import com.garvoza.zbx.R;
import com.garvoza.zbx.model.main.HotGirlFriendModel;
import com.garvoza.zbx.model.user.UserModel;
import com.garvoza.zbx.ui.activity.Calling_Man_Activity;

import java.util.ArrayList;
import java.util.List;

class CallClickListener implements View.OnClickListener {
    final HotGirlAdapter adapter;
    final int position;

    CallClickListener(HotGirlAdapter hotGirlAdapter, int position) {
        this.adapter = hotGirlAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        HotGirlFriendModel hotGirlFriendModel = (HotGirlFriendModel) v.getTag(R.id.tag_first);
        // The model comes from the R.id.tag_first tag that bindHotGirl sets on the cover. The
        // price check is inclusive: with a rate of 30 and 30 coins the call starts, but with 29
        // coins the recharge dialog opens.
        if (hotGirlFriendModel.getRatePrice() <= AppGlobals.currentUser.getAiCoin()) {
            UserModel userModel = new UserModel();
            userModel.setNick(hotGirlFriendModel.getNick());
            userModel.setSex(hotGirlFriendModel.getSex());
            userModel.setUserId(hotGirlFriendModel.getUserId());
            userModel.setBirth(hotGirlFriendModel.getBirth());
            userModel.setHeight(hotGirlFriendModel.getHeight());
            userModel.setHxNick(hotGirlFriendModel.getHxNick());
            userModel.setHxPwd(hotGirlFriendModel.getHxPwd());
            userModel.setRatePrice(hotGirlFriendModel.getRatePrice());
            userModel.setFace(hotGirlFriendModel.getShowPic());
            // The list holds exactly one entry, the row's media URL, and showPic became the face
            // above.
            List<String> mediaUrls = new ArrayList<>();
            mediaUrls.add(hotGirlFriendModel.getMediaUrl());
            userModel.setMediaUrls(mediaUrls);
            adapter.activity.startActivity(new Intent(adapter.activity, Calling_Man_Activity.class).putExtra("position", position).putExtra("user", userModel));
        } else adapter.activity.showRechargeDialog();
    }
}

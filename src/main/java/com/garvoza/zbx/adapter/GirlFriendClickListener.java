/*
 * Opens UserInfo_M_to_W_Activity for the profile whose model is tagged on the tapped photo,
 * passing the user id as the "tUserId" extra.
 */
package com.garvoza.zbx.adapter;

import android.content.Intent;
import android.view.View;

import com.garvoza.zbx.R;
import com.garvoza.zbx.model.main.AttGirlFriendModel;
import com.garvoza.zbx.ui.activity.UserInfo_M_to_W_Activity;

class GirlFriendClickListener implements View.OnClickListener{
	final GirlFriendAdapter owner;

	GirlFriendClickListener(GirlFriendAdapter owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		// The tag is set by GirlFriendAdapter.bindGirl under the same tv_content key, so a view
		// without that tag would yield null here.
		AttGirlFriendModel attGirlFriendModel = (AttGirlFriendModel) v.getTag(R.id.tv_content);
		owner.activity.startActivity(
				new Intent(owner.activity, UserInfo_M_to_W_Activity.class).putExtra("tUserId", attGirlFriendModel.getUserId())
		);
	}
}

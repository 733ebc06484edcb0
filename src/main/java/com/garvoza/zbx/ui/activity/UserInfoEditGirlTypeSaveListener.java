/*
 * Click handler that puts the stored girl type id and label onto the user and saves it. The id is
 * first converted through GirlTypeEnum.getGirlTypeNumber.
 */
package com.garvoza.zbx.ui.activity;

import android.view.View;

import com.garvoza.zbx.enums.GirlTypeEnum;

import java.util.ArrayList;
import java.util.List;

class UserInfoEditGirlTypeSaveListener implements View.OnClickListener {
	final UserInfoEditActivity activity;
	UserInfoEditGirlTypeSaveListener(UserInfoEditActivity activity)
	{
	    super();
	    this.activity = activity;
	    return;
	}
	
	public void onClick(View view)
	{
	    this.activity.editedUser = this.activity.user;
	    // Wraps the single id in a list, so girlTypeId 3 becomes [3].
	    List<Integer> ids = new ArrayList<Integer>();
	    ids.add(this.activity.girlTypeId);
	    this.activity.editedUser.setGirlTypeList(GirlTypeEnum.getGirlTypeNumber(ids));
	    this.activity.editedUser.setGirlTypeStr(this.activity.girlTypeStr);
	    this.activity.saveUserInfo(this.activity.editedUser);
	    return;
	}
}

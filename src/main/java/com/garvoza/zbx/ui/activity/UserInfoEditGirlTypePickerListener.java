/*
 * Picker callback that stores the chosen girl type id and label on the activity, where
 * UserInfoEditGirlTypeSaveListener reads both when saving.
 */
package com.garvoza.zbx.ui.activity;

import com.garvoza.zbx.widget.dialog.ResultCallback;

class UserInfoEditGirlTypePickerListener implements ResultCallback {
	final UserInfoEditActivity activity;
	UserInfoEditGirlTypePickerListener(UserInfoEditActivity activity)
	{
	    super();
	    this.activity = activity;
	    return;
	}
	
	public void onResult(int girlTypeId, String girlTypeStr)
	{
	    this.activity.girlTypeId = girlTypeId;
	    this.activity.girlTypeStr = girlTypeStr;
	    return;
	}
}

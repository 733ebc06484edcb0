/*
 * Callback that stores the picked cup text and the bust, waist and hip numbers on the activity,
 * for UserInfoEditMeasureSaveListener to combine and save.
 */
package com.garvoza.zbx.ui.activity;

import com.garvoza.zbx.widget.dialog.MeasureCallback;

class UserInfoEditMeasurePickerListener implements MeasureCallback {
	final UserInfoEditActivity activity;
	UserInfoEditMeasurePickerListener(UserInfoEditActivity activity)
	{
		super();
		this.activity = activity;
		return;
	}
	
	public void onMeasureSelected(String cup, int bust, int waist, int hip)
	{
		this.activity.cupSize = cup;
		this.activity.bustSize = bust;
		this.activity.waistSize = waist;
		this.activity.hipSize = hip;
		return;
	}
}

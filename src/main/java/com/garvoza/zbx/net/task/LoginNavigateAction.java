/*
 * Runs after the login user has been saved. It opens MainGirlActivity when the user's auth equals
 * AuthStateEnum.AUTH and MainActivity otherwise, then closes the not-logged-in main screen if it
 * is open, and finally the login screen.
 */
package com.garvoza.zbx.net.task;

import android.content.Intent;

import com.garvoza.zbx.enums.AuthStateEnum;
import com.garvoza.zbx.model.user.UserModel;
import com.garvoza.zbx.ui.activity.BaseActivity;
import com.garvoza.zbx.ui.activity.MainActivity;
import com.garvoza.zbx.ui.activity.MainGirlActivity;
import com.garvoza.zbx.ui.activity.MainUnLoginActivity;
import com.garvoza.zbx.util.AsyncJob.AsyncResultAction;

/**
 * 登陆成功后根据认证状态进入对应的主页
 */
class LoginNavigateAction implements AsyncResultAction {

	final LoginTask task;
	final UserModel user;

	LoginNavigateAction(LoginTask task, UserModel user) {
		this.task = task;
		this.user = user;
	}

	/**
	 * The choice rests on user.getAuth() alone, so user must be non-null here.
	 */
	public void navigateAfterLogin(Boolean o) {
		if (user.getAuth()!=AuthStateEnum.AUTH.getType()) {
			task.activity.startActivity(new Intent(task.activity, MainActivity.class));
		} else {
			task.activity.startActivity(new Intent(task.activity, MainGirlActivity.class));
		}
		BaseActivity activity=BaseActivity.getActivity(MainUnLoginActivity.class);
		if(activity!=null){
			activity.finish();
		}
		// Finished last, after the new main screen has been started from it.
		task.activity.finish();
	}

	@Override
	public void onResult(Object o) {
		navigateAfterLogin((Boolean) o);
	}
	
	
}

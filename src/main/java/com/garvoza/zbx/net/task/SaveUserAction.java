/*
 * Background step that stores the login user through UserDao and always reports true.
 */
package com.garvoza.zbx.net.task;

import com.garvoza.zbx.AppGlobals;
import com.garvoza.zbx.dao.UserDao;
import com.garvoza.zbx.model.user.UserModel;
import com.garvoza.zbx.util.AsyncJob.AsyncAction;

/**
 * 保存登陆用户信息
 */
class SaveUserAction implements AsyncAction {

	final LoginTask task;
	final UserModel user;

	SaveUserAction(LoginTask task, UserModel user) {
		this.task = task;
		this.user = user;
	}
	
	@Override
	public Object doAsync() {
		return saveUser();
	}

	public Boolean saveUser() {
		// currentUser receives the model that saveOrUpdateUser returns, which need not be the
		// object passed in.
		AppGlobals.currentUser=UserDao.getInstance(task.activity).saveOrUpdateUser(user);
		return true;
	}

}

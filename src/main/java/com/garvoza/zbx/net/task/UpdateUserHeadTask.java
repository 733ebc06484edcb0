/*
 * Sends a new avatar to the UPDATE_USER_HEAD endpoint and refreshes whichever profile screen
 * started the request. updateHead sends the model's face value with the common parameters while a
 * progress dialog is shown. On success the server's message, if any, is shown and the caller
 * reloads its data. On failure AppGlobals.currentUser is replaced by the user that UserDao reads
 * back.
 */
package com.garvoza.zbx.net.task;

import com.garvoza.zbx.AppGlobals;
import com.garvoza.zbx.dao.UserDao;
import com.garvoza.zbx.model.user.UserModel;
import com.garvoza.zbx.net.okhttp.AiaiBaseTask;
import com.garvoza.zbx.net.okhttp.ViewResult;
import com.garvoza.zbx.service.ApiEndpoints;
import com.garvoza.zbx.ui.activity.BaseActivity;
import com.garvoza.zbx.ui.activity.UserInfoEditActivity;
import com.garvoza.zbx.ui.activity.UserInfo_Man_Activity;
import com.garvoza.zbx.ui.activity.UserInfo_Woman_Activity;
import com.garvoza.zbx.util.StringUtil;

public class UpdateUserHeadTask extends AiaiBaseTask{
	private BaseActivity activity;
	
	public UpdateUserHeadTask(BaseActivity activity){
		this.activity = activity;
	}
	
	public void updateHead(final UserModel model){
		putParam(ApiEndpoints.commonParam());
		putParam("face", ""+model.getFace());
		activity.showProgressDialog(activity);
		this.request(false);
	}
	
	public ViewResult buildResult() {
		return null;
	}

	@Override
	public String getUrl() {
		return ApiEndpoints.UPDATE_USER_HEAD;
	}

	@Override
	public Object getEntity() {
		return this.buildResult();
	}

	@Override
	public void doSuccess(ViewResult result) {
		// Both the result and its success message are checked, so a reply without a message shows
		// no toast.
		if (result != null && !StringUtil.isBlank(result.getSuccessMsg())) {
			activity.showCustomToast(result.getSuccessMsg());
		}

		// Only the three profile screens listed get a refresh call, each through its own method;
		// any other caller gets at most the toast.
		if(activity instanceof UserInfoEditActivity){
			((UserInfoEditActivity)activity).uploadHeadAsync();
		}else if(activity instanceof UserInfo_Woman_Activity){
			((UserInfo_Woman_Activity)activity).startAsyncLoad();
		}else if(activity instanceof  UserInfo_Man_Activity){
			((UserInfo_Man_Activity)activity).fetchUserInfo();
		}
	}

	@Override
	public void doFail(ViewResult result,String msg) {
		activity.showCustomToast(msg);
		AppGlobals.currentUser = UserDao.getInstance(activity).getUser();//并不是保存数据库

	}

	@Override
	public void doLogin() {
		activity.reLogin();
	}

	@Override
	public void doAfter() {
		activity.dismissProgressDialog();
	}
}

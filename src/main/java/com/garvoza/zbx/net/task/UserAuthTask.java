/*
 * Submits identity verification media to the USER_AUTH endpoint and, once the server accepts it,
 * records the pending state and closes the verification flow. submitAuthVideo and submitAuth fill
 * the parameters and start the request while a progress dialog is shown. doSuccess marks the
 * current user as AUTHING, saves it, finishes the edit and preview screens if they are open,
 * clears the AUTH_BEFORE flag and hides the main screen tip, then finishes the caller. doFail
 * either offers to open profile editing or shows the message.
 */
package com.garvoza.zbx.net.task;

import com.garvoza.zbx.AppGlobals;
import com.garvoza.zbx.dao.UserDao;
import com.garvoza.zbx.enums.AuthStateEnum;
import com.garvoza.zbx.net.okhttp.AiaiBaseTask;
import com.garvoza.zbx.net.okhttp.ViewResult;
import com.garvoza.zbx.service.ApiEndpoints;
import com.garvoza.zbx.ui.activity.BaseActivity;
import com.garvoza.zbx.ui.activity.MainActivity;
import com.garvoza.zbx.ui.activity.UserInfoEditActivity;
import com.garvoza.zbx.ui.recorder.MediaPreviewActivity;
import com.garvoza.zbx.util.PropertiesUtil;
import com.garvoza.zbx.widget.dialog.MessageDialog;

public class UserAuthTask extends AiaiBaseTask {

	/**
	 * Package-private so GoEditInfoListener can start activities from it.
	 */
	BaseActivity activity;

	public UserAuthTask(BaseActivity activity) {
		this.activity = activity;
	}

	public void submitAuthVideo(String authMedia) {
		putParam(ApiEndpoints.commonParam());
		putParam("authMedia", "" + authMedia);
		activity.showProgressDialog(activity);
		this.request(false);
	}

	public void submitAuth(String media, boolean isVideo) {
		putParam(ApiEndpoints.commonParam());
		if (isVideo) {
			putParam("authMedia", "" + media);
			// Video submissions also send the phone extra from the calling activity's intent; if
			// that extra is absent, the parameter is null.
			String phone = this.activity.getIntent().getStringExtra("phone");
			putParam("phone", phone);
		} else {
			putParam("authPic", "" + media);
		}
		activity.showProgressDialog(activity);
		this.request(false);
	}

	public ViewResult buildResult() {
		return null;
	}

	@Override
	public String getUrl() {
		return ApiEndpoints.USER_AUTH;
	}

	@Override
	public Object getEntity() {
		return this.buildResult();
	}

	@Override
	public void doSuccess(ViewResult result) {
		activity.showCustomToast("认证视频提交成功,请等待人工审核!");

		// AppGlobals.currentUser must already be set. The state is changed on that object first,
		// and the same object is then persisted.
		AppGlobals.currentUser.setAuth(AuthStateEnum.AUTHING.getType());
		UserDao.getInstance(activity).saveOrUpdateUser(AppGlobals.currentUser);

		if (BaseActivity.getActivity(UserInfoEditActivity.class) != null) {
			BaseActivity.getActivity(UserInfoEditActivity.class).finish();
		}
		if (BaseActivity.getActivity(MediaPreviewActivity.class) != null) {
			BaseActivity.getActivity(MediaPreviewActivity.class).finish();
		}

		PropertiesUtil.getInstance().setBoolean(PropertiesUtil.SpKey.AUTH_BEFORE,false);
		if (BaseActivity.getActivity(MainActivity.class) != null) {
			BaseActivity.getActivity(MainActivity.class).setMainTipVisible(false);
		}

		activity.finish();
	}

	@Override
	public void doFail(ViewResult result, String msg) {
		// The branch is chosen by matching text in the server message, so any change to that
		// wording sends the case to the plain toast.
		if (msg.contains("请完善个人信息")) {
			new MessageDialog(activity).build().setMessage("你的个人资料还没完善,现在就去完善个人资料?")
					.setConfirmButton("去完善", new GoEditInfoListener(this)).setCancelButton("取消", new CancelAuthListener(this)).show();
		} else {
			activity.showCustomToast(msg);
		}
	}

	@Override
	public void doLogin() {
		activity.reLogin();
	}

	@Override
	public void doAfter() {

	}
}

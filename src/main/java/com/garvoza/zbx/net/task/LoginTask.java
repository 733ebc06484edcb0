/*
 * Performs phone-and-password login. login packs the credentials, channel id and device info into
 * JSON, encrypts it with HybridEncryptor into two strings and posts only those. On success, the
 * response is parsed into a UserModel marked with setIsMe(true) and saved in the background by
 * SaveUserAction. LoginNavigateAction then opens the matching home screen. Both actions read the
 * package-private activity field.
 */
package com.garvoza.zbx.net.task;

import com.garvoza.zbx.AppGlobals;
import com.garvoza.zbx.model.user.UserModel;
import com.garvoza.zbx.net.okhttp.AiaiBaseTask;
import com.garvoza.zbx.net.okhttp.ViewResult;
import com.garvoza.zbx.service.ApiEndpoints;
import com.garvoza.zbx.service.crypto.HybridEncryptor;
import com.garvoza.zbx.ui.activity.LoginActivity;
import com.garvoza.zbx.util.AsyncJob.AsyncJobBuilder;
import com.garvoza.zbx.util.JsonUtil;
import com.garvoza.zbx.util.LogUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 登陆任务
 */
public class LoginTask extends AiaiBaseTask {

	LoginActivity activity;

	public LoginTask(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void doAfter() {
		activity.dismissProgressDialog();
	}

	@Override
	public void doFail(ViewResult viewResult, String msg) {
		activity.showCustomToast(msg);
	}

	@Override
	public void doLogin() {
		activity.reLogin();
	}

	@Override
	public void doSuccess(ViewResult viewResult) {
		// Json2T may return null; setIsMe is then skipped, but the null user is still handed to
		// both actions.
		UserModel user = JsonUtil.Json2T(viewResult.getResult().toString(), UserModel.class);
		if (user != null) {
			user.setIsMe(true);
		}
		new AsyncJobBuilder<Boolean>().doInBackground(new SaveUserAction(this, user))
				.doWhenFinished(new LoginNavigateAction(this, user)).create().start();
	}

	public ViewResult createResult() {
		return null;
	}

	@Override
	public Object getEntity() {
		return createResult();
	}

	@Override
	public String getUrl() {
		return ApiEndpoints.LOGIN;
	}

	/**
	 * 手机号登陆
	 * 
	 * @param ccode 区域代号
	 * @param phone 手机号码
	 * @param password 密码
	 */
	public void login(int ccode, String phone, String password) {
		Map<String, String> params = new HashMap<>();
		params.put("ccode", ccode + "");
		params.put("phone", phone + "");
		params.put("pwd", password + "");
		params.put("packId", AppGlobals.channelId);
		params.putAll(ApiEndpoints.commonPhoneInfo());
		String str = JsonUtil.Object2Json(params);
		String[] haesAndhdata=new String[2];
		try {
			// If encryption throws, the failure is only logged and the array keeps two null
			// entries, so haes and hdata are sent as null.
			haesAndhdata=HybridEncryptor.encrypt(str);
		} catch (Exception e) {
			LogUtil.e("加密签名串失败");
		}
		putParam("haes",haesAndhdata[0]);
		putParam("hdata",haesAndhdata[1]);
		request(false);
	}

}

/*
 * Logs in with a QQ or WeChat identifier through the same LOGIN endpoint as phone login,
 * encrypting the request as LoginTask does. login keeps the identity fields so that doFail can
 * open RegisterInfoActivity with them when the server reports that the account must register. A
 * successful response is parsed, marked with setIsMe(true) and handed to SaveUserTask in the
 * background, followed by ThirdPartyLoginNavigateAction.
 */
package com.garvoza.zbx.net.task;

import android.content.Intent;

import com.garvoza.zbx.AppGlobals;
import com.garvoza.zbx.model.user.UserModel;
import com.garvoza.zbx.net.okhttp.AiaiBaseTask;
import com.garvoza.zbx.net.okhttp.ViewResult;
import com.garvoza.zbx.service.ApiEndpoints;
import com.garvoza.zbx.service.crypto.HybridEncryptor;
import com.garvoza.zbx.ui.activity.LoginActivity;
import com.garvoza.zbx.ui.activity.RegisterInfoActivity;
import com.garvoza.zbx.util.AsyncJob.AsyncJobBuilder;
import com.garvoza.zbx.util.JsonUtil;
import com.garvoza.zbx.util.LogUtil;
import com.garvoza.zbx.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 第三方登陆任务
 */
public class ThirdPartyLoginTask extends AiaiBaseTask {

	LoginActivity activity;
	private int type;
	private String nick,qq,wechat,face;
	
	public ThirdPartyLoginTask(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void doAfter() {
		activity.dismissProgressDialog();
	}

	@Override
	public void doFail(ViewResult viewResult, String msg) {
		// Three cases: a need-register result opens registration, any other non-null result toasts
		// its result text, and a null result falls back to msg.
		if(viewResult!=null&&viewResult.isNeedRegister()){
			goToRegisterInfo();
		} else if (viewResult != null) {
			activity.showCustomToast(viewResult.getResult().toString());
		} else {
			activity.showCustomToast(msg);
		}
	}

	@Override
	public void doLogin() {
		activity.reLogin();
	}

	private void goToRegisterInfo(){
		// Extras carry the stored qq, wechat, nick and face, with type fixed at 2; each is null if
		// login received null.
		activity.startActivity(new Intent(activity, RegisterInfoActivity.class)
		.putExtra("qq",qq)
		.putExtra("wechat",wechat)
		.putExtra("nick",nick)
		.putExtra("face",face)
		.putExtra("type",2));
	}
	
	@Override
	public void doSuccess(ViewResult viewResult) {
		UserModel user = JsonUtil.Json2T(viewResult.getResult().toString(), UserModel.class);
		if (user != null) {
			user.setIsMe(true);
		}
		new AsyncJobBuilder<Boolean>().doInBackground(new SaveUserTask(this, user))
				.doWhenFinished(new ThirdPartyLoginNavigateAction(this, user)).create().start();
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
	 * 第三方账号登陆
	 */
	public void login(String qq,String wechat,String nick,String face,int type) {
		this.qq=qq;
		this.wechat=wechat;
		this.nick=nick;
		this.face=face;
		this.type=type;
		Map<String, String> params = new HashMap<>();
		// An identifier that StringUtil.isBlank reports as blank is left out, so with both blank
		// only packId and the phone info are sent.
		if(!StringUtil.isBlank(qq)){
			params.put("qq", qq + "");
		}
		if(!StringUtil.isBlank(wechat)){
			params.put("wechat",wechat + "");
		}
		params.put("packId", AppGlobals.channelId);
		params.putAll(ApiEndpoints.commonPhoneInfo());
		String str = JsonUtil.Object2Json(params);
		String[] haesAndhdata=new String[2];
		try {
			// If encryption fails, both haes and hdata stay null and are still sent.
			haesAndhdata=HybridEncryptor.encrypt(str);
		} catch (Exception e) {
			LogUtil.e("加密签名串失败");
		}
		putParam("haes",haesAndhdata[0]);
		putParam("hdata",haesAndhdata[1]);
		request(false);
	}

}

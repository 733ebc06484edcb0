/*
 * Asks the server to send a verification code to a phone number and signs the request. On success,
 * it starts the countdown on whichever of the three known activity types made the request. The
 * activity callbacks close the progress dialog, toast failures and trigger re-login.
 */
package com.garvoza.zbx.net.task;

import com.garvoza.zbx.AppGlobals;
import com.garvoza.zbx.net.okhttp.AiaiBaseTask;
import com.garvoza.zbx.net.okhttp.ViewResult;
import com.garvoza.zbx.service.ApiEndpoints;
import com.garvoza.zbx.ui.activity.BaseActivity;
import com.garvoza.zbx.ui.activity.ForgetPasswordOneActivity;
import com.garvoza.zbx.ui.activity.PhoneBindActivity;
import com.garvoza.zbx.ui.activity.RegisterActivity;
import com.garvoza.zbx.util.MD5;

public class GetIdentifyingCodeTask extends AiaiBaseTask {

	private BaseActivity activity;

	public GetIdentifyingCodeTask(BaseActivity activity) {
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
		// Other activity types get no countdown, and the success response body is not read.
		if (activity instanceof RegisterActivity) {
			((RegisterActivity) activity).startCountdown();
		} else if(activity instanceof ForgetPasswordOneActivity){
			((ForgetPasswordOneActivity) activity).startCountdown();
		} else if(activity instanceof PhoneBindActivity){
			((PhoneBindActivity) activity).startCountdown();
		}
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
		return ApiEndpoints.GET_IDENTIFYING_CODE;
	}

	/**
	 * @param phone
	 *            手机号码
	 * @param time
	 *            时间戳
	 * @param randStr
	 *            随机字符串
	 * @param reg
	 *            是否注册 true|false true：注册通道，false：其他通道
	 */
	public void requestCode(int ccode, String phone, long time, String randStr, boolean reg) {

		super.putParam("ccode", ccode + "");
		super.putParam("phone", phone + "");
		super.putParam("time", time + "");
		super.putParam("randStr", randStr);
		super.putParam("reg", reg + "");
		// The sign is the upper-cased MD5 digest of MD5.getSign over phone, randStr, time and
		// ccode, taken from the same arguments as those params, so any change to how they are
		// formatted should be mirrored in the sign input.
		super.putParam("sign", "" + MD5.getMessageDigest(MD5.getSign(phone, randStr, time,ccode).getBytes()).toUpperCase());
		super.putParam("packId", AppGlobals.channelId);
		request(true);
	}

}

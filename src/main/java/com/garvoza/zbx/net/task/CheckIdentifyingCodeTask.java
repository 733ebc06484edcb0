/*
 * Sends a phone number and verification code to the code-check endpoint and, on success, passes
 * control to whichever of three activity types started it. requestCheckCode remembers the phone so
 * doSuccess can hand it to PhoneBindActivity. Dialog dismissal, failure toasts and re-login all go
 * back to the same activity.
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

public class CheckIdentifyingCodeTask extends AiaiBaseTask {

	private String phone;
	private BaseActivity activity;

	public CheckIdentifyingCodeTask(BaseActivity activity) {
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
		// Only the PhoneBindActivity branch needs the phone, and it is skipped when phone is null
		// or empty; other activity types do nothing on success.
		if (activity instanceof RegisterActivity) {
			((RegisterActivity) activity).openRegisterInfo();
		} else if(activity instanceof ForgetPasswordOneActivity){
			((ForgetPasswordOneActivity) activity).onCodeVerified();
		}  else if(activity instanceof PhoneBindActivity&&phone!=null&&!phone.equals("")){
			((PhoneBindActivity)activity).onVerifySuccess(phone);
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
		return ApiEndpoints.CHECK_IDENTIFYING_CODE;
	}

	/**
	 * @param phone
	 *            手机号码
	 * @param checkCode
	 *            验证码
	 */
	public void requestCheckCode(int ccode, String phone, String checkCode) {
		super.putParam("ccode", ccode + "");
		super.putParam("phone", phone + "");
		super.putParam("checkCode", checkCode + "");
		super.putParam("packId", AppGlobals.channelId);
		// The params hold phone + "", so a null phone is sent as the text "null", while this field
		// keeps the raw value that doSuccess tests.
		this.phone = phone;
		request(true);
	}

}

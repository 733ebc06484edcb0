/*
 * Wraps a request to the SEND_MEDIA endpoint that carries only the common parameters. sendMedia
 * starts the request without showing a progress dialog. The success and failure callbacks do
 * nothing, a login prompt goes to the activity, and doAfter dismisses the activity's progress
 * dialog.
 */
package com.garvoza.zbx.net.task;

import com.garvoza.zbx.net.okhttp.AiaiBaseTask;
import com.garvoza.zbx.net.okhttp.ViewResult;
import com.garvoza.zbx.service.ApiEndpoints;
import com.garvoza.zbx.ui.activity.BaseActivity;

public class SendMediaTask extends AiaiBaseTask{
	private BaseActivity activity;
	public SendMediaTask(BaseActivity activity) {
		this.activity = activity;
	}
	public void sendMedia(int style){
		putParam(ApiEndpoints.commonParam());
		this.request(false);
	}
	
	public ViewResult buildResult() {
		return null;
	}

	@Override
	public String getUrl() {
		return ApiEndpoints.SEND_MEDIA;
	}

	@Override
	public Object getEntity() {
		return this.buildResult();
	}

	@Override
	public void doSuccess(ViewResult result) {
	}

	@Override
	public void doFail(ViewResult result,String msg) {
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

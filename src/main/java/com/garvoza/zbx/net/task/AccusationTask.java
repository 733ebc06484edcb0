/*
 * Sends a report against another user to the USER_ACCUSATION endpoint and drives the calling
 * AccusationActivity through it. accuse fills the request parameters, shows a progress dialog and
 * starts the request. The base task then calls doSuccess, doFail or doLogin, and doAfter hides the
 * dialog.
 */
package com.garvoza.zbx.net.task;

import com.garvoza.zbx.net.okhttp.AiaiBaseTask;
import com.garvoza.zbx.net.okhttp.ViewResult;
import com.garvoza.zbx.service.ApiEndpoints;
import com.garvoza.zbx.ui.activity.AccusationActivity;

public class AccusationTask extends AiaiBaseTask {
	private AccusationActivity activity;

	public AccusationTask(AccusationActivity activity) {
		this.activity = activity;
	}

	/**
	 * Each value becomes text by concatenation with an empty string, so a null photo or content is
	 * sent as the text null.
	 */
	public void accuse(final long targetUserId, final String photo, final int type, final String content) {
		putParam(ApiEndpoints.commonParam());
		putParam("tUserId", "" + targetUserId);
		putParam("photo", "" + photo);
		putParam("type", "" + type);
		putParam("content", "" + content);
		activity.showProgressDialog(activity);
		this.request(false);
	}

	public ViewResult buildResult() {
		return null;
	}

	@Override
	public String getUrl() {
		return ApiEndpoints.USER_ACCUSATION;
	}

	@Override
	public Object getEntity() {
		return this.buildResult();
	}

	@Override
	public void doSuccess(ViewResult result) {
		activity.showCustomToast("举报成功");
		activity.finish();
	}

	@Override
	public void doFail(ViewResult result, String msg) {
		activity.showCustomToast(msg);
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

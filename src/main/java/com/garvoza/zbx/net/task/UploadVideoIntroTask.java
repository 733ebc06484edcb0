/*
 * Records an uploaded intro video, by its media URL and duration, with the UPLOAD_VIDEO_INTRO
 * endpoint while a progress dialog is shown. On success it shows a toast, sends a broadcast so
 * listening screens can refresh, and closes the calling activity. On failure it only shows the
 * server message.
 */
package com.garvoza.zbx.net.task;

import android.content.Intent;

import com.garvoza.zbx.net.okhttp.AiaiBaseTask;
import com.garvoza.zbx.net.okhttp.ViewResult;
import com.garvoza.zbx.service.ApiEndpoints;
import com.garvoza.zbx.ui.activity.BaseActivity;

public class UploadVideoIntroTask extends AiaiBaseTask{
	private BaseActivity activity;
	
	public UploadVideoIntroTask(BaseActivity activity){
		this.activity = activity;
	}
	
	public void uploadVideo(String mediaUrl,int duration){
		putParam(ApiEndpoints.commonParam());
		putParam("mediaUrl", ""+mediaUrl);
		putParam("duration", ""+duration);
		activity.showProgressDialog(activity);
		this.request(false);
	}
	
	public ViewResult buildResult() {
		return null;
	}

	@Override
	public String getUrl() {
		return ApiEndpoints.UPLOAD_VIDEO_INTRO;
	}

	@Override
	public Object getEntity() {
		return this.buildResult();
	}

	@Override
	public void doSuccess(ViewResult result) {
		activity.showCustomToast("视频上传成功");
		// The action string must match the one a receiver registers for; if it changes only here,
		// that refresh no longer happens.
		activity.sendBroadcast(new Intent("com.garvoza.zbx.REFRESH_MAIN_GIRL"));
		activity.finish();
	}

	@Override
	public void doFail(ViewResult result,String msg) {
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

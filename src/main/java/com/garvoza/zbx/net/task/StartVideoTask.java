/*
 * Asks the server to start a video session between a consuming user and a serving user. On
 * success, it enters a room of the requested type and closes any open Calling_Woman_Activity.
 */
package com.garvoza.zbx.net.task;

import com.garvoza.zbx.AiAiApplication;
import com.garvoza.zbx.net.okhttp.AiaiBaseTask;
import com.garvoza.zbx.net.okhttp.ViewResult;
import com.garvoza.zbx.service.ApiEndpoints;
import com.garvoza.zbx.ui.activity.BaseActivity;
import com.garvoza.zbx.ui.activity.Calling_Woman_Activity;
import com.garvoza.zbx.util.PropertiesUtil;

public class StartVideoTask extends AiaiBaseTask {

	/**
	 * Saved by startVideo for doSuccess, which passes it to enterRoom, so it must be set before
	 * request fires.
	 */
	private int videoType;
	private long consumedUserId;
	private long serveUserId;
	
	private BaseActivity activity;
	
	public StartVideoTask(BaseActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void  doAfter(){
		activity.dismissProgressDialog();
	}
	
	@Override
	public void doFail(ViewResult viewResult,String msg) {
		activity.showCustomToast(msg);		
	}

	@Override
	public void doLogin(){
		activity.reLogin();
	}
	
	@Override
	public void doSuccess(ViewResult viewResult) {
		AiAiApplication.getInstance().enterRoom(activity, videoType);
		activity.showCustomToast("视频开始请求成功");
		// This local shadows the activity field, so from here on activity means the
		// Calling_Woman_Activity, if any; the toast above still uses the field.
		BaseActivity activity=BaseActivity.getActivity(Calling_Woman_Activity.class);
		if(activity!=null){
			activity.finish();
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
		return ApiEndpoints.START_VIDEO;
	}
	
	
	public void startVideo(long consumedUserId,long serveUserId,int type){
		this.videoType=type;
		this.consumedUserId=consumedUserId;
		this.serveUserId=serveUserId;
		super.putParam(ApiEndpoints.commonParam());
		super.putParam("consumedUserId",consumedUserId+"");
		super.putParam("serveUserId",serveUserId+"");
		// Room number read from stored preferences, defaulting to 0 when no ROOM_ID has been
		// saved.
		super.putParam("roomNum",PropertiesUtil.getInstance().getInt(PropertiesUtil.SpKey.ROOM_ID,0)+"");
		activity.showProgressDialog(activity);
		request(false);
	}
	

}

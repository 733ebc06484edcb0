/*
 * Sends the edited profile from a UserModel to the UPDATE_USER endpoint and has the calling screen
 * reload afterwards. updateUserInfo always sends the nickname, avatar, birth date and body
 * measurements, and adds each of the four tag lists only when it is filled. It shows a progress
 * dialog and starts the request. doSuccess shows a fixed toast and calls the refresh method of
 * whichever of four known screens made the call; doFail shows the server message.
 */
package com.garvoza.zbx.net.task;

import com.garvoza.zbx.model.user.UserModel;
import com.garvoza.zbx.net.okhttp.AiaiBaseTask;
import com.garvoza.zbx.net.okhttp.ViewResult;
import com.garvoza.zbx.service.ApiEndpoints;
import com.garvoza.zbx.ui.activity.BaseActivity;
import com.garvoza.zbx.ui.activity.UserInfoEditActivity;
import com.garvoza.zbx.ui.activity.UserInfoEditSelectActivity;
import com.garvoza.zbx.ui.activity.UserInfo_Man_Activity;
import com.garvoza.zbx.ui.activity.UserInfo_Woman_Activity;
import com.garvoza.zbx.util.NumericUtil;
import com.garvoza.zbx.util.StringUtil;

public class UpdateUserInfoTask extends AiaiBaseTask{
	private BaseActivity activity;
	
	public UpdateUserInfoTask(BaseActivity activity){
		this.activity = activity;
	}
	
	public void updateUserInfo(final UserModel model){
		putParam(ApiEndpoints.commonParam());
		// If a getter returns null, the parameter is sent as the text null.
		putParam("nick", ""+model.getNick());
		putParam("face", ""+model.getFace());
		putParam("birth", ""+model.getBirth());
		putParam("height", ""+model.getHeight());
		putParam("weight", ""+model.getWeight());
		putParam("bust", ""+model.getBust());
		putParam("waistline", ""+model.getWaistline());
		putParam("hipline", ""+model.getHipline());
		// Each tag list is sent only when NumericUtil.isNotNullOr0 accepts the list and its
		// matching display string is not blank, so a list with a blank label is left out of the
		// request. The value sent is the list's string form.
		if(NumericUtil.isNotNullOr0(model.getGirlTypeList()) && !StringUtil.isBlank(model.getGirlTypeStr())){
			putParam("girlType", ""+model.getGirlTypeList());
		}
		if(NumericUtil.isNotNullOr0(model.getLikeTypeList()) && !StringUtil.isBlank(model.getLikeTypeStr())){
			putParam("likeType", ""+model.getLikeTypeList());
		}
		if(NumericUtil.isNotNullOr0(model.getPurposeList()) && !StringUtil.isBlank(model.getPurposeStr())){
			putParam("friendPurpose", ""+model.getPurposeList());
		}
		if(NumericUtil.isNotNullOr0(model.getHobbiesList()) && !StringUtil.isBlank(model.getHobbiesStr())){
			putParam("hobbies", ""+model.getHobbiesList());
		}
		activity.showProgressDialog(activity);
		this.request(false);
	}
	
	public ViewResult buildResult() {
		return null;
	}

	@Override
	public String getUrl() {
		return ApiEndpoints.UPDATE_USER;
	}

	@Override
	public Object getEntity() {
		return this.buildResult();
	}

	@Override
	public void doSuccess(ViewResult result) {
		activity.showCustomToast("更新成功");
		// The order of the instanceof checks decides which screen reloads; a caller outside these
		// four types gets only the toast.
		if(activity instanceof UserInfoEditActivity){
			((UserInfoEditActivity)activity).uploadHeadAsync();
		}else if(activity instanceof UserInfo_Woman_Activity){
			((UserInfo_Woman_Activity)activity).startAsyncLoad();
		}else if(activity instanceof  UserInfo_Man_Activity){
			((UserInfo_Man_Activity)activity).fetchUserInfo();
		}else if(activity instanceof  UserInfoEditSelectActivity){
			((UserInfoEditSelectActivity)activity).loadOptions();
		}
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

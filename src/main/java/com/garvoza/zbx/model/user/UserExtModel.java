/*
 * Plain holder of a user's media URL and a follow flag, which UserWrap pairs with a UserModel.
 */
package com.garvoza.zbx.model.user;

public class UserExtModel {

	private String mediaUrl;
	
	private boolean follow;

	public String getMediaUrl() {
		return mediaUrl;
	}

	public boolean isFollow() {
		return follow;
	}

	public void setFollow(boolean follow) {
		this.follow = follow;
	}

	public void setMediaUrl(String mediaUrl) {
		this.mediaUrl = mediaUrl;
	}
	
}

/*
 * Pairs a UserModel with its UserExtModel so both travel as one object; either may be null.
 */
package com.garvoza.zbx.model.user;

public class UserWrap {

	private UserModel user;
	private UserExtModel ext;
	public UserExtModel getExt() {
		return ext;
	}
	public UserModel getUser() {
		return user;
	}
	public void setExt(UserExtModel ext) {
		this.ext = ext;
	}
	public void setUser(UserModel user) {
		this.user = user;
	}
	
}

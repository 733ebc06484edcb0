/*
 * Contact subclass that keeps its own username and nick fields and overrides the inherited
 * accessors to read and write them.
 */
package com.garvoza.zbx.huanxin.db;

import com.easemob.chat.EMContact;

public class RobotUser extends EMContact{
	private String username;
	private String nick;
	@Override
	public String getNick() {
		return nick;
	}
	@Override
	public String getUsername() {
		return username;
	}
	@Override
	public void setNick(String nick) {
		 this.nick = nick;
	}
	@Override
	public void setUsername(String username) {
		this.username = username;
	}

}

/*
 * Codes step by ten from 0 to 30; getType exposes the stored code.
 */
package com.garvoza.zbx.enums;

/**
 * 用户认证状态
 */

public enum AuthStateEnum {

	NOT_AUTH(0),

	AUTHING(10),

	AUTH(20),

	AUTH_FAIL(30);

	private int type;

	AuthStateEnum(int type) {
		this.type = type;
	}

	public int getType() {
		return type;
	}
}

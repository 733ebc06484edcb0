/*
 * Maps integer codes to the app screens or web destinations a message can point to. getType looks
 * up a constant by code and returns null when none matches, while valid only tests membership.
 */
package com.garvoza.zbx.enums;

/**
 * 目标界面类型
 */

public enum TargetEnum {

	PAY(1, "充值界面"),

	AUTH(2, "认证界面"),

	INFO(3, "资料界面"),

	SETTING(4, "系统设置"),

	INNER_WEBVIEW(5, "内部WEBVIEW跳转"),

	OUTER_WEBVIEW(6, "外部浏览器跳转"),

	SERVER_MAIN(7,"服务方首页"),

	SERVER_PERSON_PAGE(8,"服务方个人信息页"),

	SERVER_STAR_PAGE(9,"服务方星级详情页"),

	BIND_PHONE(10,"绑定手机号的页面"),

	USER_UPDATE_PAGE(11,"个人修改页面"),

    SERVER_PRIVATE_CHAT(12,"服务方跳私聊页面");


	private int type;

	private String desc;

	private TargetEnum(int type, String desc) {
		this.type = type;
		this.desc = desc;
	}

	public static TargetEnum getType(int type) {
		for (TargetEnum te : values()) {
			if (type == te.type) {
				return te;
			}
		}
		return null;
	}

	/**
	 * Stops at the first matching code. The codes 1 to 12 are distinct, so at most one constant
	 * can match.
	 */
	public static boolean valid(int type) {
		boolean bool = false;
		for (TargetEnum te : values()) {
			if (type == te.type) {
				bool = true;
				break;
			}
		}
		return bool;
	}

	public String getDesc() {
		return desc;
	}

	public int getType() {
		return type;
	}

}

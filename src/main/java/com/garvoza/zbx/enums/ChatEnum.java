/*
 * Numbers chat message kinds 1 to 7; getType(int) finds the constant by a linear scan and returns
 * null for any other number.
 */
package com.garvoza.zbx.enums;

/**
 * 聊天消息类型
 */

public enum ChatEnum {

	TEXT(1),

	IMAGE(2),

	VOICE(3),

	VIDEO(4),

	GIFT(5),

	RICH_TEXT(6),

	NOTIFY(7);

	private int type;

	ChatEnum(int type) {
		this.type = type;
	}

	public static ChatEnum getType(int type) {
		for (ChatEnum ce : values()) {
			if (type == ce.type) {
				return ce;
			}
		}
		return null;
	}

	public int getType() {
		return type;
	}
}

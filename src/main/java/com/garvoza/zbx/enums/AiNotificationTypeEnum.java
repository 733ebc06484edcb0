/*
 * Maps push message type codes 1 and 2 to constants; getType scans all values and returns null for
 * any other code.
 */
package com.garvoza.zbx.enums;

/**
 * 推送透传消息类型
 */

public enum AiNotificationTypeEnum {

	VIDEO_APPLY(1),

	NOTIFICATION_ALL(2);

	private int type;

	AiNotificationTypeEnum(int type) {
		this.type = type;
	}

	public static AiNotificationTypeEnum getType(int type) {
		for (AiNotificationTypeEnum ae : values()) {
			if (type == ae.type) {
				return ae;
			}
		}
		return null;
	}
}

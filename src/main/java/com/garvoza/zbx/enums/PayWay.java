/*
 * Payment methods tagged 1 and 2; getPayWay returns the matching constant, or null for an unknown
 * tag.
 */
package com.garvoza.zbx.enums;

/**
 * 支付方式
 */

public enum PayWay {

	ALI_PAY(1),

	WX_PAY(2);

	private int tag;

	PayWay(int tag) {
		this.tag = tag;
	}

	public static PayWay getPayWay(int tag) {
		for (PayWay pw : values()) {
			if (tag == pw.tag) {
				return pw;
			}
		}
		return null;
	}

	public int getTag() {
		return tag;
	}
}

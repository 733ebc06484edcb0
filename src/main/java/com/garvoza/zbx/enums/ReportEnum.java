/*
 * Report reasons numbered 1 to 5, each exposing its code and display text as public fields.
 */
package com.garvoza.zbx.enums;

/**
 * 举报原因
 */

public enum ReportEnum {

	SEX(1, "色情低俗"),

	ABUSE(2, "骚扰谩骂"),

	CHEAT(3, "欺诈骗钱"),

	SPAM(4, "广告垃圾"),

	OTHER(5, "其他");

	public int type;

	public String tip;

	ReportEnum(int type, String tip) {
		this.type = type;
		this.tip = tip;
	}
}

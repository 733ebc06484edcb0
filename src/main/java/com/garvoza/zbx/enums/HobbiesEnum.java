/*
 * Lists hobby choices for a picker and converts between a list of chosen positions and a single
 * long bit mask.
 */
package com.garvoza.zbx.enums;

import com.garvoza.zbx.model.SelectModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 兴趣爱好，存储值为所选pos的位掩码：sum(1L << pos)
 */

public enum HobbiesEnum {

	TRAVEL(1, "旅游"),

	FOOD(2, "美食"),

	MOVIE(3, "电影"),

	MUSIC(4, "音乐"),

	SPORTS(5, "运动"),

	READING(6, "阅读"),

	GAME(7, "游戏"),

	PHOTOGRAPHY(8, "摄影");

	private int pos;

	private String detail;

	HobbiesEnum(int pos, String detail) {
		this.pos = pos;
		this.detail = detail;
	}

	public static List<SelectModel> getHobbies() {
		List<SelectModel> list = new ArrayList<>();
		for (HobbiesEnum e : values()) {
			SelectModel selectModel = new SelectModel();
			selectModel.setPos(e.pos);
			selectModel.setDetail(e.detail);
			list.add(selectModel);
		}
		return list;
	}

	/**
	 * Returns only the positions of defined constants, in declaration order; for example, 258 (256
	 * + 2) gives [1, 8].
	 */
	public static List<Integer> getHobbiesList(long number) {
		List<Integer> list = new ArrayList<>();
		for (HobbiesEnum e : values()) {
			if ((number & (1L << e.pos)) != 0) {
				list.add(e.pos);
			}
		}
		return list;
	}

	/**
	 * Duplicate positions set the same bit once; for example, [3, 7] gives 8 + 128 = 136.
	 */
	public static long getHobbiesNumber(List<Integer> posList) {
		long number = 0;
		for (Integer pos : posList) {
			number |= 1L << pos;
		}
		return number;
	}
}

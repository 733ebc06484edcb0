/*
 * Lists girl-type choices for a picker and converts between a list of chosen positions and a
 * single long bit mask.
 */
package com.garvoza.zbx.enums;

import com.garvoza.zbx.model.SelectModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 喜欢女孩类型，存储值为所选pos的位掩码：sum(1L << pos)
 */

public enum GirlTypeEnum {

	LIVELY(1, "活泼可爱"),

	GENTLE(2, "温柔体贴"),

	ELEGANT(3, "知性优雅"),

	SEXY(4, "性感火辣"),

	PURE(5, "清纯甜美");

	private int pos;

	private String detail;

	GirlTypeEnum(int pos, String detail) {
		this.pos = pos;
		this.detail = detail;
	}

	public static List<SelectModel> getGirlType() {
		List<SelectModel> list = new ArrayList<>();
		for (GirlTypeEnum e : values()) {
			SelectModel selectModel = new SelectModel();
			selectModel.setPos(e.pos);
			selectModel.setDetail(e.detail);
			list.add(selectModel);
		}
		return list;
	}

	/**
	 * Returns only the positions of defined constants, in declaration order; for example, 34
	 * (binary 100010) gives [1, 5].
	 */
	public static List<Integer> getGirlTypeList(long number) {
		List<Integer> list = new ArrayList<>();
		for (GirlTypeEnum e : values()) {
			if ((number & (1L << e.pos)) != 0) {
				list.add(e.pos);
			}
		}
		return list;
	}

	/**
	 * Duplicate positions set the same bit once; for example, [2, 3] gives 4 + 8 = 12.
	 */
	public static long getGirlTypeNumber(List<Integer> posList) {
		long number = 0;
		for (Integer pos : posList) {
			number |= 1L << pos;
		}
		return number;
	}
}

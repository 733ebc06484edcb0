/*
 * Lists friend-purpose choices for a picker and converts between a list of chosen positions and a
 * single long bit mask.
 */
package com.garvoza.zbx.enums;

import com.garvoza.zbx.model.SelectModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 交友目的，存储值为所选pos的位掩码：sum(1L << pos)
 */

public enum FriendPurposeEnum {

	MAKE_FRIEND(1, "聊天交友"),

	FIND_LOVER(2, "寻找恋人"),

	MARRIAGE(3, "结婚对象"),

	PASS_TIME(4, "打发时间");

	private int pos;

	private String detail;

	FriendPurposeEnum(int pos, String detail) {
		this.pos = pos;
		this.detail = detail;
	}

	public static List<SelectModel> getFriendPurpose() {
		List<SelectModel> list = new ArrayList<>();
		for (FriendPurposeEnum e : values()) {
			SelectModel selectModel = new SelectModel();
			selectModel.setPos(e.pos);
			selectModel.setDetail(e.detail);
			list.add(selectModel);
		}
		return list;
	}

	/**
	 * Returns only the positions of defined constants, in declaration order; for example, number
	 * 10 (binary 1010) gives [1, 3].
	 */
	public static List<Integer> getFriendPurposeList(long number) {
		List<Integer> list = new ArrayList<>();
		for (FriendPurposeEnum e : values()) {
			if ((number & (1L << e.pos)) != 0) {
				list.add(e.pos);
			}
		}
		return list;
	}

	/**
	 * Duplicate positions set the same bit once; for example, [2, 4] gives 4 + 16 = 20. Positions
	 * above 63 wrap around, because Java masks the shift count.
	 */
	public static long getFriendPurposeNumber(List<Integer> posList) {
		long number = 0;
		for (Integer pos : posList) {
			number |= 1L << pos;
		}
		return number;
	}
}

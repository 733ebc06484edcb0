/*
 * One selectable option: its display text and an int position.
 */
package com.garvoza.zbx.model;

public class SelectModel {
	private String detail;
	private int pos;

	public String getDetail() {
		return detail;
	}

	public int getPos() {
		return pos;
	}

	public void setDetail(String detail) {
		this.detail = detail;
	}

	public void setPos(int pos) {
		this.pos = pos;
	}
}

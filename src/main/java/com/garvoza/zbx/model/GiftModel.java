/*
 * Serializable description of a gift: its id, coin price, point value, a corner value, two image
 * strings and two names, name and msgName, kept separately.
 */
package com.garvoza.zbx.model;

import java.io.Serializable;

public class GiftModel implements Serializable {
	/**
	 * Explicit stream id; changing it makes earlier serialized gifts unreadable.
	 */
	private static final long serialVersionUID = -77169435654435746L;
	private long aiCoin;
	private long corner;
	/**
	 * A long, so ids beyond the int range are kept.
	 */
	private long gid;
	private String imgBlank;

	private String imgWhite;

	private String msgName;

	private String name;

	private long point;

	public long getAiCoin() {
		return aiCoin;
	}

	public long getCorner() {
		return corner;
	}

	public long getGid() {
		return gid;
	}

	public String getImgBlank() {
		return imgBlank;
	}

	public String getImgWhite() {
		return imgWhite;
	}

	public String getMsgName() {
		return msgName;
	}

	public String getName() {
		return name;
	}

	public long getPoint() {
		return point;
	}

	public void setAiCoin(long aiCoin) {
		this.aiCoin = aiCoin;
	}

	public void setCorner(long corner) {
		this.corner = corner;
	}

	public void setGid(long gid) {
		this.gid = gid;
	}

	public void setImgBlank(String imgBlank) {
		this.imgBlank = imgBlank;
	}

	public void setImgWhite(String imgWhite) {
		this.imgWhite = imgWhite;
	}

	public void setMsgName(String msgName) {
		this.msgName = msgName;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPoint(long point) {
		this.point = point;
	}

}

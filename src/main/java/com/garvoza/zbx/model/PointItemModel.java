/*
 * Serializable item with an id, name, detail text, image string, point value, corner and ext
 * numbers and a type byte. No serialVersionUID is declared, so Java derives one from the class
 * shape and any field change alters it.
 */
package com.garvoza.zbx.model;

import java.io.Serializable;

public class PointItemModel implements Serializable {
	private long corner;
	private String detail;
	private long ext;
	private String image;
	private long itemId;
	private String name;
	private long point;
	/**
	 * A signed byte, so it holds values from -128 to 127.
	 */
	private byte type;
	public long getCorner() {
		return corner;
	}
	public String getDetail() {
		return detail;
	}
	public long getExt() {
		return ext;
	}
	public String getImage() {
		return image;
	}
	public long getItemId() {
		return itemId;
	}
	public String getName() {
		return name;
	}
	public long getPoint() {
		return point;
	}
	public byte getType() {
		return type;
	}
	public void setCorner(long corner) {
		this.corner = corner;
	}
	public void setDetail(String detail) {
		this.detail = detail;
	}
	public void setExt(long ext) {
		this.ext = ext;
	}
	public void setImage(String image) {
		this.image = image;
	}
	public void setItemId(long itemId) {
		this.itemId = itemId;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setPoint(long point) {
		this.point = point;
	}
	public void setType(byte type) {
		this.type = type;
	}

}

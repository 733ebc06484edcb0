/*
 * Serializable bean for one stored photo or video of a user, keyed by mid and linked to its owner
 * through userId. It also carries a creation time, a state byte, a duration for videos and an
 * ordering value, all through plain accessors with no checks.
 */
package com.garvoza.zbx.model.user;

import java.io.Serializable;

/**
 * 用户媒体文件： 相片和视频
 */
public class UserMedia implements Serializable{
	
	/**
	 * Declared explicitly, so serialized compatibility is not tied to the compiler-computed value
	 * for the current field set.
	 */
	private static final long serialVersionUID = -77169435654435746L;
	private long mid;
	private long userId;
	private String mediaUrl;
	private long ctime;
	private byte state;
	private int duration;//视频时长
	/**
	 * Position of this item among the user's media, stored and returned unchanged with no range
	 * check.
	 */
	private int orderSeq;
	
	public long getCtime() {
		return ctime;
	}
	public int getDuration() {
		return duration;
	}
	public String getMediaUrl() {
		return mediaUrl;
	}
	public long getMid() {
		return mid;
	}
	public int getOrderSeq() {
		return orderSeq;
	}
	public byte getState() {
		return state;
	}
	public long getUserId() {
		return userId;
	}
	public void setCtime(long ctime) {
		this.ctime = ctime;
	}
	public void setDuration(int duration) {
		this.duration = duration;
	}
	public void setMediaUrl(String mediaUrl) {
		this.mediaUrl = mediaUrl;
	}
	public void setMid(long mid) {
		this.mid = mid;
	}
	public void setOrderSeq(int orderSeq) {
		this.orderSeq = orderSeq;
	}
	public void setState(byte state) {
		this.state = state;
	}
	public void setUserId(long userId) {
		this.userId = userId;
	}
	
	
}

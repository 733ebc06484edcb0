/*
 * Holds app configuration: a coin-to-point rate, punch-card and video-notice flags, the video
 * notice text, star coin tiers and three lists of selectable options. Lists start empty and the
 * notice text starts as an empty string, so a new instance has no null fields. The setters store
 * whatever they are given, null included. Getters return the stored lists themselves, so changes a
 * caller makes to a returned list also change this model.
 */
package com.garvoza.zbx.model;

import java.util.ArrayList;
import java.util.List;

public class ConfigModel {
	/**
	 * An int, so the rate holds only whole numbers.
	 */
	private int aiCoinToPoint;

	private boolean needPunchCard;

	private List<StarCoinModel> starCoin = new ArrayList<StarCoinModel>();

	private String videoSystemNotice = "";

	/**
	 * Starts true, so the notice counts as wanted until a setter turns it off.
	 */
	private boolean needVidioNotice = true;

	private List<SelectModel> friendPurpose = new ArrayList<SelectModel>();

	private List<SelectModel> girlType = new ArrayList<SelectModel>();

	private List<SelectModel> hobbies = new ArrayList<SelectModel>();

	public int getAiCoinToPoint() {
		return aiCoinToPoint;
	}

	public List<SelectModel> getFriendPurpose() {
		return friendPurpose;
	}

	public List<SelectModel> getGirlType() {
		return girlType;
	}

	public List<SelectModel> getHobbies() {
		return hobbies;
	}

	public List<StarCoinModel> getStarCoin() {
		return starCoin;
	}

	public String getVideoSystemNotice() {
		return videoSystemNotice;
	}

	public boolean isNeedPunchCard() {
		return needPunchCard;
	}

	public boolean isNeedVidioNotice() {
		return needVidioNotice;
	}

	public void setAiCoinToPoint(int aiCoinToPoint) {
		this.aiCoinToPoint = aiCoinToPoint;
	}

	public void setFriendPurpose(List<SelectModel> friendPurpose) {
		this.friendPurpose = friendPurpose;
	}

	public void setGirlType(List<SelectModel> girlType) {
		this.girlType = girlType;
	}

	public void setHobbies(List<SelectModel> hobbies) {
		this.hobbies = hobbies;
	}

	public void setNeedPunchCard(boolean needPunchCard) {
		this.needPunchCard = needPunchCard;
	}

	public void setNeedVidioNotice(boolean needVidioNotice) {
		this.needVidioNotice = needVidioNotice;
	}

	public void setStarCoin(List<StarCoinModel> starCoin) {
		this.starCoin = starCoin;
	}

	public void setVideoSystemNotice(String videoSystemNotice) {
		this.videoSystemNotice = videoSystemNotice;
	}

}

/*
 * Extends the shared GirlFriendModel profile with a list of media URLs, a photo URL, a rate price,
 * an int star level and a state byte, all set and read directly.
 */
package com.garvoza.zbx.model.main;

import java.util.List;

public class AttGirlFriendModel extends GirlFriendModel {
    private List<String> mediaUrls;
    private String photoUrl;
    private long ratePrice;
    private int starLevel;
    private byte state;

    public List<String> getMediaUrls() {
        return this.mediaUrls;
    }

    public String getPhotoUrl() {
        return this.photoUrl;
    }

    public long getRatePrice() {
        return this.ratePrice;
    }

    public int getStarLevel() {
        return this.starLevel;
    }

    public byte getState() {
        return this.state;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to that list show
     * through getMediaUrls.
     */
    public void setMediaUrls(List<String> mediaUrls) {
        this.mediaUrls = mediaUrls;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public void setRatePrice(long ratePrice) {
        this.ratePrice = ratePrice;
    }

    public void setStarLevel(int starLevel) {
        this.starLevel = starLevel;
    }

    public void setState(byte state) {
        this.state = state;
    }
}

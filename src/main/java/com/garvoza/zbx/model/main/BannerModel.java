/*
 * Plain bean for one banner: an image URL, a target string and a byte targetType; nothing here
 * interprets the target by its type.
 */
package com.garvoza.zbx.model.main;

public class BannerModel {
    private String imageUrl;
    private String target;
    private byte targetType;

    public String getImageUrl() {
        return this.imageUrl;
    }

    public String getTarget() {
        return this.target;
    }

    public byte getTargetType() {
        return this.targetType;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public void setTargetType(byte targetType) {
        this.targetType = targetType;
    }
}

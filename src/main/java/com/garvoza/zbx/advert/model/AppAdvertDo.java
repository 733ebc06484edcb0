/*
 * Plain data holder for one promoted app: display name, icon, description, Android package name
 * and download address, each with a getter and setter.
 */
package com.garvoza.zbx.advert.model;

/**
 * 推广应用信息
 */
public class AppAdvertDo {
    private String name;
    private String icon;
    private String desc;
    /**
     * Stored as given; nothing here checks that it is a valid package name.
     */
    private String packageName;
    private String downloadUrl;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }
}

/*
 * Base profile bean shared by AttGirlFriendModel and HotGirlFriendModel, holding user id, nick,
 * hxNick, hxPwd, sex, auth, height, hips and birth. It has no constructor logic, so unset numbers
 * read as 0 and unset strings as null.
 */
package com.garvoza.zbx.model.main;

/**
 * birth is a long while height and sex are ints, and the class does no range or format checks on
 * any field.
 */
public class GirlFriendModel {
    private int auth;
    private long birth;
    private int height;
    private String hips;
    private String hxNick;
    private String hxPwd;
    private String nick;
    private int sex;
    private long userId;

    public int getAuth() {
        return this.auth;
    }

    public long getBirth() {
        return this.birth;
    }

    public int getHeight() {
        return this.height;
    }

    public String getHips() {
        return this.hips;
    }

    public String getHxNick() {
        return this.hxNick;
    }

    public String getHxPwd() {
        return this.hxPwd;
    }

    public String getNick() {
        return this.nick;
    }

    public int getSex() {
        return this.sex;
    }

    public long getUserId() {
        return this.userId;
    }

    public void setAuth(int auth) {
        this.auth = auth;
    }

    public void setBirth(long birth) {
        this.birth = birth;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setHips(String hips) {
        this.hips = hips;
    }

    public void setHxNick(String hxNick) {
        this.hxNick = hxNick;
    }

    public void setHxPwd(String hxPwd) {
        this.hxPwd = hxPwd;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}

/*
 * Reads the current user's point balance straight from AppGlobals.currentUser.
 */
package com.garvoza.zbx;

/**
 * 当前登录用户
 */
public class UserSession {

    public static long getPoint() {
        return AppGlobals.currentUser.getPoint();
    }
}

/*
 * Contact whose equality and hash depend only on the username, so getUsername must not be null;
 * its text form prefers the nick and falls back to the username.
 */
package com.garvoza.zbx.huanxin.db;

import com.easemob.chat.EMContact;

/**
 * 环信用户
 */
public class User extends EMContact {

    @Override
    public boolean equals(Object o) {
        return o != null && o instanceof User
                && getUsername().equals(((User) o).getUsername());
    }

    @Override
    public int hashCode() {
        return getUsername().hashCode() * 17;
    }

    @Override
    public String toString() {
        return nick == null ? username : nick;
    }
}
